/*
 * Fetches the images for the launch, guide and ad pages with a GET. parsePages reads three arrays
 * from "data" and turns each entry's "img_url" into a SimpleCategoryModel. It returns a map that
 * always holds all three lists once the reply succeeds. No request parameters are added.
 */
package velvalia.obfuscated;

import com.renbetia.consumer.model.SimpleCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取启动页、引导页和广告页请求
 */
public class StartPageRequest extends BaseRequest {

    public StartPageRequest(RequestCallback callback) {
        super(callback);

        path = "client/home/index/getStartPage";
    }

    /**
     * Returns null when the status is not 0 or "data" is not an object; a reply with no "status"
     * field reads as 0 and is treated as success.
     */
    protected HashMap parsePages(JSONObject result) {
        HashMap data = null;
        if (result.optInt("status") == 0) {
            JSONObject pages = result.optJSONObject("data");
            if (pages != null) {
                data = new HashMap();

                // 启动页
                JSONArray startPages = pages.optJSONArray("start_pages");
                List<SimpleCategoryModel> startList = new ArrayList<SimpleCategoryModel>();
                // A missing "start_pages" array sets the length to 0, so the list stays empty and
                // no exception is thrown.
                for (int i = 0, len = startPages == null ? 0 : startPages.length(); i < len; i++) {
                    JSONObject sPage = startPages.optJSONObject(i);
                    // A null entry ends this loop and drops the later start pages; the guide and
                    // ad loops below work the same way.
                    if (sPage == null) {
                        break;
                    }
                    SimpleCategoryModel tmp = new SimpleCategoryModel();
                    tmp.setImgUrl(sPage.optString("img_url"));
                    startList.add(tmp);
                }

                // 引导页
                JSONArray guidePages = pages.optJSONArray("guide_pages");
                List<SimpleCategoryModel> guideList = new ArrayList<SimpleCategoryModel>();
                // The guide pages follow the same rules: a missing array gives an empty list.
                for (int i = 0, len = guidePages == null ? 0 : guidePages.length(); i < len; i++) {
                    JSONObject gPage = guidePages.optJSONObject(i);
                    if (gPage == null) {
                        break;
                    }
                    SimpleCategoryModel tmp = new SimpleCategoryModel();
                    tmp.setImgUrl(gPage.optString("img_url"));
                    guideList.add(tmp);
                }

                // 广告页
                JSONArray adverPages = pages.optJSONArray("ad_pages");
                List<SimpleCategoryModel> adList = new ArrayList<SimpleCategoryModel>();
                // The ad pages are read from "ad_pages" but stored under "key_adver_pages".
                for (int i = 0, len = adverPages == null ? 0 : adverPages.length(); i < len; i++) {
                    JSONObject aPage = adverPages.optJSONObject(i);
                    if (aPage == null) {
                        break;
                    }
                    SimpleCategoryModel tmp = new SimpleCategoryModel();
                    tmp.setImgUrl(aPage.optString("img_url"));
                    adList.add(tmp);
                }

                // All three keys are set even when their lists are empty, so callers can read them
                // without a null check on the key.
                data.put("key_start_pages", startList);
                data.put("key_guide_pages", guideList);
                data.put("key_adver_pages", adList);
            }
        }
        return data;
    }

    @Override
    protected void addParams() {
    }

    @Override
    protected Object parseResponse(JSONObject result) {
        return parsePages(result);
    }

    public void prepareParams() {
        // Sent as a GET with the params as they stand, because addParams adds nothing.
        getApi(path, params);
    }
}
