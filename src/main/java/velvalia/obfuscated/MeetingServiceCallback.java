/*
 * Events the meeting service sends back to a registered listener; MeetingServiceCallbackStub maps
 * codes 1 to 10 onto these methods. Most carry a status and code pair plus a string, a flag, a
 * QueryResult or a member list. onMeetingEvent instead takes one int, a flag and two strings.
 */
package velvalia.obfuscated;

import android.os.IInterface;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.QueryResult;

import java.util.List;

public interface MeetingServiceCallback extends IInterface {
    void onMeetingEvent(int status, boolean flag, String text, String detail) throws RemoteException;

    void onMeetingFailure(int status, int code, String text) throws RemoteException;

    void onMeetingFlag(int status, int code, boolean flag) throws RemoteException;

    void onMeetingFlagText(int status, int code, boolean flag, String text) throws RemoteException;

    /**
     * The stub fills items with ECMeeting elements.
     */
    void onMeetingMembers(int status, int code, List items) throws RemoteException;

    void onMeetingNotice(int status, int code, String text) throws RemoteException;

    void onMeetingText(int status, int code, String message) throws RemoteException;

    void onMeetingWarning(int status, int code, String message) throws RemoteException;

    void onQueryDone(int status, int code, QueryResult queryResult) throws RemoteException;

    void onQueryResult(int status, int code, QueryResult queryResult) throws RemoteException;
}
