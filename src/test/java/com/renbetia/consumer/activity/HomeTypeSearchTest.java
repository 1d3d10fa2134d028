package com.renbetia.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.Start;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obtevo.nblibrary.model.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home header's 笔译 and 口译 texts list the products of that type. */
@RunWith(RobolectricTestRunner.class)
public class HomeTypeSearchTest {

    @Test
    public void writtenAndInterpretingFromHomeListTheirOwnProducts() {
        BackendServer.start();
        NBMainActivity main = Robolectric.buildActivity(NBMainActivity.class).setup().get();
        Start.run(2000);
        assertEquals(Arrays.asList("英文合同翻译", "日文资料翻译", "医学文献翻译"), productsFrom(main, R.id.mTextViewTranslate));
        assertEquals(Arrays.asList("韩语商务陪同"), productsFrom(main, R.id.mTextViewInterpret));
    }

    private static List<String> productsFrom(NBMainActivity main, int headerText) {
        main.findViewById(headerText).performClick();
        NBSearchResultActivity results = (NBSearchResultActivity) Start.start(shadowOf(main).getNextStartedActivity());
        Start.run(1000);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < results.productAdapter.getCount(); i++) names.add(((Product) results.productAdapter.getItem(i)).getName());
        return names;
    }
}
