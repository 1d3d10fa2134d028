package velvalia.obfuscated;

import org.json.JSONObject;

/**
 * 领取优惠券: adds the coupon with the typed number to the user's coupons. The result is the whole
 * reply as a map.
 */
public class ReceiveCouponRequest extends BaseRequest {

	private int uid;

	private String token;

	private String phone;

	private String couponNum;

	public ReceiveCouponRequest(RequestCallback callback) {
		super(callback);
		this.path = "client/user/coupon/receiveCoupon";
	}

	@Override
	protected void addParams() {
		this.params.put("uid", this.uid);
		this.params.put("token", this.token);
		this.params.put("phone", this.phone);
		this.params.put("coupon_num", this.couponNum);
	}

	@Override
	protected Object parseResponse(JSONObject json) {
		return replyMap(json);
	}

	public void prepareParams() {
		postApi(this.path, this.params);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setCouponNum(String couponNum) {
		this.couponNum = couponNum;
	}
}
