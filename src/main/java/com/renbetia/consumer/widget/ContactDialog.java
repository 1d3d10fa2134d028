package com.renbetia.consumer.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import obtevo.nblibrary.model.Merchant;
import obtevo.nblibrary.model.Product;

/**
 * Shows a merchant's or translator's name and phone number; "拨打电话" opens the dialer with the
 * number, "取消" closes the dialog.
 */
public class ContactDialog extends Dialog implements View.OnClickListener {
    private String name;
    private String phone;
    private Button callButton;

    public ContactDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setMerchant(Merchant merchant) {
        name = merchant.getName();
        phone = merchant.getPhone();
    }

    public void setProduct(Product product) {
        name = product.getGuarantee();
        phone = product.getMaterial();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("联系方式");
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView nameView = new TextView(getContext());
        nameView.setText(name);
        layout.addView(nameView);
        TextView phoneView = new TextView(getContext());
        phoneView.setText(TextUtils.isEmpty(phone) ? "暂无联系电话" : phone);
        layout.addView(phoneView);
        callButton = new Button(getContext());
        callButton.setText("拨打电话");
        callButton.setEnabled(!TextUtils.isEmpty(phone));
        callButton.setOnClickListener(this);
        layout.addView(callButton);
        Button cancelButton = new Button(getContext());
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(this);
        layout.addView(cancelButton);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        if (v == callButton) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
        dismiss();
    }
}
