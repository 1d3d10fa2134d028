/*
 * Press-and-hold control for voice input on the translation fragment. A press checks for external
 * storage, acquires wakeLock, stops any chat voice playback, shows the recording overlay and calls
 * startRecording. Dragging above the view's top switches the hint to release-to-cancel. Releasing
 * hides the overlay and releases wakeLock, cancelling the recorder if the finger ended above the
 * view. Any other action hides the overlay, releases the lock and cancels the recorder.
 */
package com.renbetia.consumer.fragment;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.easemob.nbang.adapter.VoicePlayClickListener;
import com.easemob.nbang.utils.CommonUtils;
import com.renbetia.consumeriw.R;

class VoiceTouchListener implements View.OnTouchListener { // voice

	final NBMachineTranslationFragment translationFragment;

	VoiceTouchListener(NBMachineTranslationFragment nbMachineTranslationFragment) {
		translationFragment = nbMachineTranslationFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean canOperate = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!CommonUtils.isExitsSdcard()) {
				String sdcardMessage = translationFragment.getResources().getString(R.string.Send_voice_need_sdcard_support);
				Toast.makeText(translationFragment.getActivity(),sdcardMessage, Toast.LENGTH_SHORT).show();
				// Returning false from ACTION_DOWN means this listener receives no later events of
				// the gesture.
				return false;
			}
			try {
				v.setPressed(true);
				// Released on UP, on any other action, or in the catch below; isHeld guards those
				// releases.
				translationFragment.wakeLock.acquire();
				if (VoicePlayClickListener.isPlaying)
					VoicePlayClickListener.currentPlayListener.stopPlayVoice();
				translationFragment.recordingContainer.setVisibility(View.VISIBLE);
				translationFragment.recordingHint.setText(translationFragment.getString(R.string.move_up_to_cancel));
				translationFragment.recordingHint.setBackgroundColor(Color.TRANSPARENT);
				translationFragment.startRecording();
				canOperate = true;
			} catch (Exception e) {
				e.printStackTrace();
				v.setPressed(false);
				if (translationFragment.wakeLock.isHeld())
					translationFragment.wakeLock.release();
				if (translationFragment.recorder != null)
					translationFragment.recorder.cancel();
				translationFragment.recordingContainer.setVisibility(View.INVISIBLE);
				Toast.makeText(translationFragment.getActivity(), R.string.recoding_fail,
						Toast.LENGTH_SHORT).show();
				return false;
			}

			break;
		case MotionEvent.ACTION_MOVE: {
			// getY is relative to the touched view, so a negative value means the finger is above
			// its top edge.
			if (event.getY() < 0) {
				translationFragment.recordingHint.setText(translationFragment.getString(R.string.release_to_cancel));
				translationFragment.recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
			} else {
				translationFragment.recordingHint.setText(translationFragment.getString(R.string.move_up_to_cancel));
				translationFragment.recordingHint.setBackgroundColor(Color.TRANSPARENT);
			}
			canOperate = true;
			break;
		}
		case MotionEvent.ACTION_UP:
			v.setPressed(false);
			translationFragment.recordingContainer.setVisibility(View.INVISIBLE);
			if (translationFragment.wakeLock.isHeld())
				translationFragment.wakeLock.release();
			if (event.getY() < 0) {
				// discard the recorded audio.
				if (translationFragment.recorder != null)
					translationFragment.recorder.cancel();
			} else {
				String st1 = translationFragment.getResources().getString(R.string.Recording_without_permission);
				String st2 = translationFragment.getResources().getString(R.string.The_recording_time_is_too_short);
				String st3 = translationFragment.getResources().getString(R.string.send_failure_please);
			}
			canOperate = true;
			break;
		// Reached for ACTION_CANCEL among other actions; it cleans up without checking whether
		// recording had started.
		default:
			translationFragment.recordingContainer.setVisibility(View.INVISIBLE);
			if (translationFragment.wakeLock.isHeld())
				translationFragment.wakeLock.release();
			if (translationFragment.recorder != null)
				translationFragment.recorder.cancel();
			return false;
		}
		return canOperate;
	}
}
