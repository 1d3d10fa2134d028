package velvalia.obfuscated;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝支付: builds the order, signs it with the merchant's RSA private key and hands it to the
 * Alipay client off the main thread. The client's resultStatus ("9000" = paid) comes back on the
 * main thread as msg.obj of the callback.
 */
public class AlipayHelper {

	private final Activity activity;

	public AlipayHelper(Activity activity) {
		this.activity = activity;
	}

	public void pay(String subject, String body, String price, String outTradeNo, String partner,
			String sellerId, String privateKey, String notifyUrl, Handler.Callback callback) {
		String orderInfo = "partner=\"" + partner + "\"&seller_id=\"" + sellerId + "\"&out_trade_no=\""
				+ outTradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body + "\"&total_fee=\"" + price
				+ "\"&notify_url=\"" + notifyUrl + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\""
				+ "&_input_charset=\"utf-8\"";
		String sign = sign(orderInfo, privateKey);
		final String payInfo = sign == null ? orderInfo : orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
		final Handler handler = new Handler(Looper.getMainLooper(), callback);
		new Thread(new Runnable() {
			@Override
			public void run() {
				String status = new PayTask(activity).payV2(payInfo, true).get("resultStatus");
				handler.sendMessage(handler.obtainMessage(0, status));
			}
		}).start();
	}

	/** RSA-SHA1 signature with a Base64 PKCS#8 key, URL-encoded; null when the key is unusable. */
	private static String sign(String content, String privateKey) {
		try {
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
			signature.update(content.getBytes("UTF-8"));
			return URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}
