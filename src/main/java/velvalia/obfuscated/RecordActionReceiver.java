/*
 * Routes the manager's two broadcasts: the timeout action marks the recording timed out, stops it
 * and cancels the alarm, while the complete action calls finishRecording.
 */
package velvalia.obfuscated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RecordActionReceiver extends BroadcastReceiver
{
	final AudioRecordManager manager;

	public RecordActionReceiver(AudioRecordManager recorderManager) {
		this.manager = recorderManager;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ((intent == null) || (context == null)) {
			return;
		}
		String action;
		// A null action becomes empty so the equals calls below cannot throw.
		if (intent.getAction() == null) {
			action = "";
		} else {
			action = intent.getAction();
		}

		Logger2.verbose(AudioRecordManager.TAG, "[AudioRecordManager - onReceive] action = " + action);
		if (action.equals(AudioRecordManager.timeoutAction)) {
			// Timeouts that arrive with no active recording are ignored.
			if (this.manager.lockCount != 0) {
				this.manager.timedOut = true;
				this.manager.stop();
				this.manager.cancelAlarm(AudioRecordManager.timeoutAction);
			}
		} else if (AudioRecordManager.completeAction.equals(action)) {
			this.manager.finishRecording();
		}
	}
}
