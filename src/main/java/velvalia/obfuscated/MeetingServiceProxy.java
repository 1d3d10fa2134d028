/*
 * Client-side proxy that forwards meeting callback events to another process over Binder. Each
 * method packs the interface token, its arguments and, for result objects, a presence marker into
 * a pooled Parcel. It sends the parcel with its own transaction code through the single stored
 * IBinder, then rethrows any exception the remote side reported. Every call is synchronous: flags
 * are 0, so the calling thread waits until the receiver has handled the event. The codes 1 to 10
 * and the field order are the whole contract, so the receiver must read each code's fields in
 * exactly this order.
 */
package velvalia.obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.QueryResult;

import java.util.List;

final class MeetingServiceProxy implements MeetingServiceCallback {

    /**
     * The binder is stored as given, with no null check; with a null binder every later call fails
     * with a NullPointerException when it reaches transact.
     */
    MeetingServiceProxy(IBinder binder) {
        remote = binder;
    }

    @Override
    public final void onQueryResult(int callbackId, int userData, QueryResult queryResult) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            // The receiver checks this token before reading anything else, so it must come first
            // and match the descriptor the receiving stub enforces.
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            data.writeInt(callbackId);
            data.writeInt(userData);
            // A leading 1 or 0 tells the reader whether a QueryResult follows, so the reader
            // builds an object only when the marker is 1.
            if(queryResult != null){
                data.writeInt(1);
                queryResult.writeToParcel(data, 0);
            } else{
                data.writeInt(0);       
            }
            // Code 8 selects this method on the receiver, and onQueryDone sends the same layout
            // with code 9, so swapping the codes would swap the two events.
            remote.transact(8, data, reply, 0);
            
            // Rethrows an exception the receiver wrote into the reply, so a failure in the other
            // process surfaces here after transact returns.
            reply.readException();
        } finally {
            // Both parcels go back to the pool even when transact or readException throws, and
            // neither may be used after this point.
            reply.recycle();
            data.recycle();
        }
        
        return;
    }
    
    @Override
    public final void onMeetingText(int callbackId, int userData, String text) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            data.writeInt(callbackId);
            data.writeInt(userData);
            // A null text is written with a length of -1, which the reader's readString turns back
            // into null.
            data.writeString(text);
            remote.transact(1, data, reply, 0);
            
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
        
        return;
    }
    
    @Override
    public final void onMeetingMembers(int callbackId, int userData, List members) throws RemoteException {
        Parcel data;
        Parcel reply ;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            data.writeInt(callbackId);
            data.writeInt(userData); 
            // writeTypedList writes the element count and then each element with its own presence
            // marker, and a null list is written as count -1. The list is raw, so every element
            // must be a Parcelable at runtime or the write fails with a ClassCastException.
            data.writeTypedList(members);
            remote.transact(10, data, reply, 0);
            
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
        
        return;
    }
    
    @Override
    public final void onMeetingFlag(int callbackId, int userData, boolean isMute) throws RemoteException {
        int intflag = 0;

        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            data.writeInt(callbackId);
            data.writeInt(userData);
            // The boolean travels as an int, 1 for true and 0 for false, so the receiver must read
            // an int and test it against 0.
            intflag = isMute?1:0;
            data.writeInt(intflag);
            remote.transact(6, data, reply, 0);
            
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
        
        return;
    }
    
    @Override
    public final void onMeetingFlagText(int callbackId, int userData, boolean isMute, String text) throws RemoteException {
        int intflag = 0;

        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            data.writeInt(callbackId);
            data.writeInt(userData);
            intflag = isMute?1:0;
            data.writeInt(intflag);
            data.writeString(text);
            // Code 5 carries the flag int followed by the text, one field more than code 6 in
            // onMeetingFlag.
            remote.transact(5, data, reply, 0);
            
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
        
        return;
    }
    
    @Override
    public final void onMeetingEvent(int callbackId, boolean accp, String meetingId, String number) throws RemoteException {
        int intflag = 0;

        Parcel data;
        Parcel reply ;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            data.writeInt(callbackId);
            // Unlike the other methods there is no userData here: the flag comes straight after
            // callbackId, so the receiver reads int, int, string, string.
            intflag = accp?1:0;
            data.writeInt(intflag);
            data.writeString(meetingId);
            data.writeString(number);
            remote.transact(7, data, reply, 0);
            
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
        
        return;
    }


    @Override
    public final IBinder asBinder() {
        // Returns the wrapped remote binder rather than this object, so passing the proxy across a
        // Binder call sends the original target.
        return remote;
    }

    @Override
    public final void onQueryDone(int callbackId, int userData, QueryResult queryResult) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            data.writeInt(callbackId);
            data.writeInt(userData);
            if(queryResult != null){
                data.writeInt(1);
                queryResult.writeToParcel(data, 0);
            } else{
                data.writeInt(0);       
            }
            remote.transact(9, data, reply, 0);
            
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
        
        return;
    }

    @Override
    public final void onMeetingNotice(int callbackId, int userData, String text) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            data.writeInt(callbackId);
            data.writeInt(userData);
            data.writeString(text);
            remote.transact(2, data, reply, 0);
            
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
        
        return;
    }

    @Override
    public final void onMeetingWarning(int callbackId, int userData, String text) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            data.writeInt(callbackId);
            data.writeInt(userData);
            data.writeString(text);
            remote.transact(3, data, reply, 0);
            
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
        
        return;
    }
    
    @Override
    public final void onMeetingFailure(int callbackId, int userData, String text) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback");
            data.writeInt(callbackId);
            data.writeInt(userData);
            data.writeString(text);
            remote.transact(4, data, reply, 0);
            
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
        
        return;
    }

    /**
     * The only state: set once in the constructor and shared by every method, each of which runs
     * its own transaction on it.
     */
    private IBinder remote;
}
