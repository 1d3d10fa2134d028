/*
 * Pairs a parse context with a word sequence and start and end indices, both starting at zero.
 */
package velvalia.obfuscated;

class SentenceCursor
{
	final ParseContext context;

	SentenceCursor(ParseContext value)
	{
		this.context = value;
		this.sentence = new WordSequence();
		this.startIndex = 0;
		this.endIndex = 0;
	}

	public WordSequence sentence;

	public int startIndex;

	public int endIndex;
}
