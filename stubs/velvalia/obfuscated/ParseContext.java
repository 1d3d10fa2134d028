// Stand-in for the speech kit's parse context (part of the second speech engine's result code): the
// parse the sentence and word cursors belong to.
package velvalia.obfuscated;

class ParseContext {
}
