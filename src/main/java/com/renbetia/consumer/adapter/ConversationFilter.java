/*
 * Narrows ConversationAdapter's rows to conversations whose name starts with the typed text.
 * performFiltering always searches adapter.allConversations, so each new query starts from the
 * full set. publishResults then copies the matches into adapter.conversations and picks the kind
 * of refresh. It sets the adapter's filtering flag first, so the filtered rows never replace the
 * full list.
 */
package com.renbetia.consumer.adapter;

import android.widget.Filter;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

class ConversationFilter extends Filter {
    final ConversationAdapter adapter;
    /**
     * The same list object as the adapter's conversations.
     */
    List sourceItems = null;

    public ConversationFilter(ConversationAdapter adapter, List conversations) {
        this.adapter = adapter;
        this.sourceItems = conversations;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        FilterResults results = new FilterResults();

        // Only this guard touches sourceItems; matching reads allConversations.
        if (this.sourceItems == null) this.sourceItems = new ArrayList();

        if (charSequence == null || charSequence.length() == 0) {
            // A null or empty query returns the allConversations object itself, so publishing
            // restores every conversation.
            results.values = this.adapter.allConversations;
            results.count = this.adapter.allConversations.size();
        }else{
            String prefix = charSequence.toString();
            List source = this.adapter.allConversations;
            int count = source.size();
            ArrayList newValues = new ArrayList();

            for (int i = 0; i < count; i++) {
                EMConversation item = (EMConversation)source.get(i);
                String cname = item.getUserName();
                // Group conversations are matched by group name instead of their id. The match is
                // case-sensitive.
                EMGroup group = EMGroupManager.getInstance().getGroup(cname);
                if(group != null) cname = group.getGroupName();
                if (cname.startsWith(prefix)){
                    newValues.add(item);
                }else{
                    // If the whole name does not match, each space-separated word is tried. For
                    // example, "Li Ming" matches prefix "Mi" through its second word. The break
                    // adds each conversation at most once.
                    final String[] words = cname.split(" ");
                    final int wordCount = words.length;

                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(prefix)) {
                            newValues.add(item);
                            break;
                        }
                    }
                }
            }
            results.values = newValues;
            results.count = newValues.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The shown list is cleared and refilled in place, so the adapter and this filter keep
        // sharing the same list object.
        this.adapter.conversations.clear();
        this.adapter.conversations.addAll((List)filterResults.values);
        // With matches, filtering is set so the refresh leaves allConversations alone. With none,
        // notifyDataSetInvalidated is called instead, which the adapter does not override, so
        // allConversations is left unchanged as well.
        if (filterResults.count > 0) {
            this.adapter.filtering = true;
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyDataSetInvalidated();
        }
    }
}
