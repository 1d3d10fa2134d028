// Stand-in for the ECSDK's digest helper (obfuscated in the SDK, called ByteHasher here): the MD5 of the bytes
// as lower-case hex.
package velvalia.obfuscated;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ByteHasher {
	public static String hash(byte[] data) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder(d.length * 2);
			for (byte b : d) sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
