package velvalia.obfuscated;

import android.os.RemoteException;

import java.util.List;

/**
 * Forwards every remote call unchanged to VideoRendererStub.instance.renderer. Both must exist
 * before the first call, or a NullPointerException reaches the caller.
 */
final class RemoteServiceStub extends CallServiceCallbackStub {
	@Override
	public final int getStatus() throws RemoteException {
		return VideoRendererStub.instance.renderer.getStatus();
	}

	@Override
	public final void setState(int paramInt) throws RemoteException {
		VideoRendererStub.instance.renderer.setState(paramInt);
	}

	@Override
	public final int getValue(int paramInt1, int paramInt2, int paramInt3)
			throws RemoteException {
		return VideoRendererStub.instance.renderer.getValue(paramInt1, paramInt2, paramInt3);
	}

	@Override
	public final boolean onEvent(int paramInt, long paramLong, String paramString, List paramList) throws RemoteException {
		return VideoRendererStub.instance.renderer.onEvent(paramInt, paramLong, paramString, paramList);
	}

	@Override
	public final void onDisconnect() throws RemoteException {
		VideoRendererStub.instance.renderer.onDisconnect();
	}
}
