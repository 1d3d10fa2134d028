/*
 * Names what the SDK is busy with, and each constant carries a readable description used in logs.
 * NONE is the idle state that isCallInProgress treats as no call.
 */
package velvalia.obfuscated;

enum RunningType {

    RUNNING_TYPE_NONE("SDK idle"),
    RUNNING_TYPE_INTERCOM("intercom"),
    RUNNING_TYPE_VoIP("Audio/Video Call"),
    RUNNING_TYPE_CHAT_ROOM("Chat room"),
    RUNNING_TYPE_VIDEO_CONFERENCE("Video Conference");

    private String description;

    private RunningType(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }
}
