/*
 * Shows banners as ViewPager pages, one inflated view per banner, and loads each image through the
 * shared Universal Image Loader singleton, which the constructor configures with memory and disk
 * caching. The adapter keeps its own copy of the banner list. instantiateItem tags each page with
 * its Banner and makes the adapter the page's click listener. onClick reads the banner back from
 * the tag and hands its URL and title to the EntryListener. BannerImageListener shows placeholders
 * while images load and fades loaded images in.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renbetia.consumeriw.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Banner;

import velvalia.obfuscated.ApiClient;
import velvalia.obfuscated.EntryListener;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * Pages of banner images. Tapping a page passes the banner's link type and link target to the EntryListener
 * handler given at construction.
 */
public class BannerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Package-visible because BannerImageListener reads it to load its fade-in animation.
     */
    Context context;

    /**
     * The adapter's own copy of the banners; only a non-empty list replaces it, so it is never
     * null.
     */
    private List items = new ArrayList();
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    protected ImageLoadingListener loadingListener;
    private boolean isLoaded = false;
    private EntryListener clickHandler;

    public BannerAdapter(Context context, List items, EntryListener handler) {
        this.context = context;
        this.clickHandler = handler;
        this.imageLoader = ImageLoader.getInstance();
        // A "data" subdirectory of this app's cache, chosen by StorageUtils; the disk cache below
        // stores image files there under MD5-derived names.
        File cacheDir = StorageUtils.getIndividualCacheDirectory(this.context, "data");

        // These options are passed to every displayImage call here and set as the loader's
        // defaults, so images are kept in both the memory cache and the disk cache.
        this.displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
        // 2 * 1024 * 1024 = 2,097,152 bytes. The configuration below passes this value to the memory
        // cache and its size, and ten times it (20,971,520) to the disk cache size.
        int size = 2 * 1024 * 1024;     // 2MB
        // Decoded images kept in memory are limited to 480x800, and only one size per image is
        // kept. Three threads load images, and LIFO order serves the most recently requested
        // page's image first.
        this.imageLoader.init(
            new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(size))
                .memoryCacheSize(size)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(10 * size)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(200)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .defaultDisplayImageOptions(this.displayOptions)
                .build()
        );
        // Shows a placeholder while an image loads and fades the bitmap in when it arrives.
        this.loadingListener = new BannerImageListener(this);
        // A null or empty list leaves the adapter with zero pages.
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * Replaces the banners and refreshes the pager. A null or empty list is ignored, so the
     * previous banners stay on screen.
     */
    public void setItems(List items) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }
    }

    /**
     * Removes the page view that instantiateItem returned as the page key.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }


    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is inflated for every page; views are not recycled here.
        View view = View.inflate (this.context, R.layout.item_viewpage_banner, null);
        view.setOnClickListener(this);
        ImageView imageView = (ImageView) view.findViewById(R.id.mImgViewBanner);

        // If position falls outside items, the exception is printed and the view is returned
        // without being added to the container. A null banner entry still adds the page, but it
        // stays untagged and imageless, and taps on it do nothing.
        try {
            Banner banner = (Banner)this.items.get(position);
            if (banner != null) {
                // The tag carries the banner to onClick. The image address is ApiClient.getFileBaseUrl() followed by
                // the banner's image path.
                view.setTag(banner);
                this.imageLoader.displayImage(ApiClient.getFileBaseUrl() + banner.getImageUrl(), imageView, this.displayOptions, this.loadingListener);
            }
            container.addView(view, 0);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void onClick(View v) {
        final Banner banner = (Banner) v.getTag();
        // An untagged page makes no call to the handler.
        if (banner != null) {
            this.clickHandler.onEntry(banner.getUrl(), banner.getTitle());
        }
    }
}
