/*
 * Exposes methods that script in the merchant WebView can call. buyProduct and contactMerchant
 * wrap their arguments in Messages for detailActivity.pageListener, which handles them as what
 * codes 600 and 601. loadMerchantInfo parses merchant JSON and writes it straight to
 * detailActivity.merchantForContact. JavascriptInterface methods run on a background thread, so
 * the Handler moves the first two onto its own looper thread.
 */
package com.renbetia.consumer.activity;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import obtevo.nblibrary.model.Merchant;

public class MerchantJsBridge {
    final NBMerchantDetailActivity detailActivity;

    MerchantJsBridge(NBMerchantDetailActivity activity, Context context) {
        this.detailActivity = activity;
        this.context = context;
    }

    Context context;

    @JavascriptInterface
    public void buyProduct(String url) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url)) {
            Message msg = new Message();
            // This code must match the case in MerchantDetailHandler that opens the product URL.
            msg.what = 600;
            msg.obj = url;
            detailActivity.pageListener.sendMessage(msg);
        }
    }

    /**
     * Builds a Merchant from the JSON and sends it to the handler as message 601. optString gives
     * "" for missing keys, so a missing or non-numeric "id" or "shopType" makes Integer.valueOf
     * throw NumberFormatException. That is caught and logged the same way as a JSONException.
     */
    @JavascriptInterface
    public void contactMerchant(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject mObject = new JSONObject(json);

                Merchant merchant = new Merchant();
                // "id" and "shopType" must hold integer text, or the parse fails before any
                // message is built.
                merchant.setMerchantId(Integer.valueOf(mObject.optString("id")));
                merchant.setPhone(mObject.optString("phone"));
                merchant.setLook(mObject.optString("look"));
                merchant.setWebsite(mObject.optString("year"));
                merchant.setType(mObject.optString("type"));

                merchant.setSales(Integer.valueOf(mObject.optString("shopType")));
                merchant.setOpeningHours(mObject.optString("im"));
                merchant.setName(mObject.optString("name"));

                if (merchant != null) {
                    Message msg = new Message();
                    // This code must match MerchantDetailHandler's case that shares the merchant.
                    msg.what = 601;
                    msg.obj = merchant;
                    detailActivity.pageListener.sendMessage(msg);
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void loadMerchantInfo(String json) {
        // Reads the same fields as contactMerchant plus "strTags" and "shopAddr". It stores the
        // Merchant directly instead of posting a message, so the write happens on the bridge
        // thread.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject mObject = new JSONObject(json);
                Merchant merchant = new Merchant();
                // A missing or non-numeric "id" or "shopType" aborts the whole call, so
                // merchantForContact keeps its previous value.
                merchant.setMerchantId(Integer.valueOf(mObject.optString("id")));
                merchant.setPhone(mObject.optString("phone"));
                merchant.setLook(mObject.optString("look"));
                merchant.setWebsite(mObject.optString("year"));
                merchant.setType(mObject.optString("type"));

                // JSON keys and setters pair exactly as written here, such as "shopType" into
                // setSales and "im" into setOpeningHours, so renaming either side breaks the
                // mapping.
                merchant.setSales(Integer.valueOf(mObject.optString("shopType")));
                merchant.setOpeningHours(mObject.optString("im"));
                merchant.setName(mObject.optString("name"));
                merchant.setBusinessLicense(mObject.optString("strTags"));

                merchant.setContactEmail(mObject.optString("shopAddr"));
                detailActivity.merchantForContact = merchant;
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
