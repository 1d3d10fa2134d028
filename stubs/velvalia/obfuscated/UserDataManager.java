// Stand-in for the ECSDK's call user-data holder (obfuscated in the SDK, called UserDataManager here): keeps the
// nickname, phone and meeting password that the next call hands to the native VoIP engine. The engine is
// not here, so submitUserData() only marks the data as handed over.
package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Map;

public final class UserDataManager {
	private static final Map<String, String> userData = new HashMap<String, String>();
	private static boolean submitted;

	public static synchronized void setNickname(String nickname) { userData.put("nickname", nickname); }
	public static synchronized void setUserPhone(String phone) { userData.put("phone", phone); }

	public static synchronized String setMeetingPassword(String password) {
		userData.put("confpwd", password);
		return password;
	}

	public static synchronized boolean removeMeetingPassword() { return userData.remove("confpwd") != null; }

	public static synchronized void resetUserData() {
		userData.remove("confpwd");
		submitted = false;
	}

	public static synchronized void submitUserData() { submitted = true; }

	public static synchronized void clearUserDataMap() {
		userData.clear();
		submitted = false;
	}
}
