package velvalia.obfuscated;

/**
 * Cached row: type -1 means nothing is stored; value holds the string form.
 */
public final class UserInfoEntry {
   public int type = -1;
   public String value;
}
