/*
 * Sends a search query with filters and turns the JSON reply into a map of Product objects, using
 * the same path and keys as MerchantSearchRequest. The setters and prepareParams change the filter
 * fields, addParams writes them into the inherited params, and submit passes path and params to
 * getApi. The reply goes through parseResponse into toProductResult, which yields a product list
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

import obtevo.nblibrary.model.Product;

public class ProductSearchRequest extends BaseRequest {

    public ProductSearchRequest(RequestCallback callback) {
        super(callback);
        path = "client/search/index/query";
    }

    /**
     * Returns null for a null reply, or for a success without a data object or a list. A non-zero
     * or missing status (read as -1) gives a map holding only errorMsg, which is empty when
     * message is absent. Success gives product_list and total_count.
     */
    protected HashMap toProductResult(JSONObject response) throws JSONException {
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
            JSONArray productArray = data.optJSONArray("list");
            if (productArray == null) {
                return null;
            }
            // Missing keys read as an empty string, as 0 for ints, and as NaN for product_price,
            // which stays NaN after the float cast.
            int count = productArray.length();
            List products = new ArrayList();
            for (int index = 0; index < count; index++) {
                JSONObject productObject = productArray.getJSONObject(index);
                if(productObject == null) {
                    break;
                }
                Product p = new Product();
                p.setProductId(productObject.optInt("product_id"));
                p.setName(productObject.optString("subject"));
                p.setCoverImage(productObject.optString("shop_title"));
                p.setPrice((float) productObject.optDouble("product_price"));
                p.setCategory(productObject.optString("product_source_language"));
                p.setSubtitle(productObject.optString("product_to_language"));
                // Commas become spaces, so "2,5" is stored as "2 5"; optString never returns null,
                // so replace always has a string.
                p.setUnit(productObject.optString("product_category").replace(",", " "));
                p.setOrigin(productObject.optString("product_field").replace(",", " "));
                p.setSales(productObject.optInt("product_type"));
                p.setSpecification(productObject.optString("product_type_title"));
                p.setDescription(productObject.optString("shop_address"));

                // An entry without product_service_type as a JSON array is read as having no
                // items.
                JSONArray imageArray = productObject.optJSONArray("product_service_type");
                int imageCount = imageArray == null ? 0 : imageArray.length();
                // Non-empty entries go to the images list and into a space-joined string with a
                // trailing space, so ["x","y"] gives [x, y] and "x y ".
                ArrayList imageList = new ArrayList();
                String et = "";
                for (int j = 0; j < imageCount; j++) {
                    String imageObj = imageArray.optString(j);

                    if (!TextUtils.isEmpty(imageObj)) {
                        imageList.add(imageObj);
                        et += imageObj + " ";
                    }
                }
                p.setImages(imageList);
                p.setDetailUrl(et);

                JSONObject productLogo = productObject.optJSONObject("product_logo");
                // The product logo's small_thumb feeds setBrand and the shop logo's feeds
                // setPackaging, each only when the object exists and the thumb is non-empty.
                if (productLogo != null) {
                    String productLogoSmall = productLogo.optString("small_thumb");
                    if (!TextUtils.isEmpty(productLogoSmall)) {
                        p.setBrand(productLogoSmall);
                    }
                }
                // shop_title is read a second time here, so guarantee equals coverImage;
                // shop_address likewise feeds both description and barcode.
                p.setGuarantee(productObject.optString("shop_title"));

                JSONObject shopLogo = productObject.optJSONObject("shop_logo");
                if (shopLogo != null) {
                    String shopLogoSmall = shopLogo.optString("small_thumb");
                    if (!TextUtils.isEmpty(shopLogoSmall)) {
                        p.setPackaging(shopLogoSmall);
                    }
                }
                p.setMaterial(productObject.optString("translator_phone_number"));
                p.setReturnPolicy(productObject.optString("shop_translate_year"));
                p.setBarcode(productObject.optString("shop_address"));
                p.setCommentCount(productObject.optInt("shop_type"));

                //IM
                JSONObject imJsonObject = productObject.optJSONObject("shop_im_info");
                // Both IM fields are set only when shop_im_info is a JSON object.
                if(imJsonObject != null) {
                    p.setVideoUrl(imJsonObject.optString("name"));
                    p.setShipping(imJsonObject.optString("pwd"));
                }

                products.add(p);

            }

            map.put("product_list", products);
            // total_count comes from data, not from the list length, and is 0 when absent.
            map.put("total_count", data.optInt("total_count"));

        } else {
            map = new HashMap();
            map.put("errorMsg", response.optString("message"));
        }
        return map;
    }

    /**
     * Always writes t, p=10 and offset. q and the string filters are written only when non-empty,
     * and the int filters only when above zero. Example: keyword empty, cityId 3 and offset 10
     * give t, cl=3, p=10 and offset=10, with no q. Keys are only put here, never removed.
     */
    @Override
    protected void addParams() {
        params.put("t", searchType);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("q", keyword);
        }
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
        params.put("p", 10);
        params.put("offset", offset);
    }

    /**
     * 2 by default, but prepareParams sets it to 1, so after a reset t is 1 unless setSearchType
     * is called.
     */
    private int searchType = 2;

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
        return toProductResult(response);
    }

    /**
     * Resets every filter field and writes t=1, an empty q, p=1, o=0 and clt=-1 straight into
     * params. It then removes f, s, sl, tl, sst, st, sx and sf, so those filters from an earlier
     * search drop out of params.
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
        clientType = -1;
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
     * With the default of -1, addParams leaves clt out, since it writes only values above zero.
     */
    private int clientType = -1;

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
