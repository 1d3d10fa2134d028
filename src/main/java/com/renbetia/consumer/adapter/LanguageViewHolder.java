/*
 * Caches one language row's header and name views, stored as the row's tag.
 */
package com.renbetia.consumer.adapter;

import android.widget.TextView;

final class LanguageViewHolder {
    TextView catalogView;
    TextView titleView;
}
