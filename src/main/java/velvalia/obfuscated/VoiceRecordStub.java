/*
 * Serves the chat remote interface. Message calls go to static methods on
 * com.yuntongxun.ecsdk.core.j, configure drives an ISoundTouch object, and queryStatus and
 * disconnect start and stop a voice recording through the recorder given to setRecorder.
 * recordingSession carries the state between these calls: a positive value means a recording is
 * running, and finishRecording sets it back to 0. Results are strings that
 * com.yuntongxun.ecsdk.core.ab builds from a numeric code.
 */
package velvalia.obfuscated;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.Parameters;
import com.yuntongxun.ecsdk.core.jni.ISoundTouch;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;

import java.io.File;

public class VoiceRecordStub extends ChatServiceStub
  implements com.yuntongxun.ecsdk.core.k
{
  static final String TAG = Logger2.getTag(VoiceRecordStub.class);
  /**
   * Holds the last constructed stub; destroy clears it.
   */
  static VoiceRecordStub instance;
  /**
   * Shared ProgressBroadcaster; disconnect reports failures through it.
   */
  static final ChatServiceCallbackStub callback = new ProgressBroadcaster();

  final RemoteCallbackList callbacks = new RemoteCallbackList();
  private com.yuntongxun.ecsdk.core.j recorder;
  private ISoundTouch soundTouch;
  /**
   * Positive while recording, 0 after finishRecording and -1 after a failed start. For example, a
   * serial of 12 makes isConnected true until finishRecording runs.
   */
  int recordingSession;
  private VoiceRecordListener listener;
  private final RecordListener recordListener = new RecordingCallback(this);

  public VoiceRecordStub()
  {
    instance = this;
    Logger2.logDebug(TAG, "ChatServiceStub init");
  }

  @Override
  public final String sendMessage(ECMessage message)
  {
    return com.yuntongxun.ecsdk.core.j.a(message);
  }

  @Override
  public final String configure(Parameters parameters)
  {
    // Created lazily on the first configure and kept until destroy.
    if (this.soundTouch == null) {
      this.soundTouch = new ISoundTouch(new VoiceChangeCallback(this));
    }
    String result = null;
    // When b() returns anything but -1, returns ab.a(170022) without touching the file system or
    // the parameters.
    if (this.soundTouch.b() != -1)
      result = com.yuntongxun.ecsdk.core.ab.a(170022);
    else {
      File file = new File(parameters.b);
      // Creates any missing parent directories of the path in parameters.b; configuration goes on
      // if the directory already exists or mkdirs succeeds.
      if ((!file.getParentFile().exists()) && (!file.getParentFile().mkdirs())) {
        Logger2.logError(TAG, "mkdirs fail.");
        result = com.yuntongxun.ecsdk.core.ab.a(170011);
      } else {
        int code = this.soundTouch.a(parameters);
        // The code from soundTouch.a is turned into the result string by ab.b.
        result = com.yuntongxun.ecsdk.core.ab.b(code);
      }
    }
    return result;
  }

  @Override
  public final String fetchInfo(String text)
  {
    return com.yuntongxun.ecsdk.core.j.a(text);
  }

  @Override
  public final String sendMessageEx(boolean flag, ECMessage message)
  {
    return com.yuntongxun.ecsdk.core.j.a(flag, message);
  }

  public final void setRecorder(com.yuntongxun.ecsdk.core.j recorder)
  {
    this.recorder = recorder;
  }

  @Override
  public final void registerCallback(ChatServiceCallback callback) {
    this.callbacks.register(callback);
  }

  public final void setVoiceRecordListener(VoiceRecordListener voiceRecordListener)
  {
    this.listener = voiceRecordListener;
  }

  @Override
  public final boolean isConnected()
  {
    return this.recordingSession > 0;
  }

  @Override
  public final synchronized String queryStatus(String fileName)
  {
    try
    {
      // Installs the AudioRecordManager kept on PushCore, creating and storing it the first time,
      // and points its listener at this stub's RecordingCallback before handing it to the
      // recorder.
      if (this.recorder != null) {
		AudioRecordManager manager = PushCore.getSettingsRef();
        if (manager == null) {
          manager = AudioRecordManager.getInstance();
          PushCore.setSettings(manager);
        }
        manager.setListener(this.recordListener);
        this.recorder.a(manager);
      }

      // A second start while the session is positive is refused, and the running session is left
      // untouched.
      if (isConnected()) {
        Logger2.logError(TAG, "SDK is recording now.");
        return com.yuntongxun.ecsdk.core.ab.a(170005);
      }
      // A fresh serial from NativeInterface becomes the session before starting, so the recorder
      // gets the same number that is returned on success.
      this.recordingSession = NativeInterface.getSerialNumber();
      boolean started = this.recorder.a(this.recordingSession, fileName);
      if (started) {
        return com.yuntongxun.ecsdk.core.ab.b(this.recordingSession);
      }
      // -1 is not positive, so isConnected reports no recording after a failed start.
      this.recordingSession = -1;
      return com.yuntongxun.ecsdk.core.ab.a(170010);
    }
    catch (AuthFailureException e)
    {
      // Falls through to the same ab.a(170010) result as a failed start.
      Logger2.logException(TAG, e, "get ECRecordException on startVoiceRecording");
    }return com.yuntongxun.ecsdk.core.ab.a(170010);
  }

  @Override
  public final synchronized void disconnect()
    throws RemoteException
  {
    // Returns quietly only when a recording is active and recorder.b() returns true. Every other
    // path reports the current session number to callback.onError.
    boolean recording = isConnected();
    if (recording)
    {
      if (this.recorder.b()) {
        return;
      }
      Logger2.logInfo(TAG, "stopVoiceRecording stopResult %b", new Object[] { Boolean.valueOf(false) });
    }
    Logger2.logInfo(TAG, "stopVoiceRecording fail ,isRecording %b", new Object[] { Boolean.valueOf(recording) });
    // callback here is the static ProgressBroadcaster field.
    callback.onError(this.recordingSession);
  }

  @Override
  public final void unregisterCallback(ChatServiceCallback callback) {
    this.callbacks.unregister(callback);
  }

  public final void invoke() {
    // Requires setRecorder to have supplied a recorder first.
    this.recorder.a();
  }

  /**
   * Told by the connection when the first sync after login is done; the stub keeps no state for it.
   */
  public final void onSyncComplete() {
  }

  /**
   * Ends the stub's recording session once the recorder reports it done.
   */
  static void finishRecording(VoiceRecordStub stub) {
    stub.recordingSession = 0;
  }

  public final void destroy()
  {
    if (this.callbacks != null) {
      // kill unregisters every client; the recorder and sound object are then shut down, and
      // soundTouch is cleared so a later configure builds a new one.
      this.callbacks.kill();
    }
    if (this.recorder != null) {
      this.recorder.c();
    }
    if (this.soundTouch != null) {
      this.soundTouch.a();
    }
    this.soundTouch = null;
    instance = null;
    Logger2.logDebug(TAG, "ChatServiceStub destroy");
  }
}
