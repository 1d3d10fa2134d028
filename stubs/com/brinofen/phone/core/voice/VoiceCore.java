// Stand-in for the old CCP voice SDK's VoiceCore (the native core that sends the requests is
// missing): takes each request of the command handler and does nothing with it.
package com.brinofen.phone.core.voice;

import java.util.ArrayList;

import velvalia.obfuscated.ConferenceOptions;

public class VoiceCore {

	void requestCallback(String selfPhone, String destPhone, String srcSerNum, String destSerNum) {
	}

	void startGroupCall(String[] members, String type, String appId) {
	}

	void joinGroupCall(String confNo) {
	}

	void exitGroupCall(String confNo) {
	}

	void dismissGroupCall(String confNo) {
	}

	void createChatroom(String appId, String roomName, int square, String keywords, String pwd, int flag, int voiceMod, int autoDelete) {
	}

	void joinChatroom(String appId, String roomNo) {
	}

	void removeChatroomMember(String appId, String roomNo, String member) {
	}

	void setChatroomMemberSpeak(String appId, String roomNo, String member, int speakOpt) {
	}

	void queryChatrooms(String appId, String keywords) {
	}

	void inviteChatroomMembers(String[] members, String roomNo, String appId) {
	}

	void queryChatroomMembers(String roomNo) {
	}

	void sendMediaMessage(String uniqueId, String fileName, String receiver, String userData) {
	}

	void downloadFiles(ArrayList parameters) {
	}

	void deleteMessages(String[] msgIds) {
	}

	void createVideoConference(String appId, String roomName, int square, String keywords, String pwd, int flag, int voiceMod, int autoDelete) {
	}

	void createChatroomWithOptions(String appId, String roomName, String pwd, ConferenceOptions options) {
	}

	void joinVideoConference(String conferenceId) {
	}

	void queryVideoConferences(String appId, String keywords) {
	}

	void queryVideoConferenceMembers(String appId, String conferenceId) {
	}

	void removeVideoConferenceMember(String appId, String conferenceId, String member) {
	}

	void switchVideoConferenceMember(String appId, String conferenceId, String voip) {
	}

	void exitVideoConference(String conferenceId) {
	}

	void downloadPortraits(ArrayList parameters) {
	}

	void uploadConferencePortrait(String fileName, String conferenceId) {
	}

	void publishVideo(String appId, String conferenceId) {
	}

	void unpublishVideo(String appId, String conferenceId) {
	}
}
