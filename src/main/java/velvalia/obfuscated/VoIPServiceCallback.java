/*
 * Declares the events a VoIP service delivers to its client: connection changes, notifications,
 * key presses, call duration, video size and ratio changes, face regions, captured frames, remote
 * status, pair updates, call events and reset. VoIPServiceCallbackStub maps transaction codes 1 to
 * 14 onto these methods, one code each. Every method declares RemoteException because a caller may
 * hold a proxy whose calls cross a process boundary.
 */
package velvalia.obfuscated;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.IInterface;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.setup.CallEvents;

public interface VoIPServiceCallback extends IInterface
{
    public abstract void onConnected() throws RemoteException;
    public abstract void onDisconnected() throws RemoteException;
    public abstract void onNotify(String notify) throws RemoteException;
    public abstract void onKeyPressed(String target, char key) throws RemoteException;
    public abstract void onDuration(long duration) throws RemoteException;
    public abstract void onVideoRatioChanged(VideoRatio ratio) throws RemoteException;
    public abstract void onVideoSizeChanged(int width, int height) throws RemoteException;
    public abstract void onFaceRegion(String callId, float left, float top, float right, float bottom) throws RemoteException;
    public abstract void onFrameCaptured(String callId, Bitmap frame, Rect region) throws RemoteException;
    public abstract void onRemoteStatus(String number) throws RemoteException;
    public abstract void onPairReceived(String number, String callId) throws RemoteException;
    public abstract void onPairChanged(String number, String callId) throws RemoteException;
    public abstract void onCallEvent(CallEvents event) throws RemoteException;
    public abstract void onReset() throws RemoteException;
}
