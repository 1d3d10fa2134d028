package velvalia.obfuscated;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Posts an order comment with three separate star scores, an overall star_num and an image list.
 * The reply is read as a flat map of strings.
 */
public class SubmitCommentRequest extends BaseRequest {
	private String memberId;

	private String appKey;

	private String shopId;

    private String orderId;

    private String productId;

    private String content;

    private String speedStar;

    private String serveStar;

    private String qualityStar;

    private String starNum;

    private String type;

	private ArrayList images;

    public SubmitCommentRequest(RequestCallback cb) {
        super(cb);
        path = "Appusercommon/OrderApp/app_sub_comment";
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseMap(response);
    }

    /**
     * Unlike opt, optString turns every value into text, so numbers and nested objects arrive as
     * strings. A null response gives null rather than an empty map.
     */
    protected HashMap parseMap(JSONObject jsonObject) {
        HashMap result = null;
        if (jsonObject != null) {
            result = new HashMap();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                result.put(key, jsonObject.optString(key));
            }
        }
        return result;
    }

    @Override
    protected void addParams() {
		params.put("home_member_id", memberId);
		params.put("key", appKey);
        params.put("home_shop_id", shopId);
        params.put("order_id", orderId);
        params.put("product_id", productId);
		params.put("content", content);
		params.put("speed_star", speedStar);
		params.put("serve_star", serveStar);
		// The wire key is spelled quailty_star. Changing the spelling here changes the key the
		// quality score is sent under.
		params.put("quailty_star", qualityStar);
		params.put("star_num", starNum);
		params.put("type", type);
		// Each picked photo is sent as a file part of its own, images[0], images[1] and so on. If
		// setImages was never called, none is sent.
		for (int i = 0; images != null && i < images.size(); i++) {
			try {
				params.put("images[" + i + "]", (File) images.get(i));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				params.remove("images[" + i + "]");
			}
		}
    }

    public void prepareParams() {
        postApi(path, params);
    }

	public void setSpeedStar(String speedStar) {
		this.speedStar = speedStar;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setStarNum(String starNum) {
		this.starNum = starNum;
	}

	public void setQualityStar(String qualityStar) {
		this.qualityStar = qualityStar;
	}

	public void setImages(ArrayList images) {
		this.images = images;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setServeStar(String serveStar) {
		this.serveStar = serveStar;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
