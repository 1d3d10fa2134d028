/*
 * Fans chat-service callbacks out to the clients registered on the current VoiceRecordStub
 * instance. Each override wraps its arguments in a RecordCallbackNotifier. The synchronized
 * broadcast replays it on each list item between beginBroadcast and finishBroadcast, and when
 * there is no instance the event is dropped.
 */
package velvalia.obfuscated;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

final class ProgressBroadcaster extends ChatServiceCallbackStub {
	private synchronized void broadcast(RecordCallbackNotifier action) {
		RemoteCallbackList callbacks = VoiceRecordStub.instance == null ? null
				: VoiceRecordStub.instance.callbacks;
		if (callbacks == null) {
			return;
		}
		int count = callbacks.beginBroadcast();
		for (int j = 0; j < count; j++) {
			try {
				try {
					ChatServiceCallback callback = (ChatServiceCallback) callbacks
							.getBroadcastItem(j);
					action.notifyCallback(callback);
				} catch (RemoteException e) {
				} catch (RuntimeException e) {
					Logger2.logError(VoiceRecordStub.TAG,
							"Caught RuntimeException in broadcast",
							e);
				}
			} catch (Throwable t) {
				callbacks.finishBroadcast();
				throw t;
			}
		}
		callbacks.finishBroadcast();
	}

	@Override
	public final void onError(int code) {
		broadcast(new IntCall(this, code));
	}

	@Override
	public final void onRate(int id, double rate) {
		broadcast(new DoubleCall(this, id, rate));
	}

	@Override
	public final void onCount(int id, int count) {
		broadcast(new IntPairProgressAction(this, id, count));
	}

	@Override
	public final void onResult(int id, int totalBytes, int progressBytes) {
		// onResult is the only override here that logs its arguments before broadcasting.
		Logger2.debug(VoiceRecordStub.TAG,
				"[notifyByteProgress] msgId :" + id + " , totalByte:"
						+ totalBytes + " ,progressByte:" + progressBytes);
		broadcast(new IntTripleCall(this, id, totalBytes, progressBytes));
	}

	@Override
	public final void onTimestamp(int id, long timestamp) {
		broadcast(new LongCall(this, id, timestamp));
	}

	@Override
	public final void onStateChange(int id, boolean enabled,
			int first, int second) {
		broadcast(new BoolIntsCall(this, id, enabled, first,
				second));
	}

	@Override
	public final void onUpdate(int id, int value) {
		broadcast(new IntPairProgressAltAction(this, id, value));
	}

	@Override
	public final void onRemove(int id, int value) {
		broadcast(new IntPairCall(this, id, value));
	}

	@Override
	public final void onAdd(int id, int value) {
		broadcast(new IntPairDCall(this, id, value));
	}
}
