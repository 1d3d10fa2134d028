/*
 * Unmarshals incoming Binder transactions for the VoIP setup interface and dispatches them to the
 * abstract VoIPCallControl methods a subclass implements. Each numbered transaction checks the
 * interface token, reads its arguments from data in exactly the order the caller wrote them, calls
 * one method, then writes a no-exception header and any result to reply. Booleans travel as ints,
 * with nonzero meaning true, and are sent back as 1 or 0. Nullable parcelables are preceded by an
 * int marker: 0 for null, 1 for present.
 */
package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.CallStatisticsInfo;
import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.NetworkStatistic;
import com.yuntongxun.ecsdk.VoIPCallUserInfo;

public abstract class VoIPSetupServiceStub extends Binder implements VoIPCallControl
{
  public VoIPSetupServiceStub()
  {
    // Registering the descriptor lets queryLocalInterface return this object directly to callers
    // in the same process, with no parceling.
    attachInterface(this, "com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code){
    default:
    	// Codes not handled here go to Binder's default handling, which answers its own system
    	// transactions and returns false for the rest.
    	return super.onTransact(code, data, reply, flags);	
    // INTERFACE_TRANSACTION
    case 1598968902:
      // Replies with the descriptor so a client can check which interface this binder serves; no
      // token check comes first.
      reply.writeString("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
      return true;
    case 1: {
        // enforceInterface throws SecurityException when the caller's token differs from this
        // descriptor, so a mismatched client fails before any argument is read.
        data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        int result = setSpeakerphone(data.readInt() != 0);
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
    case 2: {
        data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        int result = enableEchoCancel(data.readInt() != 0);
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
    case 3: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        boolean inCall = isInCall();
        reply.writeNoException();
        int value = 0;
        // For example, isInCall true writes 1 and false leaves 0.
        if (inCall)
          value = 1;
        reply.writeInt(value);
        return true;
      }
    case 4: {
        data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        boolean connected = isConnected();
        reply.writeNoException();
        int value = 0;
        if (connected)
          value = 1;
        reply.writeInt(value);
        return true;
      }
    case 5: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        boolean video = data.readInt() != 0;
        // Java evaluates arguments left to right, so after the video flag the string, int and
        // string are read in that order; reordering the reads would shift every later value.
        int result = makeCall(video, data.readString(), data.readInt(), data.readString());
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
    case 6: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        String callId = getCurrentCallId();
        reply.writeNoException();
        reply.writeString(callId);
        return true;
      }
    case 7: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        String callId = getCallId(data.readString());
        reply.writeNoException();
        reply.writeString(callId);
        return true;
      }
    case 8: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        CameraInfo[] cameras = getCameras();
        reply.writeNoException();
        // writeTypedArray writes the length, or -1 for a null array, then each element behind its
        // own presence marker; flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
        reply.writeTypedArray(cameras, 1);
        return true;
      }
    case 9: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        // Five fields come in a fixed order: three ints, a string, then a boolean as an int. For
        // example, data 640, 480, 15, s, 1 calls updateVideoParams(640, 480, 15, s, true).
        int width = data.readInt();
        int height = data.readInt();
        int fps = data.readInt();
        String debugPes = data.readString();
        boolean enablePes = data.readInt() != 0;
        updateVideoParams(width, height, fps, debugPes, enablePes);
        reply.writeNoException();
        return true;
      }
    case 10: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        VoIPCallUserInfo userInfo = null;
        // A nonzero marker means a VoIPCallUserInfo follows; 0 passes null to setUserInfo.
        if (data.readInt() != 0)
          userInfo = (VoIPCallUserInfo)VoIPCallUserInfo.CREATOR.createFromParcel(data);
        setUserInfo(userInfo);
        reply.writeNoException();
        return true;
      }
    case 11: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        boolean video = data.readInt() != 0;
        // The flag is read first, then the two strings in parameter order.
        inviteMember(video, data.readString(), data.readString());
        reply.writeNoException();
        return true;
      }
    case 12: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        // Here the account string comes before the flag, unlike transactions 5 and 11, where the
        // flag comes first.
        String account = data.readString();
        boolean video = data.readInt() != 0;
        int result = startCall(account, video, data.readString());
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
    case 13: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        boolean registered = isRegistered(data.readString());
        reply.writeNoException();
        int value = 0;
        if (registered)
          value = 1;
        reply.writeInt(value);
        return true;
      }
    case 14: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        String displayName = getDisplayName(data.readString());
        reply.writeNoException();
        reply.writeString(displayName);
        return true;
      }
    case 15: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        setMode(data.readInt());
        reply.writeNoException();
        return true;
      }
    case 16: {
  	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
      String callId = data.readString();
      boolean enabled = data.readInt() != 0;
      setVideoEnabled(callId,enabled);
      reply.writeNoException();
      return true;
    }
    case 17: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        String permission = data.readString();
        boolean permitted = hasPermission(permission);
        reply.writeNoException();
        int value = 0;
        if (permitted)
          value = 1;
        reply.writeInt(value);
        return true;
      }
    case 18: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        String callId = data.readString();
        boolean update = data.readInt() != 0;

      CallStatisticsInfo statisticsInfo = getStatistics(callId, update);
      reply.writeNoException();
      // Writes 1 followed by the statistics, or a lone 0 when there are none, so the reader checks
      // the marker before unparceling.
      if (statisticsInfo != null){
    	  reply.writeInt(1);
    	  statisticsInfo.writeToParcel(reply, 1);
      }
      else{
    	  reply.writeInt(0);
      }
      return true;
    }
    case 19: {
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
      NetworkStatistic networkStatistic = getNetworkStatistic(data.readString());
      reply.writeNoException();
      // Uses the same marker scheme as transaction 18.
      if (networkStatistic != null){
    	  reply.writeInt(1);
    	  networkStatistic.writeToParcel(reply, 1);
      }
      else{
    	  reply.writeInt(0);
      }
      return true;
    }
    case 20:
    	data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPSetupService");
        // Two booleans are read in order; the first int maps to the first parameter.
        boolean firstFlag = data.readInt() != 0;
      boolean secondFlag = data.readInt() != 0;
      setAudioFlags(firstFlag,secondFlag);
      reply.writeNoException();
      return true;
    }
	
  }
}
