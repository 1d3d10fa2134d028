/*
 * Lists platform messages for the signed-in user. saveContacts reads the user from AppPrefs and,
 * if one is stored, builds a SystemMessageRequest that reports to ChatPlatformMsgsCallback. It
 * fills the identity fields and offset 0, calls prepareParams, and creates a MessageAdapter with
 * null data in PLATFORM_MSG mode. initViews then attaches that adapter. With no stored user,
 * neither the request nor the adapter is created, and the list is given a null adapter.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.MessageAdapter;
import com.renbetia.consumer.adapter.MessageType;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.SystemMessageRequest;

public class NBChatPlatformMsgsActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;
    
    private ListView msgList;
    /**
     * Package-visible and created with null data, so it holds nothing until data is supplied from
     * outside these methods.
     */
    MessageAdapter platformMsgAdapter;
    
    private UserInfo userInfo;
    private SystemMessageRequest messageRequest;
    
    private void saveContacts() {
        userInfo = AppPrefs.getInstance(this).getUserInfo();
        if (userInfo != null) {
            messageRequest = new SystemMessageRequest(new ChatPlatformMsgsCallback(this));
            messageRequest.setUid(userInfo.getUserId());
            messageRequest.setPhone(userInfo.getName());
            messageRequest.setToken(userInfo.getPhone());
            
            // Offset 0 asks for the first page only; nothing in this class requests further pages.
            messageRequest.setOffset(0);
            
            messageRequest.prepareParams();
            // The adapter exists before initViews runs, so the list is bound to it even if the
            // request has not answered yet.
            platformMsgAdapter = new MessageAdapter(this, null, MessageType.PLATFORM_MSG);
        }
    }
    
    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        
        titleView = (TextView) findViewById(R.id.mTextViewTitle);
        titleView.setText(R.string.msg_platform_msgs);
        titleView.setVisibility(View.VISIBLE);
        
        msgList = (ListView) findViewById(R.id.mListViewPlatformMsgs);
        msgList.setAdapter(platformMsgAdapter);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mImgBtnBack:
            finish();
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_chat_platform_msgs);
        
        saveContacts();
        initViews();
    }
}
