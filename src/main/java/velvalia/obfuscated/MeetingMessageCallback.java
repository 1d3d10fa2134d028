/*
 * Contract for meeting message events: a notice with text and an optional entry, and a video-ratio
 * update, both received through MeetingMessageCallbackStub.
 */
package velvalia.obfuscated;

import android.os.IInterface;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.NoticeEntry;

public interface MeetingMessageCallback extends IInterface {
    void onNotice(String noticeText, NoticeEntry noticeEntry) throws RemoteException;

    void onVideoRatio(VideoRatio videoRatio) throws RemoteException;
}
