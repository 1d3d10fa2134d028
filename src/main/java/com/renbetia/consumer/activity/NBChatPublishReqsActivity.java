/*
 * Shows the publish-requests title bar with a back button that closes the screen. saveContacts is
 * empty, so onCreate only inflates the layout and binds the title bar.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

public class NBChatPublishReqsActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;
    
    private void saveContacts() {
    }
    
    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        
        titleView = (TextView) findViewById(R.id.mTextViewTitle);
        titleView.setText(R.string.msg_publish_reqs);
        titleView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onClick(View v) {
        // The back button is the only control handled; any other click is ignored.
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
        setContentView(R.layout.nb_activity_chat_publish_reqs);
        
        saveContacts();
        initViews();
    }
}
