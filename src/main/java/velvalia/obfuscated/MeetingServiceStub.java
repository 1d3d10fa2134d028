/*
 * Server side of MeetingService: a subclass implements the service methods, and onTransact decodes
 * each request by code and calls the matching method. It then writes a reply that starts with the
 * no-exception marker followed by any result. Strings and ints are returned as they are, and
 * booleans as 1 or 0. The callback codes 15 to 17 reply with the marker only. Callback binders are
 * turned into local objects or proxies before the subclass sees them, so a caller in the same
 * process gets its own object back.
 */
package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.setup.MeetingParams;

public abstract class MeetingServiceStub extends Binder implements MeetingService {
    public MeetingServiceStub() {
        // Lets queryLocalInterface on this binder return this object, so callers in the same
        // process can use it without a proxy.
        attachInterface(this, "com.yuntongxun.ecsdk.core.service.IMeetingService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Shared by the cases that decode a boolean; it starts false on each call and becomes true
        // on any nonzero int.
        boolean flag = false;
        MeetingParams meetingParams;
        String result;
        switch (code) {
            case 1:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // A presence int precedes the parcelable; 0 means the subclass receives null
                // params.
                if (data.readInt() != 0) {
                    meetingParams = (MeetingParams) MeetingParams.CREATOR.createFromParcel(data);
                } else {
                    meetingParams = null;
                }
                // MeetingParams has to be read before the type string, because the sender writes
                // the parcelable first.
                result = initMeeting(meetingParams, data.readString());
                reply.writeNoException();
                // The string result follows the no-exception marker; a null result is written and
                // read back as null.
                reply.writeString(result);
                return true;
            case 2:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // Arguments are evaluated left to right, so the three strings fill meetingNo,
                // member and meetingType in the order they were written.
                result = getMeetingInfo(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 3:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // The layout is string, string array, int. createStringArray reads a length and
                // then the elements, and the final int becomes nonVoip.
                result = getMeetingMembers(data.readString(), data.createStringArray(), data.readInt() != 0);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 4:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                result = getMeetingToken(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 5:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // Cases 4, 5 and 7 share a two-string layout, so only the code keeps them apart.
                result = getMeetingDetail(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 6:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                boolean isMeetingActive = isMeetingActive(data.readString());
                reply.writeNoException();
                // The boolean result is sent as int 1 or 0. flags is reused for it because the case
                // returns before the flags are needed again.
                if (isMeetingActive) {
                    flags = 1;
                } else {
                    flags = 0;
                }
                reply.writeInt(flags);
                return true;
            case 7:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                result = getMeetingSession(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 8:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                String meetingType = data.readString();
                String meetingNo = data.readString();
                String member = data.readString();
                // flag starts false on every call, so only a nonzero int turns the flag on.
                if (data.readInt() != 0) {
                    flag = true;
                }
                result = getMeetingUrl(meetingType, meetingNo, member, flag);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 9:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // A length of -1 on the wire gives a null array here.
                result = getMeetingIds(data.createStringArray());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 10:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // The int flag comes before the string in this layout, the reverse of the
                // string-first calls.
                result = getMeetingsState(data.readInt() != 0, data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 11:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                if (data.readInt() != 0) {
                    flag = true;
                }
                // The flag is read into a local first, so it also precedes the string on the wire,
                // as in case 10.
                result = getMeetingHistory(flag, data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 12:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // Four strings are read as meetingNo, meetingPwd, account and ip, then the port
                // int. The int result is held in flags and written after the marker.
                flags = startMeeting(data.readString(), data.readString(), data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(flags);
                return true;
            case 13:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // Int results from cases 13 and 14 are written directly after the no-exception
                // marker.
                flags = checkMeetingAccess(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(flags);
                return true;
            case 14:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                flags = getMeetingStatus(data.readString());
                reply.writeNoException();
                reply.writeInt(flags);
                return true;
            case 15:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // A null binder turns into a null callback, which is still passed to
                // registerServiceCallback.
                registerServiceCallback(MeetingServiceCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 16:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // For a caller in the same process this yields the object that was registered,
                // while a remote caller gets a fresh proxy that is not the same object.
                unregisterServiceCallback(MeetingServiceCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 17:
                MeetingMessageCallback meetingMessageCallback;
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // The binder is converted inline in the same way asInterface does for service
                // callbacks, with remote ones wrapped in MeetingMessageCallbackProxy.
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    meetingMessageCallback = null;
                } else {
                    // use the local object when in-process, otherwise wrap the remote binder
                    IInterface iface = binder.queryLocalInterface("com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback");
                    if (iface == null || !(iface instanceof MeetingMessageCallback)) {
                        meetingMessageCallback = new MeetingMessageCallbackProxy(binder);
                    } else {
                        meetingMessageCallback = (MeetingMessageCallback) iface;
                    }
                }
                // Receives null when the caller sent no binder.
                registerMessageCallback(meetingMessageCallback);
                reply.writeNoException();
                return true;
            // interface transaction: reply with the descriptor
            case 1598968902:
                reply.writeString("com.yuntongxun.ecsdk.core.service.IMeetingService");
                return true;
            default:
                // Codes this switch does not handle fall back to Binder.onTransact.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
