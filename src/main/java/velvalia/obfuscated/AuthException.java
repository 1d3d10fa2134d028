/*
 * Checked exception base for authentication errors, with an optional message.
 */
package velvalia.obfuscated;

public class AuthException extends Exception
{
  public AuthException()
  {
  }

  public AuthException(String msg)
  {
    super(msg);
  }
}
