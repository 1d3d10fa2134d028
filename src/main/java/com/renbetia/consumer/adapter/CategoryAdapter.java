/*
 * Grid adapter for language categories with a single selection. Each cell shows an NBLanguage
 * name. The cell at selectedPosition gets the selected background and selected state, and every
 * other cell gets the unselected ones. The adapter keeps its own copy of the list, and only a
 * non-empty list replaces it.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.NBLanguage;

public class CategoryAdapter extends BaseImageAdapter {

    private List categories = new ArrayList();
    /**
     * -1 matches no position, so no cell is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public CategoryAdapter(Context context, List categories) {
        super(context, categories);
        if (categories != null && categories.size() > 0) {
            this.categories.clear();
            this.categories.addAll(categories);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Refreshes the grid so the previously selected cell and the new one both redraw with their
     * new backgrounds.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setCategories(List categories) {
        if (categories != null && categories.size() > 0) {
            this.categories.clear();
            this.categories.addAll(categories);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not reused, so each cell starts
        // from a fresh layout.
        CategoryViewHolder holder = new CategoryViewHolder(this);
        convertView = View.inflate(this.context, R.layout.nb_item_nb_gridview_category_skill, null);
        holder.nameView = (TextView) convertView.findViewById(R.id.mTextViewCategoryName);
        NBLanguage language = (NBLanguage) this.categories.get(position);
        holder.nameView.setText(language.getName());

        // Both branches set the background and the selected state, so no cell keeps a stale
        // highlight.
        if (selectedPosition == position) {
            holder.nameView.setBackgroundResource(R.drawable.shape_category_skill_item_selected);
            holder.nameView.setSelected(true);
        } else {
            holder.nameView.setBackgroundResource(R.drawable.shape_category_skill_item_unselected);
            holder.nameView.setSelected(false);
        }

        return convertView;
    }
}
