/*
 * Holds a user's profile and session values. The fields are public and also have accessors, and
 * BaseModel's reflection reads and writes them the same way in either case. The Parcelable pair
 * carries all 14 fields in one fixed order.
 */
package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息
 */
public class UserInfo extends BaseModel implements Parcelable {
	/**
	 * Public fields can be changed directly, bypassing the setters, and such changes still reach
	 * JSON and Parcel output.
	 */
	public int userId;
	public String name;
	public String avatar;
	public String realName;		// 真实姓名
	public String phone;
	public String email;
	public String address;
	public String city;
	/**
	 * Has a getter but no setter, so it is filled only from JSON, a Parcel or direct field access.
	 */
	public String referralCode;
	public int level;
	public String token;
	public String sessionId;
	public String bio;
	/**
	 * false is omitted from toString output, as are a 0 userId or level and null strings.
	 */
	public boolean verified;

	public UserInfo() {
		
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setVerified(boolean verificationStatus) {
		this.verified = verificationStatus;
	}
	public String getName() {
		return name;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public String getRealName() {
		return realName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public int getLevel() {
		return level;
	}

	public String getToken() {
		return token;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public boolean isVerified() {
		return verified;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getReferralCode() {
		return referralCode;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	public String getBio() {
		return bio;
	}

	/**
	 * Reads the values in the order writeToParcel writes them, and the two methods must change
	 * together. userId and level are ints, verified a byte, and everything else is a string.
	 */
	UserInfo(Parcel p) {
		// Parcel order differs from declaration order: phone comes after address, and city after
		// bio, just before verified.
		userId = p.readInt();
		name = p.readString();
		avatar = p.readString();
		realName = p.readString();
		email = p.readString();
		address = p.readString();
		phone = p.readString();
		level = p.readInt();
		token = p.readString();
		sessionId = p.readString();
		referralCode = p.readString();
		bio = p.readString();
		city = p.readString();
		// Any nonzero byte reads as true.
		verified = p.readByte() != 0;
	}

	/**
	 * Must stay in step with the constructor; moving phone or city here without moving them there
	 * would swap values between string fields.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(userId);
		parcel.writeString(name);
		parcel.writeString(avatar);
		parcel.writeString(realName);
		parcel.writeString(email);
		parcel.writeString(address);
		parcel.writeString(phone);
		parcel.writeInt(level);
		parcel.writeString(token);
		parcel.writeString(sessionId);
		parcel.writeString(referralCode);
		parcel.writeString(bio);
		parcel.writeString(city);
		parcel.writeByte((byte) (verified ? 1 : 0));
	}

	public static final Creator CREATOR = new UserInfoCreator();
}
