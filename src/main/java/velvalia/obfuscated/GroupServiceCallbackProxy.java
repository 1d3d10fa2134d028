/*
 * Sends group-event callbacks to another process by turning each call into a transaction on a
 * remote IBinder. Every method takes a pooled Parcel and writes the IGroupServiceCallback
 * interface token, then the id and value ints, then any payload. It then transacts with its own
 * code from 1 to 19. The receiver has to read fields in exactly this order and map each code back
 * to the same method, so reordering writes or renumbering codes breaks the peer. The proxy's only
 * state is the remote binder.
 */
package velvalia.obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.List;

final class GroupServiceCallbackProxy implements GroupServiceCallback {
    /**
     * Binder of the receiving side; set once by the constructor and used for every transact.
     */
    private IBinder remote;

    GroupServiceCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        // Returns the wrapped remote binder rather than this object, so writing this proxy into a
        // Parcel passes along the original binder.
        return this.remote;
    }

    @Override
    public final void onEventText(int id, int value, String text) throws RemoteException {
        // The Parcel comes from the framework pool; the finally block gives it back even when
        // transact throws RemoteException.
        Parcel data = Parcel.obtain();
        try {
            // The token lets the receiver's enforceInterface check reject parcels meant for
            // another interface.
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            // writeString accepts null, and the reader then gets null back.
            data.writeString(text);
            // Flag 1 is IBinder.FLAG_ONEWAY: the call returns without waiting for the receiver,
            // which is why the reply parcel is null and no result or remote exception comes back.
            this.remote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventA(int id, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            // Same two-int layout as the other plain events; only code 2 tells the receiver which
            // callback to run.
            this.remote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventGroup(int id, int value, ECGroup group) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            // presence flag precedes the parcelable
            if (group != null) {
                data.writeInt(1);
                // Flags 0 makes this a plain write, not a return value; the receiver reads the int
                // first and only unparcels an ECGroup if it was 1.
                group.writeToParcel(data, 0);
            } else {
                // A null group is sent as a single 0 with no body; for example, id 5, value 0 and
                // a null group send token, 5, 0, 0.
                data.writeInt(0);
            }
            this.remote.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventB(int id, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            // Codes 2, 4, 8 to 12 and 15 to 19 all carry just id and value, so a mismatched code
            // would deliver the event to the wrong method without any parse error.
            this.remote.transact(4, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventListA(int id, int value, List items) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            // writeTypedList writes the element count, then each element's writeToParcel output; a
            // null list is written as count -1, which the reader can turn back into null. Elements
            // must be Parcelable.
            data.writeTypedList(items);
            this.remote.transact(5, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventListB(int id, int value, List items) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            // Same typed-list layout as onEventListA, under code 6.
            data.writeTypedList(items);
            this.remote.transact(6, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventListC(int id, int value, List items) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            // Same typed-list layout as onEventListA, under code 7.
            data.writeTypedList(items);
            this.remote.transact(7, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventC(int id, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            // Int-only layout again; code 8 is the only thing that identifies this event.
            this.remote.transact(8, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventD(int id, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            this.remote.transact(9, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventE(int id, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            this.remote.transact(10, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventF(int id, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            this.remote.transact(11, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventG(int id, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            this.remote.transact(12, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventMember(int id, int value, ECGroupMember member) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            // presence flag precedes the parcelable
            if (member != null) {
                data.writeInt(1);
                // Same flag-then-body layout as onEventGroup, but with an ECGroupMember body under
                // code 13.
                member.writeToParcel(data, 0);
            } else {
                // A null member costs one int on the wire, and the receiver sees null.
                data.writeInt(0);
            }
            this.remote.transact(13, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventListD(int id, int value, List items) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            // Same typed-list layout as onEventListA, under code 14.
            data.writeTypedList(items);
            this.remote.transact(14, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventH(int id, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            // Codes 15 to 19 continue the numbering after the list event at 14; keep each code in
            // step with the receiver's switch.
            this.remote.transact(15, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventI(int id, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            this.remote.transact(16, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventJ(int id, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            this.remote.transact(17, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventK(int id, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            this.remote.transact(18, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onEventL(int id, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            data.writeInt(id);
            data.writeInt(value);
            // Code 19 is the highest used here; any new event needs an unused code that the
            // receiver also knows.
            this.remote.transact(19, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
