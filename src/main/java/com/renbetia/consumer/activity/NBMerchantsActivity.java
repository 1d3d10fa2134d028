/*
 * Shows a list of merchants through MerchantAdapter in a HomeListView. The data is built locally
 * in onCreate rather than fetched.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.MerchantAdapter;
import com.renbetia.consumer.widget.HomeListView;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Merchant;

public class NBMerchantsActivity extends BaseActivity {
    private HomeListView merchantList;
    private MerchantAdapter merchantAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_fragment_merchants);

        // 热门海淘公司
        merchantList = (HomeListView) findViewById(R.id.mListViewHotCompanies);
        // Two Merchant objects are filled in here: the first has only member level 5 set, and the
        // second has only its opening hours set. The adapter receives the list in this order.
        List<Merchant> merchants = new ArrayList<Merchant>();
        Merchant m1 = new Merchant();
        m1.setMemberLevel(5);
        Merchant m2 = new Merchant();
        m2.setOpeningHours("bb");
        merchants.add(m1);
        merchants.add(m2);
        merchantAdapter = new MerchantAdapter(this, merchants);
        merchantList.setAdapter(merchantAdapter);
    }
}
