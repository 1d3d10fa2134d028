package velvalia.obfuscated;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

/**
 * Fans ChatServiceCallback events out to callbacks registered with VoiceRecordStub.instance.
 * Events are dropped while there is no instance.
 */
final class ProgressBroadcaster extends ChatServiceCallbackStub {
	/**
	 * synchronized because only one broadcast may be open on the list at a time.
	 */
	private synchronized void broadcast(RecordCallbackNotifier action) {
		RemoteCallbackList localRemoteCallbackList = VoiceRecordStub.instance == null ? null
				: VoiceRecordStub.instance.callbacks;
		if (localRemoteCallbackList == null) {
			return;
		}
		int i = localRemoteCallbackList.beginBroadcast();
		for (int j = 0; j < i; j++) {
			try {
				try {
					ChatServiceCallback localCallBack = (ChatServiceCallback) localRemoteCallbackList
							.getBroadcastItem(j);
					action.notifyCallback(localCallBack);
				} catch (RemoteException localRemoteException) {
				} catch (RuntimeException localRuntimeException) {
					Logger2.logError(VoiceRecordStub.TAG,
							"Caught RuntimeException in broadcast",
							localRuntimeException);
				}
			} catch (Throwable t) {
				localRemoteCallbackList.finishBroadcast();
				throw t;
			}
		}
		localRemoteCallbackList.finishBroadcast();
	}

	@Override
	public final void onError(int paramInt) {
		broadcast(new IntCall(this, paramInt));
	}

	@Override
	public final void onRate(int paramInt, double paramDouble) {
		broadcast(new DoubleCall(this, paramInt, paramDouble));
	}

	@Override
	public final void onCount(int paramInt1, int paramInt2) {
		broadcast(new IntPairProgressAction(this, paramInt1, paramInt2));
	}

	@Override
	public final void onResult(int paramInt1, int paramInt2, int paramInt3) {
		// Logs the three values as message id, total bytes and progress bytes before broadcasting.
		Logger2.debug(VoiceRecordStub.TAG,
				"[notifyByteProgress] msgId :" + paramInt1 + " , totalByte:"
						+ paramInt2 + " ,progressByte:" + paramInt3);
		broadcast(new IntTripleCall(this, paramInt1, paramInt2, paramInt3));
	}

	@Override
	public final void onTimestamp(int paramInt, long paramLong) {
		broadcast(new LongCall(this, paramInt, paramLong));
	}

	@Override
	public final void onStateChange(int paramInt1, boolean paramBoolean,
			int paramInt2, int paramInt3) {
		broadcast(new BoolIntsCall(this, paramInt1, paramBoolean, paramInt2,
				paramInt3));
	}

	@Override
	public final void onUpdate(int paramInt1, int paramInt2) {
		broadcast(new IntPairProgressAltAction(this, paramInt1, paramInt2));
	}

	@Override
	public final void onRemove(int paramInt1, int paramInt2) {
		broadcast(new IntPairCall(this, paramInt1, paramInt2));
	}

	@Override
	public final void onAdd(int paramInt1, int paramInt2) {
		broadcast(new IntPairDCall(this, paramInt1, paramInt2));
	}
}
