package com.renbetia.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.Start;
import com.renbetia.consumer.model.OrderResult;
import com.renbetia.consumeriw.R;

import java.util.function.BooleanSupplier;

import obtevo.nblibrary.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import velvalia.obfuscated.AddOrderRequest;
import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.BalancePayRequest;
import velvalia.obfuscated.RequestCallbackAdapter;
import velvalia.obfuscated.UserLoginRequest;

/** The balance screen and the screens it opens: 收支明细, withdrawal and adding a bank card. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Before
    public void backend() {
        BackendServer.start();
    }

    @Test
    public void aMovementsDetailOpensFromItsRow() {
        UserInfo buyer = logIn("13800000001");
        Reply added = new Reply();
        AddOrderRequest add = new AddOrderRequest(added);
        add.setUserId(buyer.getUserId());
        add.setToken(buyer.getPhone());
        add.setPhone(buyer.getName());
        add.setOrderType(1);
        add.setProductId(1);
        add.setTotalFontCount(100); // 100 characters at 0.12
        add.prepareParams();
        Reply paid = new Reply();
        BalancePayRequest pay = new BalancePayRequest(paid);
        pay.setUid(buyer.getUserId());
        pay.setToken(buyer.getPhone());
        pay.setPhone(buyer.getName());
        pay.setOrderNum(((OrderResult) added.await()).getOrderId());
        pay.setPassword("654321");
        pay.prepareParams();
        paid.await();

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
        await(card::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        ((EditText) withdrawal.findViewById(R.id.mEditTextBalance)).setText("100");
        ((EditText) withdrawal.findViewById(R.id.mEditTextPaymentPwd)).setText("111111");
        withdrawal.findViewById(R.id.mBtnEnsureBalanceWithdraw).performClick();
        assertEquals(withdrawal.getString(R.string.cash_manage_balance_of_withdrawal_bankcard_empty), ShadowToast.getTextOfLatestToast());
        withdrawal.bankCardInfoText.performClick();
        await(() -> withdrawal.bankListAdapter.getCount() == 1);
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

    private static UserInfo logIn(String phone) {
        Reply reply = new Reply();
        UserLoginRequest login = new UserLoginRequest(reply, true);
        login.setAccount(phone);
        login.setPassword("123456");
        login.prepareParams();
        UserInfo user = (UserInfo) reply.await();
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(user);
        return user;
    }

    /** The reply of the request it is given to. */
    private static class Reply extends RequestCallbackAdapter<Object> {
        Object result;
        boolean done;

        @Override
        public void onSuccess(Object o) {
            result = o;
            done = true;
        }

        Object await() {
            WalletJobsTest.await(() -> done);
            return result;
        }
    }

    private static String errorMessage(CashManageBalanceOfWithdrawalActivity activity) {
        DialogFragment error = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BaseActivity$ErrorDialogFragment");
        return error == null ? null : error.getArguments().getString("message");
    }

    /** The amount the 提现（...） row shows. */
    private static float withdrawable(CashManageActivity wallet) {
        String row = wallet.withdrawalBalanceView.getText().toString();
        return Float.parseFloat(row.substring("提现（".length(), row.length() - 1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent awaitStarted(Activity activity) {
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Start.run(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }
}
