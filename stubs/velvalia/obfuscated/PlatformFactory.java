// Stand-in for the speech kit's platform factory (part of the second speech engine's audio code):
// queues and threads, and audio files from the app's assets.
package velvalia.obfuscated;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

class PlatformFactory {

	/** A queue whose tasks run on the main thread. */
	static TaskQueue newTaskQueue() {
		return new TaskQueue(new Handler(Looper.getMainLooper())::post);
	}

	static WorkerThread newWorkerThread() {
		return new WorkerThread();
	}

	static AssetManager getAssetLoader(Context context) {
		return context.getAssets();
	}

	static AssetDevice openAssetDevice(AssetManager assets, String fileExtension, String directory) {
		return new AssetDevice(assets, fileExtension, directory);
	}
}
