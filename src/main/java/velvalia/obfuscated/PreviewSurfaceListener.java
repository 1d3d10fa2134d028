/*
 * Callback contract for binding a preview to the given SurfaceHolder.
 */
package velvalia.obfuscated;

import android.view.SurfaceHolder;

public abstract interface PreviewSurfaceListener {
	public abstract void bindPreview(SurfaceHolder holder);
}
