/*
 * Abstract base for adapters whose rows load remote images. Its constructor sets up the
 * ImageLoader singleton with memory and disk caching, keeps the display options, and builds a
 * loading listener that subclasses can pass with each display call. The items argument is not
 * stored here, so subclasses keep their own data.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.io.File;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

public abstract class BaseImageAdapter extends BaseAdapter{


	protected Context context;
	protected ImageLoader imageLoader;
	protected DisplayImageOptions displayOptions;
	protected com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener;

	public BaseImageAdapter(Context context, Object items) {
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		// Cache directory named "data" inside the app's own cache area, handed to the unlimited
		// disk cache below.
		File cacheDir = StorageUtils.getIndividualCacheDirectory(this.context,
				"data");
		
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.build();
		// The memory cache is an LRU capped at 2 * 1024 * 1024 = 2,097,152 bytes. Three threads
		// load images, and LIFO order starts the most recently requested image first.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this.context)
			.memoryCacheExtraOptions(480, 800)
			.threadPoolSize(3)
			.denyCacheImageMultipleSizesInMemory()
			.memoryCache(
					new LruMemoryCache(
							2 * 1024 * 1024))
			.memoryCacheSize(2 * 1024 * 1024) 
			.diskCacheFileNameGenerator(new Md5FileNameGenerator())
			.diskCacheSize(20 * 1024 * 1024)
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.diskCacheFileCount(200)
			.diskCache(new UnlimitedDiskCache(cacheDir))
			.writeDebugLogs()
			.defaultDisplayImageOptions(displayOptions)
			.build();

		imageLoader.init(configuration);
		// The listener holds this adapter so it can reach context for the fade-in animation.
		loadingListener = new ImageLoadingListener(this);
	}

}
