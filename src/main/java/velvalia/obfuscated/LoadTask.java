/*
 * Background decode job for one url and view: doInBackground decodes at the requested size, caches
 * the result and frees a poolSemaphore permit, then onPostExecute hands the bitmap to uiHandler in
 * a LoadResult.
 */
package velvalia.obfuscated;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class LoadTask extends AsyncTask {
    final ImageLoader2 loader;
    private final String url;
    /**
     * Weak so a queued task does not keep a discarded view alive; a cleared reference gives a null
     * view, which LoadResultHandler ignores.
     */
    private final WeakReference imageRef;

    public LoadTask(ImageLoader2 loader, String url, ImageView imageview) {
        super();
        this.loader = loader;
        if (imageview == null || url == null)
            throw new IllegalArgumentException("args may not be null");
        this.url = url;
        imageRef = new WeakReference(imageview);
    }

    protected Bitmap decodeBitmap(Integer params[]) {
        Bitmap bmp = loader.decodeSampledBitmap(url, params[0], params[1]);
        loader.cacheBitmap(url, bmp);
        // Returns what the cache holds after the put, which is null if decoding failed and nothing
        // was cached before.
        bmp = loader.getCachedBitmap(url);
        loader.poolSemaphore.release();
        return bmp;
    }

    protected void discardResult(Bitmap bmp) {
    }

    protected void deliverResult(Bitmap bmp) {
        LoadResult result = new LoadResult(loader);
        result.bitmap = bmp;
        result.view = (ImageView) imageRef.get();
        result.url = url;
        Message msg = Message.obtain();
        msg.obj = result;
        loader.uiHandler.sendMessage(msg);
    }

    protected Object doInBackground(Object params[]) {
        return decodeBitmap((Integer[]) params);
    }

    protected void onCancelled(Object result) {
        discardResult((Bitmap) result);
    }

    protected void onPostExecute(Object result) {
        deliverResult((Bitmap) result);
    }

}
