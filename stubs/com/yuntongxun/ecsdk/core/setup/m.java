// Stand-in for the ECSDK's login-account holder (obfuscated as core.setup.m): a(YuntxAuthParameters) makes the
// current account from the login parameters (AuthProtocolException when they are not valid), a(String) resets
// it to the given user name, a() gives it; the static getters read the current account (user d(), token f(),
// auth type i().a()), with "" or 0 when none is set. The app id, server and trace settings that the engine's
// setup would fill stay empty here.
package com.yuntongxun.ecsdk.core.setup;

import velvalia.obfuscated.AuthProtocolException;

public class m {
	private static m current;

	private final String user;
	private final String token;
	private final int authType;

	private m(String user, String token, int authType) {
		this.user = user;
		this.token = token;
		this.authType = authType;
	}

	public static final class AuthType {
		private final int value;
		AuthType(int value) { this.value = value; }
		public int a() { return value; }
	}

	public static synchronized m a(YuntxAuthParameters params) throws AuthProtocolException {
		if (params == null || !params.isValid()) throw new AuthProtocolException("invalid login parameters");
		current = new m(params.getAccount(), params.getToken(), params.getAuthType());
		return current;
	}

	public static synchronized m a(String user) {
		current = new m(user, null, 0);
		return current;
	}

	public static synchronized m a() throws AuthProtocolException { return current; }

	public static synchronized void r() { current = null; }

	public static String d() { m c = current; return c == null || c.user == null ? "" : c.user; }
	public static String f() { m c = current; return c == null || c.token == null ? "" : c.token; }
	public static AuthType i() { m c = current; return new AuthType(c == null ? 0 : c.authType); }
	public static String e() { return ""; }
	public static String g() { return ""; }
	public static int h() { return 0; }
	public static String j() { return ""; }
	public static String o() { return ""; }
	public static String p() { return ""; }
	public static String q() { return ""; }
	public static boolean b() { return false; }
	public static boolean c() { return true; }
	public static boolean m() { return false; }
	public static String n() { return d(); }
	public static String k() { return ""; }
	public static int l() { return 0; }

	@Override
	public String toString() { return "account " + user; }
}
