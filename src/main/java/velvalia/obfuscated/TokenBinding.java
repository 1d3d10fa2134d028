/*
 * Holds one token, possibly null, bound to a result handler.
 */
package velvalia.obfuscated;

class TokenBinding
{
	final XmlResultHandler owner;
	Token token;
	TokenBinding(XmlResultHandler value, Token token, String slotWord)
	{
		this.owner = value;
		this.token = token;
	}
}
