package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.setup.MeetingParams;

/**
 * Receiving side of the meeting service. It maps transaction codes 1 to 17 onto the interface
 * methods and writes each result into the reply after writeNoException.
 */
public abstract class MeetingServiceStub extends Binder implements MeetingService {
    public MeetingServiceStub() {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process, so their calls skip parceling.
        attachInterface(this, "com.yuntongxun.ecsdk.core.service.IMeetingService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z = false;
        boolean z2 = true;
        MeetingParams meetingParams;
        String readString;
        switch (i) {
            case 1:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // Presence flag for MeetingParams. The string is read after the object, so the
                // sender must write it last.
                if (parcel.readInt() != 0) {
                    meetingParams = (MeetingParams) MeetingParams.CREATOR.createFromParcel(parcel);
                } else {
                    meetingParams = null;
                }
                readString = initMeeting(meetingParams, parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(readString);
                return z2;
            case 2:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                readString = getMeetingInfo(parcel.readString(), parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(readString);
                return z2;
            case 3:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // Java evaluates the arguments left to right, so the reads run in the order
                // written: string, string array, then the boolean flag. createStringArray yields
                // null when the sender wrote length -1.
                readString = getMeetingMembers(parcel.readString(), parcel.createStringArray(), parcel.readInt() != 0);
                parcel2.writeNoException();
                parcel2.writeString(readString);
                return z2;
            case 4:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                readString = getMeetingToken(parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(readString);
                return z2;
            case 5:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                readString = getMeetingDetail(parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(readString);
                return z2;
            case 6:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                boolean isMeetingActive = isMeetingActive(parcel.readString());
                parcel2.writeNoException();
                // The boolean result is sent as int 1 or 0. i2 is reused for it because the case
                // returns before the flags are needed again.
                if (isMeetingActive) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }
                parcel2.writeInt(i2);
                return z2;
            case 7:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                readString = getMeetingSession(parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(readString);
                return z2;
            case 8:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                // z starts false on every call, so only a nonzero int turns the flag on.
                if (parcel.readInt() != 0) {
                    z = z2;
                }
                readString = getMeetingUrl(readString2, readString3, readString4, z);
                parcel2.writeNoException();
                parcel2.writeString(readString);
                return z2;
            case 9:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                readString = getMeetingIds(parcel.createStringArray());
                parcel2.writeNoException();
                parcel2.writeString(readString);
                return z2;
            case 10:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // Any nonzero int is true here as well; the flag is read before the string.
                readString = getMeetingsState(parcel.readInt() != 0 ? z2 : false, parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(readString);
                return z2;
            case 11:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                if (parcel.readInt() != 0) {
                    z = z2;
                }
                readString = getMeetingHistory(z, parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(readString);
                return z2;
            case 12:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // Four strings are read first and the int last, matching the parameter order of
                // startMeeting.
                i2 = startMeeting(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
                parcel2.writeNoException();
                parcel2.writeInt(i2);
                return z2;
            case 13:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                i2 = checkMeetingAccess(parcel.readString(), parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                parcel2.writeInt(i2);
                return z2;
            case 14:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                i2 = getMeetingStatus(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeInt(i2);
                return z2;
            case 15:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // asInterface returns null for a null binder, so registerServiceCallback can
                // receive null.
                registerServiceCallback(MeetingServiceCallbackStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return z2;
            case 16:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                // A remote caller's callback arrives as a new wrapper on every call, so the
                // listener passed here is not the same object as the one passed at registration.
                unregisterServiceCallback(MeetingServiceCallbackStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return z2;
            case 17:
                MeetingMessageCallback meetingMessageCallback;
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingService");
                IBinder readStrongBinder = parcel.readStrongBinder();
                // A null binder registers a null message callback.
                if (readStrongBinder == null) {
                    meetingMessageCallback = null;
                } else {
                    // use the local object when in-process, otherwise wrap the remote binder
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof MeetingMessageCallback)) {
                        meetingMessageCallback = new MeetingMessageCallbackProxy(readStrongBinder);
                    } else {
                        meetingMessageCallback = (MeetingMessageCallback) queryLocalInterface;
                    }
                }
                registerMessageCallback(meetingMessageCallback);
                parcel2.writeNoException();
                return z2;
            // interface transaction: reply with the descriptor
            case 1598968902:
                parcel2.writeString("com.yuntongxun.ecsdk.core.service.IMeetingService");
                return z2;
            // Other codes go to Binder.onTransact, which returns false for the ones it does not
            // handle.
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
