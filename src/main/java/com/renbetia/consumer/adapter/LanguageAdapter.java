/*
 * Backs a language picker list: it copies the given NBLanguage entries, renders each as a name row
 * with an optional catalog header, and highlights one selected row. A section is the character
 * code of a sort letter. getView gets a row's section from getSectionForPosition and shows the
 * letter only if getPositionForSection returns that same row. Rows of type "hot" instead show the
 * hot-languages heading, and only on row 0.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import obtevo.nblibrary.model.NBLanguage;

public class LanguageAdapter extends BaseAdapter implements SectionIndexer{
    /**
     * Own copy of the entries; the constructor copies the references in, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<NBLanguage> languages = new ArrayList<>();
    private final Context context;
    /**
     * Row drawn in the highlight color; -1 matches no position, so no row is highlighted until
     * setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public LanguageAdapter(Context context, List<NBLanguage> languages){
        this.context = context;

        if(languages != null && languages.size() > 0){
            this.languages.clear();
            this.languages.addAll(languages);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws the visible rows so the old selection loses the highlight color and the new one
        // gains it.
        notifyDataSetChanged();
    }

    /**
     * Returns null only when the list is empty; otherwise List.get throws for a position outside
     * 0..getCount()-1.
     */
    public NBLanguage getLanguage(int position){
        NBLanguage lang = null;
        if(languages != null && languages.size() > 0){
            lang = languages.get(position);
        }

        return lang;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            NBLanguage lang = languages.get(i);
            char l = lang.getSortLetter().toUpperCase(Locale.ENGLISH).charAt(0);
            if (l == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        NBLanguage lang = languages.get(position);
        return lang.getSortLetter().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageViewHolder viewHolder;
        NBLanguage lang = languages.get(position);

        if(convertView == null){
            viewHolder = new LanguageViewHolder();
            convertView = View.inflate(context, R.layout.nb_item_listview_language, null);
            viewHolder.titleView = (TextView)convertView.findViewById(R.id.title);
            viewHolder.catalogView = (TextView)convertView.findViewById(R.id.catalog);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (LanguageViewHolder)convertView.getTag();
        }

        int section = getSectionForPosition(position);
        // Both color branches run on every bind because a recycled row keeps the color it had for
        // its previous position.
        if (position == selectedPosition) {
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.nbBaseColor));
        } else if (position != selectedPosition) {
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.nbCategorySkillType));
        }

        String type = lang.getType();
        if("hot".equals(type)){ //hot languages
            if(position == 0){
                viewHolder.catalogView.setVisibility(View.VISIBLE);
                viewHolder.catalogView.setText("热门语言");
            }else{
                viewHolder.catalogView.setVisibility(View.GONE);
            }
        }else{
            // Example with sort letters E, E, F: row 1 has section 69, the first row with 69 is
            // row 0, so row 1's header stays hidden; row 2 maps to itself and shows "F".
            if(position == getPositionForSection(section)){
                viewHolder.catalogView.setVisibility(View.VISIBLE);
                viewHolder.catalogView.setText(lang.getSortLetter());
            }else{
                viewHolder.catalogView.setVisibility(View.GONE);
            }
        }

        viewHolder.titleView.setText(languages.get(position).getName());

        return convertView;
    }
}
