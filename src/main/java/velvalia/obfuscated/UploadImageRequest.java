/*
 * Sends a token, an account and a File to the image-upload path, and returns the whole JSON reply
 * as a map. addParams fills params, removing the file key when the file cannot be opened.
 * prepareParams calls ApiClient.setDebugMode(false) before each postApi call, and parseResponse
 * copies every top-level key of the reply into a HashMap.
 */
package velvalia.obfuscated;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class UploadImageRequest extends BaseRequest {

    public UploadImageRequest(RequestCallback callback) {
        super(callback);
        path = "client/common/uploadFile/img";
    }

    /**
     * Nested values stay as the JSONObject or JSONArray returned by opt. No status is checked, and
     * a null reply gives null.
     */
    protected HashMap jsonToMap(JSONObject json) {
        HashMap result = null;
        if (json != null) {
            result = new HashMap();
            for (Iterator it = json.keys(); it.hasNext();) {
                String key = (String) it.next();
                result.put(key, json.opt(key));
            }
        }
        return result;
    }

    @Override
    protected void addParams() {
        params.put("token", token);
        params.put("account", account);
        // A file that cannot be opened is sent as no file, not as the one of the previous send,
        // and the server refuses the upload.
        try {
            params.put("file_name", file);
        } catch (FileNotFoundException e) {
            // addParams still returns normally after the failure is printed.
            e.printStackTrace();
            params.remove("file_name");
        }
    }

    private File file;

    public void setFile(File file) {
        this.file = file;
    }

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return jsonToMap(response);
    }

    public void prepareParams() {
        ApiClient.setDebugMode(false);
        postApi(path, params);
    }

    private String account;

    public void setAccount(String account) {
        this.account = account;
    }

}
