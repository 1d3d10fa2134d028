/*
 * Presents a choice of identity and passes it on to account registration. The ensure button holds
 * the chosen value as an Integer tag, starting at 1, and a checked-change listener built with this
 * activity is attached to the radio group. Confirming opens NBAccountRegisterActivity with that
 * value and closes this screen. Close and cancel just finish, and the help text opens a help
 * screen.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

public class NBSelectorIdentityActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup merchantTypeGroup;
    private ImageButton closeButton;
    private Button cancelButton;
    /**
     * Package-visible, unlike the other views, so code in this package that holds the activity can
     * reach it.
     */
    Button ensureButton;

    private TextView helpText;

    private void saveContacts() {
        merchantTypeGroup = (RadioGroup) findViewById(R.id.mRadioGroupMerchantType);
        merchantTypeGroup.setOnCheckedChangeListener(new IdentityCheckedListener(this));

        closeButton = (ImageButton) findViewById(R.id.mImgButtonClose);
        closeButton.setOnClickListener(this);

        cancelButton = (Button) findViewById(R.id.mBtnSelectIdentityCancel);
        cancelButton.setOnClickListener(this);

        ensureButton = (Button) findViewById(R.id.mBtnSelectIdentityEnsure);
        // Default identity before any radio button changes. onClick casts the tag back to Integer
        // and unboxes it, so it must stay a non-null Integer.
        ensureButton.setTag(Integer.valueOf(1));
        ensureButton.setOnClickListener(this);

        helpText = (TextView) findViewById(R.id.mTextViewMoreHelp);
        helpText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgButtonClose:
                finish();
                break;
            case R.id.mBtnSelectIdentityCancel:
                finish();
                break;
            case R.id.mBtnSelectIdentityEnsure:
                Intent intent = new Intent(this, NBAccountRegisterActivity.class);
                intent.putExtra("type_of_identity", ((Integer) v.getTag()).intValue());
                startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack, so going
                // back from registration does not return here.
                finish();
                break;
            case R.id.mTextViewMoreHelp:
                startActivity(new Intent(this, NBSelectorIdentityHelpActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_selector_of_identity);

        saveContacts();
    }
}
