package com.renbetia.consumer.fragment;

import static com.renbetia.consumer.JobSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.nbang.activity.ChatActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.ChatHelper;
import com.renbetia.consumer.Start;
import com.renbetia.consumer.UnboundedApplication;
import com.renbetia.consumer.activity.NBChatPlatformMsgsActivity;
import com.renbetia.consumer.activity.NBMainActivity;
import com.renbetia.consumer.model.EasemobUserInfo;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import velvalia.obfuscated.AppPrefs;

/** The IM tab of the main screen on the backend's and the chat SDK's stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

	private NBMainActivity main;

	@Before
	public void startLoggedOut() {
		BackendServer.start();
		// the chat helper and the stores outlive one test's application
		ChatHelper.getInstance().logout(true, null);
		UnboundedApplication.getInstance().setHxId(null);
		AppPrefs.getInstance(RuntimeEnvironment.getApplication()).clearAllSession();
	}

	@After
	public void deleteConversationsAndCachedAvatars() {
		ImageLoader.getInstance().clearMemoryCache();
		for (String name : new ArrayList<String>(EMChatManager.getInstance().getAllConversations().keySet())) {
			EMChatManager.getInstance().deleteConversation(name, false, true);
		}
	}

	@Test
	public void loggedOutTheTabShowsItsLoginPanel() {
		openImTab();
		assertEquals(View.VISIBLE, main.findViewById(R.id.mRLayoutLogin).getVisibility());
		assertEquals(null, UnboundedApplication.getInstance().getHxId());
	}

	@Test
	public void conversationsShowNewestFirstWithTheBackendsNicknamesAndOpenTheChat() throws InterruptedException {
		UserInfo shop = login("13800000002");
		UserInfo company = login("13800000003");
		UserInfo me = login("13800000001");
		companyThenShopWrote(company, shop, me);

		openImTab();
		assertEquals(View.GONE, main.findViewById(R.id.mRLayoutLogin).getVisibility());
		assertEquals(me.getToken(), UnboundedApplication.getInstance().getHxId());
		ListView list = openConversations();
		List<String> texts = Start.texts(main);
		assertTrue(texts.toString(), texts.contains("王译") && texts.contains("请问需要翻译吗"));
		assertTrue(texts.toString(), texts.indexOf("王译") < texts.indexOf("环球翻译"));

		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent chat = shadowOf(main).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(shop.getToken(), chat.getStringExtra("userId"));
		assertEquals("王译", ((EasemobUserInfo) chat.getParcelableExtra("key_nb_user_info")).getNickName());
	}

	@Test
	public void aWrongChatPasswordLeavesChatLoggedOut() {
		UserInfo me = login("13800000001");
		me.setSessionId("wrong");
		AppPrefs.getInstance(main()).setUserInfo(me);
		openImTab();
		assertEquals(null, UnboundedApplication.getInstance().getHxId());
		assertEquals(main.getString(R.string.Login_failed) + "invalid user or password", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aMessageSentToTheOnlineServiceIsListed() {
		AppPrefs.getInstance(main()).setUserInfo(login("13800000001"));
		openImTab();
		main.findViewById(R.id.mRadioBtnPersons).performClick();
		Start.run(300);
		main.findViewById(R.id.mBtnOnlineService).performClick();
		ChatActivity chat = (ChatActivity) Start.start(shadowOf(main).getNextStartedActivity());

		((EditText) chat.findViewById(R.id.chat_input)).setText("你好");
		chat.findViewById(R.id.chat_send).performClick();
		Start.run(100);
		assertTrue(Start.texts(chat).contains("我：你好"));
		assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());

		openConversations();
		assertTrue(Start.texts(main).contains("你好"));
	}

	@Test
	public void loggedOutTheOnlineServiceOpensTheChatWithoutAnAvatar() {
		openImTab();
		main.findViewById(R.id.mRadioBtnPersons).performClick();
		Start.run(300);
		main.findViewById(R.id.mBtnOnlineService).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals("support_agent", intent.getStringExtra("userId"));
		assertNull(intent.getStringExtra("from_user_avatar"));
		assertTrue(Start.start(intent) instanceof ChatActivity);
	}

	@Test
	public void deletingAFilteredConversationKeepsTheOthers() throws InterruptedException {
		UserInfo shop = login("13800000002");
		UserInfo company = login("13800000003");
		UserInfo me = login("13800000001");
		companyThenShopWrote(company, shop, me);
		openImTab();
		ListView list = openConversations();
		EditText query = (EditText) main.findViewById(R.id.mEditTextQuery);

		query.setText(company.getToken());
		Start.run(300);
		assertFalse(Start.texts(main).contains("请问需要翻译吗"));
		query.setText("nb");
		Start.run(300);
		assertTrue(Start.texts(main).containsAll(List.of("报价已发送", "请问需要翻译吗")));

		query.setText(company.getToken());
		Start.run(300);
		list.getChildAt(1).findViewById(R.id.mBtnDel).performClick();
		Start.run(100);
		main.findViewById(R.id.mImgBtnClear).performClick();
		Start.run(300);
		List<String> texts = Start.texts(main);
		assertTrue(texts.toString(), texts.contains("请问需要翻译吗") && !texts.contains("报价已发送"));
	}

	@Test
	public void deleteRemovesTheConversation() {
		UserInfo shop = login("13800000002");
		UserInfo me = login("13800000001");
		send(shop, me.getToken(), "订单已完成");
		AppPrefs.getInstance(main()).setUserInfo(me);
		openImTab();
		ListView list = openConversations();

		list.getChildAt(1).findViewById(R.id.mBtnDel).performClick();
		Start.run(100);
		assertFalse(Start.texts(main).contains("订单已完成"));
		assertTrue(EMChatManager.getInstance().getAllConversations().isEmpty());
	}

	@Test
	public void contactsListRecentContactsAndTheShop() {
		UserInfo translator = login("13800000002");
		UserInfo me = login("13800000001");
		send(translator, me.getToken(), "您好");
		EMChatManager.getInstance().login(me.getToken(), me.getSessionId(), new NoCallBack());
		EMContactManager.getInstance().addContact("nb3", "我的店铺");
		AppPrefs.getInstance(main()).setUserInfo(me);

		openImTab();
		main.findViewById(R.id.mRadioBtnPersons).performClick();
		Start.run(100);
		ChatMainFragment contacts = (ChatMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.mFLayoutBody);
		for (int i = 0; i < 200 && contacts.adapter.getChildrenCount(1) == 0; i++) {
			Start.run(20);
		}
		assertEquals(1, contacts.adapter.getChildrenCount(0));
		assertEquals("王译", ((EasemobUserInfo) contacts.adapter.getChild(0, 0)).getNickName());
		assertEquals(1, contacts.adapter.getChildrenCount(1));
		assertEquals("环球翻译", ((EasemobUserInfo) contacts.adapter.getChild(1, 0)).getNickName());
	}

	@Test
	public void systemMessagesCountTheUnreadAndMarkThemRead() {
		AppPrefs.getInstance(main()).setUserInfo(login("13800000001"));
		openImTab();
		Start.run(1000);
		ChatSystemMsgFragment messages = (ChatSystemMsgFragment) main.getSupportFragmentManager().findFragmentById(R.id.mFLayoutBody);
		assertEquals("2", messages.platformMsgCount.getText().toString());
		assertEquals("欢迎使用翻译平台", messages.platformMsgText.getText().toString());
		assertEquals("1", messages.traderNotificationCount.getText().toString());
		assertEquals("1,2", messages.platformMsgIds);

		main.findViewById(R.id.mRLayoutPlatformMsg).performClick();
		assertEquals(NBChatPlatformMsgsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		Start.run(1000);
		assertEquals("", messages.platformMsgIds);
		assertEquals("3", messages.traderNotificationIds);
	}

	private static UnboundedApplication main() {
		return UnboundedApplication.getInstance();
	}

	private void openImTab() {
		main = (NBMainActivity) Start.start(new Intent(main(), NBMainActivity.class));
		main.findViewById(R.id.mRadioBtnIM).performClick();
		Start.run(300);
	}

	private ListView openConversations() {
		main.findViewById(R.id.mRadioBtnMsg).performClick();
		Start.run(1000);
		return (ListView) main.findViewById(R.id.mListView);
	}

	/** Another user's app sends a text message (through the chat SDK's stand-in). */
	private static void send(UserInfo from, String to, String text) {
		EMChatManager.getInstance().login(from.getToken(), from.getSessionId(), new NoCallBack());
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(text));
		message.setReceipt(to);
		EMChatManager.getInstance().sendMessage(message, new NoCallBack());
		EMChatManager.getInstance().logout(null);
	}

	private static class NoCallBack implements EMCallBack {
		@Override
		public void onSuccess() {
		}

		@Override
		public void onError(int code, String message) {
			throw new AssertionError(message);
		}

		@Override
		public void onProgress(int progress, String status) {
		}
	}

	/** The company, then the shop, write to me, and I am the stored user. */
	private static void companyThenShopWrote(UserInfo company, UserInfo shop, UserInfo me) throws InterruptedException {
		send(company, me.getToken(), "报价已发送");
		Thread.sleep(5);
		send(shop, me.getToken(), "请问需要翻译吗");
		AppPrefs.getInstance(main()).setUserInfo(me);
	}
}
