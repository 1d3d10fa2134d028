package velvalia.obfuscated;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONObject;

public class SaveFaceImageRequest extends BaseRequest {
	private int userId;

	private String token;

	private String imageName;

	private File image;

	public SaveFaceImageRequest(RequestCallback cb) {
		super(cb);
		path = "Appmerchant/UpdateImg/save_face";
	}

	@Override
	protected Object parseResponse(JSONObject response) {
		return parseImageUrl(response);
	}

	/**
	 * Returns the img value only when status is "1". Any other status, or a null response, gives
	 * null.
	 */
	protected String parseImageUrl(JSONObject jsonObject) {
		if (jsonObject != null) {
			if ("1".equals(jsonObject.optString("status"))) {
				return jsonObject.optString("img");
			}
		}
		return null;
	}

	@Override
	protected void addParams() {
		// This endpoint takes the numeric user id as home_member_id and the token as key.
		params.put("home_member_id", userId);
		params.put("key", token);
		params.put("imageName", imageName);
		// If the file cannot be opened, the exception is printed and the other fields are sent
		// with no image, not with the one of the previous send.
		try {
			params.put("img", image);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			params.remove("img");
		}
	}

	public void prepareParams() {
		postApi(path, params);
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public void setImage(File image) {
		this.image = image;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
