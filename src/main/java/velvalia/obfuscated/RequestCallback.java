package velvalia.obfuscated;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Events of one API request, delivered on the main thread: onStart, then onSuccess (the parsed
 * result, possibly null) or onFailure, then onFinish. onRetry means the session has expired.
 */
public interface RequestCallback<T> {

    void onStart();

    void onSuccess(T result);

    void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse);

    void onProgress(long bytesWritten, long totalSize);

    void onRetry();

    void onFinish();
}
