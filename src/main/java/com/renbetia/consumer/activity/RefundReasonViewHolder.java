/*
 * Holds a refund-reason row's checkbox so getView can rebind it without another findViewById.
 */
package com.renbetia.consumer.activity;

import android.widget.CheckBox;

class RefundReasonViewHolder
{

    RefundReasonViewHolder(RefundReasonAdapter adapter)
    {
        this.adapter = adapter;
    }

    CheckBox checkBox;
    final RefundReasonAdapter adapter;
}
