/*
 * Serves the VoIP service interface. Incoming requests go to the VoipCallManager engine, to static
 * CallApi helpers or to PushCore. Call events flow out through one shared CallEventBroadcaster to
 * the clients held in callbacks. Constructing an instance publishes it as the static instance the
 * broadcaster reads. setHandlers must supply the engine before any method that uses engine is
 * called, or that call throws NullPointerException. release kills the callback list, releases the
 * engine and clears instance, after which broadcasts are dropped.
 */
package velvalia.obfuscated;

import android.app.PendingIntent;
import android.graphics.Rect;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.setup.CallEvents;
import com.yuntongxun.ecsdk.core.setup.InnerCallBackEntity;

public class CallManager extends VoIPServiceStub implements CallEventListener {
	final static String tag = Logger2.getLogTag(CallManager.class);

	final RemoteCallbackList callbacks = new RemoteCallbackList();
	/**
	 * Shared by all instances; its dispatches find callbacks through the static instance, not
	 * through any particular CallManager.
	 */
	private static final VoIPServiceCallback stub = new CallEventBroadcaster();
	protected static CallManager instance;
	private CallApi callHandler;
	protected VoipCallManager engine;

	public CallManager() {
		// The last constructed instance wins; an earlier one's callback list no longer receives
		// broadcasts.
		instance = this;
	}

	public static void shutdown() {
		try {
			// Broadcasts onConnected to the current instance's callbacks through the shared stub.
			// dispatch already logs per-callback failures, so this catch only satisfies the
			// RemoteException the callback interface declares.
			stub.onConnected();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static void notifyString(String state) {
		try {
			stub.onRemoteStatus(state);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void setSeparator(String target, char sep) {
		CallApi.sendDtmf(target, sep);
	}

	@Override
	public final void setOption(String caller, int policy) {
		engine.rejectCall(caller, policy);
	}

	@Override
	public final void setIntent(PendingIntent intent) {
		Logger2.debug(tag, "set IncomingCall Intent");
		PushCore.setPendingIntent(intent);
	}

	@Override
	public final String queryValue(String callType, String callerId) {
		String sessionId;
		// Both arguments must be non-empty, else IllegalArgumentException; the engine's returned
		// session id is passed back unchanged.
		if (StringUtils.isNullOrEmpty(callType) || StringUtils.isNullOrEmpty(callerId)) {
			throw new IllegalArgumentException("call params error callType " + callType + " called " + callerId);
		}
		sessionId = engine.makeCall(com.yuntongxun.ecsdk.ECCallType.valueOf(callType), callerId);
		return sessionId;
	}
	

	public final void setHandlers(VoipCallManager takeoverVoip, CallApi callApi) {
		this.engine = takeoverVoip;
		this.callHandler = callApi;
	}

	@Override
	public final String resolveEntity(InnerCallBackEntity callBackEntity) {
		String result = null;
		// A null entity, or one whose b() is empty, is logged, and the method returns the value
		// ab.a gives for 170012 instead of building the parameters.
		if (callBackEntity == null || StringUtils.isNullOrEmpty(callBackEntity.b())) {
			Logger2.error(tag, "call params error callBackEntity " + callBackEntity);
			result = com.yuntongxun.ecsdk.core.ab.a(170012);
		} else {
			result = VoipCallManager.buildCallBackParams(callBackEntity);

		}
		return result;
	}

	@Override
	public final void onCallEvents(CallEvents event) {
		try {
			stub.onCallEvent(event);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void setRegion(String callId, Rect rect) {
		// A null rect is ignored, as is a callId for which PushCore has no session.
		if (rect == null)
			return;
		com.yuntongxun.ecsdk.core.voip.a voipSession = PushCore.getVoipSession(callId);
		if (voipSession != null) {
			voipSession.a(rect);
		}
	}

	@Override
	public final void registerAccount(String sessionId, String callType) {
		CallApi.requestSwitchMediaType(sessionId, com.yuntongxun.ecsdk.ECCallType.valueOf(callType));
	}

	@Override
	public final void unregisterAccount(String sessionId, String callResponse) {
		CallApi.responseSwitchMediaType(sessionId,
				com.yuntongxun.ecsdk.ECCallResponse.valueOf(callResponse));
	}

	@Override
	public final void disconnect(String sessionId) {
		engine.acceptCall(sessionId);
	}

	@Override
	public final void connect(String sessionId) {
		engine.releaseCall(sessionId);
	}

	@Override
	public final void unregisterCallback(VoIPServiceCallback callback) {
		callbacks.unregister(callback);
	}

	@Override
	public final void registerCallback(VoIPServiceCallback callback) {
		callbacks.register(callback);
	}

	public final void release() {
		if (callbacks != null) {
			// After kill the list drops every registered client and accepts no new registrations,
			// so registerCallback after release has no effect.
			callbacks.kill();
		}
		if (engine != null) {
			engine.release();
		}
		// Clearing instance makes any later broadcast a no-op.
		instance = null;
	}
}
