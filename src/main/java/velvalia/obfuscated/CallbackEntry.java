/*
 * Plain holder that pairs a string key and an optional data object with a listener. The
 * two-argument constructor leaves data null.
 */
package velvalia.obfuscated;

public final class CallbackEntry {
    public String key;
    public com.yuntongxun.ecsdk.core.i listener;
    public Object data;

    public CallbackEntry(String key, com.yuntongxun.ecsdk.core.i listener) {
        this(key, (Object)null, listener);
    }

    public CallbackEntry(String key, Object data, com.yuntongxun.ecsdk.core.i listener) {
        this.key = key;
        this.data = data;
        this.listener = listener;
    }
}
