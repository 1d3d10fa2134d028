// Stand-in for the ECSDK's PCM recorder (obfuscated in the SDK, called AudioRecorder here; not the app's
// widget of that name): records from the microphone with android.media.AudioRecord at the preset sample rate,
// 16-bit mono; RecordPositionListener drains it on each period, hands the bytes to the listener and keeps the
// peak, which getAmplitude() reports and resets. The output path is kept for the caller.
package velvalia.obfuscated;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;

public class AudioRecorder {
	public static final String TAG = Logger2.tagOf(AudioRecorder.class);
	/** Sample rates in Hz. */
	public static final int[] PRESETS = { 44100, 22050, 16000, 11025, 8000 };

	public interface AudioDataListener {
		void onAudioData(byte[] data, int length);
	}

	AudioRecord record;
	byte[] buffer;
	AudioDataListener listener;
	int bitsPerSample = 16;
	int maxAmplitude;
	private int sampleRate = 8000;
	private String threadName = TAG;
	private String outputPath;
	private HandlerThread thread;
	private RecorderState state = RecorderState.STOPPED;

	public static short toSample(byte low, byte high) {
		return (short) ((high << 8) | (low & 0xff));
	}

	public void setPreset(int rate) { sampleRate = rate; }
	public void setThreadName(String name) { threadName = name; }
	public void setOutputPath(String path) { outputPath = path; }
	public String getOutputPath() { return outputPath; }
	public RecorderState getState() { return state; }

	public void prepare() {
		int framesPerPeriod = sampleRate / 25;
		buffer = new byte[framesPerPeriod * bitsPerSample / 8];
		int min = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, Math.max(min, buffer.length * 2));
		thread = new HandlerThread(threadName);
		thread.start();
		record.setRecordPositionUpdateListener(new RecordPositionListener(this), new Handler(thread.getLooper()));
		record.setPositionNotificationPeriod(framesPerPeriod);
	}

	public void start() {
		if (record == null || record.getState() != AudioRecord.STATE_INITIALIZED) return;
		record.startRecording();
		state = RecorderState.RECORDING;
	}

	public int getAmplitude() {
		int peak = maxAmplitude;
		maxAmplitude = 0;
		return peak;
	}

	public void stop() {
		if (record != null && state == RecorderState.RECORDING) record.stop();
		state = RecorderState.STOPPED;
	}

	public void release() {
		stop();
		if (record != null) record.release();
		record = null;
		if (thread != null) thread.quit();
		thread = null;
	}
}
