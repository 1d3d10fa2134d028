/*
 * Caches one message row's icon, content and time views through the row's tag.
 */
package com.renbetia.consumer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder{
    ImageView iconView;
    TextView contentView;
    TextView createTimeView;
}
