package com.renbetia.consumer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.nbang.activity.ChatActivity;
import com.renbetia.consumer.ChatHelper;
import com.renbetia.consumer.UnboundedApplication;
import com.renbetia.consumer.activity.NBMainActivity;
import com.renbetia.consumeriw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

	@Before
	public void startLoggedOutOfChat() {
		// the chat helper outlives one test's application: start each test without a chat login
		ChatHelper.getInstance().logout(true, null);
		UnboundedApplication.getInstance().setHxId(null);
	}

	@Test
	public void loggedOutShowsLoginPanel() {
		NBMainActivity main = Robolectric.buildActivity(NBMainActivity.class).setup().get();
		((RadioButton) main.findViewById(R.id.mRadioBtnIM)).setChecked(true);
		idle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.mRLayoutLogin).getVisibility());
	}

	@Test
	public void sentMessageShowsInChatAndConversations() {
		String me = loginAs(1001);
		NBMainActivity main = openImTab();

		Intent intent = new Intent(main, ChatActivity.class).putExtra("userId", "support_agent").putExtra("userName", "客服");
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
		((EditText) chat.findViewById(R.id.chat_input)).setText("你好");
		chat.findViewById(R.id.chat_send).performClick();
		idle();
		assertTrue(hasText(chat.findViewById(R.id.chat_message_list), "我：你好"));

		((RadioButton) main.findViewById(R.id.mRadioBtnMsg)).setChecked(true);
		idle();
		assertTrue(hasText(main.findViewById(R.id.mListView), "你好"));
		assertEquals(1, EMChatManager.getInstance().getAllConversations().size());
	}

	/** The user that the backend hands out at login; its chat account is the backend's too. */
	private String loginAs(int uid) {
		String chatId = "u" + uid + "_" + System.nanoTime();
		UserInfo user = new UserInfo();
		user.setUserId(uid);
		user.setToken(chatId);
		user.setSessionId("pw" + uid);
		user.setName("1380000" + uid);
		AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(user);
		EMChatManager.getInstance().createAccountOnServer(chatId, "pw" + uid);
		return chatId;
	}

	private NBMainActivity openImTab() {
		NBMainActivity main = Robolectric.buildActivity(NBMainActivity.class).setup().get();
		((RadioButton) main.findViewById(R.id.mRadioBtnIM)).setChecked(true);
		idle();
		return main;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean hasText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (hasText(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
