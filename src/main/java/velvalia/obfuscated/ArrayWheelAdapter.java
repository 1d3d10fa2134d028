package velvalia.obfuscated;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter over a String array: one centred text row per entry, blank rows outside it.
 */
public class ArrayWheelAdapter {
    private final Context context;
    private final String[] items;

    public ArrayWheelAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = getEmptyItem(convertView, parent);
        view.setText(items[index]);
        return view;
    }

    public TextView getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText("");
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setSingleLine();
        return view;
    }
}
