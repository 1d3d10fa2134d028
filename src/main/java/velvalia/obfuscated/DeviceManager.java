/*
 * Lazily created singleton that counts device references and releases DeviceController's device at
 * zero.
 */
package velvalia.obfuscated;

class DeviceManager {
    
    private static DeviceManager instance;
    private static String TAG = "DeviceManager";
    private boolean shouldRelease;
    private int refCount = 0;
    
    private DeviceManager() {}
    
    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * Releases the Device once the last reference is gone.
     */
    public void release() {
        // Each call lowers refCount; the device is released only on the call that reaches exactly
        // 0 while shouldRelease is true.
        refCount--;
        if (shouldRelease && refCount == 0) {
            DeviceController.getInstance().release();
        }
    }
}
