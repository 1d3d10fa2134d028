/*
 * Copies the fields of a configuration response into an immutable snapshot. It turns the
 * response's text flag into a boolean and makes the enabled state depend on a token being present.
 */
package velvalia.obfuscated;

public final class ConfigSnapshot
{
  /**
   * These defaults survive only when the response is null. With a non-null response every field is
   * overwritten.
   */
  private boolean enabled = false;
  private String name;
  private boolean flag = true;
  private String token;
  private String secret;
  private String sign;
  private String extra;

  public ConfigSnapshot(ConfigResponse response)
  {
    if (response != null)
    {
      this.name = response.name;
      this.enabled = response.enabled;
      this.token = response.token;
      this.secret = response.secret;
      this.sign = response.sign;
      this.extra = response.extra;
      // Only the exact text "1" gives true. Any other value, including "true" or null, gives
      // false, which differs from the default true used for a null response.
      this.flag = "1".equals(response.flag);
    }
  }

  /**
   * Reports enabled only when a token is present. A response with enabled set but an empty token
   * reads as disabled.
   */
  public final boolean isEnabled()
  {
    return !StringUtils2.isEmpty(this.token) ? this.enabled : false;
  }

  public final String getToken()
  {
    return this.token;
  }

  public final String getSecret()
  {
    return this.secret;
  }

  public final String getSign()
  {
    return this.sign;
  }

  public final String getName()
  {
    return this.name;
  }

  public final boolean isFlag()
  {
    return this.flag;
  }

  public final String getExtra()
  {
    return this.extra;
  }
}
