// Stand-in for the ECSDK's inner handler of CcpHandler (obfuscated in the SDK): a Handler on the given looper
// (or the calling thread's), keeping its owner.
package velvalia.obfuscated;

import android.os.Handler;
import android.os.Looper;

public class CcpInnerHandler extends Handler {
	final CcpHandler owner;

	public CcpInnerHandler(CcpHandler owner) {
		super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
		this.owner = owner;
	}

	public CcpInnerHandler(Looper looper, CcpHandler owner) {
		super(looper);
		this.owner = owner;
	}
}
