/*
 * Submits bank card details for a user. The setters hold the identity, bank, card, ID-card, mobile
 * and code fields, and addParams maps them to snake_case server keys. prepareParams posts with
 * signing enabled for that one call only. The reply is reduced to a single success flag.
 */
package velvalia.obfuscated;

import org.json.JSONObject;

/**
 * 银行卡提交
 */
public class CardSubmitRequest extends BaseRequest {

    private int uid;
    private String token;
    private String phone;
    private String realName;

    private String bankName;
    private String bankAddress;

    private String cardNum;
    private String idCardNum;

    private String mobile;

    private String code;

    public CardSubmitRequest(RequestCallback callback) {
        super(callback);
        path = "client/user/card/submitCard";
    }

    @Override
    protected Boolean parseResponse(JSONObject json) {
        int status = json.optInt("status");
        return status == 0 ? true : false;
    }

    @Override
    protected void addParams() {
        // uid goes in as an int. phone and mobile are sent as two separate keys.
        params.put("uid", uid);
        params.put("token", token);
        params.put("phone", phone);
        params.put("real_name", realName);
        params.put("bank_name", bankName);
        params.put("bank_address", bankAddress);
        params.put("card_num", cardNum);
        params.put("id_card_num", idCardNum);
        params.put("mobile", mobile);
        params.put("code", code);
    }

    public void prepareParams() {
        // The signing flag is cleared right after the post, so later requests are not signed.
        setSigned(true);
        postApi(path, params);
        setSigned(false);
    }


    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
