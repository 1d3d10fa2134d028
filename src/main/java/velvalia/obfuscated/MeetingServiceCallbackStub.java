/*
 * Receiving side of MeetingServiceCallback: a subclass implements the ten callbacks, and
 * onTransact unpacks each incoming parcel by code and calls the matching one. The constructor
 * attaches this object under the IMeetingServiceCallback descriptor. As a result, asInterface
 * hands back this same object instead of a proxy within one process. MeetingServiceStub uses
 * asInterface to turn binders passed to register and unregister into callback objects.
 */
package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.QueryResult;
import com.yuntongxun.ecsdk.meeting.ECMeeting;

public abstract class MeetingServiceCallbackStub extends Binder implements MeetingServiceCallback {
    public MeetingServiceCallbackStub() {
        // After this, queryLocalInterface on this binder returns this object for the descriptor,
        // which is what asInterface checks.
        attachInterface(this, "com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
    }

    public static MeetingServiceCallback asInterface(IBinder binder) {
        if (binder == null) {
            // A missing binder gives a null callback rather than a proxy.
            return null;
        }
        // use the local object when in-process, otherwise wrap the remote binder
        IInterface iface = binder.queryLocalInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
        if (iface == null || !(iface instanceof MeetingServiceCallback)) {
            // A binder from another process, or one attached to some other type, gets wrapped in a
            // new MeetingServiceProxy.
            return new MeetingServiceProxy(binder);
        }
        return (MeetingServiceCallback) iface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Used only by the cases that decode a boolean; booleans travel as ints where any nonzero
        // value means true.
        boolean flag = false;
        QueryResult queryResult;
        switch (code) {
            case 1:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                // Java evaluates arguments left to right, so the two ints and the string are read
                // in parameter order. Cases 1 to 4 share this int-int-string layout and differ
                // only by code.
                onMeetingText(data.readInt(), data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                onMeetingNotice(data.readInt(), data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                onMeetingWarning(data.readInt(), data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            case 4:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                onMeetingFailure(data.readInt(), data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            case 5:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                int textStatus = data.readInt();
                int textCode = data.readInt();
                // The flag sits between the two ints and the string; flag starts false on each call.
                if (data.readInt() != 0) {
                    flag = true;
                }
                onMeetingFlagText(textStatus, textCode, flag, data.readString());
                reply.writeNoException();
                return true;
            case 6:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                int flagStatus = data.readInt();
                int flagCode = data.readInt();
                // Same layout as case 5 but without the trailing string.
                if (data.readInt() != 0) {
                    flag = true;
                }
                onMeetingFlag(flagStatus, flagCode, flag);
                reply.writeNoException();
                return true;
            case 7:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                int eventStatus = data.readInt();
                // Here only one int precedes the flag, followed by two strings; for example, a
                // true event arrives as token, status, 1, text, detail.
                if (data.readInt() != 0) {
                    flag = true;
                }
                onMeetingEvent(eventStatus, flag, data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 8:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                // flags is reused to hold the first int because the flags are not read again in this
                // case.
                flags = data.readInt();
                int resultCode = data.readInt();
                if (data.readInt() != 0) {
                    queryResult = (QueryResult) QueryResult.CREATOR.createFromParcel(data);
                } else {
                    queryResult = null;
                }
                onQueryResult(flags, resultCode, queryResult);
                reply.writeNoException();
                return true;
            case 9:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                flags = data.readInt();
                int doneCode = data.readInt();
                // Same layout as case 8; only the code decides between onQueryResult and
                // onQueryDone.
                if (data.readInt() != 0) {
                    queryResult = (QueryResult) QueryResult.CREATOR.createFromParcel(data);
                } else {
                    queryResult = null;
                }
                onQueryDone(flags, doneCode, queryResult);
                reply.writeNoException();
                return true;
            case 10:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                // createTypedArrayList reads a count and builds each element with
                // ECMeeting.CREATOR; a count of -1 gives a null list.
                onMeetingMembers(data.readInt(), data.readInt(), data.createTypedArrayList(ECMeeting.CREATOR));
                reply.writeNoException();
                return true;
            // interface transaction: reply with the descriptor
            case 1598968902:
                reply.writeString("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                return true;
            default:
                // Codes outside this switch go to Binder.onTransact, which returns false for codes
                // it does not handle.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
