// Stand-in for the ECSDK's YuntxAuthParameters (the login's account, token, login type and auth type): a
// parcelable; isValid() wants an account, and a token when one was set for the auth type.
package com.yuntongxun.ecsdk.core.setup;

import android.os.Parcel;
import android.os.Parcelable;

public class YuntxAuthParameters implements Parcelable {
	private String name;
	private String account;
	private String token;
	private int loginType;
	private int authType;

	private YuntxAuthParameters(String name) { this.name = name; }

	YuntxAuthParameters(Parcel in) {
		name = in.readString(); account = in.readString(); token = in.readString();
		loginType = in.readInt(); authType = in.readInt();
	}

	public static YuntxAuthParameters create(String name) { return new YuntxAuthParameters(name); }

	public void setLoginType(int loginType) { this.loginType = loginType; }
	public int getLoginType() { return loginType; }
	public void setAuthType(int authType) { this.authType = authType; }
	public int getAuthType() { return authType; }
	public void setAccount(String account) { this.account = account; }
	public String getAccount() { return account; }
	public void setToken(String token) { this.token = token; }
	public String getToken() { return token; }

	public boolean isValid() { return account != null && account.length() > 0; }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name); out.writeString(account); out.writeString(token);
		out.writeInt(loginType); out.writeInt(authType);
	}

	public int describeContents() { return 0; }

	public static final Parcelable.Creator<YuntxAuthParameters> CREATOR = new Parcelable.Creator<YuntxAuthParameters>() {
		public YuntxAuthParameters createFromParcel(Parcel in) { return new YuntxAuthParameters(in); }
		public YuntxAuthParameters[] newArray(int size) { return new YuntxAuthParameters[size]; }
	};
}
