/*
 * List adapter for hot search keywords; each row shows a Category's name. Rows are recycled with a
 * HotKeyViewHolder stored as the view tag, so findViewById runs only when a row is first inflated.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Category;

public class HotKeyAdapter extends BaseImageAdapter {
    private List keywords = new ArrayList();

    /**
     * The adapter's own context, set from the same argument given to the base constructor and used
     * to inflate rows.
     */
    private Context context;

    public HotKeyAdapter(Context context, List keywords) {
        super(context, keywords);
        this.context = context;
        if (keywords != null) {
            this.keywords.clear();
            this.keywords.addAll(keywords);
        }
    }

    /**
     * Only null is ignored here: an empty list clears the keywords and refreshes, whereas
     * CategoryAdapter and BannerAdapter ignore empty lists.
     */
    public void setKeywords(List keywords) {
        if (keywords != null) {
            this.keywords.clear();
            this.keywords.addAll(keywords);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.keywords.size();
    }

    @Override
    public Object getItem(int position) {
        return this.keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HotKeyViewHolder holder;

        if (view == null) {
            view = View.inflate(this.context, R.layout.nb_item_of_hot_key, null);
            holder = new HotKeyViewHolder(this);
            holder.keywordView = (TextView) view.findViewById(R.id.mTextViewHotSearchKey);
            view.setTag(holder);
        } else {
            holder = (HotKeyViewHolder) view.getTag();
        }

        final Category keyword = (Category) this.keywords.get(position);
        // A null entry leaves the recycled row's previous text in place.
        if (keyword != null) {
            holder.keywordView.setText(keyword.getName());
        }

        return view;
    }
}
