/*
 * Declares the service operations that VoIPServiceStub unpacks from Binder transactions:
 * connecting, account registration, option and region settings, value lookup, callback
 * registration and a PendingIntent. queryValue and resolveEntity are the only methods that return
 * a result to the caller. Callbacks given to registerCallback arrive as VoIPServiceCallback
 * objects that the stub builds from the incoming binder.
 */
package velvalia.obfuscated;

import android.app.PendingIntent;
import android.graphics.Rect;
import android.os.IInterface;

import com.yuntongxun.ecsdk.core.setup.InnerCallBackEntity;

public interface VoIPService extends IInterface
{
    public abstract void connect(String server);
    public abstract void disconnect(String server);
    public abstract void setSeparator(String domain, char separator);
    public abstract void registerAccount(String username, String password);
    public abstract void unregisterAccount(String username, String password);
    public abstract String queryValue(String key, String defaultValue);
    public abstract String resolveEntity(InnerCallBackEntity entity);
    public abstract void setOption(String option, int value);
    public abstract void setRegion(String callId, Rect region);
    public abstract void registerCallback(VoIPServiceCallback callback);
    public abstract void unregisterCallback(VoIPServiceCallback callback);
    public abstract void setIntent(PendingIntent intent);
}
