/*
 * Exposes product detail actions to page scripts through the methods marked @JavascriptInterface.
 * buyProduct is forwarded as is. contactMerchant and loadMerchantInfo parse JSON text into a
 * Merchant, and showMerchantDetail opens the merchant screen for a numeric shop id.
 * contactMerchant does not touch views itself; it posts a 601 message to activity.handler, which
 * ProductDetailHandler turns into showMerchant. Malformed JSON or a non-numeric number is caught
 * and printed, and the call does nothing further.
 */
package com.renbetia.consumer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import obtevo.nblibrary.model.Merchant;

public class ProductJsBridge
{
	final NBProductDetailActivity activity;
	Context context;
	
	ProductJsBridge(NBProductDetailActivity activity, Context context)
	{
		this.activity = activity;
		this.context = context;
	}
	
	@JavascriptInterface
	public void buyProduct(String productId)
	{
		activity.buyProduct(productId);
	}
	
	@JavascriptInterface
	public void contactMerchant(String jsonStr)
	{
		// Null or empty text is ignored and no message is sent.
		if (!TextUtils.isEmpty(jsonStr))
		{
			try
			{
				JSONObject merchantInfo = new JSONObject(jsonStr);
				Merchant merchant = new Merchant();
				// optString yields "" for a missing key, so a missing or non-numeric "id" or
				// "shopType" throws NumberFormatException and no message is sent; for
				// {"id":"12","shopType":"3"} the merchant id is 12 and sales is 3.
				merchant.setMerchantId(Integer.valueOf(merchantInfo.optString("id")));
				merchant.setPhone(merchantInfo.optString("phone"));
				merchant.setLook(merchantInfo.optString("look"));
				// Keys and setters do not share names: "year" fills the website, "shopType" the
				// sales and "im" the opening hours.
				merchant.setWebsite(merchantInfo.optString("year"));
				merchant.setType(merchantInfo.optString("type"));
				merchant.setSales(Integer.valueOf(merchantInfo.optString("shopType")));
				merchant.setOpeningHours(merchantInfo.optString("im"));
				merchant.setName(merchantInfo.optString("name"));
				if (merchant != null)
				{
					// Bridge methods run on a WebView background thread, not the main thread, so
					// the display work is handed to the handler as a message instead of being done
					// here.
					Message msg = new Message();
					msg.what = 601;
					msg.obj = merchant;
					activity.handler.sendMessage(msg);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	@JavascriptInterface
	public void loadMerchantInfo(String jsonStr)
	{
		if (!TextUtils.isEmpty(jsonStr))
		{
			try
			{
				JSONObject merchantInfo = new JSONObject(jsonStr);
				Merchant merchant = new Merchant();
				// Parsed the same way as in contactMerchant, so the same NumberFormatException
				// rule applies.
				merchant.setMerchantId(Integer.valueOf(merchantInfo.optString("id")));
				merchant.setPhone(merchantInfo.optString("phone"));
				merchant.setLook(merchantInfo.optString("look"));
				merchant.setWebsite(merchantInfo.optString("year"));
				merchant.setType(merchantInfo.optString("type"));
				merchant.setSales(Integer.valueOf(merchantInfo.optString("shopType")));
				merchant.setOpeningHours(merchantInfo.optString("im"));
				merchant.setName(merchantInfo.optString("name"));
				// Only this method also reads "strTags" into the business licence and "shopAddr"
				// into the contact email.
				merchant.setBusinessLicense(merchantInfo.optString("strTags"));
				merchant.setContactEmail(merchantInfo.optString("shopAddr"));
				// The merchant is only stored on the activity; nothing is shown here.
				activity.merchant = merchant;
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	@JavascriptInterface
	public void showMerchantDetail(String shopId)
	{
		if (!TextUtils.isEmpty(shopId))
		{
			try
			{
				Intent intent = new Intent(activity, NBMerchantDetailActivity.class);
				// A non-numeric shopId throws NumberFormatException before the intent starts, so
				// no screen opens.
				intent.putExtra("merchant_id", Integer.valueOf(shopId));
				activity.startActivity(intent);
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	
}
