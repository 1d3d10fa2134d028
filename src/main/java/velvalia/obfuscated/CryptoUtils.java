package velvalia.obfuscated;

import android.text.TextUtils;

/**
 * 账号校验与摘要工具: accounts are mobile numbers (11 digits starting with 1); the digests are
 * SignUtils.md5.
 */
public class CryptoUtils {

	public static boolean isPhoneNumber(String phone) {
		return !TextUtils.isEmpty(phone) && phone.matches("1\\d{10}");
	}

	public static boolean isValidAccount(String account) {
		return isPhoneNumber(account);
	}

	public static String encrypt(String text) {
		return SignUtils.md5(text);
	}

	public static String hash(String text) {
		return SignUtils.md5(text);
	}

	public static String digest(String text) {
		return SignUtils.md5(text);
	}
}
