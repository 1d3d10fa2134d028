package com.renbetia.consumer.activity;

import static com.renbetia.consumer.JobSupport.bindCard;
import static com.renbetia.consumer.JobSupport.login;
import static com.renbetia.consumer.JobSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.Start;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;

import obtevo.nblibrary.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velvalia.obfuscated.AppPrefs;

/** A bound bank card, opened from the card list and deleted there. */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobsTest {

    @Test
    public void cardOpenedFromTheListIsDeleted() {
        BackendServer.start();
        bindCard(logIn(), "13800000001");
        CashManageBankCardsActivity list = Robolectric.buildActivity(CashManageBankCardsActivity.class).setup().get();
        Start.run(1000);
        assertEquals(1, list.bankCardAdapter.getCount());

        ((ListView) list.findViewById(R.id.mListViewCashCards)).performItemClick(null, 0, 0);
        CashManagerAddBankCardActivity card = (CashManagerAddBankCardActivity) Start.start(shadowOf(list).getNextStartedActivityForResult().intent);
        card.findViewById(R.id.mBtnDeleteBankCard).performClick();
        Start.run(1000);
        new BankCardRefreshListener(list).onRefresh(); // the list pulled down
        Start.run(1000);
        assertEquals(0, list.bankCardAdapter.getCount());
    }

    @Test
    public void aUserWithNoCardsIsToldTheListIsEmpty() {
        BackendServer.start();
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(register("13900003302"));
        CashManageBankCardsActivity list = Robolectric.buildActivity(CashManageBankCardsActivity.class).setup().get();
        Start.run(1000);
        assertEquals(0, list.bankCardAdapter.getCount());

        ArrayList<View> notes = new ArrayList<View>();
        list.getWindow().getDecorView().findViewsWithText(notes, list.getString(R.string.error_empty_data), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, notes.size());
        assertTrue(notes.get(0).isShown());
        assertTrue(notes.get(0).getHeight() > 0);
    }

    private static UserInfo logIn() {
        UserInfo user = login("13800000001");
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(user);
        return user;
    }
}
