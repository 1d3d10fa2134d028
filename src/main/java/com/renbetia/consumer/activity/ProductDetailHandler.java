/*
 * Runs product detail work on the handler's thread for two message codes. A 600 message carries a
 * product id and reloads both the product data and its web detail page. A 601 message carries a
 * Merchant to show. Besides the plain activity field, it holds the activity through a
 * WeakReference, and once that is cleared every message is dropped. ProductJsBridge sends the 601
 * messages.
 */
package com.renbetia.consumer.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import obtevo.nblibrary.model.Merchant;

import velvalia.obfuscated.ApiClient;

class ProductDetailHandler extends Handler
{
	final NBProductDetailActivity activity;
	private WeakReference<NBProductDetailActivity> activityRef;
	
	public ProductDetailHandler(NBProductDetailActivity activity, NBProductDetailActivity activityInstance)
	{
		this.activity = activity;
		this.activityRef = new WeakReference<NBProductDetailActivity>(activityInstance);
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		// Checked on every message, so nothing runs after the weakly held activity has been
		// garbage collected.
		NBProductDetailActivity instance = activityRef.get();
		if (instance != null)
		{
			switch (msg.what)
			{
			case 600:
				String id = (String) msg.obj;
				// A null or empty id is ignored and nothing is reloaded.
				if (!TextUtils.isEmpty(id))
				{
					activity.productId = id;
					activity.loadProduct(id);
					/* 加载产品图文介绍 */
					activity.webView.loadUrl(ApiClient.getBaseUrl() + "client/shop/index/productDetail?os_type=android&id=" + id);
				}
				break;
			
			case 601:
				Merchant merchant = (Merchant) msg.obj;
				// A null merchant is skipped.
				if (merchant != null)
				{
					NBProductDetailActivity.showMerchant(instance, merchant);
				}
				break;
			default:
				break;
			}
		}
	}

}
