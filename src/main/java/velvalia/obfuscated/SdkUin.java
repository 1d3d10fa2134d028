package velvalia.obfuscated;

import java.util.zip.CRC32;

public class SdkUin extends Number
{
  private static final String TAG = Logger2.tagOf(SdkUin.class);
  private int value = 0;

  // Non-numeric input falls back to a CRC32 of the string.
  public static int parseUin(String paramString) {
    int result;
    try {
      // Long.valueOf also throws NumberFormatException on null. In that case crc32Uin hits a
      // NullPointerException, catches it and returns 0.
      result = new SdkUin(Long.valueOf(paramString)).intValue();
    } catch (NumberFormatException localException1) {
      try{
          return crc32Uin(paramString);
      } catch (Exception localException2) {
          Logger2.logException(TAG, localException2, "get Exception");
          result=0;
      }
    }
    
    return result;
  }

  private static int crc32Uin(String uin){
      int result=0;
      try {
        CRC32 localCRC32 = new CRC32();
        localCRC32.update(uin.getBytes());
        // CRC values above Integer.MAX_VALUE wrap negative in intValue; abs flips them back,
        // except Integer.MIN_VALUE, which stays unchanged.
        result = Math.abs(new SdkUin(localCRC32.getValue()).intValue());
      } catch (Exception localException) {
        Logger2.logException(TAG, localException, "get Exception parseSDKUIN2");
        result=0;
      }
    
      return result;
  }

  private SdkUin(long paramLong) {
    // The int cast keeps the low 32 bits, e.g. 4294967297 becomes 1.
    this.value = (int)(0xFFFFFFFF & paramLong);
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
