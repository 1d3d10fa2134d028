package velvalia.obfuscated;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;

import java.io.File;

public class RingPlayer
{
	public static final String TAG = Logger2.tagOf(RingPlayer.class);
	/**
	 * Invoked and cleared by startPlayback when setup fails; set through setCallback.
	 */
	RingCompletionListener callback;
	public final Context context;
	/**
	 * stop() removes any pending post of this task from handler.
	 */
	CustomRingPlayer playbackTask;
	private AudioManager audioManager;
	private MediaPlayer player;
	/**
	 * Set to 3 when starting a player took more than 2000 ms.
	 */
	int playMode;
	private Vibrator vibrator;
    
	/**
	 * speakerStatusChanged marks that savedAudioMode and savedSpeakerOn hold state captured by
	 * setSpeakerStatus, which stop() must restore.
	 */
	private boolean speakerStatusChanged = false;
	private int savedAudioMode = AudioManager.MODE_NORMAL;
	private boolean savedSpeakerOn = false;
	/**
	 * True only after a player has fully started; stop() and startPlayWithVibrate check it before
	 * touching the player.
	 */
	public boolean started = false;
    
	private RingConfig ringConfig = new RingConfig();
	/**
	 * Built on the main looper, so tasks posted to it run on the main thread.
	 */
	CcpHandler handler = new CcpHandler(Looper.getMainLooper());
	/**
	 * Set at the start of each play call to measure how long setup took.
	 */
	long startTime;

	/**
	 * Needs a non-null context: otherwise audioManager and vibrator stay null, and playRingtone,
	 * setSpeakerStatus and startPlayWithVibrate all use audioManager.
	 */
	public RingPlayer(Context context)
	{
		this.context = context;
		if (this.context != null) {
			// Prefers the AudioManager held by the push manager and falls back to the system
			// service when that is null.
			this.audioManager = PushCore.getPushManager().audioManager;
			if(this.audioManager == null) {
				this.audioManager = ((AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE));
			}
			this.vibrator = ((Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE));
		}
	}

	/**
	 * Plays once or looping, with routing changed through setSpeakerStatus; unlike
	 * startPlayWithVibrate it never vibrates, and it releases the player on any failure.
	 */
	private void startPlayback(AssetFileDescriptor afd, Uri uri, int streamType, boolean loop)
	{
		this.startTime = StringUtils.now();
		this.player = new MediaPlayer();
		try
		{
			// An asset descriptor wins over the Uri; its offset and length pick the asset's slice
			// of the containing file.
			if (afd != null) {
				this.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			} else {
				this.player.setDataSource(this.context, uri);
			}
			
			this.player.setOnCompletionListener(new RingCompletionHandler(this));
			this.player.setOnErrorListener(new RingPlayerErrorHandler(this));
			
			// Captures the current mode and speaker state before changing them, so stop() can
			// restore them.
			this.setSpeakerStatus(true);
			this.player.setAudioStreamType(streamType);
			// Both channels at 0.6 of the stream's volume.
			this.player.setVolume(0.6F, 0.6F);
			this.player.setLooping(loop);
			// prepare() is synchronous, so the 2000 ms check below includes its time.
			this.player.prepare();
			this.player.start();
			
			// Example: startTime 0 and start() returning at 2300 ms gives 2300 > 2000, so playMode
			// becomes 3.
			if (StringUtils.now() - this.startTime > 2000L) {
				this.playMode = 3;
			}
			// stop() acts only when started is true. After a failed setup it stays false, so the
			// catch below releases that player.
			this.started = true;
			
		} catch (Throwable t) {
			Logger2.printException(TAG, t, "new MediaPlayer failed, ");
			this.player.release();
			// The listener is called once and dropped, so a later failure reaches it only after
			// setCallback is called again.
			if (this.callback != null) {
				this.callback.onComplete();
				this.callback = null;
			}
		}
	}

	/**
	 * Incoming ring: plays sound only when loop is true, then may start vibration according to the
	 * ringer settings; failures are only logged.
	 */
	final void startPlayWithVibrate(AssetFileDescriptor afd, Uri uri, long interval, boolean loop, int streamType)
	{
		this.startTime = StringUtils.now();
		// A repeat (CustomRingPlayer) replaces the finished player, which stop() would no longer see.
		if (this.player != null && this.started) {
			this.player.release();
		}
		this.player = new MediaPlayer();
		try
		{
			if (afd != null) {
				this.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			} else {
				this.player.setDataSource(this.context, uri);
			}
			
			this.player.setOnCompletionListener(new RingCompletionListener2(this, afd, uri, interval, loop, streamType));
			this.player.setOnErrorListener(new RingPlayerErrorListener(this));
			this.player.setAudioStreamType(streamType);
			// Here loop means "make sound": playRingtone passes false for a silent or vibrate
			// ringer, so nothing is prepared or started and started stays false; looping itself is
			// always off.
			if (loop)
			{
				this.player.setVolume(0.6F, 0.6F);
				this.player.setLooping(false);
				this.player.prepare();
				this.player.start();
				this.started = true;
			}
			
			// Vibrates in vibrate mode, or in normal mode when the ringer vibrate setting is on;
			// silent mode never vibrates.
			int ringType = this.audioManager.getRingerMode();
			int vibrateType = this.audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
			
			if ((ringType == AudioManager.RINGER_MODE_VIBRATE) || ((ringType == AudioManager.RINGER_MODE_NORMAL) && (vibrateType == AudioManager.VIBRATE_SETTING_ON)))
			{
				// Fetched again because stop() nulls the field.
				this.vibrator = ((Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE));
				if (this.vibrator != null) {
					// Pattern: wait 1 s, vibrate 1 s, wait 1 s, vibrate 1 s; repeat index 0
					// restarts it until stop() cancels.
					this.vibrator.vibrate(new long[] { 1000L, 1000L, 1000L, 1000L }, 0);
				}
			}
			if (StringUtils.now() - this.startTime > 2000L) {
				this.playMode = 3;
			}
		} catch (Throwable t) {
			Logger2.printException(TAG, t, "new MediaPlayer failed, ");
		}
	}

	/**
	 * Vibration is cancelled even when nothing is playing; the player part runs only for a started
	 * player.
	 */
	public final void stop()
	{
		Logger2.debug(TAG, "stop, isStarted: %b", new Object[] { Boolean.valueOf(this.started) });
		if (this.vibrator != null)
		{
			this.vibrator.cancel();
			this.vibrator = null;
		}
		if ((this.player != null) && (this.started)) {
			try
			{
				Logger2.debug(TAG, "RingPlayer stop ");
				this.player.stop();
				this.player.release();
				if (this.playbackTask != null) {
					// Removes a pending post of the repeat task so it no longer runs after stop.
					this.handler.removeCallbacks(this.playbackTask);
				}
				this.started = false;
				// Restores what setSpeakerStatus saved, then the flag is cleared so the next
				// setSpeakerStatus captures fresh values.
				if (this.speakerStatusChanged)
				{
					this.audioManager.setSpeakerphoneOn(this.savedSpeakerOn);
					this.audioManager.setMode(this.savedAudioMode);
				}
				this.speakerStatusChanged = false;
			} catch (Exception exception) {
				Logger2.printException(TAG, exception, "get Exception MediaPlayer stop");
			}
		}
	}

	/**
	 * ringType selects both the enabled flag and the path; interval is passed on only for incoming
	 * rings.
	 */
	public final void playRingtone(int ringType, long interval, int streamType)
	{
		boolean flag = true;
		
		if (this.ringConfig == null) {
			flag = true;
		} else {
			switch (ringType)
            {
            case RingType.InComing:
                flag = this.ringConfig.inComingEnabled;
                break;
            case RingType.OutGoing:
                flag = this.ringConfig.outGoingEnabled;
                break;
            case RingType.Disconnect:
                flag = this.ringConfig.disconnectEnabled;
                break;
            // Unknown ring types count as disabled and return early, so the path switch below only
            // sees the three known types.
            default:
                flag = false;
            }
		}
		if (!flag) {
			Logger2.debug(TAG, "not enable play ringTone .");
			return;
		}
        
		String path = null;
		switch (ringType)
        {
        case RingType.InComing:
            path = this.ringConfig.incomingRing;
            break;
        case RingType.OutGoing:
            path = this.ringConfig.outgoingRing;
            break;
        case RingType.Disconnect:
            path = this.ringConfig.disconnectRing;
            break;
        }
        
		boolean mute = false;
		// A silent or vibrate ringer sets mute; incoming rings then play no sound, while outgoing
		// and disconnect rings play regardless.
		if ((this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) || (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)) {
			mute = true;
		} else {
			mute = false;
		}
        
		// A path with none of the three prefixes plays nothing.
		if (path.startsWith("assets://"))
		{
			String assetName = path.substring(path.indexOf("assets://") + 9);
			try {
				// Assets are opened through PushCore's context rather than this.context; a missing
				// asset throws and is logged below.
				AssetFileDescriptor afd = PushCore.getContext().getAssets().openFd(assetName);
				if (ringType == RingType.InComing) {
					startPlayWithVibrate(afd, null, interval, mute ? false : true, streamType);
				} else if (ringType == RingType.OutGoing) {
					// Outgoing rings loop; disconnect rings play once.
					startPlayback(afd, null, streamType, true);
				} else startPlayback(afd, null, streamType, false);
			}
			catch (Exception e) {
				Logger2.printException(TAG, e, "get Exception on startPlayCustomRing");
			}
		} else if (path.startsWith("raw://")) {
			int nResID = StringUtils.parseInt(path.substring(path.indexOf("raw://") + 6), 0);
			if (ringType == RingType.InComing) {
				startPlayWithVibrate(null, Uri.parse("android.resource://" + this.context.getPackageName() + "/" + nResID), interval, mute ? false : true, streamType);
			} else if (ringType == RingType.OutGoing) {
				startPlayback(null, Uri.parse("android.resource://" + this.context.getPackageName() + "/" + nResID), streamType, true);
			} else {
				startPlayback(null, Uri.parse("android.resource://" + this.context.getPackageName() + "/" + nResID), streamType, false);
			}
		} else if (path.startsWith("file://")) {
			path = path.substring(path.indexOf("file://") + 7);
			if (ringType == RingType.InComing) {
				startPlayWithVibrate(null, Uri.fromFile(new File(path)), interval, mute ? false : true, streamType);
			}
			else if (ringType == RingType.OutGoing) {
				startPlayback(null, Uri.fromFile(new File(path)), streamType, true);
			} else {
				startPlayback(null, Uri.fromFile(new File(path)), streamType, false);
			}
		}
	}

	public final void setCallback(RingCompletionListener completionHandler)
	{
		this.callback = completionHandler;
	}

	/**
	 * Saves the mode and speaker state only on the first call after stop(), so repeated calls
	 * never overwrite the original values with already changed ones.
	 */
	public final void setSpeakerStatus(boolean isSpeakerOn)
	{
		Logger2.info(TAG, "setSpeakerStatus, isSpeakerOn: %b, mIsSpkStatusChanged: %b", new Object[] { Boolean.valueOf(isSpeakerOn), Boolean.valueOf(this.speakerStatusChanged) });
		if (!this.speakerStatusChanged) {
			this.savedAudioMode = this.audioManager.getMode();
			this.savedSpeakerOn = this.audioManager.isSpeakerphoneOn();
		}
		this.speakerStatusChanged = true;
		// Build.VERSION.SDK is the API level as a string; "4" parses to 4.
		int currentApi = Integer.parseInt(Build.VERSION.SDK);
		// On API levels 3 and 4 only the mode is switched, to normal if the speaker was on and to
		// in-call otherwise; the speakerphone flag is left alone.
		if ((3 == currentApi) || (4 == currentApi))
		{
			if (this.savedSpeakerOn) {
				this.audioManager.setMode(AudioManager.MODE_NORMAL);
			} else {
				this.audioManager.setMode(AudioManager.MODE_IN_CALL);
			}
			
		}
		else
		{
			// On later levels, one brand's devices on API 5 to 7 also switch mode (in-call when
			// the speaker was on), and every later-level device then gets speakerphone set from
			// the saved state.
			if ((Build.BRAND.equals("Samsung")) || (Build.BRAND.equals("samsung")))
			{
				if ((5 == currentApi) || (6 == currentApi) || (7 == currentApi)) {
					if (this.savedSpeakerOn) {
						this.audioManager.setMode(AudioManager.MODE_IN_CALL);
					} else {
						this.audioManager.setMode(AudioManager.MODE_NORMAL);
					}
				}
			}
			this.audioManager.setSpeakerphoneOn(this.savedSpeakerOn);
		}
	}

	/**
	 * type is matched exactly; each of the three ring names sets its enabled flag and path and
	 * marks dirty for updateRingConfig, "Ring_silent" only stops playback, and other types change
	 * nothing.
	 */
	public final void setRingtone(boolean enable, String type, String ring)
	{
		if (this.ringConfig == null)
			this.ringConfig = new RingConfig();
		if ("InComing".equals(type))
		{
			this.ringConfig.inComingEnabled = enable;
			this.ringConfig.incomingRing = ring;
			this.ringConfig.dirty = true;
		}
		if ("OutGoing".equals(type))
		{
			this.ringConfig.outGoingEnabled = enable;
			this.ringConfig.outgoingRing = ring;
			this.ringConfig.dirty = true;
		}
		if ("Disconnect".equals(type))
		{
			this.ringConfig.disconnectEnabled = enable;
			this.ringConfig.disconnectRing = ring;
			this.ringConfig.dirty = true;
		}
		if ("Ring_silent".equals(type)) {
			stop();
		}
	}

	/**
	 * Works in two directions: a dirty config is written to account storage, otherwise a saved
	 * config is read back. With no account it returns unchanged and dirty stays set, so a later
	 * call can still save.
	 */
	public final void updateRingConfig()
	{
		if (ringConfig == null) {
			ringConfig = new RingConfig();
		}

		if (ringConfig.dirty) {
			Logger2.debug(TAG, "update RingPlayer builder.");
			AccountStorage account = StorageManager.getAccount();
			if (account == null) {
				return;
			}
			UserInfoDao storage = account.getMessageStore();
			// Key 24 is written as true here, since dirty is true, and the load branch checks it
			// to see whether anything was saved.
			storage.setValue(24, Boolean.valueOf(ringConfig.dirty));
			storage.setValue(19, Boolean.valueOf(ringConfig.inComingEnabled));
			storage.setValue(18, ringConfig.incomingRing);
			storage.setValue(21, Boolean.valueOf(ringConfig.outGoingEnabled));
			storage.setValue(20, ringConfig.outgoingRing);
			storage.setValue(23, Boolean.valueOf(ringConfig.disconnectEnabled));
			storage.setValue(22, ringConfig.disconnectRing);
			// Cleared only after every value has been written.
			ringConfig.dirty = false;
		} else {
			AccountStorage account = StorageManager.getAccount();
			if (account == null) {
				return;
			}

			UserInfoDao accountStore = account.getMessageStore();
			// When nothing was saved, the in-memory values are left untouched.
			if (StringUtils.isTrue((Boolean) accountStore.getValue(24))) {
				ringConfig.inComingEnabled = StringUtils.isTrue((Boolean) accountStore.getValue(19));

				// A path is read only for an enabled kind; a disabled kind keeps its current path
				// in memory.
				if (ringConfig.inComingEnabled) {
					ringConfig.incomingRing = StringUtils.nullAsEmpty((String) accountStore.getValue(18));
				}
				ringConfig.outGoingEnabled = StringUtils.isTrue((Boolean) accountStore.getValue(21));

				if (ringConfig.outGoingEnabled) {
					ringConfig.outgoingRing = StringUtils.nullAsEmpty((String) accountStore.getValue(20));
				}
				ringConfig.disconnectEnabled = StringUtils.isTrue((Boolean) accountStore.getValue(23));
				if (ringConfig.disconnectEnabled)
					ringConfig.disconnectRing = StringUtils.nullAsEmpty((String) accountStore.getValue(22));
			}
		}
	}
    
}
