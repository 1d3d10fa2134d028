// Stand-in for the ECSDK's PersonInfo (a user's profile): a parcelable with user id f(), nickname b(), birth
// d(), sign e(), version c() and sex a().
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonInfo implements Parcelable {
	private String userId;
	private String nickname;
	private String birth;
	private String sign;
	private int version;
	private ECGender sex;

	PersonInfo(Parcel in) {
		userId = in.readString(); nickname = in.readString(); birth = in.readString(); sign = in.readString();
		version = in.readInt();
		String s = in.readString();
		sex = s == null ? null : ECGender.valueOf(s);
	}

	public String f() { return userId; }
	public String b() { return nickname; }
	public String d() { return birth; }
	public String e() { return sign; }
	public int c() { return version; }
	public ECGender a() { return sex; }
	public void a(ECGender sex) { this.sex = sex; }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(userId); out.writeString(nickname); out.writeString(birth); out.writeString(sign);
		out.writeInt(version);
		out.writeString(sex == null ? null : sex.name());
	}

	public static final Parcelable.Creator<PersonInfo> CREATOR = new Parcelable.Creator<PersonInfo>() {
		public PersonInfo createFromParcel(Parcel in) { return new PersonInfo(in); }
		public PersonInfo[] newArray(int size) { return new PersonInfo[size]; }
	};
	public int describeContents() { return 0; }
}
