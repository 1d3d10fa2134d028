/*
 * Declares the call-control operations: placing and starting calls, inviting members, audio and
 * video settings, camera listing, call and network statistics, and state queries keyed by account
 * or call id. It extends IInterface, so an implementation must also supply asBinder. No method
 * declares RemoteException. Unlike the callback interface in this package, an implementation
 * therefore cannot let that checked exception escape.
 */
package velvalia.obfuscated;

import android.os.IInterface;

import com.yuntongxun.ecsdk.CallStatisticsInfo;
import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.NetworkStatistic;
import com.yuntongxun.ecsdk.VoIPCallUserInfo;

public interface VoIPCallControl extends IInterface
{
    public abstract void setMode(int mode);
    public abstract void setVideoEnabled(String callId, boolean enable);
    public abstract void updateVideoParams(int width, int height, int fps, String debugPes, boolean enablePes);
    public abstract void setAudioFlags(boolean publish, boolean override);
    public abstract int setSpeakerphone(boolean enable);
    public abstract int enableEchoCancel(boolean enable);
    public abstract int makeCall(boolean video, String number, int mode, String pair);
    public abstract int startCall(String account, boolean video, String callId);
    public abstract void inviteMember(boolean video, String number, String callType);
    public abstract CameraInfo[] getCameras();
    public abstract CallStatisticsInfo getStatistics(String call, boolean update);
    public abstract boolean isConnected();
    public abstract boolean hasPermission(String permission);
    public abstract boolean isInCall();
    public abstract boolean isRegistered(String account);
    public abstract void setUserInfo(VoIPCallUserInfo userInfo);
    public abstract String getCallId(String account);
    public abstract String getCurrentCallId();
    public abstract String getDisplayName(String account);
    public abstract NetworkStatistic getNetworkStatistic(String access);
}
