package velvalia.obfuscated;

import org.json.JSONObject;

/**
 * 订单附件: attaches a file already uploaded (its relative url) to an order. The result is the
 * whole reply as a map.
 */
public class UploadOrderFileRequest extends BaseRequest {

	private int uid;

	private String token;

	private String phone;

	private String fileName;

	private String fileUrl;

	private String orderNum;

	public UploadOrderFileRequest(RequestCallback callback) {
		super(callback);
		this.path = "client/order/user/uploadOrderFile";
	}

	@Override
	protected void addParams() {
		this.params.put("uid", this.uid);
		this.params.put("token", this.token);
		this.params.put("phone", this.phone);
		this.params.put("file_name", this.fileName);
		this.params.put("file_url", this.fileUrl);
		this.params.put("order_num", this.orderNum);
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

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
}
