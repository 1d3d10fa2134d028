package velvalia.obfuscated;

import java.util.Map;

/**
 * Request parameters: the async HTTP library's, which drop null values, send files as multipart
 * and print themselves as k1=v1&k2=v2 (read by SignUtils.sign).
 */
public class RequestParams extends com.loopj.android.http.RequestParams {

    public RequestParams() {
        super();
    }

    public RequestParams(Map<String, String> source) {
        super(source);
    }
}
