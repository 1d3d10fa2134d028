/*
 * Handles the account-info reply for the cash screen. onSuccess casts the result to
 * AccountBaseInfo and passes it to handleAccountInfo. That method copies the account number into
 * the activity's user info, saves the user info through AppPrefs and shows it on screen.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumer.model.AccountBaseInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.RequestCallbackAdapter;

class CashManageHandler
    extends RequestCallbackAdapter
{

    CashManageHandler(CashManageActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void handleAccountInfo(AccountBaseInfo accountInfo)
    {
        super.onSuccess(accountInfo);
        // Nothing changes when the reply is null or the activity's user info is null, so userInfo
        // must already be set when the reply arrives.
        if(accountInfo != null)
            if(activity.userInfo != null)
            {
                // This runs before saving and display, because both the stored copy and
                // balanceView read the value back from bio.
                activity.userInfo.bio = accountInfo.getAccountNo();
                AppPrefs.getInstance(activity).setUserInfo(activity.userInfo);
                activity.balanceView.setText(activity.userInfo.getBio());
                // At level 1 the account number, between a fixed prefix and a closing mark, goes
                // on rechargeView; any other level puts it on withdrawalBalanceView, so each reply
                // updates only one of the two labels.
                if(activity.userInfo.getLevel() == 1)
                    activity.rechargeView.setText((new StringBuilder()).append("\u5145\u503C\uFF08").append(accountInfo.getAccountNo()).append("\uFF09").toString());
                else
                    activity.withdrawalBalanceView.setText((new StringBuilder()).append("\u63D0\u73B0\uFF08").append(accountInfo.getAccountNo()).append("\uFF09").toString());
            } else
            {
                return;
            }
    }

    @Override
    public void onSuccess(Object result)
    {
        handleAccountInfo((AccountBaseInfo)result);
    }

    final CashManageActivity activity;
}
