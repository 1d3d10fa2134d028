/*
 * Serves the meeting remote interface by forwarding each call to a MultiMeetingService engine or
 * to its static methods, and holds the remote callback list that CallbackBroadcaster delivers
 * into. setEngine must run before any engine-backed call, and it hands the engine the shared
 * broadcaster so engine events reach registered clients. Most string arguments pass through
 * StringHelper.nonNull, and meeting-type strings become ECMeetingType through valueOf. release
 * tears down the list and the engine and clears the static instance.
 */
package velvalia.obfuscated;

import android.os.RemoteCallbackList;

import com.yuntongxun.ecsdk.core.setup.MeetingParams;

public class CoreServiceStub extends MeetingServiceStub
{
  static final String TAG = Logger2.getTag(CoreServiceStub.class);
  /**
   * Holds the last constructed stub. CallbackBroadcaster finds the callback list through it, so it
   * must point at a live stub for events to be delivered.
   */
  protected static CoreServiceStub instance;
  /**
   * A single broadcaster shared by all stubs; it reads whichever stub is in instance, not
   * necessarily the stub that attached it.
   */
  private static final MeetingServiceCallback broadcastListener = new CallbackBroadcaster();
  final RemoteCallbackList callbacks = new RemoteCallbackList();
  protected MultiMeetingService engine;

  public CoreServiceStub()
  {
    instance = this;
  }

  @Override
  public final int startMeeting(String meetingNo, String meetingPwd, String account, String ip, int port)
  {
    // Calls a static method, so unlike the engine-backed methods it works before setEngine.
    return MultiMeetingService.requestMemberVideo(StringHelper.nonNull(meetingNo), StringHelper.nonNull(meetingPwd), StringHelper.nonNull(account), StringHelper.nonNull(ip), port);
  }

  @Override
  public final String initMeeting(MeetingParams params, String meetingType) {
    // valueOf throws IllegalArgumentException for a name that is not an ECMeetingType constant and
    // NullPointerException for null; the same holds for every method here that converts
    // meetingType.
    return this.engine.createMultiMeeting(params, com.yuntongxun.ecsdk.ECMeetingType.valueOf(meetingType));
  }

  @Override
  public final String getMeetingToken(String meetingNo, String meetingType)
  {
    String meetingNoValue = StringHelper.nonNull(meetingNo);
    return this.engine.queryMeetingMembers(meetingNoValue, com.yuntongxun.ecsdk.ECMeetingType.valueOf(meetingType));
  }

  @Override
  public final String getMeetingInfo(String meetingNo, String member, String meetingType)
  {
    String meetingNoValue = StringHelper.nonNull(meetingNo);
    String memberValue = StringHelper.nonNull(member);
    return this.engine.joinMeeting(meetingNoValue, memberValue, com.yuntongxun.ecsdk.ECMeetingType.valueOf(meetingType));
  }

  @Override
  public final String getMeetingUrl(String meetingType, String meetingNo, String member, boolean remove)
  {
	  String meetingNoValue = StringHelper.nonNull(meetingNo);
	  String memberValue = StringHelper.nonNull(member);
	  return this.engine.deleteMember(meetingNoValue, com.yuntongxun.ecsdk.ECMeetingType.valueOf(meetingType), memberValue, remove);
  }

  @Override
  public final String getMeetingMembers(String meetingNo, String[] members, boolean nonVoip)
  {
	  // Static call, and members is passed as given, without any per-element normalization.
	  return MultiMeetingService.inviteMembers(StringHelper.nonNull(meetingNo), members, nonVoip);
  }

  @Override
  public final String getMeetingsState(boolean enable, String meetingNo)
  {
    return this.engine.controlInterphoneMic(enable, StringHelper.nonNull(meetingNo));
  }

  @Override
  public final String getMeetingIds(String[] members)
  {
    return this.engine.createInterphoneMeeting(members);
  }

  @Override
  public final String getMeetingDetail(String meetingType, String meetingNo)
  {
    String meetingNoValue = StringHelper.nonNull(meetingNo);
    return this.engine.dismissMeeting(meetingNoValue, com.yuntongxun.ecsdk.ECMeetingType.valueOf(meetingType));
  }

  @Override
  public final void registerMessageCallback(MeetingMessageCallback messageCallback) {
    this.engine.setListener(messageCallback);
  }

  @Override
  public final void registerServiceCallback(MeetingServiceCallback callback)
  {
    // RemoteCallbackList ignores a client that is already registered and refuses all registrations
    // after kill.
    this.callbacks.register(callback);
  }

  @Override
  public final boolean isMeetingActive(String meetingType)
  {
    return this.engine.exitMeeting(com.yuntongxun.ecsdk.ECMeetingType.valueOf(meetingType));
  }

  @Override
  public final int getMeetingStatus(String account) {
    // account goes through unchanged, unlike the other methods that wrap strings in nonNull.
    return MultiMeetingService.resetVideoMeeting(account);
  }

  @Override
  public final int checkMeetingAccess(String meetingNo, String meetingPwd, String account)
  {
    return MultiMeetingService.cancelMemberVideo(StringHelper.nonNull(meetingNo), StringHelper.nonNull(meetingPwd), StringHelper.nonNull(account));
  }

  @Override
  public final String getMeetingSession(String meetingNo, String meetingType)
  {
    String meetingNoValue = StringHelper.nonNull(meetingNo);
    return this.engine.queryMeetings(meetingNoValue, com.yuntongxun.ecsdk.ECMeetingType.valueOf(meetingType));
  }
 
  @Override
  public final String getMeetingHistory(boolean flag, String meetingNo)
  {
    return MultiMeetingService.obtainVideo(flag, StringHelper.nonNull(meetingNo));
  }

  @Override
  public final void unregisterServiceCallback(MeetingServiceCallback callback)
  {
    this.callbacks.unregister(callback);
  }

  public final void release()
  {
    if (this.callbacks != null) {
      // kill unregisters every client and blocks further registration, so later broadcasts reach
      // nobody.
      this.callbacks.kill();
    }
    if (this.engine != null) {
      this.engine.release();
    }
    // Clearing instance makes CallbackBroadcaster drop further events even if the engine still
    // calls it.
    instance = null;
  }

  public final void setEngine(MultiMeetingService meetingService) {
    this.engine = meetingService;
    // Each new engine gets the shared broadcaster attached; passing null skips the attachment.
    if (this.engine != null)
      this.engine.setRemoteCallback(broadcastListener);
  }
}
