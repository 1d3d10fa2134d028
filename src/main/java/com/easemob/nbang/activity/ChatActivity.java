package com.easemob.nbang.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.nbang.utils.SmileUtils;
import com.renbetia.consumer.ChatHelper;
import com.renbetia.consumeriw.R;

/**
 * The chat with one user (extra "userId", shown as "userName"): the conversation's messages, an input
 * box and a send button.
 */
public class ChatActivity extends BaseActivity implements EMEventListener, View.OnClickListener {

	String toChatUsername;
	private String toChatName;
	EditText inputText;
	private ArrayAdapter<CharSequence> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		toChatUsername = getIntent().getStringExtra("userId");
		toChatName = getIntent().getStringExtra("userName");
		if (TextUtils.isEmpty(toChatName)) {
			toChatName = toChatUsername;
		}
		((TextView) findViewById(R.id.chat_title)).setText(toChatName);
		inputText = (EditText) findViewById(R.id.chat_input);
		findViewById(R.id.chat_send).setOnClickListener(this);
		adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1);
		((ListView) findViewById(R.id.chat_message_list)).setAdapter(adapter);
		refreshMessages();
	}

	/**
	 * Shows the conversation's messages again, oldest first, each with its sender.
	 */
	void refreshMessages() {
		EMConversation conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		adapter.clear();
		for (EMMessage message : conversation.getAllMessages()) {
			String sender = message.direct == EMMessage.Direct.RECEIVE ? toChatName : getString(R.string.chat_me);
			String text = message.getType() == EMMessage.Type.TXT
					? ((TextMessageBody) message.getBody()).getMessage() : message.getType().name();
			adapter.add(SmileUtils.getSmiledText(this, getString(R.string.chat_line, sender, text)));
		}
	}

	@Override
	public void onClick(View v) {
		String text = inputText.getText().toString().trim();
		if (text.length() == 0) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(text));
		message.setReceipt(toChatUsername);
		EMChatManager.getInstance().sendMessage(message, new ChatSendCallback(this));
	}

	/**
	 * A new message refreshes the list when it belongs to this chat.
	 */
	@Override
	public void onEvent(EMNotifierEvent event) {
		EMMessage message = (EMMessage) event.getData();
		if (toChatUsername.equals(message.getFrom()) || toChatUsername.equals(message.getTo())) {
			runOnUiThread(new ChatRefreshRunnable(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		((ChatHelper) ChatHelper.getInstance()).pushActivity(this);
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
	}

	@Override
	protected void onStop() {
		EMChatManager.getInstance().unregisterEventListener(this);
		((ChatHelper) ChatHelper.getInstance()).popActivity(this);
		super.onStop();
	}
}
