/*
 * Pairs a parse context with one word and its start and end indices.
 */
package velvalia.obfuscated;

class WordCursor
{
	final ParseContext context;

	WordCursor(ParseContext value)
	{
		this.context = value;
		this.startIndex = 0;
		this.endIndex = 0;
		this.word = null;
	}

	public int startIndex;

	public int endIndex;

	public Word word;
}
