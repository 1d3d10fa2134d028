// Stand-in for the old CCP voice SDK's RunningType: what a device is busy with.
package com.brinofen.phone.core.voice;

public enum RunningType {
	RunningType_None,
	RunningType_Interphone,
	RunningType_ChatRoom,
	RunningType_VideoConference
}
