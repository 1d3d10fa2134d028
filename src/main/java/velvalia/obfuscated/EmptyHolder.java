/*
 * Stateless final class with only an empty constructor.
 */
package velvalia.obfuscated;

public final class EmptyHolder
{
  public EmptyHolder()
  {
  }
}
