// Stand-in for the speech kit's result handler interface (part of the second speech engine's result
// code): a SAX content handler that gives the recognition result and interpretations it read.
package velvalia.obfuscated;

import org.xml.sax.ContentHandler;

interface ResultHandler extends ContentHandler {

	RecognitionResult getResult();

	InterpretationList getInterpretations();
}
