/*
 * Fetches the home page with a GET and parses the reply's data object into five lists of model
 * objects, stored under "banners", "translation_kinds", "interpretation_kinds",
 * "recommended_prods" and "recommended_merchants". A missing array still yields its key with an
 * empty list. Products and merchants are filled through setters whose names differ from the JSON
 * keys, so code reading them must follow the mapping below. The result is null if root is null,
 * status is non-zero, or data is absent.
 */
package velvalia.obfuscated;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obtevo.nblibrary.model.Banner;
import obtevo.nblibrary.model.Category;
import obtevo.nblibrary.model.Merchant;
import obtevo.nblibrary.model.Product;

/**
 * Class for fetch home page data. Request path: client/home/index/index
 * 
 * @category Request type
 */
public class HomePageRequest extends BaseRequest {
	public HomePageRequest(RequestCallback callback) {
		super(callback);
		path = "client/home/index/index";
	}

	protected HashMap parseHomeData(JSONObject root) throws JSONException {
		if (null == root) {
			return null;
		}

		HashMap retVal = null;
		// optInt gives 0 for a missing status, so only an explicit non-zero status makes the
		// result null.
		int status = root.optInt("status");
		if (0 == status) {
			JSONObject obj = root.optJSONObject("data");
			if (null != obj) {
				retVal = new HashMap();
				// fetch banners
				JSONArray bannerArray = obj.optJSONArray("banners");
				List banners = new ArrayList();
				// A missing banners array gives length 0, so "banners" is still put with an empty
				// list.
				int length = null == bannerArray ? 0 : bannerArray.length();
				JSONObject jSONObject = null;
				for (int i = 0; i < length; i++) {
					jSONObject = bannerArray.optJSONObject(i);
					Banner banner = new Banner();
					banner.setImageUrl(jSONObject.optString("img_url"));
					banner.setUrl(jSONObject.optString("url"));
					banner.setTitle(jSONObject.optString("title"));

					banners.add(banner);
				}
				retVal.put("banners", banners);

				// fetch translation kinds
				JSONArray categoryArray = obj.optJSONArray("translation_kinds");
				List categories = new ArrayList();
				length = null == categoryArray ? 0 : categoryArray.length();
				for (int i = 0; i < length; i++) {
					jSONObject = categoryArray.optJSONObject(i);
					Category category = new Category();
					// kind_id becomes the category id and kind_name its name; interpretation kinds
					// below use the same shape.
					category.setId(jSONObject.optInt("kind_id"));
					category.setLogoUrl(jSONObject.optString("logo_url"));
					category.setName(jSONObject.optString("kind_name"));

					categories.add(category);
				}
				retVal.put("translation_kinds", categories);

				// fetch interpretation array
				JSONArray interpretKindsArray = obj.optJSONArray("interpretation_kinds");
				List interpretationKinds = new ArrayList();
				length = null == interpretKindsArray ? 0 : interpretKindsArray.length();
				for (int i = 0; i < length; i++) {
					jSONObject = interpretKindsArray.optJSONObject(i);
					Category category = new Category();
					category.setId(jSONObject.optInt("kind_id"));
					category.setLogoUrl(jSONObject.optString("logo_url"));
					category.setName(jSONObject.optString("kind_name"));

					interpretationKinds.add(category);
				}
				retVal.put("interpretation_kinds", interpretationKinds);

				// fetch product recommend
				JSONArray recommendArray = obj.optJSONArray("recommend_prods");
				List recommends = new ArrayList();
				length = null == recommendArray ? 0 : recommendArray.length();
				for (int i = 0; i < length; i++) {
					// getJSONObject throws JSONException for a non-object entry, and that
					// exception leaves parseHomeData through its throws clause.
					jSONObject = recommendArray.getJSONObject(i);
					if (null == jSONObject) {
						break;
					}

					Product product = new Product();
					product.setProductId(jSONObject.optInt("product_id"));
					product.setName(jSONObject.optString("subject"));
					// shop_title is read twice, into both the cover image and, further down, the
					// guarantee field.
					product.setCoverImage(jSONObject.optString("shop_title"));
					product.setPrice((float) jSONObject.optDouble("product_price"));
					product.setCategory(jSONObject.optString("product_source_language"));
					product.setSubtitle(jSONObject.optString("product_to_language"));
					// Commas in the category and field strings become spaces, e.g. "law,finance"
					// becomes "law finance"; a missing key gives an empty string.
					product.setUnit(jSONObject.optString("product_category").replace(",", " "));
					product.setOrigin(jSONObject.optString("product_field").replace(",", " "));
					product.setSales(jSONObject.optInt("product_type"));
					product.setSpecification(jSONObject.optString("product_type_title"));
					product.setDescription(jSONObject.optString("shop_address"));
					
					// fetch service types
					ArrayList<String> imageList = new ArrayList<String>();
					// Non-empty service-type strings are kept both as a list in images and as one
					// string in the detail URL, each followed by a space; e.g. ["a","","b"] gives
					// ["a","b"] and "a b ".
					JSONArray imageJsonArray = jSONObject.optJSONArray("product_service_type");
					int imageCount = null == imageJsonArray ? 0 : imageJsonArray.length();
					String detail_url_array = "";
					for (int j = 0; j < imageCount; j++) {
						String imageUrl = imageJsonArray.optString(j);
						if (!TextUtils.isEmpty(imageUrl)) {
							imageList.add(imageUrl);
							detail_url_array = detail_url_array + imageUrl + " ";
						}
					}
					product.setImages(imageList);
					product.setDetailUrl(detail_url_array);
					
					// fetch product logo
					JSONObject productLogoObject = jSONObject.optJSONObject("product_logo");
					// setBrand is called only when product_logo is an object with a non-empty
					// small_thumb.
					if (null != productLogoObject) {
						String brandLogo = productLogoObject.optString("small_thumb");
						if (!TextUtils.isEmpty(brandLogo)) {
							product.setBrand(brandLogo);
						}
					}
					product.setGuarantee(jSONObject.optString("shop_title"));
					
					// fetch shop logo
					JSONObject shopLogoObject = jSONObject.optJSONObject("shop_logo");
					if (null != shopLogoObject) {
						String packageImageUrl = shopLogoObject.optString("small_thumb");
						if (!TextUtils.isEmpty(packageImageUrl)) {
							product.setPackaging(packageImageUrl);
						}
					}				
					// The translator phone number goes into material, the translate year into
					// return policy, shop_address into barcode (as well as description), and
					// shop_type into the comment count.
					product.setMaterial(jSONObject.optString("translator_phone_number"));
					product.setReturnPolicy(jSONObject.optString("shop_translate_year"));
					product.setBarcode(jSONObject.optString("shop_address"));
					product.setCommentCount(jSONObject.optInt("shop_type"));
					
					// fetch IM account
					JSONObject imJsonObject =  jSONObject.optJSONObject("shop_im_info");
					if (null != imJsonObject) {
						product.setVideoUrl(imJsonObject.optString("name"));
						product.setShipping(imJsonObject.optString("pwd"));
					}
					recommends.add(product);
				}
				// The result key "recommended_prods" differs from the JSON key "recommend_prods".
				retVal.put("recommended_prods", recommends);
				
				// fetch merchant recommend
				JSONArray translatorArray = obj.optJSONArray("recommend_translators");
				List translators = new ArrayList();
				length = null == translatorArray ? 0 : translatorArray.length();
				for (int i = 0; i < length; i++) {
					// As with products, a non-object entry throws JSONException here.
					jSONObject = translatorArray.getJSONObject(i);
					if (null == jSONObject) {
						break;
					}

					Merchant merchant = new Merchant();
					// shop_type goes into sales, and the qualification block below reads it back
					// through getSales to choose which flags to load.
					merchant.setMerchantId(jSONObject.optInt("shop_id"));
					merchant.setName(jSONObject.optString("subject"));
					merchant.setAddress(jSONObject.optString("translator_phone_number"));
					// optDouble gives NaN for a missing key, so a merchant without
					// shop_user_min_price gets a NaN rating.
					merchant.setRating((float) jSONObject.optDouble("shop_user_min_price"));
					merchant.setSales(jSONObject.optInt("shop_type"));
					merchant.setDescription(jSONObject.optString("shop_service_language").replace(",", " "));
					merchant.setCoverImage(jSONObject.optString("shop_field").replace(",", " "));
					
					// fetch labels
					ArrayList<String> imageList = new ArrayList<String>();
					// Shop labels are kept as a list and as a space-joined string in the business
					// licence field, with the same empty-string filtering as the product service
					// types.
					JSONArray imageJsonArray = jSONObject.optJSONArray("shop_label");
					int imageCount = null == imageJsonArray ? 0 : imageJsonArray.length();
					String detail_url_array = "";
					for (int j = 0; j < imageCount; j++) {
						String imageUrl = imageJsonArray.optString(j);
						if (!TextUtils.isEmpty(imageUrl)) {
							imageList.add(imageUrl);
							detail_url_array = detail_url_array + imageUrl + " ";
						}
					}
					merchant.setImages(imageList);
					merchant.setBusinessLicense(detail_url_array);
					
					// fetch qualifications, which depend on the shop type
					if (merchant.getSales() == 10)
					{
						merchant.setOnline(jSONObject.optBoolean("shop_qualification_identity"));
						merchant.setFavorite(jSONObject.optBoolean("shop_qualification_education"));
						merchant.setDelivery(jSONObject.optBoolean("shop_qualification_qualified"));
					} else {
						merchant.setOnline(jSONObject.optBoolean("shop_qualification_identity"));
						merchant.setReserved(jSONObject.optBoolean("shop_qualification_tax"));
						merchant.setSelfPickup(jSONObject.optBoolean("shop_qualification_license"));
					}
					merchant.setContactEmail(jSONObject.optString("shop_address"));
					// star_num goes into distance, and a missing value becomes NaN after the cast.
					merchant.setDistance((float)jSONObject.optDouble("star_num"));
					merchant.setReviewCount(jSONObject.optInt("shop_service_time"));
					merchant.setMemberLevel(jSONObject.optInt("shop_is_recommend"));
					merchant.setWebsite(jSONObject.optString("shop_translate_year"));
					
					// fetch shop logo
					JSONObject shopLogoObject = jSONObject.optJSONObject("shop_logo");
					if (null != shopLogoObject) {
						String packageImageUrl = shopLogoObject.optString("small_thumb");
						if (!TextUtils.isEmpty(packageImageUrl)) {
							merchant.setPhone(packageImageUrl);
						}
					}
					
					// fetch IM account
					JSONObject imJsonObject =  jSONObject.optJSONObject("shop_im_info");
					if (null != imJsonObject) {
						merchant.setOpeningHours(imJsonObject.optString("name"));
						merchant.setServiceArea(imJsonObject.optString("pwd"));
					}
					translators.add(merchant);
				}
				// The recommend_translators array ends up under "recommended_merchants".
				retVal.put("recommended_merchants", translators);
			}
		}

		return retVal;
	}

	public void prepareParams() {
		// Sends the request as a GET; addParams below adds nothing for this request.
		getApi(path, params);
	}

	@Override
	protected void addParams() {
	}

	@Override
	protected Object parseResponse(JSONObject root) throws JSONException {
		return parseHomeData(root);
	}
}
