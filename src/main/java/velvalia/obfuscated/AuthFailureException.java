/*
 * Authentication failure subtype of AuthException, with or without a message.
 */
package velvalia.obfuscated;

public class AuthFailureException extends AuthException
{
  public AuthFailureException()
  {
  }

  public AuthFailureException(String msg)
  {
    super(msg);
  }
}
