package velvalia.obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.QueryResult;

import java.util.List;

/**
 * Client-side Binder proxy for the meeting callback. Every method writes the interface token, then
 * its arguments in a fixed order, and sends them under its own transaction code. The receiver must
 * read the same fields in the same order and map the same codes: 1 text, 2 notice, 3 warning, 4
 * failure, 5 flag text, 6 flag, 7 event, 8 query result, 9 query done, 10 members.
 */
final class MeetingServiceProxy implements MeetingServiceCallback {

    MeetingServiceProxy(IBinder binder) {
        remote = binder;
    }

    @Override
    public final void onQueryResult(int callbackId, int userData, QueryResult queryResult) throws RemoteException {
        Parcel parcel1;
        Parcel parcel;
        parcel1 = Parcel.obtain();
        parcel = Parcel.obtain();
        try {
            // The receiver checks this token before reading any argument, so it must equal the
            // receiver's descriptor exactly.
            parcel1.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            parcel1.writeInt(callbackId);
            parcel1.writeInt(userData);
            // A 1/0 presence flag goes before the parcelable so the receiver knows whether to
            // unparcel a QueryResult or pass null. Dropping the flag would shift every later read.
            if(queryResult != null){
                parcel1.writeInt(1);
                queryResult.writeToParcel(parcel1, 0);
            } else{
                parcel1.writeInt(0);       
            }
            // Flags 0 makes a two-way call, so this blocks until the remote side has run the
            // callback and written its reply.
            remote.transact(8, parcel1, parcel, 0);
            
            // Rethrows an exception the remote side wrote into the reply, so failures in the
            // callee reach the caller here.
            parcel.readException();
        } finally {
            // Both parcels are recycled in finally, so they go back to the pool even when transact
            // or readException throws.
            parcel.recycle();
            parcel1.recycle();
        }
        
        return;
    }
    
    @Override
    public final void onMeetingText(int callbackId, int userData, String text) throws RemoteException {
        Parcel parcel1;
        Parcel parcel;
        parcel1 = Parcel.obtain();
        parcel = Parcel.obtain();
        try {
            parcel1.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            parcel1.writeInt(callbackId);
            parcel1.writeInt(userData);
            parcel1.writeString(text);
            remote.transact(1, parcel1, parcel, 0);
            
            parcel.readException();
        } finally {
            parcel.recycle();
            parcel1.recycle();
        }
        
        return;
    }
    
    @Override
    public final void onMeetingMembers(int callbackId, int userData, List members) throws RemoteException {
        Parcel parcel1;
        Parcel parcel ;
        parcel1 = Parcel.obtain();
        parcel = Parcel.obtain();
        try {
            parcel1.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            parcel1.writeInt(callbackId);
            parcel1.writeInt(userData); 
            // A null list is written as a length of -1, so the receiver sees null rather than an
            // empty list.
            parcel1.writeTypedList(members);
            remote.transact(10, parcel1, parcel, 0);
            
            parcel.readException();
        } finally {
            parcel.recycle();
            parcel1.recycle();
        }
        
        return;
    }
    
    @Override
    public final void onMeetingFlag(int callbackId, int userData, boolean isMute) throws RemoteException {
        int intflag = 0;

        Parcel parcel1;
        Parcel parcel;
        parcel1 = Parcel.obtain();
        parcel = Parcel.obtain();
        try {
            parcel1.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            parcel1.writeInt(callbackId);
            parcel1.writeInt(userData);
            // Parcel has no boolean field here: true is sent as 1 and false as 0, and the receiver
            // must treat nonzero as true.
            intflag = isMute?1:0;
            parcel1.writeInt(intflag);
            remote.transact(6, parcel1, parcel, 0);
            
            parcel.readException();
        } finally {
            parcel.recycle();
            parcel1.recycle();
        }
        
        return;
    }
    
    @Override
    public final void onMeetingFlagText(int callbackId, int userData, boolean isMute, String text) throws RemoteException {
        int intflag = 0;

        Parcel parcel1;
        Parcel parcel;
        parcel1 = Parcel.obtain();
        parcel = Parcel.obtain();
        try {
            parcel1.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            parcel1.writeInt(callbackId);
            parcel1.writeInt(userData);
            intflag = isMute?1:0;
            parcel1.writeInt(intflag);
            parcel1.writeString(text);
            remote.transact(5, parcel1, parcel, 0);
            
            parcel.readException();
        } finally {
            parcel.recycle();
            parcel1.recycle();
        }
        
        return;
    }
    
    /**
     * Unlike the other callbacks, this one carries no userData. The layout is callbackId, flag,
     * meetingId, number.
     */
    @Override
    public final void onMeetingEvent(int callbackId, boolean accp, String meetingId, String number) throws RemoteException {
        int intflag = 0;

        Parcel parcel1;
        Parcel parcel ;
        parcel1 = Parcel.obtain();
        parcel = Parcel.obtain();
        try {
            parcel1.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            parcel1.writeInt(callbackId);
            intflag = accp?1:0;
            parcel1.writeInt(intflag);
            parcel1.writeString(meetingId);
            parcel1.writeString(number);
            remote.transact(7, parcel1, parcel, 0);
            
            parcel.readException();
        } finally {
            parcel.recycle();
            parcel1.recycle();
        }
        
        return;
    }


    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void onQueryDone(int callbackId, int userData, QueryResult queryResult) throws RemoteException {
        Parcel parcel1;
        Parcel parcel;
        parcel1 = Parcel.obtain();
        parcel = Parcel.obtain();
        try {
            parcel1.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            parcel1.writeInt(callbackId);
            parcel1.writeInt(userData);
            if(queryResult != null){
                parcel1.writeInt(1);
                queryResult.writeToParcel(parcel1, 0);
            } else{
                parcel1.writeInt(0);       
            }
            remote.transact(9, parcel1, parcel, 0);
            
            parcel.readException();
        } finally {
            parcel.recycle();
            parcel1.recycle();
        }
        
        return;
    }

    @Override
    public final void onMeetingNotice(int callbackId, int userData, String text) throws RemoteException {
        Parcel parcel1;
        Parcel parcel;
        parcel1 = Parcel.obtain();
        parcel = Parcel.obtain();
        try {
            parcel1.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            parcel1.writeInt(callbackId);
            parcel1.writeInt(userData);
            parcel1.writeString(text);
            remote.transact(2, parcel1, parcel, 0);
            
            parcel.readException();
        } finally {
            parcel.recycle();
            parcel1.recycle();
        }
        
        return;
    }

    @Override
    public final void onMeetingWarning(int callbackId, int userData, String text) throws RemoteException {
        Parcel parcel1;
        Parcel parcel;
        parcel1 = Parcel.obtain();
        parcel = Parcel.obtain();
        try {
            parcel1.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            parcel1.writeInt(callbackId);
            parcel1.writeInt(userData);
            parcel1.writeString(text);
            remote.transact(3, parcel1, parcel, 0);
            
            parcel.readException();
        } finally {
            parcel.recycle();
            parcel1.recycle();
        }
        
        return;
    }
    
    @Override
    public final void onMeetingFailure(int callbackId, int userData, String text) throws RemoteException {
        Parcel parcel1;
        Parcel parcel;
        parcel1 = Parcel.obtain();
        parcel = Parcel.obtain();
        try {
            parcel1.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            parcel1.writeInt(callbackId);
            parcel1.writeInt(userData);
            parcel1.writeString(text);
            remote.transact(4, parcel1, parcel, 0);
            
            parcel.readException();
        } finally {
            parcel.recycle();
            parcel1.recycle();
        }
        
        return;
    }

    private IBinder remote;
}
