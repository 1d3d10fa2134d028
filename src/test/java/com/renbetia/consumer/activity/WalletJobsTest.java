package com.renbetia.consumer.activity;

import static com.renbetia.consumer.JobSupport.await;
import static com.renbetia.consumer.JobSupport.awaitStarted;
import static com.renbetia.consumer.JobSupport.balance;
import static com.renbetia.consumer.JobSupport.bindCard;
import static com.renbetia.consumer.JobSupport.errorMessage;
import static com.renbetia.consumer.JobSupport.login;
import static com.renbetia.consumer.JobSupport.paidOrder;
import static com.renbetia.consumer.JobSupport.recharge;
import static com.renbetia.consumer.JobSupport.register;
import static com.renbetia.consumer.JobSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.JobSupport.Reply;
import com.renbetia.consumer.Start;
import com.renbetia.consumer.model.BankCard;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.ModifyDealPasswordRequest;
import velvalia.obfuscated.SendCodeRequest;

/** The balance screen and the screens it opens: 收支明细, withdrawal and adding a bank card (no ID number once). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Before
    public void backend() {
        BackendServer.start();
    }

    @Test
    public void aMovementsDetailOpensFromItsRow() {
        paidOrder(logIn("13800000001")); // 100 characters at 0.12
        CashManageActivity wallet = Robolectric.buildActivity(CashManageActivity.class).setup().get();
        wallet.findViewById(R.id.mButtonRightFunc).performClick(); // 收支明细
        CashManageStateCashDetailActivity movements = (CashManageStateCashDetailActivity) Start.start(shadowOf(wallet).getNextStartedActivity());
        await(() -> movements.detailAdapter.getCount() > 0);
        ((ListView) movements.findViewById(R.id.mListViewExpenditureDetails)).performItemClick(null, 0, 0); // the newest
        Activity detail = Start.start(shadowOf(movements).getNextStartedActivity());
        assertEquals("-12.00", text(detail, R.id.mTextViewPrice));
        assertEquals("订单支付", text(detail, R.id.mTextViewNote));
    }

    @Test
    public void aBankCardIsAddedAndTheBalanceWithdrawnToIt() {
        logIn("13800000003"); // a company: its balance screen offers withdrawal and bank cards
        NBMerchantPersonalInfoActivity personal = Robolectric.buildActivity(NBMerchantPersonalInfoActivity.class).setup().get();
        await(() -> AppPrefs.getInstance(personal).getUserInfo().getBio() != null); // the page has loaded the balance
        personal.findViewById(R.id.mTextViewCashManage).performClick(); // 提现管理
        CashManageActivity wallet = (CashManageActivity) Start.start(shadowOf(personal).getNextStartedActivity());
        float before = withdrawable(wallet);
        wallet.findViewById(R.id.mRLayoutBalanceOfWithdrawal).performClick();
        Intent opened = shadowOf(wallet).getNextStartedActivity();
        CashManageBalanceOfWithdrawalActivity withdrawal = (CashManageBalanceOfWithdrawalActivity) Start.start(opened);

        withdrawal.findViewById(R.id.mTextViewAddBankCard).performClick();
        CashManagerVerifyAddBankCardActivity verify = (CashManagerVerifyAddBankCardActivity) Start.start(shadowOf(withdrawal).getNextStartedActivity());
        verify.bankCardNoEdit.setText("6222020200112233445");
        verify.phoneEdit.setText("13800000003");
        verify.findViewById(R.id.mBtnGetCaptcha).performClick();
        await(() -> verify.captcha != null);
        verify.captchaEdit.setText(BackendServer.get().lastSmsCode("13800000003"));
        verify.findViewById(R.id.mBtnNext).performClick();
        CashManagerAddBankCardActivity card = (CashManagerAddBankCardActivity) Start.start(awaitStarted(verify));
        ((EditText) card.findViewById(R.id.mEditTextUserName)).setText("张三");
        card.findViewById(R.id.mTextViewBankName).performClick();
        ((ListView) card.findViewById(R.id.mListViewBanksList)).performItemClick(null, 0, 0);
        ((EditText) card.findViewById(R.id.mEditTextBankAddr)).setText("上海分行");
        card.findViewById(R.id.mBtnAddBankCard).performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.mEditTextIdentifyOfUserNum)).setText("310101199001011234");
        card.findViewById(R.id.mBtnAddBankCard).performClick();
        await(card::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        ((EditText) withdrawal.findViewById(R.id.mEditTextBalance)).setText("100");
        ((EditText) withdrawal.findViewById(R.id.mEditTextPaymentPwd)).setText("111111");
        withdrawal.findViewById(R.id.mBtnEnsureBalanceWithdraw).performClick();
        assertEquals(withdrawal.getString(R.string.cash_manage_balance_of_withdrawal_bankcard_empty), ShadowToast.getTextOfLatestToast());
        withdrawal.bankCardInfoText.performClick();
        await(() -> withdrawal.bankListAdapter.getCount() == 1);
        assertEquals("310101199001011234", ((BankCard) withdrawal.bankListAdapter.getItem(0)).getIdCardNum());
        withdrawal.bankListView.performItemClick(null, 0, 0);
        withdrawal.findViewById(R.id.mBtnEnsureBalanceWithdraw).performClick();
        await(() -> "交易密码错误".equals(errorMessage(withdrawal)));
        assertFalse(withdrawal.isFinishing());

        ((EditText) withdrawal.findViewById(R.id.mEditTextPaymentPwd)).setText("654321");
        withdrawal.findViewById(R.id.mBtnEnsureBalanceWithdraw).performClick();
        await(withdrawal::isFinishing);
        shadowOf(wallet).receiveResult(opened, shadowOf(withdrawal).getResultCode(), null);
        await(() -> Math.abs(withdrawable(wallet) - (before - 100f)) < 0.001f);
    }

    @Test
    public void aWithdrawalOfThreeDecimalsTakesTheRoundedAmount() {
        UserInfo user = userWithCard("13900007101", 1.23f);
        CashManageBalanceOfWithdrawalActivity withdrawal = Robolectric.buildActivity(CashManageBalanceOfWithdrawalActivity.class).setup().get();
        ((EditText) withdrawal.findViewById(R.id.mEditTextBalance)).setText("1.234");
        ((EditText) withdrawal.findViewById(R.id.mEditTextPaymentPwd)).setText("654321");
        withdrawal.bankCardInfoText.performClick();
        await(() -> withdrawal.bankListAdapter.getCount() == 1);
        withdrawal.bankListView.performItemClick(null, 0, 0);
        withdrawal.findViewById(R.id.mBtnEnsureBalanceWithdraw).performClick();
        await(() -> withdrawal.isFinishing() || errorMessage(withdrawal) != null);
        assertNull(errorMessage(withdrawal));
        assertEquals(0f, balance(user), 0.001f);
    }

    private static UserInfo logIn(String phone) {
        UserInfo user = login(phone);
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(user);
        return user;
    }

    /** A new buyer, logged in, with payment password 654321, a bank card and the amount recharged. */
    private static UserInfo userWithCard(String phone, float amount) {
        UserInfo user = register(phone);
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(user);
        Reply reply = new Reply();
        SendCodeRequest sms = new SendCodeRequest(false, reply, true);
        sms.setIdentifier(phone);
        reply.send(sms);
        String code = BackendServer.get().lastSmsCode(phone);
        ModifyDealPasswordRequest password = new ModifyDealPasswordRequest(reply, true);
        password.setUid(user.getUserId());
        password.setToken(user.getPhone());
        password.setPhone(user.getName());
        password.setCode(code);
        password.setNewPassword("654321");
        reply.send(password);
        bindCard(user, phone);
        recharge(user, amount);
        return user;
    }

    /** The amount the 提现（...） row shows. */
    private static float withdrawable(CashManageActivity wallet) {
        String row = wallet.withdrawalBalanceView.getText().toString();
        return Float.parseFloat(row.substring("提现（".length(), row.length() - 1));
    }
}
