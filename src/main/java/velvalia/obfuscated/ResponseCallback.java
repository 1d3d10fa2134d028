/*
 * Contract between the HTTP execution code and a response consumer. It covers lifecycle events
 * (start, progress, status, cancel, finish), failure delivery with the raw body, cancel and finish
 * queries, and hooks that receive the request URI, the response and its headers. Further hooks let
 * the consumer handle redirects and post-process a response.
 */
package velvalia.obfuscated;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public interface ResponseCallback {

    void onProgress(long curr, long total);

    void onStart();

    void sendFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    void onCancel();

    void onFinish();

    boolean isCancelled();

    void onStatus(int code);

    boolean isFinished();

    void setRequestUri(URI url);

    void setResponse(HttpResponse response);

    void setResponseHeaders(Header[] headers);

    void handleRedirect(ResponseCallback cb, HttpResponse response);

    void postProcessResponse(ResponseCallback cb, HttpResponse response);

}
