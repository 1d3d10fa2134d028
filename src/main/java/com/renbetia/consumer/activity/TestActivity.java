/*
 * In onCreate, passes the application context to l.a and hands messageHandler, a
 * TestPushMessageCallback bound to this activity, to the returned object. onDestroy later passes a
 * new TestUnregisterCallback to that same object.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.message.a;
import com.umeng.message.l;

public class TestActivity extends Activity {

    private l mPushAgent;
    public a messageHandler = new TestPushMessageCallback(this);

    private void registerPush() {
        mPushAgent = l.a(getApplicationContext());
        mPushAgent.a(messageHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPush();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPushAgent.a(new TestUnregisterCallback(this));
    }

}
