package velvalia.obfuscated;

import org.json.JSONObject;

/**
 * 修改个人资料: nick name and logo (a relative path from the image upload). The result is the
 * whole reply as a map.
 */
public class UpdatePersonalInfoRequest extends BaseRequest {

	private int uid;

	private String token;

	private String account;

	private String nickName;

	private String logo;

	public UpdatePersonalInfoRequest(RequestCallback callback, boolean isSigned) {
		super(callback, isSigned);
		this.path = "client/user/account/updateUserInfo";
	}

	@Override
	protected void addParams() {
		this.params.put("uid", this.uid);
		this.params.put("token", this.token);
		this.params.put("account", this.account);
		this.params.put("nick_name", this.nickName);
		this.params.put("logo", this.logo);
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

	public void setAccount(String account) {
		this.account = account;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
}
