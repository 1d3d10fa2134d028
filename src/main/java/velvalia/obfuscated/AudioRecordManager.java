/*
 * Keeps one manager per process that records audio to a file, samples amplitude on a background
 * looper through CallbackTimer and AmplitudeUpdater, and arms an elapsed-realtime alarm that
 * broadcasts a timeout action. RecordActionReceiver turns the timeout and complete broadcasts into
 * stop and finishRecording calls, which report to the RecordListener. getInstance needs PushCore
 * to already hold a context; release tears down recorder, timer, receiver, thread and alarm and
 * drops the instance.
 */
package velvalia.obfuscated;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class AudioRecordManager
{
  private RecordActionReceiver receiver;
  /**
   * startRecording raises it only from 0 and stop lowers or resets it, so with these methods it
   * stays at 0 or 1; the receiver treats non-zero as a recording in progress.
   */
  int lockCount = 0;
  AudioRecorder recorder;

  /**
   * Cleared on each start and set by the timeout broadcast; finishRecording reads it to choose
   * between onTimeout and onComplete.
   */
  boolean timedOut = false;
  RecordListener listener;
  private CallbackTimer timer;
  static final String TAG = Logger2.tagOf(AudioRecordManager.class);
  public static String timeoutAction;

  private static AudioRecordManager instance = null;
  /**
   * Looper of the RecordService thread; the timer runs its ticks there, and release quits it and
   * nulls the field.
   */
  private volatile Looper looper;
  private Context context;
  private AlarmManager alarmManager;
  public static String completeAction;

  private AudioRecordManager()
  {
    this.context = PushCore.getContext();

    if (this.context == null) {
      throw new RuntimeException("mContext has not be null");
    }
    this.alarmManager = ((AlarmManager)this.context.getSystemService("alarm"));

    // Both actions are prefixed with the app package and reused by cancelAlarm, startRecording and
    // the receiver's matching.
    timeoutAction = PushCore.getAppPackage() + ".intent.AUDIO_RECORD_TIME_OUT";
    completeAction = PushCore.getAppPackage() + ".intent.AUDIO_RECORD_COMPLETE";
    IntentFilter filter = new IntentFilter(timeoutAction);
    filter.addAction(completeAction);
    this.receiver = new RecordActionReceiver(this);
    this.context.registerReceiver(this.receiver, filter);
    Logger2.debug(TAG, "[AudioRecordManager - Construction method ] this buffer size : 0");
    HandlerThread handlerThread = new HandlerThread("RecordService");
    handlerThread.start();
    this.looper = handlerThread.getLooper();
  }

  public static synchronized AudioRecordManager getInstance() {
    if (instance == null) {
      instance = new AudioRecordManager();
    }
    return instance;
  }

  void cancelAlarm(String action) {
    Intent intent = new Intent(action);
    // Cancel matches on action and request code 0, so this cancels the alarm set when recording
    // starts.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    this.alarmManager.cancel(pendingIntent);
  }

  private synchronized void startRecording(String outputPath, String audioThreadName) {
    // Starts only when no recorder exists or the last one has stopped; a call during a recording
    // does nothing, not even log.
    if ((this.recorder == null) || (this.recorder.getState() == RecorderState.STOPPED)) {
      if (this.lockCount == 0) {
        this.timedOut = false;

        // The timer is built once and reused by later recordings, since stop and finishRecording
        // only stop it.
        if (this.timer == null) {
          AmplitudeUpdater amplitudeUpdater = new AmplitudeUpdater(this);
          this.timer = new CallbackTimer(this.looper, amplitudeUpdater);
        }
        this.recorder = new AudioRecorder();
        this.recorder.setPreset(AudioRecorder.PRESETS[4]);
        this.recorder.setThreadName(audioThreadName);
        this.recorder.setOutputPath(outputPath);
        this.recorder.prepare();
        this.recorder.start();
        // Timeout alarm fires 60 s (plus a small margin) after recording starts.
        long startedAt = SystemClock.elapsedRealtime();
        // E.g. started at elapsed time 1,000 ms, the alarm fires at 61,100. ELAPSED_REALTIME
        // matches this clock base.
        long timeoutAt = startedAt + 60000L;
        long margin = 100L;
        long alarmAt = timeoutAt + margin;
        Context context = this.context;
        int requestCode = 0;
        Intent intent = new Intent(timeoutAction);
        // FLAG_UPDATE_CURRENT reuses the same pending intent for this action, so a new set
        // replaces any earlier timeout alarm.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
        this.alarmManager.set(AlarmManager.ELAPSED_REALTIME, alarmAt, pendingIntent);

        if (this.timer != null) {
          this.timer.start(200L);
        }
        this.lockCount += 1;
      }
      Logger2.info(TAG, "initRecording mLocks " + this.lockCount);
    }
  }

  public static void release()
  {
    if (instance != null) {
      if ((instance.recorder != null) && (instance.recorder.getState() == RecorderState.RECORDING)) {
        instance.recorder.stop();
        instance.recorder.release();
      }
      if (instance.timer != null) {
        instance.timer.stop();
      }
      if (instance.context != null) {
        instance.context.unregisterReceiver(instance.receiver);
        instance.receiver = null;
      }
      if (instance.looper != null) {
        instance.looper.quit();
        instance.looper = null;
      }
      // The alarm is cancelled even if no recording is active.
      instance.cancelAlarm(timeoutAction);
      instance.recorder = null;
      instance.listener = null;
      instance = null;
    }
  }

  /**
   * timedOut is set by the timeout broadcast; when it is set, the timer is stopped, onTimeout
   * fires and the method returns.
   */
  final void finishRecording()
  {
    if (listener != null) {
      if (timedOut) {
        Logger2.debug(TAG, "timeout: 60000");
        if (timer != null)
          timer.stop();
        listener.onTimeout();
        return;
      } else {
        Logger2.debug(TAG, "record complete");
        listener.onComplete();
      }
    }
    if (timer != null)
      timer.stop();
  }

  public final void start(String outputPath, String audioThreadName)
  {
    startRecording(outputPath, audioThreadName);
  }

  public final void setListener(RecordListener recordListener)
  {
    // AmplitudeUpdater and finishRecording read this at call time, so a null listener simply skips
    // the callbacks.
    this.listener = recordListener;
  }

  public final synchronized void stop()
  {
    // While recording, each call lowers lockCount, and at zero the recorder is stopped, released
    // and dropped and the alarm cancelled; the listener is not told on this path.
    if ((this.recorder != null) && (this.recorder.getState() == RecorderState.RECORDING)) {
      this.lockCount -= 1;
      Logger2.info(TAG, "stopRecord mLocks " + this.lockCount);

      if (this.lockCount == 0) {
        this.recorder.stop();
        this.recorder.release();
        this.recorder = null;
        cancelAlarm(timeoutAction);
      }
    }
    else {
      // With no recorder or one not recording, any recorder is released, the count reset and
      // finishRecording reports completion or timeout; e.g. a second stop after the first finds
      // recorder null and triggers onComplete.
      if (this.recorder != null) {
        this.recorder.release();
      }
      this.lockCount = 0;
      finishRecording();
    }
  }
}
