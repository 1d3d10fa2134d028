// Stand-in for the ECSDK's meeting call controller (obfuscated in the SDK, called CallController here): keeps the
// call listener and the meeting message callback of its meeting service until released.
package velvalia.obfuscated;

public class CallController {
	private final MultiMeetingService service;
	private CallListener listener;
	private MeetingMessageCallback callback;

	public CallController(MultiMeetingService service) { this.service = service; }

	public void setListener(CallListener listener) { this.listener = listener; }
	public void setCallState(MeetingMessageCallback callback) { this.callback = callback; }

	public void release() {
		listener = null;
		callback = null;
	}
}
