// Stand-in for the ECSDK's video session of one call (obfuscated as core.voip.a): a(Rect) sets the region
// its video is drawn in, a() releases it.
package com.yuntongxun.ecsdk.core.voip;

import android.graphics.Rect;

public class a {
	private Rect region;

	public void a(Rect rect) { region = new Rect(rect); }
	public void a() { region = null; }
}
