package velvalia.obfuscated;

import android.os.IInterface;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.QueryResult;

import java.util.List;

/**
 * Invoked by MeetingServiceCallbackStub for codes 1 to 10. Boolean arguments arrive as ints, where
 * any nonzero value is true, and QueryResult may be null.
 */
public interface MeetingServiceCallback extends IInterface {
    void onMeetingEvent(int i, boolean z, String str, String str2) throws RemoteException;

    void onMeetingFailure(int i, int i2, String str) throws RemoteException;

    void onMeetingFlag(int i, int i2, boolean z) throws RemoteException;

    void onMeetingFlagText(int i, int i2, boolean z, String str) throws RemoteException;

    void onMeetingMembers(int i, int i2, List list) throws RemoteException;

    void onMeetingNotice(int i, int i2, String str) throws RemoteException;

    void onMeetingText(int i, int i2, String message) throws RemoteException;

    void onMeetingWarning(int i, int i2, String message) throws RemoteException;

    void onQueryDone(int i, int i2, QueryResult queryResult) throws RemoteException;

    void onQueryResult(int i, int i2, QueryResult queryResult) throws RemoteException;
}
