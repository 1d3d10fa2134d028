/*
 * Lists MessageOfTrader entries with one row layout showing an icon, the content and the creation
 * time. The MessageType passed to the constructor applies to the whole list and only decides the
 * icon. TRADER_MSG gets the trader icon, and every other value, including PUBLISH_MSG and null,
 * gets the platform icon.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.MessageOfTrader;

public class MessageAdapter extends BaseAdapter{
    /**
     * Own copy of the messages; later changes to the caller's list are not seen.
     */
    private List<MessageOfTrader> messages = new ArrayList<>();
    private Context context;
    /**
     * This default is replaced by the constructor argument, even when that argument is null.
     */
    private MessageType messageType = MessageType.PLATFORM_MSG;

    public MessageAdapter(Context context, List messages, MessageType type){
        this.context = context;
        if(messages != null){
            this.messages.clear();
            this.messages.addAll(messages);
        }
        this.messageType = type;
    }

    /**
     * Replaces all messages and refreshes; null is ignored and the current list stays.
     */
    public void setMessages(List messages){
        if(messages != null){
            this.messages.clear();
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        if(convertView == null){
            convertView = View.inflate(context, R.layout.nb_item_of_system_msg, null);
            holder = new MessageViewHolder();
            holder.iconView = (ImageView)convertView.findViewById(R.id.mImgViewMsgAvatar);
            holder.contentView = (TextView)convertView.findViewById(R.id.mTextViewMsgContent);
            holder.createTimeView = (TextView)convertView.findViewById(R.id.mTextViewMsgCreateTime);
            convertView.setTag(holder);
        }else{
            holder = (MessageViewHolder)convertView.getTag();
        }

        MessageOfTrader msg = (MessageOfTrader) getItem(position);
        if(msg != null){
            // Set on every bind since a recycled row keeps its old icon; the icon depends only on
            // the list's type, not on the message.
            if(messageType == MessageType.TRADER_MSG){
                holder.iconView.setImageResource(R.drawable.ic_trader_notifications);
            }else if(messageType == MessageType.PLATFORM_MSG){
                holder.iconView.setImageResource(R.drawable.ic_platform_msgs);
            }else{
                holder.iconView.setImageResource(R.drawable.ic_platform_msgs);
            }

            holder.contentView.setText(msg.getContent());
            holder.createTimeView.setText(msg.getCreateTime());
        }

        return convertView;
    }
}
