/*
 * Adds a new bank card or shows an existing one, depending on whether the intent carries a card
 * under "bank_card_need_to_update". In add mode, the card number, mobile number, captcha and bank
 * list come from the intent. The user enters a name, ID number and branch address and picks a bank
 * from a list that toggles open, and CardSubmitRequest sends it all, with AddBankCardCallback
 * handling the reply. In detail mode, every field is filled from the card and disabled, and the
 * delete button sends the card's id through updateCardRequest. saveContacts must run before
 * initViews, because initViews branches on updateCard.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.SortAdapter;
import com.renbetia.consumer.model.BankCard;
import com.renbetia.consumer.model.SimpleCategoryModel;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.CardSubmitRequest;
import velvalia.obfuscated.DeleteCardRequest;
import velvalia.obfuscated.UiUtil;

public class CashManagerAddBankCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the intent only in add mode. In detail mode it stays null and is passed to the
     * adapter as null.
     */
    private ArrayList banksList;
    /**
     * Card number from the intent. It is sent as is and never read back from the screen.
     */
    private String bankNum;
    private String mobile;
    private String captcha;
    private BankCard updateCard;

    private CardSubmitRequest addCardRequest;
    private DeleteCardRequest updateCardRequest;

    private Button backButton;
    private TextView titleText;
    private TextView cardNumText;
    private EditText userNameInput;
    private TextView idNumText;
    TextView bankNameText;
    private EditText bankAddrInput;
    FrameLayout banksLayout;
    private ListView banksListView;
    SortAdapter banksAdapter;
    /**
     * Bank picked from the list. submitAddCard refuses to send while this is null, even if the
     * bank name text is filled.
     */
    SimpleCategoryModel selectedBank;
    private LinearLayout updateLayout;
    private Button addButton;
    private Button deleteButton;
    private Button updateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_manager_add_bank_card);
        saveContacts();
        initViews();
    }

    private void saveContacts() {
        Intent intent = getIntent();
        if (intent != null) {
            // A card extra switches the screen to detail mode, and the add-mode extras are then
            // not read.
            updateCard = intent.getParcelableExtra("bank_card_need_to_update");
            if (updateCard == null) {
                banksList = intent.getParcelableArrayListExtra("banks_list");
                bankNum = intent.getStringExtra("bank_num");
                mobile = intent.getStringExtra("mobile");
                captcha = intent.getStringExtra("captcha");
            }
        }
        banksAdapter = new SortAdapter(this, banksList);
        addCardRequest = new CardSubmitRequest(new AddBankCardCallback(this));
        // deleteBankCard uses this request to remove the shown card by its id.
        updateCardRequest = new DeleteCardRequest(new AddBankCardNoopCallback(this));
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.mTextViewCenterTitle);
        cardNumText = (TextView) findViewById(R.id.mTextViewBankCardNum);
        userNameInput = (EditText) findViewById(R.id.mEditTextUserName);
        idNumText = (TextView) findViewById(R.id.mEditTextIdentifyOfUserNum);
        bankNameText = (TextView) findViewById(R.id.mTextViewBankName);
        bankNameText.setOnClickListener(this);
        // False seeds the toggle that onClick reads. With no tag, the Boolean unboxing there would
        // throw.
        bankNameText.setTag(false);
        bankAddrInput = (EditText) findViewById(R.id.mEditTextBankAddr);
        banksLayout = (FrameLayout) findViewById(R.id.mFLayoutBanks);
        banksListView = (ListView) findViewById(R.id.mListViewBanksList);
        banksListView.setAdapter(banksAdapter);
        banksListView.setOnItemClickListener(new AddBankCardBankItemClickListener(this));
        updateLayout = (LinearLayout) findViewById(R.id.mLLayoutUpdateBankCard);
        addButton = (Button) findViewById(R.id.mBtnAddBankCard);
        addButton.setOnClickListener(this);
        deleteButton = (Button) findViewById(R.id.mBtnDeleteBankCard);
        deleteButton.setOnClickListener(this);
        updateButton = (Button) findViewById(R.id.mBtnUpdateBankCard);
        updateButton.setOnClickListener(this);

        // Without a card to update the screen adds a new card; otherwise it shows the card's details.
        if (updateCard == null) {
            titleText.setText(R.string.cash_manage_card);
            addButton.setVisibility(View.VISIBLE);
            updateLayout.setVisibility(View.GONE);
            setBankNum(bankNum);
        } else {
            titleText.setText("银行卡详情");
            addButton.setVisibility(View.GONE);
            updateLayout.setVisibility(View.VISIBLE);
            fillCardInfo(updateCard);
        }
    }

    /**
     * Fills each field and disables it, so the screen is read-only. A null card leaves the layout
     * as it is.
     */
    private void fillCardInfo(BankCard card) {
        if (card == null) {
            return;
        }

        cardNumText.setText(card.getCardNum());
        userNameInput.setText(card.getRealName());
        userNameInput.setEnabled(false);
        idNumText.setText(card.getIdCardNum());
        idNumText.setEnabled(false);
        bankNameText.setText(card.getBankName());
        bankNameText.setEnabled(false);
        bankAddrInput.setText(card.getBankAddress());
        bankAddrInput.setEnabled(false);
    }

    /**
     * Fields are checked in order: name, ID number, bank, address. The first empty one shows its
     * hint and stops. The bank counts only when both the text and selectedBank are set.
     */
    private void submitAddCard() {
        String userName = userNameInput.getText().toString();

        if (TextUtils.isEmpty(userName)) {
            showToast(R.string.cash_manage_user_hint);
            return;
        }

        String idNum = idNumText.getText().toString();

        if (TextUtils.isEmpty(idNum)) {
            showToast("请输入身份证号");
            return;
        }

        String bankName = bankNameText.getText().toString();

        if (TextUtils.isEmpty(bankName) || selectedBank == null) {
            showToast(R.string.cash_manage_bank_name_hint);
            return;
        }

        String bankAddr = bankAddrInput.getText().toString();

        if (TextUtils.isEmpty(bankAddr)) {
            showToast(R.string.cash_manage_openging_hint);
            return;
        }

        UserInfo user = AppPrefs.getInstance(this).getUserInfo();
        if (user == null) {
            logout2();
        } else {
            addCardRequest.setUid(user.getUserId());
            addCardRequest.setToken(user.getPhone());
            addCardRequest.setPhone(user.getName());
            // The card number, mobile number and code come from the intent extras, not from the
            // screen.
            addCardRequest.setCardNum(bankNum);
            addCardRequest.setRealName(userName);
            addCardRequest.setIdCardNum(idNum);
            if (selectedBank != null) {
                addCardRequest.setBankName(selectedBank.getName());
            }
            addCardRequest.setBankAddress(bankAddr);
            addCardRequest.setMobile(mobile);
            addCardRequest.setCode(captcha);
            addCardRequest.prepareParams();
        }
    }

    /**
     * A null card does nothing. Otherwise it sends the card id for the stored user, or calls
     * logout2 when there is no user.
     */
    private void deleteBankCard(BankCard card) {
        if (card != null) {
            UserInfo user = AppPrefs.getInstance(this).getUserInfo();
            if (user == null) {
                logout2();
            } else {
                updateCardRequest.setUid(user.getUserId());
                updateCardRequest.setToken(user.getPhone());
                updateCardRequest.setPhone(user.getName());
                updateCardRequest.setId(card.getId());
                updateCardRequest.prepareParams();
            }
        }
    }

    /**
     * An empty or null number keeps whatever text the layout already shows.
     */
    private void setBankNum(String cardNum) {
        if (!TextUtils.isEmpty(cardNum)) {
            cardNumText.setText(cardNum);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnTopBarBack:
                finish();
                break;
            case R.id.mTextViewBankName:
                // The tag tells whether the bank list is currently shown.
                if ((Boolean) v.getTag()) {
                    v.setTag(false);
                    banksLayout.setVisibility(View.GONE);
                } else {
                    v.setTag(true);
                    UiUtil.hideSoftInput(this);
                    banksLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mBtnAddBankCard:
                // Hides the soft keyboard before validating and sending.
                UiUtil.hideSoftInput(this);
                submitAddCard();
                break;
            case R.id.mBtnDeleteBankCard:
                deleteBankCard(updateCard);
                break;
            default:
                break;
        }
    }
}
