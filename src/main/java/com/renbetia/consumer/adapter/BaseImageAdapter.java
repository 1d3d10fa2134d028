package com.renbetia.consumer.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.io.File;

import velvalia.obfuscated.sm;
import velvalia.obfuscated.ta;
import velvalia.obfuscated.tf;
import velvalia.obfuscated.tk;
import velvalia.obfuscated.tm;
import velvalia.obfuscated.tn;
import velvalia.obfuscated.to;
import velvalia.obfuscated.tq;
import velvalia.obfuscated.uj;
import velvalia.obfuscated.vi_2;
import velvalia.obfuscated.vu;

/**
 * Base for adapters that show images. The constructor configures the shared loader and gives
 * subclasses a listener that fades images in.
 */
public abstract class BaseImageAdapter extends BaseAdapter{


	protected Context context;
	protected tn imageLoader;
	protected tk displayOptions;
	protected vi_2 loadingListener;

	public BaseImageAdapter(Context context, Object obj) {
		this.context = context;
		imageLoader = tn.a();
		File cacheDir = vu.b(this.context,
				"data");
		
		displayOptions = new tm()
				.a(true).b(true)
				.a();
		// 2 * 1024 * 1024 is 2,097,152 and 20 * 1024 * 1024 is 20,971,520.
		to configuration = new tq(this.context)
			.a(480, 800)
			.a(3)
			.a()
			.a(
					new tf(
							2 * 1024 * 1024))
			.b(2 * 1024 * 1024) 
			.a(new ta())
			.c(20 * 1024 * 1024)
			.a(uj.LIFO)
			.d(200)
			.a(new sm(cacheDir))
			.b()
			.a(displayOptions)
			.c();

		imageLoader.a(configuration);
		// The listener holds the adapter so it can use the adapter's context.
		loadingListener = new ImageLoadingListener(this);
	}

}
