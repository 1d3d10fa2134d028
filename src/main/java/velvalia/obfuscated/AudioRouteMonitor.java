/*
 * Logs the current AudioManager routing state and registers broadcast receivers for an accessory
 * connection action, Bluetooth ACL connect and disconnect, and, on API 11 and up, Bluetooth
 * headset profile state changes. Each receiver is given this monitor. The three static flags are
 * public and shared by every instance.
 */
package velvalia.obfuscated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

public class AudioRouteMonitor
{
  public static boolean speakerphoneOn;
  public static boolean headsetConnected;
  public static boolean bluetoothConnected;
  public static final String TAG = Logger2.tagOf(AudioRouteMonitor.class);
  /**
   * Only read for the init log, where it still holds its default 0.
   */
  private int btStatus;
  public final AudioManager audioManager;

  public AudioRouteMonitor(Context context)
  {
    this.audioManager = ((AudioManager)context.getSystemService("audio"));
    String args = "mode:" + this.audioManager.getMode() + " isSpeakerphoneOn:" + this.audioManager.isSpeakerphoneOn() + " isBluetoothOn:" + this.audioManager.isBluetoothScoOn() + " btStatus:" + this.btStatus;

    Logger2.debug(TAG, "init Audio Arguments %s", args);
    BroadcastReceiver existingStateReceiver = new ExistingStateReceiver(this);
    context.registerReceiver(existingStateReceiver, new IntentFilter("com.htc.accessory.action.CONNECTION_EXISTING"));
    BroadcastReceiver bluetoothConnectReceiver = new BluetoothConnectReceiver(this);
    context.registerReceiver(bluetoothConnectReceiver, new IntentFilter("android.bluetooth.device.action.ACL_CONNECTED"));
    BroadcastReceiver bluetoothDisconnectReceiver = new BluetoothDisconnectReceiver(this);
    context.registerReceiver(bluetoothDisconnectReceiver, new IntentFilter("android.bluetooth.device.action.ACL_DISCONNECTED"));

    // The headset profile receiver is registered only when the device runs API level 11 or higher.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      HeadsetStateReceiver headsetStateReceiver = new HeadsetStateReceiver(this);
      context.registerReceiver(headsetStateReceiver, new IntentFilter("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED"));
    }
  }
}
