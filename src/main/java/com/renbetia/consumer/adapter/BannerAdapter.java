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

import velvalia.obfuscated.cdk;
import velvalia.obfuscated.qh;
import velvalia.obfuscated.sm;
import velvalia.obfuscated.ta;
import velvalia.obfuscated.tf;
import velvalia.obfuscated.tk;
import velvalia.obfuscated.tm;
import velvalia.obfuscated.tn;
import velvalia.obfuscated.tq;
import velvalia.obfuscated.uj;
import velvalia.obfuscated.vi_2;
import velvalia.obfuscated.vu;

/**
 * Pages of banner images. Tapping a page passes the banner's link type and link target to the qh
 * handler given at construction.
 */
public class BannerAdapter extends PagerAdapter implements View.OnClickListener {

    Context context;

    private List items = new ArrayList();
    private tk displayOptions;
    private tn imageLoader;
    protected vi_2 loadingListener;
    private boolean isLoaded = false;
    private qh clickHandler;

    public BannerAdapter(Context context, List items, qh handler) {
        this.context = context;
        this.clickHandler = handler;
        this.imageLoader = tn.a();
        File cacheDir = vu.b(this.context, "data");

        this.displayOptions = new tm()
            .a(true)
            .b(true)
            .a();
        // 2 * 1024 * 1024 = 2,097,152 bytes. The configuration below passes this value to tf and
        // to b(), and ten times it (20,971,520) to c().
        int size = 2 * 1024 * 1024;     // 2MB
        this.imageLoader.a(
            new tq(context)
                .a(480, 800)
                .a(3)
                .a()
                .a(new tf(size))
                .b(size)
                .a(new ta())
                .c(10 * size)
                .a(uj.LIFO)
                .d(200)
                .a(new sm(cacheDir))
                .a(this.displayOptions)
                .c()
        );
        this.loadingListener = new BannerImageListener(this);
        // A null or empty list leaves the adapter with no pages.
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * A null or empty list is ignored, so the current banners stay and no refresh happens.
     */
    public void setItems(List items) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }
    }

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
        View view = View.inflate (this.context, R.layout.item_viewpage_banner, null);
        // The listener is attached before the item lookup. onClick skips any page whose tag was
        // never set.
        view.setOnClickListener(this);
        ImageView imageView = (ImageView) view.findViewById(R.id.mImgViewBanner);

        try {
            Banner banner = (Banner)this.items.get(position);
            if (banner != null) {
                // The tag carries the banner to onClick. The image address is cdk.c() followed by
                // the banner's image path.
                view.setTag(banner);
                this.imageLoader.a(cdk.c() + banner.getImagePath(), imageView, this.displayOptions);
            }
            container.addView(view, 0);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so matching by identity is enough.
        return view == object;
    }

    @Override
    public void onClick(View v) {
        final Banner banner = (Banner) v.getTag();
        if (banner != null) {
            this.clickHandler.a(banner.getLinkType(), banner.getLinkTarget());
        }
    }
}
