package velvalia.obfuscated;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * RequestCallback with empty methods, so subclasses override only the events they need.
 */
public class RequestCallbackAdapter<T> implements RequestCallback<T> {

    public void onStart() {
    }

    public void onSuccess(T result) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    }

    public void onProgress(long bytesWritten, long totalSize) {
    }

    public void onRetry() {
    }

    public void onFinish() {
    }
}
