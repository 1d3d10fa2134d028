/*
 * Posts runnables through a CcpInnerHandler and keeps a map from runnable keys to weakly held
 * HandlerCallback values. register and unregister maintain the map. removeCallbacks looks up the
 * key, cancels on the inner handler the callback the key maps to, then drops the entry. Both
 * constructors log an error with a stack trace when the looper thread is named "initThread".
 */
package velvalia.obfuscated;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class CcpHandler implements RunnableDispatcher {

    private static final String LOG_TAG = SdkLog.tagOf(CcpHandler.class);

    private CcpInnerHandler innerHandler;

    /**
     * Values are WeakReferences, so a callback with no other references reads as null and is then
     * not cancelled.
     */
    private ConcurrentHashMap callbackMap = new ConcurrentHashMap();

    public CcpHandler() {
        this.innerHandler = new CcpInnerHandler(this);
        // The inner handler is already built when this check runs, so construction still succeeds
        // and the error is only logged.
        if (this.innerHandler.getLooper().getThread().getName().equals("initThread")) {
            SdkLog.error(LOG_TAG, "CCPHandler can not init handler with initThread looper, stack %s",
                    new CallTraceUtils());
        }
    }

    public CcpHandler(Looper looper) {
        this.innerHandler = new CcpInnerHandler(looper, this);
        if (this.innerHandler.getLooper().getThread().getName().equals("initThread")) {
            SdkLog.error(LOG_TAG, "CCPHandler can not init handler with initThread looper, stack %s",
                    new CallTraceUtils());
        }
    }

    @Override
    public final void register(Runnable runnable, HandlerCallback cb) {
        // Replaces any earlier callback stored for the same runnable.
        this.callbackMap.put(runnable, new WeakReference(cb));
    }

    public final boolean post(Runnable runnable) {
        return this.innerHandler.post(runnable);
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return this.innerHandler.postDelayed(runnable, delayMillis);
    }

    public final void removeCallbacks(Runnable runable) {
        if (runable != null) {
            // The mapped callback, not runable itself, is removed from the inner handler; a
            // cleared or absent reference skips that step, but the map entry is removed either
            // way.
            WeakReference weakReference = (WeakReference) this.callbackMap.get(runable);
            if (weakReference != null && weakReference.get() != null) {
                this.innerHandler.removeCallbacks((Runnable) weakReference.get());
                SdkLog.debug(LOG_TAG, "removeCallbacks %s ", runable);
            }
            this.callbackMap.remove(runable);
        }
    }

    @Override
    public final void unregister(Runnable runnable, HandlerCallback callback) {
        WeakReference weakReference = (WeakReference) this.callbackMap.get(runnable);
        // Removes the entry only if it still maps to this exact callback instance, so a later
        // register with another callback is not undone.
        if (weakReference != null && weakReference.get() != null && weakReference.get() == callback) {
            this.callbackMap.remove(runnable);
        }
    }

    @Override
    public String toString() {
        return "CCPHandler(" + super.getClass().getName() + ")";
    }

}
