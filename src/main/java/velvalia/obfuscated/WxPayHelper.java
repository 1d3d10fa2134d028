/*
 * Drives an in-app payment request from an Activity. startPay stores the order fields and merchant
 * settings. If partnerId, apiKey and notifyUrl are all non-empty, it runs a PrepayTask, whose
 * completion calls sendPayRequest on the UI thread. setPayInfo must have stored the prepay fields
 * and the server signature by then. sendPayRequest rebuilds the signature from those fields and
 * apiKey, and sends the PayReq through wxApi only when the two match.
 */
package velvalia.obfuscated;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renbetia.consumer.BaseActivity;

import java.security.MessageDigest;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WxPayHelper {

  private static final String TAG = WxPayHelper.class.getSimpleName();
  public String title;
  public String description;
  public String tradeType;
  public String outTradeNo;
  public String totalFee;

  final WxApi wxApi;
  Map payResult;

  /**
   * When null, PrepayTask shows its own ProgressDialog instead of calling the callback's loading
   * hooks.
   */
  PayCallback callback;

  final Activity activity;

  private String partnerId;
  private String apiKey;
  private String notifyUrl;

  private final PayReq payRequest;

  public WxPayHelper(Activity activity) {
    this.activity = activity;
    wxApi = WxApiFactory.createApi(activity, null);
    wxApi.registerApp("YOUR_WX_APP_ID");
    payRequest = new PayReq();
  }

  /**
   * Joins the pairs in list order as name=value&, appends key= and apiKey, and returns the
   * uppercase MD5 hex. For example, pairs a=1 and b=2 with key K hash the string a=1&b=2&key=K.
   */
  private String createSign(List p) {
    StringBuilder sbPackage = new StringBuilder();
    for (int i = 0; i < p.size(); i++) {
      sbPackage.append(((NameValuePair) p.get(i)).getName());
      sbPackage.append('=');
      sbPackage.append(((NameValuePair) p.get(i)).getValue());
      sbPackage.append('&');
    }
    sbPackage.append("key=");
    sbPackage.append(apiKey);
    String sign = md5Hex(sbPackage.toString().getBytes()).toUpperCase();
    Log.e("paysign", sign);
    return sign;
  }

  public static final String md5Hex(byte[] buffer) {
    String digest = null;
    try {
      MessageDigest alg = MessageDigest.getInstance("MD5");
      char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
        'e', 'f' };

      alg.update(buffer);
      byte[] bt = alg.digest();
      int len = bt.length;
      char[] tmp = new char[len * 2];
      int k = 0;
      // Each digest byte gives two lowercase hex chars. For example, byte 0xA3 is sign-extended to
      // 0xFFFFFFA3; >>> 4 then & 0xf gives 0xA, that is 'a', and & 0xf alone gives 3.
      for (int i = 0; i < len; i++) {
        byte byte0 = bt[i];
        tmp[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
        tmp[k++] = HEX_DIGITS[byte0 & 0xf];
      }
      digest = new String(tmp);
    } catch (Exception e) {
    }
    // Null when MessageDigest throws, since the exception is swallowed.
    return digest;
  }

  public void sendPayRequest() {
    payRequest.appId = "YOUR_WX_APP_ID";
    payRequest.partnerId = partnerId;
    payRequest.prepayId = prepayId;
    payRequest.packageValue = packageValue;
    payRequest.nonceStr = nonceStr;
    payRequest.timeStamp = timeStamp;
    // Keys are added in ascending alphabetical order. createSign keeps list order, so reordering
    // them changes the signature.
    List params = new LinkedList();
    params.add(new BasicNameValuePair("appid", payRequest.appId));
    params.add(new BasicNameValuePair("noncestr", payRequest.nonceStr));
    params.add(new BasicNameValuePair("package", payRequest.packageValue));
    params.add(new BasicNameValuePair("partnerid", payRequest.partnerId));
    params.add(new BasicNameValuePair("prepayid", payRequest.prepayId));
    params.add(new BasicNameValuePair("timestamp", payRequest.timeStamp));
    // If setPayInfo never succeeded, sign is null and equals returns false, so nothing is sent.
    String result = createSign(params);
    // 仅当本地计算的签名与服务器返回的签名一致时才调起支付
    if (!result.equals(sign)) {
      return;
    }
    payRequest.sign = sign;
    this.wxApi.registerApp("YOUR_WX_APP_ID");
    this.wxApi.sendRequest(payRequest);
    Toast.makeText(activity, "启动微信客户端", Toast.LENGTH_SHORT).show();
  }

  public void setPayInfo(String prepayId, String packageValue, String nonceStr, String timeStamp,
    String sign) {
    // Any empty argument rejects the whole set with a toast and leaves the values stored earlier
    // unchanged.
    if (TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(packageValue)
      || TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(sign)) {
      Toast.makeText(activity, "从服务器获取支付信息失败！请重试", Toast.LENGTH_SHORT).show();
      return;
    }
    this.prepayId = prepayId;
    this.packageValue = packageValue;
    this.nonceStr = nonceStr;
    this.timeStamp = timeStamp;
    this.sign = sign;
  }

  public String prepayId;
  public String packageValue;
  public String nonceStr;
  public String timeStamp;
  public String sign;

  public void startPay(String title, String description, String tradeType, String outTradeNo,
    int totalFee, String partnerId, String apiKey, String notifyUrl, PayCallback callback) {
    this.title = title;
    this.description = description;
    this.tradeType = tradeType;
    this.outTradeNo = outTradeNo;
    // Kept as its decimal string, e.g. 100 becomes "100".
    this.totalFee = String.valueOf(totalFee);
    this.partnerId = partnerId;
    this.apiKey = apiKey;
    this.notifyUrl = notifyUrl;
    this.callback = callback;

    // On missing merchant settings, the activity must be a BaseActivity for the error-dialog cast,
    // and no task starts.
    if (TextUtils.isEmpty(this.partnerId) || TextUtils.isEmpty(this.apiKey)
      || TextUtils.isEmpty(this.notifyUrl)) {

      ((BaseActivity) activity).showError("微信付款", "支付异常！请检测网络并重试");
    } else {
      new PrepayTask(this).execute();
    }
  }

}
