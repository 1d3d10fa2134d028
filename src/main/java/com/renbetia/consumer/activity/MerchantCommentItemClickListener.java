/*
 * Opens NBMerchantReplyCommentActivity for a tapped comment. The Commant is passed as the
 * "reply_comment" extra, and the result comes back under request code 1400.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import obtevo.nblibrary.model.Commant;

class MerchantCommentItemClickListener implements AdapterView.OnItemClickListener {

    final NBMerchantCommentsActivity activity;
    MerchantCommentItemClickListener(NBMerchantCommentsActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item is skipped, so nothing opens.
        Commant comment = (Commant) activity.commentAdapter.getItem(position);
        if (comment != null) {
            Intent intent = new Intent(activity, NBMerchantReplyCommentActivity.class);
            intent.putExtra("reply_comment", comment);
            activity.startActivityForResult(intent, 1400);
        }
    }
}
