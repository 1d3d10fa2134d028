// Stand-in for the VoIP SDK's device controller (camera/audio device owner): one instance that
// can be released.
package velvalia.obfuscated;

class DeviceController {

	private static final DeviceController instance = new DeviceController();

	private boolean released;

	static DeviceController getInstance() {
		return instance;
	}

	void release() {
		released = true;
	}
}
