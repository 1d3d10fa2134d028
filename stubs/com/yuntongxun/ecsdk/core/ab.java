// Stand-in for the ECSDK's result codec (obfuscated as core.ab): the native engine answers requests with a
// string "retvalue:N, serialNum:S"; this parses it (a() the code, b() the serial number, c() success, d() the
// string) and builds such strings for error codes (a(int)) and serial numbers (b(int)).
package com.yuntongxun.ecsdk.core;

public class ab {
	private final int code;
	private final int serial;
	private final String text;

	private ab(int code, int serial, String text) {
		this.code = code;
		this.serial = serial;
		this.text = text;
	}

	public static String a(int errorCode) { return "retvalue:" + errorCode; }

	public static String b(int serialNum) { return "retvalue:0, serialNum:" + serialNum; }

	public static ab a(String result) {
		int code = -1;
		int serial = -1;
		if (result != null) {
			for (String part : result.split(",")) {
				String[] kv = part.trim().split(":", 2);
				if (kv.length != 2) continue;
				try {
					if (kv[0].trim().equals("retvalue")) code = Integer.parseInt(kv[1].trim());
					else if (kv[0].trim().equals("serialNum")) serial = Integer.parseInt(kv[1].trim());
				} catch (NumberFormatException ignored) {
				}
			}
		}
		return new ab(code, serial, result);
	}

	public int a() { return code; }
	public int b() { return serial; }
	public boolean c() { return code == 0; }
	public String d() { return text; }
}
