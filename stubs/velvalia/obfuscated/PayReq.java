// Stand-in for the WeChat open SDK's pay request (PayReq): the signed prepay order handed to
// WxApi.sendRequest.
package velvalia.obfuscated;

public class PayReq {

	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;
}
