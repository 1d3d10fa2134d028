/*
 * Fills the merchant personal-info header from an account detail response. The token goes into the
 * account view, and the score, in full-width parentheses, goes into the favorites view. The user
 * type and years texts are chosen by the level stored in the fragment's user info, not by anything
 * in the response.
 */
package com.renbetia.consumer.fragment;

import android.view.View;

import com.renbetia.consumer.model.AccountBaseInfo;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class MerchantInfoDetailCallback extends RequestCallbackAdapter<AccountBaseInfo> {

    final NBMerchantPersonalInfoFragment fragment;

    MerchantInfoDetailCallback(NBMerchantPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onStart and onFailure only delegate to the adapter, so a failed request leaves the header
     * unchanged.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onSuccess(AccountBaseInfo info) {
        super.onSuccess(info);

        // A null body leaves every view unchanged.
        if (info != null) {
            fragment.accountView.setText(info.getToken());
            fragment.favoritesView.setText("（" + info.getScore() + "）");

            // Level 1 hides the type label but keeps the years view visible with empty text.
            // Levels 2 and 3 fill both views, using the response remark; for example, remark "5"
            // at level 2 gives "译龄5年". Any other level leaves both views as they were.
            switch (fragment.userInfo.getLevel()) {
                case 1: {
                    fragment.userTypeView.setText("");
                    fragment.userTypeView.setVisibility(View.GONE);

                    fragment.translateYearView.setText("");
                    fragment.translateYearView.setVisibility(View.VISIBLE);

                    break;
                }
                case 2: {
                    // 个人译者
                    fragment.userTypeView.setVisibility(View.VISIBLE);
                    fragment.userTypeView.setText("个人译者");

                    fragment.translateYearView.setVisibility(View.VISIBLE);
                    fragment.translateYearView.setText("译龄" + info.getRemark() + "年");
                    break;
                }
                case 3: {
                    // 翻译公司
                    fragment.userTypeView.setVisibility(View.VISIBLE);
                    fragment.userTypeView.setText("翻译公司");

                    fragment.translateYearView.setVisibility(View.VISIBLE);
                    fragment.translateYearView.setText("成立时间：" + info.getRemark());
                    break;
                }
            }
        }
    }
}
