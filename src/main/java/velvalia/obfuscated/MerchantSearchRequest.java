/*
 * Sends a search query with filters and turns the JSON reply into a map of Merchant objects. The
 * setters and prepareParams change the filter fields. addParams writes those fields into the
 * inherited params, sending optional filters only when set, and submit passes path and params to
 * getApi. The reply goes through parseResponse into toMerchantResult, which yields a merchant list
 * with a total count, an error message, or null.
 */
package velvalia.obfuscated;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obtevo.nblibrary.model.Merchant;

public class MerchantSearchRequest extends BaseRequest {

    public MerchantSearchRequest(RequestCallback callback) {
        super(callback);
        path = "client/search/index/query";
    }

    /**
     * Returns null for a null reply, or for a success without a data object or a list. A non-zero
     * status gives a map holding only errorMsg; success gives merchant_list and total_count.
     * Example: a reply of status 3 with message x gives {errorMsg=x}, and a reply with no status
     * reads as -1 and takes the same branch.
     */
    protected HashMap toMerchantResult(JSONObject response) throws JSONException {
        // 接口异常情况下，response可能会返回null，这时只返回null即可
        if(response == null){
            return null;
        }

        // 返回状态为0表示接口正常，非0为异常
        int status = response.optInt("status", -1);
        HashMap map = null;
        if (status == 0) {
            map = new HashMap();
            JSONObject data = response.optJSONObject("data");
            if (data == null) {
                return null;
            }
            JSONArray merchantArray = data.optJSONArray("list");
            if (merchantArray == null) {
                return null;
            }
            // Each list entry becomes one Merchant. Missing keys read as an empty string, as 0 for
            // ints, as false for booleans, and as NaN for doubles, so the two float fields become
            // NaN.
            int count = merchantArray.length();
            List merchants = new ArrayList();
            for (int index = 0; index < count; index++) {
                JSONObject merchantObject = merchantArray.getJSONObject(index);
                if (merchantObject == null) {
                    break;
                }
                Merchant m = new Merchant();
                m.setMerchantId(merchantObject.optInt("shop_id"));
                m.setName(merchantObject.optString("subject"));
                m.setAddress(merchantObject.optString("translator_phone_number"));
                m.setRating((float) merchantObject.optDouble("shop_user_min_price"));
                m.setDistance((float) merchantObject.optDouble("shop_star_level"));
                m.setSales(merchantObject.optInt("shop_type"));
                // Commas become spaces, so "1,3" is stored as "1 3". optString gives an empty
                // string for a missing key, so replace is never called on null.
                m.setDescription(merchantObject.optString("shop_service_language").replace(",", " "));
                m.setCoverImage(merchantObject.optString("shop_field").replace(",", " "));

                // A list entry without shop_label as a JSON array is read as having no labels.
                JSONArray imageArray = merchantObject.optJSONArray("shop_label");
                int imageCount = imageArray == null ? 0 : imageArray.length();
                // Empty entries are skipped, and the rest go both into the images list and into a
                // space-joined string with a trailing space, so ["a","","b"] gives [a, b] and "a b
                // ".
                ArrayList imageList = new ArrayList();
                String et = "";
                for (int j = 0; j < imageCount; j++) {
                    String imageObj = imageArray.optString(j);

                    if (!TextUtils.isEmpty(imageObj)) {
                        imageList.add(imageObj);
                        et += imageObj + " ";
                    }
                }
                m.setImages(imageList);
                m.setBusinessLicense(et);

                // getSales returns the shop_type value set above. Type 10 reads the identity,
                // education and qualified flags; any other type reads identity, tax and license,
                // so each merchant gets only one of the two flag sets.
                if (m.getSales() == 10) {
                    m.setOnline(merchantObject.optBoolean("shop_qualification_identity"));
                    m.setFavorite(merchantObject.optBoolean("shop_qualification_education"));
                    m.setDelivery(merchantObject.optBoolean("shop_qualification_qualified"));
                } else {
                    m.setOnline(merchantObject.optBoolean("shop_qualification_identity"));
                    m.setReserved(merchantObject.optBoolean("shop_qualification_tax"));
                    m.setSelfPickup(merchantObject.optBoolean("shop_qualification_license"));
                }

                m.setContactEmail(merchantObject.optString("shop_address"));
                m.setReviewCount(merchantObject.optInt("shop_service_time"));
                m.setMemberLevel(merchantObject.optInt("shop_is_recommend"));
                m.setWebsite(merchantObject.optString("shop_translate_year"));

                JSONObject logo = merchantObject.optJSONObject("shop_logo");
                // setPhone is called only for a non-empty small_thumb; otherwise this method
                // leaves that field alone.
                if (logo != null) {
                    String thumbnail = logo.optString("small_thumb");
                    if (!TextUtils.isEmpty(thumbnail)) {
                        m.setPhone(thumbnail);
                    }
                }

                //IM
                JSONObject imJsonObject = merchantObject.optJSONObject("shop_im_info");

                // Both IM fields are set only when shop_im_info is a JSON object.
                if(imJsonObject != null) {
                        m.setOpeningHours(imJsonObject.optString("name"));
                        m.setServiceArea(imJsonObject.optString("pwd"));
                }

                merchants.add(m);
            }

            map.put("merchant_list", merchants);
            // total_count is read from data rather than from the list length, and it is 0 when
            // absent.
            map.put("total_count", data.optInt("total_count"));

        } else {
            map = new HashMap();
            map.put("errorMsg", response.optString("message"));
        }
        return map;
    }

    /**
     * Always writes t, q, p and offset. Each other filter is written only when it is a non-empty
     * string or an int above zero, so 0 means no filter. Example: cityId 5 and offset 20 add cl=5,
     * p=10 and offset=20, while sourceLanguage 0 adds no sl. Keys are only put here, never
     * removed.
     */
    @Override
    protected void addParams() {
        params.put("t", searchType);
        params.put("q", keyword);
        if (!TextUtils.isEmpty(field)) {
            params.put("f", field);
        }
        if (!TextUtils.isEmpty(service)) {
            params.put("s", service);
        }
        if (sourceLanguage > 0) {
            params.put("sl", sourceLanguage);
        }
        if (targetLanguage > 0) {
            params.put("tl", targetLanguage);
        }
        if (serviceStatus > 0) {
            params.put("sst", serviceStatus);
        }
        if (serviceType > 0) {
            params.put("st", serviceType);
        }
        if (translatorGender > 0) {
            params.put("sx", translatorGender);
        }
        if (sortField > 0) {
            params.put("sf", sortField);
        }
        if (clientType > 0) {
            params.put("clt", clientType);
        }
        if (cityId > 0) {
            params.put("cl", cityId);
        }
        if (city > 0) {
            params.put("ct", city);
        }
            // p is always 10 in this method, whatever the pageSize field holds.
            params.put("p", 10);
            params.put("offset", offset);
    }

    private int searchType = 1;

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    private String keyword = "";

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private String field = "";

    @Override
    protected Object parseResponse(JSONObject response) throws JSONException {
        return toMerchantResult(response);
    }

    /**
     * Resets every filter field to its default and writes the defaults for t, q, p, o and clt
     * straight into params. It then removes the keys f, s, sl, tl, sst, st, sx and sf, so those
     * filters from an earlier search drop out of params.
     */
    public void prepareParams() {
        searchType = 1;
        keyword = "";
        field = "";
        service = "";
        sourceLanguage = 0;
        targetLanguage = 0;
        serviceStatus = 0;
        serviceType = 0;
        translatorGender = 0;
        sortField = 0;
        clientType = 1;
        cityId = 0;
        city = 0;
        pageSize = 1;
        offset = 0;

        params.put("t", searchType);
        params.put("q", keyword);
        params.put("p", pageSize);
        params.put("o", offset);
        params.put("clt", clientType);
        params.remove("f");
        params.remove("s");
        params.remove("sl");
        params.remove("tl");
        params.remove("sst");
        params.remove("st");
        params.remove("sx");
        params.remove("sf");
    }

    private String service = "";

    private int sourceLanguage = 0;

    public void setSourceLanguage(int sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    private int targetLanguage = 0;

    public void setTargetLanguage(int targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    private int serviceStatus = 0;

    /**
     * Passes the current path and params to getApi; the setters on their own change only fields,
     * not params.
     */
    public void submit(){
        getApi(path, params);
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    private int serviceType = 0;

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }


    private int translatorGender = 0;

    private int sortField = 0;

    public void setSortField(int sortField) {
        this.sortField = sortField;
    }

    /**
     * Sent as clt. The default of 1 is above zero, so addParams includes it unless it is set to 0
     * or below.
     */
    private int clientType = 1;

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    private int cityId = 0;

    /**
     * @param cityId 城市ID
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }


    private int city = 0;

    /**
     * Only prepareParams reads this, writing it as p.
     */
    private int pageSize = 1;

    /**
     * Sent under the key offset by addParams and under o by prepareParams.
     */
    private int offset = 0;

    /**
     * @param offset 偏移量
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }


}
