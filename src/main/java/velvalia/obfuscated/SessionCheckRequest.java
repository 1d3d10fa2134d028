package velvalia.obfuscated;

import android.content.Context;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * A request that needs a live session: a reply whose status says the token has expired goes to
 * callback.onRetry instead of the parser.
 */
public abstract class SessionCheckRequest extends BaseRequest {

    /** Reply status for an unknown or expired token. */
    public static final int STATUS_SESSION_EXPIRED = 1001;

    public SessionCheckRequest(RequestCallback callback) {
        super(callback);
    }

    public SessionCheckRequest(Context context, RequestCallback callback) {
        super(callback);
    }

    protected boolean isSessionExpired(JSONObject response) {
        return response.optInt("status") == STATUS_SESSION_EXPIRED;
    }

    /** Reached only for an expired session, which deliver has already reported: no result. */
    @Override
    protected Object parseResponse(JSONObject response) {
        return null;
    }

    @Override
    void deliver(int statusCode, Header[] headers, JSONObject response) {
        if (isSessionExpired(response)) {
            callback.onRetry();
            return;
        }
        super.deliver(statusCode, headers, response);
    }
}
