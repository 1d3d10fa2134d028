/*
 * Turns a UIN string into an int: a numeric string keeps the low 32 bits of its long value, any
 * other string gets the absolute CRC32 of its default-charset bytes, and a failure there yields 0.
 * The private wrapper exposes the stored int through the Number views.
 */
package velvalia.obfuscated;

import java.util.zip.CRC32;

public class SdkUin extends Number
{
  private static final String TAG = Logger2.tagOf(SdkUin.class);
  private int value = 0;

  // Non-numeric input falls back to a CRC32 of the string.
  public static int parseUin(String uin) {
    int result;
    try {
      // E.g. "4294967297" parses to 2^32 + 1 and keeps 1. A null string also throws
      // NumberFormatException here and falls to crc32Uin, whose getBytes failure returns 0.
      result = new SdkUin(Long.valueOf(uin)).intValue();
    } catch (NumberFormatException notNumeric) {
      try{
          return crc32Uin(uin);
      } catch (Exception e) {
          Logger2.logException(TAG, e, "get Exception");
          result=0;
      }
    }
    
    return result;
  }

  private static int crc32Uin(String uin){
      int result=0;
      try {
        CRC32 crc = new CRC32();
        crc.update(uin.getBytes());
        result = Math.abs(new SdkUin(crc.getValue()).intValue());
      } catch (Exception e) {
        Logger2.logException(TAG, e, "get Exception parseSDKUIN2");
        result=0;
      }
    
      return result;
  }

  private SdkUin(long uin) {
    this.value = (int)(0xFFFFFFFF & uin);
  }

  @Override
  public double doubleValue() {
    return 0.0D + (0xFFFFFFFF & this.value);
  }

  @Override
  public float floatValue() {
    return (float)(0.0D + (0xFFFFFFFF & this.value));
  }

  @Override
  public int intValue() {
    return this.value;
  }

  @Override
  public long longValue() {
    return 0xFFFFFFFF & this.value;
  }

  @Override
  public String toString() {
    return String.valueOf(longValue());
  }
}
