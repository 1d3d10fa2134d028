/*
 * Forwards each call-service callback straight to the renderer of the static VideoRendererStub
 * instance and returns its result unchanged. Nothing is null-checked, so a call made while that
 * instance or its renderer is unset throws NullPointerException.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

import java.util.List;

final class RemoteServiceStub extends CallServiceCallbackStub {
	@Override
	public final int getStatus() throws RemoteException {
		return VideoRendererStub.instance.renderer.getStatus();
	}

	@Override
	public final void setState(int state) throws RemoteException {
		VideoRendererStub.instance.renderer.setState(state);
	}

	@Override
	public final int getValue(int id, int first, int second)
			throws RemoteException {
		return VideoRendererStub.instance.renderer.getValue(id, first, second);
	}

	@Override
	public final boolean onEvent(int type, long time, String text, List devices) throws RemoteException {
		return VideoRendererStub.instance.renderer.onEvent(type, time, text, devices);
	}

	@Override
	public final void onDisconnect() throws RemoteException {
		VideoRendererStub.instance.renderer.onDisconnect();
	}
}
