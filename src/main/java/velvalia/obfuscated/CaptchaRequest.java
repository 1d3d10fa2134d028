/*
 * Requests a verification code for an account, using either the registration or the
 * forgot-password endpoint. On success it returns the registerId and code from the reply.
 */
package velvalia.obfuscated;

import obtevo.nblibrary.model.Captcha;

import org.json.JSONObject;

public class CaptchaRequest extends BaseRequest {
    private String account;

    public CaptchaRequest(boolean isRegister, RequestCallback requestCallback) {
        super(requestCallback);
        if (isRegister) {
            path = "Appusercommon/Register/registerCode";
        } else {
            path = "Appusercommon/Forgetpassword/forgetCode";
        }
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * A status of "1" builds a Captcha. A status of "0" reports failure through the callback with
     * code 0 and returns null. Any other status, including a missing one, returns null without a
     * callback.
     */
    @Override
    protected Captcha parseResponse(JSONObject res) {
        Captcha captcha = null;
        String status = res.optString("status");
        if (status.equals("1")) {
            captcha = new Captcha();
            captcha.setRegisterId(res.optString("registerId"));
            captcha.setCaptchaCode(res.optString("code"));
        } else if (status.equals("0")) {
            callback.onFailure(0, null, null, res);
        }
        return captcha;
    }

    @Override
    protected void addParams() {
        params.put("account", account);
    }

    public void prepareParams() {
        postApi(path, params);
    }
}
