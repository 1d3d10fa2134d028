package velvalia.obfuscated;

import org.apache.http.impl.client.DefaultHttpClient;

import com.loopj.android.http.AsyncHttpClient;

/**
 * The shared HTTP client: the async HTTP library's client on a worker pool, with the app's
 * SimpleRetryHandler for network retries.
 */
public class HttpHelper {

    static final Logger log = new Logger();

    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setTimeout(15 * 1000);
        ((DefaultHttpClient) client.getHttpClient()).setHttpRequestRetryHandler(new SimpleRetryHandler(2, 1000));
    }

    static void get(String url, RequestParams params, AsyncResponseHandler handler) {
        client.get(url, params, handler);
    }

    static void post(String url, RequestParams params, AsyncResponseHandler handler) {
        client.post(url, params, handler);
    }

    static class Logger {
        void warn(String tag, String msg, Throwable t) {
            android.util.Log.w(tag, msg, t);
        }
    }
}
