/*
 * Fetches one product with a GET whose "id" comes from setProductId, and maps the reply's data
 * object into one Product stored under "product". The mapping matches the recommended-product
 * parsing in HomePageRequest, except that shop_type is not read here. The result is null when root
 * is null, status is non-zero, or data is absent.
 */
package velvalia.obfuscated;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import obtevo.nblibrary.model.Product;

/**
 * Class for fetch product detail. Request path: client/shop/index/getProductById
 * 
 * @category Request type
 */
public class ProductDetailRequest extends BaseRequest {
	private int productId;

	public ProductDetailRequest(RequestCallback callback) {
		super(callback);
		path = "client/shop/index/getProductById";
	}

	protected HashMap parseProductDetail(JSONObject root) {
		if (null == root) {
			return null;
		}

		HashMap retVal = null;
		// A missing status reads as 0 and counts as success.
		int status = root.optInt("status");
		if (0 == status) {
			JSONObject dataObject = root.optJSONObject("data");
			if (null != dataObject) {
				retVal = new HashMap();
				Product product = new Product();
				product.setProductId(dataObject.optInt("product_id"));
				product.setName(dataObject.optString("subject"));
				product.setCoverImage(dataObject.optString("shop_title"));
				// optDouble gives NaN for a missing product_price, so the price becomes NaN rather
				// than 0.
				product.setPrice((float) dataObject.optDouble("product_price"));
				product.setCategory(dataObject.optString("product_source_language"));
				product.setSubtitle(dataObject.optString("product_to_language"));
				// Commas become spaces, e.g. "law,finance" becomes "law finance"; a missing key
				// gives an empty string.
				product.setUnit(dataObject.optString("product_category").replace(",", " "));
				product.setOrigin(dataObject.optString("product_field").replace(",", " "));
				product.setSales(dataObject.optInt("product_type"));
				product.setSpecification(dataObject.optString("product_type_title"));
				product.setDescription(dataObject.optString("shop_address"));
				
				// fetch service types
				ArrayList<String> imageList = new ArrayList<String>();
				// Non-empty service-type strings fill the images list and are joined into the
				// detail URL, each followed by a space; e.g. ["a","","b"] gives ["a","b"] and "a b
				// ".
				JSONArray imageJsonArray = dataObject.optJSONArray("product_service_type");
				int imageCount = (null != imageJsonArray) ? imageJsonArray.length() : 0;
				String detail_url_array = "";
				for (int i = 0; i < imageCount; i++) {
					String imageUrl = imageJsonArray.optString(i);
					if (!TextUtils.isEmpty(imageUrl)) {
						imageList.add(imageUrl);
						detail_url_array = detail_url_array + imageUrl + " ";
					}
				}
				product.setImages(imageList);
				product.setDetailUrl(detail_url_array);
				
				// fetch product logo
				JSONObject productLogoObject = dataObject.optJSONObject("product_logo");
				// setBrand and, below, setPackaging are called only when their logo object has a
				// non-empty small_thumb.
				if (null != productLogoObject) {
					String brandLogo = productLogoObject.optString("small_thumb");
					if (!TextUtils.isEmpty(brandLogo)) {
						product.setBrand(brandLogo);
					}
				}
				// shop_title is read into both the cover image and the guarantee, and shop_address
				// into both the description and the barcode.
				product.setGuarantee(dataObject.optString("shop_title"));
				
				// fetch shop logo
				JSONObject shopLogoObject = dataObject.optJSONObject("shop_logo");
				if (null != shopLogoObject) {
					String packageImageUrl = shopLogoObject.optString("small_thumb");
					if (!TextUtils.isEmpty(packageImageUrl)) {
						product.setPackaging(packageImageUrl);
					}
				}				
				product.setMaterial(dataObject.optString("translator_phone_number"));
				product.setReturnPolicy(dataObject.optString("shop_translate_year"));
				product.setBarcode(dataObject.optString("shop_address"));
				
				// fetch IM account
				JSONObject imJsonObject =  dataObject.optJSONObject("shop_im_info");
				if (null != imJsonObject) {
					product.setVideoUrl(imJsonObject.optString("name"));
					product.setShipping(imJsonObject.optString("pwd"));
				}
				retVal.put("product", product);
			}
		}

		return retVal;
	}

	public void prepareParams() {
		getApi(path, params);
	}

	@Override
	protected void addParams() {
		// If setProductId was never called, the id sent is 0.
		params.put("id", productId);
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}
	
	@Override
	protected Object parseResponse(JSONObject root) {
		return parseProductDetail(root);
	}
}
