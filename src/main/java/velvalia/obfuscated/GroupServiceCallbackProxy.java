package velvalia.obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.List;

/**
 * Client side of the group callback interface. Each method writes the interface token, then its
 * arguments, and sends them as a one-way transaction whose code, 1 to 19, selects the method. The
 * codes, the token and the write order must all match the receiving stub, which reads the fields
 * back in the same sequence.
 */
final class GroupServiceCallbackProxy implements GroupServiceCallback {
    /**
     * The remote binder every call is sent to; asBinder hands it back unchanged.
     */
    private IBinder remote;

    GroupServiceCallbackProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onEventText(int i, int i2, String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            obtain.writeString(str);
            // Flag 1 is FLAG_ONEWAY: transact returns without waiting and with no reply parcel, so
            // an exception thrown by the receiver never reaches this caller. A RemoteException can
            // still come from the binder layer, for example when the target process has died.
            this.remote.transact(1, obtain, null, 1);
        } finally {
            // Recycled in finally so the pooled parcel is returned even when transact throws; it
            // must not be touched after this.
            obtain.recycle();
        }
    }

    /**
     * The two-int methods differ only in transaction code. Swapping a code would route the call to
     * a different handler on the receiving side.
     */
    @Override
    public final void onEventA(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.remote.transact(2, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventGroup(int i, int i2, ECGroup eCGroup) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            // presence flag precedes the parcelable
            if (eCGroup != null) {
                obtain.writeInt(1);
                // Flags 0 asks for plain serialization of the group.
                eCGroup.writeToParcel(obtain, 0);
            } else {
                // A null group is sent as the flag alone, so the receiver must skip the object and
                // deliver null.
                obtain.writeInt(0);
            }
            this.remote.transact(3, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventB(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.remote.transact(4, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventListA(int i, int i2, List list) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            // writeTypedList writes the element count, or -1 for a null list, then each element
            // behind its own presence flag. Elements must be Parcelable, and the receiver must
            // read with createTypedArrayList and the matching CREATOR.
            obtain.writeTypedList(list);
            this.remote.transact(5, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventListB(int i, int i2, List list) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            // Same typed-list layout as onEventListA, under code 6.
            obtain.writeTypedList(list);
            this.remote.transact(6, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventListC(int i, int i2, List list) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            // Same typed-list layout as onEventListA, under code 7.
            obtain.writeTypedList(list);
            this.remote.transact(7, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventC(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.remote.transact(8, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventD(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.remote.transact(9, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventE(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.remote.transact(10, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventF(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.remote.transact(11, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventG(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.remote.transact(12, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventMember(int i, int i2, ECGroupMember eCGroupMember) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            // presence flag precedes the parcelable
            if (eCGroupMember != null) {
                obtain.writeInt(1);
                eCGroupMember.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            this.remote.transact(13, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventListD(int i, int i2, List list) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            // Same typed-list layout as onEventListA, under code 14.
            obtain.writeTypedList(list);
            this.remote.transact(14, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventH(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.remote.transact(15, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventI(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.remote.transact(16, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventJ(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.remote.transact(17, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventK(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.remote.transact(18, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventL(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IGroupServiceCallback");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.remote.transact(19, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
