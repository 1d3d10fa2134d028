/*
 * Process-wide asynchronous bitmap loader for ImageViews, backed by a byte-weighted LRU cache.
 * display sends cache hits straight to uiHandler; misses become LoadTasks on pendingTasks, each
 * announced by a message to workerHandler on LoaderThread2's Looper, where RequestHandler
 * dispatches the newest task onto the shared ten-thread executor. The task decodes, caches and
 * posts a LoadResult back through uiHandler. enqueue waits on workerReady until the loader thread
 * has published workerHandler.
 */
package velvalia.obfuscated;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class ImageLoader2 {

    private static ImageLoader2 instance;
    private LruCache cache;
    Handler uiHandler;
    Handler workerHandler;
    private LinkedList pendingTasks;
    static final Executor executor = Executors.newFixedThreadPool(10);
    volatile Semaphore workerReady;
    /**
     * Ten permits bound how many decodes run at once; RequestHandler takes one per task and
     * LoadTask.decodeBitmap gives it back.
     */
    volatile Semaphore poolSemaphore;
    private Thread loaderThread;
    /**
     * Holds only the width of the latest display call; each task is dispatched with it for both
     * sides, whatever size it was queued with.
     */
    int requestSize;

    private ImageLoader2() {
        workerReady = new Semaphore(0);
        initLoader();
    }

    /**
     * 根据原始图片的大小计算压缩后的取样比例
     */
    private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        final int minSide = Math.min(options.outWidth, options.outHeight);
        final int maxReq = Math.max(reqWidth, reqHeight);
        // Only images whose shorter side exceeds the larger requested side are shrunk, e.g.
        // 3000x4000 with 200x200 gives round(3000 / 200) = 15.
        if (minSide > maxReq) {
            sampleSize = Math.round((float) minSide / maxReq);
        }
        return sampleSize;
    }

    /**
     * 取缓存的Bitmap图片
     */
    Bitmap getCachedBitmap(String url) {
        return (Bitmap) cache.get(url);
    }

    /**
     * 按比例取样缩小图片
     *
     * @param url       文件路径
     * @param reqWidth  要求宽度
     * @param reqHeight 要求高度
     */
    Bitmap decodeSampledBitmap(String url, int reqWidth, int reqHeight) {
        BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
        bmpOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, bmpOptions);
        int sampleSize = calculateSampleSize(bmpOptions, reqWidth, reqHeight);
        bmpOptions.inSampleSize = sampleSize;
        bmpOptions.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(url, bmpOptions);
    }

    public synchronized static ImageLoader2 getInstance() {
        if (instance == null)
            instance = new ImageLoader2();
        return instance;
    }

    final void cacheBitmap(String url, Bitmap bmp) {
        if (!TextUtils.isEmpty(url) && bmp != null) {
            cache.put(url, bmp);
        }
    }

    /**
     * 加入任务到等待队列中。
     */
    private synchronized void enqueue(LoadTask task) {
        try {
            if (workerHandler == null)
                workerReady.acquire();
        } catch (InterruptedException e) {
        }
        pendingTasks.add(task);
        workerHandler.sendEmptyMessage(0);
    }

    private void initLoader() {
        resetCache();
        // The no-arg Handler binds to the calling thread's Looper, so results arrive on the thread
        // that first calls getInstance, which needs a Looper.
        uiHandler = new LoadResultHandler(this);
        loaderThread = new LoaderThread2(this);
        loaderThread.start();
        pendingTasks = new LinkedList();
        poolSemaphore = new Semaphore(10);
    }


    /**
     * 从队尾取出最近加入的加载任务LoadTask。
     */
    final synchronized LoadTask pollTask() {
        // Takes the most recently queued task, so the views requested last load first; each
        // message matches one queued task.
        return (LoadTask) pendingTasks.removeLast();
    }


    /**
     * 加载bitmap。
     *
     * @param url       路径
     * @param imageView 要显示的imageView
     * @param reqWidth  参考预加载的图片宽高以免图片过大加载出错
     * @param reqHeight 参考预加载的图片宽高。
     */
    public void display(String url, ImageView imageView, int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(url) || imageView == null)
            throw new IllegalArgumentException("args may not be null");
        this.requestSize = reqWidth;
        // The tag marks which url the view now wants; LoadResultHandler drops results that no
        // longer match it.
        imageView.setTag(url);
        Bitmap bmp = getCachedBitmap(url);
        if (bmp == null)
            enqueue(new LoadTask(this, url, imageView));
        else {
            LoadResult result = new LoadResult(this);
            result.bitmap = bmp;
            result.view = imageView;
            result.url = url;
            Message msg = Message.obtain();
            msg.obj = result;
            uiHandler.sendMessage(msg);
        }
    }

    public void resetCache() {
        if (cache != null)
            try {
                clearCache();
            } catch (Throwable e) {
            }
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // One eighth of the heap limit in bytes, e.g. a 256 MB limit gives a 32 MB cache.
        int cacheSize = maxMemory / 8;
        cache = new BitmapCache2(this, cacheSize);
    }

    public void clearCache() {
        if (cache != null) cache.evictAll();
    }

}
