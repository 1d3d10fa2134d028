package velvalia.obfuscated;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Base of the response handlers: the async HTTP library's handler, which delivers its events
 * through a Handler on the looper of the thread that created it (the main thread here).
 */
public abstract class AsyncResponseHandler extends AsyncHttpResponseHandler {
}
