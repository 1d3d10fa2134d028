/*
 * Supplies two pager pages, each a new UpdatePasswordFragment built from the page index plus one,
 * and labels each tab from a fixed titles array.
 */
package com.renbetia.consumer.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renbetia.consumer.fragment.UpdatePasswordFragment;

class PersonalModifyPwdPagerAdapter extends FragmentPagerAdapter
{

    public PersonalModifyPwdPagerAdapter(PersonalModifyPwdActivity activity, FragmentManager fragmentManager)
    {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
        // pageCount must match the length of titles, because getPageTitle indexes titles by page
        // position.
        pageCount = 2;
        titles = (new String[] {
            "\u5E10\u53F7\u5BC6\u7801", "\u4EA4\u6613\u5BC6\u7801"
        });
    }

    @Override
    public int getCount()
    {
        return pageCount;
    }

    @Override
    public Fragment getItem(int i)
    {
        // Page 0 gets 1 and page 1 gets 2, and a new fragment is created on each call.
        return UpdatePasswordFragment.newInstance(i + 1);
    }

    @Override
    public CharSequence getPageTitle(int i)
    {
        return titles[i];
    }

    final int pageCount;
    final PersonalModifyPwdActivity activity;
    final String titles[];
}
