package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.QueryResult;
import com.yuntongxun.ecsdk.meeting.ECMeeting;

/**
 * Receiving side of the meeting service callback. Each case reads its fields in the sender's write
 * order and then calls the matching handler.
 */
public abstract class MeetingServiceCallbackStub extends Binder implements MeetingServiceCallback {
    public MeetingServiceCallbackStub() {
        attachInterface(this, "com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
    }

    /**
     * A null binder gives null, so callers must expect a missing callback.
     */
    public static MeetingServiceCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // use the local object when in-process, otherwise wrap the remote binder
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof MeetingServiceCallback)) {
            return new MeetingServiceProxy(iBinder);
        }
        return (MeetingServiceCallback) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z = false;
        boolean z2 = true;
        QueryResult queryResult;
        switch (i) {
            case 1:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                // The arguments are evaluated left to right, so the reads consume two ints and
                // then the string; cases 2 to 4 rely on the same order.
                onMeetingText(parcel.readInt(), parcel.readInt(), parcel.readString());
                parcel2.writeNoException();
                return z2;
            case 2:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                onMeetingNotice(parcel.readInt(), parcel.readInt(), parcel.readString());
                parcel2.writeNoException();
                return z2;
            case 3:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                onMeetingWarning(parcel.readInt(), parcel.readInt(), parcel.readString());
                parcel2.writeNoException();
                return z2;
            case 4:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                onMeetingFailure(parcel.readInt(), parcel.readInt(), parcel.readString());
                parcel2.writeNoException();
                return z2;
            case 5:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                // The flag sits between the two ints and the string; z starts false on each call.
                if (parcel.readInt() != 0) {
                    z = z2;
                }
                onMeetingFlagText(readInt, readInt2, z, parcel.readString());
                parcel2.writeNoException();
                return z2;
            case 6:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                int readInt3 = parcel.readInt();
                int readInt4 = parcel.readInt();
                if (parcel.readInt() != 0) {
                    z = z2;
                }
                onMeetingFlag(readInt3, readInt4, z);
                parcel2.writeNoException();
                return z2;
            case 7:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                // Layout: one int, the boolean flag, then two strings.
                int readInt5 = parcel.readInt();
                if (parcel.readInt() != 0) {
                    z = z2;
                }
                onMeetingEvent(readInt5, z, parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                return z2;
            case 8:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                // i2 is reused to hold the first int because the flags are not read again in this
                // case.
                i2 = parcel.readInt();
                int readInt6 = parcel.readInt();
                if (parcel.readInt() != 0) {
                    queryResult = (QueryResult) QueryResult.CREATOR.createFromParcel(parcel);
                } else {
                    queryResult = null;
                }
                onQueryResult(i2, readInt6, queryResult);
                parcel2.writeNoException();
                return z2;
            case 9:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                i2 = parcel.readInt();
                int readInt7 = parcel.readInt();
                if (parcel.readInt() != 0) {
                    queryResult = (QueryResult) QueryResult.CREATOR.createFromParcel(parcel);
                } else {
                    queryResult = null;
                }
                onQueryDone(i2, readInt7, queryResult);
                parcel2.writeNoException();
                return z2;
            case 10:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                // Yields null when the sender wrote count -1. Otherwise each element is read with
                // ECMeeting.CREATOR behind its own presence flag.
                onMeetingMembers(parcel.readInt(), parcel.readInt(), parcel.createTypedArrayList(ECMeeting.CREATOR));
                parcel2.writeNoException();
                return z2;
            // interface transaction: reply with the descriptor
            case 1598968902:
                parcel2.writeString("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
                return z2;
            // Other codes go to Binder.onTransact, which returns false for the ones it does not
            // handle.
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
