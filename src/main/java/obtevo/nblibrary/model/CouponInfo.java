package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券
 */
public class CouponInfo extends BaseModel implements Parcelable {
	/**
	 * Defaults to 10 until a setter, a parcel or JSON replaces it. Because it is non-zero,
	 * toJsonObject without blank properties still emits it.
	 */
	private int maxUses = 10;			// 使用次数上限
	private float amount;              // 金额
	private String startTime;       // 开始时间
	private String endTime;         // 过期时间
	private String usageRule;       // 优惠券使用规则
	private String thumbnail;       // 优惠券图片链接
	private String termsUrl;  		// 优惠券使用条款URL
	private String couponCode;		// 优惠券编码
	private String description;		// 优惠券描述

	public CouponInfo() {
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setMaxUses(int maxUses) {
		this.maxUses = maxUses;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setUsageRule(String useageRule) {
		this.usageRule = useageRule;
	}
	public String getUsageRule() {
		return usageRule;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public String getTermsUrl() {
		return termsUrl;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public int getMaxUses() {
		return maxUses;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTermsUrl(String termsUrl) {
		this.termsUrl = termsUrl;
	}

	/**
	 * Reads nine values in exactly the order writeToParcel writes them: maxUses, amount, then
	 * seven strings. A change to either method has to be made to both.
	 */
	CouponInfo(Parcel p) {
		maxUses = p.readInt();
		amount = p.readFloat();
		startTime = p.readString();
		endTime = p.readString();
		usageRule = p.readString();
		thumbnail = p.readString();
        termsUrl = p.readString();
		couponCode = p.readString();
		description = p.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// An int and a float come before the seven strings, and a reader relies on that order.
		parcel.writeInt(maxUses);
		parcel.writeFloat(amount);
		parcel.writeString(startTime);
		parcel.writeString(endTime);
		parcel.writeString(usageRule);
		parcel.writeString(thumbnail);
		parcel.writeString(termsUrl);
		parcel.writeString(couponCode);
		parcel.writeString(description);
	}

	public static final Creator CREATOR = new CouponInfoCreator();
}
