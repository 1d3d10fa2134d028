package com.renbetia.consumer.activity;

import android.widget.CheckBox;

/**
 * Keeps a row's check box so recycled rows skip findViewById.
 */
class RefundReasonViewHolder
{

    RefundReasonViewHolder(RefundReasonAdapter refundreasonadapter)
    {
        adapter = refundreasonadapter;
    }

    CheckBox checkBox;
    final RefundReasonAdapter adapter;
}
