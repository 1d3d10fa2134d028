/*
 * Runs queued voice commands one at a time on the Looper it is given. Each Message carries a
 * command code in arg1 and a Bundle of parameters in obj; handleMessage reads the keys that code
 * needs and calls the matching VoiceCore method for group calls, chatrooms, media messages,
 * downloads or video conferences. Codes without a branch are ignored.
 */
package com.brinofen.phone.core.voice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import velvalia.obfuscated.ConferenceOptions;
import velvalia.obfuscated.Logger4;

public final class VoiceCommandHandler extends Handler {
	final VoiceCore core;

	/**
	 * The looper decides which thread handleMessage, its pause and every core call run on.
	 */
	public VoiceCommandHandler(VoiceCore core, Looper looper) {
		super(looper);
		this.core = core;
	}

	public void handleMessage(Message message) {
		try {
			// Pauses 40 ms before every command, which also spaces consecutive commands at least
			// that far apart; an interrupt only cuts the pause short and the command still runs.
			Thread.sleep(40L);
		} catch (InterruptedException e) {
		}

		Logger4.info("SDK_DEVICE", Thread.currentThread().getName());

		// obj must be a Bundle or a ClassCastException is thrown; a null obj passes the cast but
		// fails at the first lookup in a matched branch.
		Bundle data = (Bundle) message.obj;
		// The code is read from arg1, not from what, so senders must set arg1.
		int what = message.arg1;
		Logger4.info("SDK_DEVICE", "What: " + what);
		// Reused in most branches for whichever string is read first, so its meaning differs per
		// code.
		String value;
		if (what == 1) {
			// Unlike the other branches this uses get with a cast, so a non-String value throws
			// ClassCastException.
			value = (String) data.get("com.ccp.phone.selfphone");
			String destPhone = (String) data.get("com.ccp.phone.destphone");
			String srcSerNum = (String) data.get("com.ccp.phone.srcSerNum");
			String destSerNum = (String) data.get("com.ccp.phone.destSerNum");
			this.core.requestCallback(value, destPhone, srcSerNum, destSerNum);
		} else {
			if (what == 7) {
				String[] members = data.getStringArray("com.ccp.phone.members");
				value = data.getString("com.ccp.phone.type");
				String appId = data.getString("com.ccp.phone.appId");
				this.core.startGroupCall(members, value, appId);
			} else if (what == 8) {
				value = data.getString("com.ccp.phone.confNo");
				this.core.joinGroupCall(value);
			} else if (what == 9) {
				value = data.getString("com.ccp.phone.confNo");
				this.core.exitGroupCall(value);
			} else if (what == 10) {
				value = data.getString("com.ccp.phone.confNo");
				this.core.dismissGroupCall(value);
			} else if (what == 11) {
				String appId = data.getString("com.ccp.phone.appId");
				String roomName = data.getString("com.ccp.phone.roomName");
				// Bundle.getInt returns 0 for an absent key, so missing square, flag, autoDelete
				// or voiceMod values reach the core as 0.
				int square = data.getInt("com.ccp.phone.square");
				String keywords = data.getString("com.ccp.phone.keywords");
				String pwd = data.getString("com.ccp.phone.pwd");
				int flag = data.getInt("com.ccp.phone.flag");
				int autoDelete = data.getInt("com.ccp.phone.flag.isAutoDelete");
				int voiceMod = data.getInt("com.ccp.phone.voiceMod");
				// voiceMod is passed before autoDelete, the reverse of the order they are read.
				this.core.createChatroom(appId, roomName, square, keywords, pwd, flag, voiceMod, autoDelete);
			} else if (what == 20) {
				String appId = data.getString("com.ccp.phone.appId");
				String roomNo = data.getString("com.ccp.phone.roomNo");
				this.core.joinChatroom(appId, roomNo);
			} else if (what == 21) {
				value = data.getString("com.ccp.phone.appId");
				String roomNo = data.getString("com.ccp.phone.roomNo");
				String member = data.getString("com.ccp.phone.member");
				this.core.removeChatroomMember(value, roomNo, member);
			} else if (what == 31) {
				value = data.getString("com.ccp.phone.appId");
				String roomNo = data.getString("com.ccp.phone.roomNo");
				String member = data.getString("com.ccp.phone.member");
				int speakOpt = data.getInt("com.ccp.phone.speak_opt");
				this.core.setChatroomMemberSpeak(value, roomNo, member, speakOpt);
			} else if (what == 12) {
				value = data.getString("com.ccp.phone.appId");
				String keywords = data.getString("com.ccp.phone.keywords");
				this.core.queryChatrooms(value, keywords);
			} else if (what == 13) {
				String[] members = data.getStringArray("com.ccp.phone.members");
				value = data.getString("com.ccp.phone.roomNo");
				String appId = data.getString("com.ccp.phone.appId");
				this.core.inviteChatroomMembers(members, value, appId);
			} else if (what == 14) {
				value = data.getString("com.ccp.phone.roomNo");
				this.core.queryChatroomMembers(value);
			} else if (what == 15) {
				value = data.getString("com.ccp.phone.fileName");
				String receiver = data.getString("com.ccp.phone.receiver");
				String uniqueId = data.getString("com.ccp.phone.uniqueID");
				String userData = data.getString("com.ccp.phone.userData");
				Logger4.warn("SDK_DEVICE", "doSendMediaMsg WHAT_SEND_MEDIA_MSG\r\n");
				// uniqueId is passed first although it is read third.
				this.core.sendMediaMessage(uniqueId, value, receiver, userData);
			} else if (what == 17) {
				// getSerializable returns null for an absent key, and that null is passed on to
				// downloadFiles.
				ArrayList downloadParameters = (ArrayList) data.getSerializable("com.ccp.phone.downloadParameters");
				this.core.downloadFiles(downloadParameters);
			} else if (what == 19) {
				String[] msgIds = data.getStringArray("com.ccp.phone.msgIds");
				this.core.deleteMessages(msgIds);
			} else if (what == 22) {
				String appId = data.getString("com.ccp.phone.appId");
				String roomName = data.getString("com.ccp.phone.roomName");
				int square = data.getInt("com.ccp.phone.square");
				String keywords = data.getString("com.ccp.phone.keywords");
				String pwd = data.getString("com.ccp.phone.pwd");
				int flag = data.getInt("com.ccp.phone.flag");
				int autoDelete = data.getInt("com.ccp.phone.flag.isAutoDelete");
				int voiceMod = data.getInt("com.ccp.phone.voiceMod");
				// Reads the same keys as code 11 but creates a video conference instead of a
				// chatroom.
				this.core.createVideoConference(appId, roomName, square, keywords, pwd, flag, voiceMod, autoDelete);
			} else if (what == 32) {
				value = data.getString("com.ccp.phone.appId");
				String roomName = data.getString("com.ccp.phone.roomName");
				String pwd = data.getString("com.ccp.phone.pwd");
				ConferenceOptions options = (ConferenceOptions) data.getSerializable("com.ccp.phone.conf_options");
				this.core.createChatroomWithOptions(value, roomName, pwd, options);
			} else if (what == 24) {
				// Video conference codes use the conferenceId key, not the confNo key of the group
				// call codes.
				value = data.getString("com.ccp.phone.videoconf.conferenceId");
				this.core.joinVideoConference(value);
			} else if (what == 23) {
				value = data.getString("com.ccp.phone.appId");
				String keywords = data.getString("com.ccp.phone.keywords");
				this.core.queryVideoConferences(value, keywords);
			} else if (what == 26) {
				value = data.getString("com.ccp.phone.appId");
				String conferenceId = data.getString("com.ccp.phone.videoconf.conferenceId");
				this.core.queryVideoConferenceMembers(value, conferenceId);
			} else if (what == 25) {
				value = data.getString("com.ccp.phone.appId");
				String conferenceId = data.getString("com.ccp.phone.videoconf.conferenceId");
				String member = data.getString("com.ccp.phone.member");
				this.core.removeVideoConferenceMember(value, conferenceId, member);
			} else if (what == 27) {
				value = data.getString("com.ccp.phone.appId");
				String conferenceId = data.getString("com.ccp.phone.videoconf.conferenceId");
				String voip = data.getString("com.ccp.phone.voip");
				this.core.switchVideoConferenceMember(value, conferenceId, voip);
			} else if (what == 29) {
				value = data.getString("com.ccp.phone.videoconf.conferenceId");
				this.core.exitVideoConference(value);
			} else if (what == 28) {
				// Uses the PORTRAIT key, separate from the list read by code 17.
				ArrayList portraitParameters = (ArrayList) data.getSerializable("com.ccp.phone.downloadParameters.PORTRAIT");
				this.core.downloadPortraits(portraitParameters);
			} else if (what == 30) {
				value = data.getString("com.ccp.phone.fileName");
				String conferenceId = data.getString("com.ccp.phone.videoconf.conferenceId");
				this.core.uploadConferencePortrait(value, conferenceId);
			} else if (what == 33) {
				value = data.getString("com.ccp.phone.appId");
				String conferenceId = data.getString("com.ccp.phone.videoconf.conferenceId");
				// getBoolean defaults to false, so a missing flag unpublishes.
				boolean publish = data.getBoolean("com.ccp.phone.video_publish");
				if (publish) {
					this.core.publishVideo(value, conferenceId);
				} else {
					this.core.unpublishVideo(value, conferenceId);
				}
			}
		}
		// The base Handler.handleMessage does nothing, so this adds no work after the dispatch
		// above.
		super.handleMessage(message);
	}
}
