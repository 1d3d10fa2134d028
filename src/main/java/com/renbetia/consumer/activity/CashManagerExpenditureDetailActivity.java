/*
 * Shows one transaction passed in the intent under "expenditure_detail": the creation time, price,
 * trade type, note and status each go into their own text view. Without that extra, the views keep
 * their layout defaults. The back button is the only action.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.model.ExpenditureDetail;
import com.renbetia.consumeriw.R;

public class CashManagerExpenditureDetailActivity extends BaseActivity implements View.OnClickListener {

    private ExpenditureDetail detail;

    private Button backButton;
    private TextView titleText;
    private TextView createTimeText;
    private TextView priceText;
    private TextView tradeTypeText;
    private TextView noteText;
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenditure_detail);
        saveContacts();
        initViews();
    }

    private void saveContacts() {
        // Read before initViews, which fills the views from it. getParcelableExtra returns null
        // when the extra is absent.
        detail = getIntent().getParcelableExtra("expenditure_detail");
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.mTextViewCenterTitle);
        titleText.setText(getResources().getString(R.string.cash_manage_expenditure_details_title));
        createTimeText = (TextView) findViewById(R.id.mTextViewCreatTime);
        priceText = (TextView) findViewById(R.id.mTextViewPrice);
        tradeTypeText = (TextView) findViewById(R.id.mTextViewTradeType);
        noteText = (TextView) findViewById(R.id.mTextViewNote);
        statusText = (TextView) findViewById(R.id.mTextViewTradeStatue);
        // A missing detail skips all five setText calls instead of failing.
        if (detail != null) {
            createTimeText.setText(detail.getCreateTime());
            // Values are shown exactly as the model returns them, with no formatting here.
            priceText.setText(detail.getPrice());
            tradeTypeText.setText(detail.getTradeType());
            noteText.setText(detail.getNote());
            statusText.setText(detail.getTradeStatus());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnTopBarBack:
                finish();
                break;
            default:
                break;
        }
    }
}
