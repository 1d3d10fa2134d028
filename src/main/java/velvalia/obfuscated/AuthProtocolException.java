/*
 * Checked exception carrying a message; it extends Exception, not AuthException.
 */
package velvalia.obfuscated;

public class AuthProtocolException extends Exception
{
  public AuthProtocolException(String msg)
  {
    super(msg);
  }
}
