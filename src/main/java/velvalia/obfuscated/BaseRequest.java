package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One API request. A subclass sets path in its constructor, puts its fields into params in
 * addParams (run just before sending), and turns the reply's JSON object into its result in
 * parseResponse. The reply is parsed on the main thread and the result, null included, goes to
 * callback.onSuccess; a reply that is not a JSON object, a parser exception, a non-2xx status or a
 * network error goes to callback.onFailure with the cause. params persists between sends.
 */
public abstract class BaseRequest {

    protected String path;

    protected RequestParams params = new RequestParams();

    protected RequestCallback callback;

    private boolean signed;

    public BaseRequest(RequestCallback callback) {
        this(callback, false);
    }

    public BaseRequest(RequestCallback callback, boolean isSigned) {
        this.callback = callback;
        this.signed = isSigned;
    }

    protected abstract void addParams();

    protected abstract Object parseResponse(JSONObject response) throws JSONException;

    public abstract void prepareParams();

    public void send() {
        prepareParams();
    }

    public void submit() {
        prepareParams();
    }

    /** Sends the request again as it stands. */
    public void refresh() {
        submit();
    }

    protected void setSigned(boolean signed) {
        this.signed = signed;
    }

    protected void postApi(String path, RequestParams params) {
        String url = ApiClient.getBaseUrl() + path;
        prepare(params);
        ApiClient.log("POST", url, params);
        HttpHelper.post(url, params, new JsonHandler(this));
    }

    protected void getApi(String path, RequestParams params) {
        getUrl(ApiClient.getBaseUrl() + path, params);
    }

    protected void getUrl(String absoluteUrl, RequestParams params) {
        prepare(params);
        ApiClient.log("GET", absoluteUrl, params);
        HttpHelper.get(absoluteUrl, params, new JsonHandler(this));
    }

    /** Fills params and, for a signed request, adds the signature of all other params as "sign". */
    private void prepare(RequestParams params) {
        addParams();
        if (signed && ApiClient.isSignEnabled()) {
            params.remove("sign");
            params.put("sign", SignUtils.sign(params, ApiClient.SIGN_KEY));
        }
    }

    /** Copies the reply's top-level keys into a map (the result of the requests that return it whole). */
    static HashMap<String, Object> replyMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        for (Iterator<String> it = json.keys(); it.hasNext();) {
            String key = it.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    /** Parses a successful reply and hands the result to the callback. */
    void deliver(int statusCode, Header[] headers, JSONObject response) {
        Object result;
        try {
            result = parseResponse(response);
        } catch (JSONException | RuntimeException e) {
            callback.onFailure(statusCode, headers, e, response);
            return;
        }
        callback.onSuccess(result);
    }

    /** Turns the HTTP events of one send into the callback's events. */
    private static class JsonHandler extends TextResponseHandler {

        private final BaseRequest request;

        JsonHandler(BaseRequest request) {
            super("UTF-8");
            this.request = request;
        }

        @Override
        public void onStart() {
            request.callback.onStart();
        }

        @Override
        public void onProgress(int bytesWritten, int totalSize) {
            request.callback.onProgress(bytesWritten, totalSize);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            JSONObject json;
            try {
                json = new JSONObject(responseString);
            } catch (JSONException | NullPointerException e) {
                request.callback.onFailure(statusCode, headers, e, null);
                return;
            }
            request.deliver(statusCode, headers, json);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            JSONObject json = null;
            try {
                json = new JSONObject(responseString);
            } catch (JSONException | NullPointerException e) {
                // the body is not JSON: only the throwable describes the failure
            }
            request.callback.onFailure(statusCode, headers, throwable, json);
        }

        @Override
        public void onFinish() {
            request.callback.onFinish();
        }
    }
}
