/*
 * Shows an order confirmation built from three extras, the order, product info and product, then
 * submits it with an optional coupon. onCreate runs saveContacts (login check, read extras, build
 * both requests, start the coupon request through initPayment), then initViews and fillViews.
 * Order fields are read the way fillOrder in PurchaseActivity writes them: contact phone and
 * delivery address as the start and end times, pay time as the interpretation address, receiver
 * name as the hours. A coupon picked in NBActivityCoupons returns through onActivityResult and
 * updates the displayed total. The payment button calls submitPayment, which copies the order onto
 * AddOrderRequest and adds translation or interpretation fields by product type.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.model.NBOrderResult;
import com.renbetia.consumer.model.ProductInfo;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;

import obtevo.nblibrary.model.CouponInfo;
import obtevo.nblibrary.model.Product;
import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AddOrderRequest;
import velvalia.obfuscated.MyCouponsRequest;

/**
 * 采购订单确认
 */
public class PurchaseOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView prodNameView;   // 商品名称
    private TextView prodUnitView;   // 商品价格单位
    private TextView translateLanguageView;   // 翻译起始语言
    private TextView beGoodAtView;   // 服务商特长
    private TextView docPurposeView;   // 文档用途

    private LinearLayout prodRequirementLayout;
    private TextView wordCountView;    // 字数
    private TextView serviceTimeView;  // 服务时间
    private TextView formatView;  // 格式

    private TextView originalTotalPriceView;  // 原始总价
    private TextView prodDescView;  // 需求描述

    private LinearLayout interpretRequirementLayout;
    private TextView interpretAddrView; // 口译服务地址
    private TextView interpretDateView; // 口译服务时间段
    private TextView interpretServiceTimeView; // 服务时长
    private TextView interpretTotalPriceView;  // 总价
    private TextView interpretDescView;  // 需求说明

    Button selectCouponButton;
    private TextView originalPriceView;    // 原价
    TextView couponPriceView;       // 优惠价
    TextView totalPriceView;       // 总价

    private Button backButton;
    private TextView titleView;
    private Button paymentButton;

    private UserInfo userInfo;
    private MyCouponsRequest paymentRequest;
    private AddOrderRequest orderSubmitter;

    NBOrderResult orderResult;
    private ProductInfo productInfo;
    private Product product;


    /**
     * Type 1 shows the translation block with word count, a "start-end" span, format and total.
     * Type 2 shows the interpretation block with address, a span joined by " 至 " and hours. Other
     * types change neither block.
     */
    private void updateDetailView(int type) {
        switch (type) {
            case 1:
                prodRequirementLayout.setVisibility(View.VISIBLE);
                interpretRequirementLayout.setVisibility(View.GONE);
                wordCountView.setText(orderResult.getQuantity() + "");
                serviceTimeView.setText(orderResult.getContactPhone() + "-" + orderResult.getDeliveryAddress());
                formatView.setText(orderResult.getExpireTime());

                originalTotalPriceView.setText((orderResult.getTotalPrice()) + "元");
                prodDescView.setText(orderResult.getRemark());
                break;
            case 2:
                prodRequirementLayout.setVisibility(View.GONE);
                interpretRequirementLayout.setVisibility(View.VISIBLE);
                interpretAddrView.setText(orderResult.getPayTime() + "");
                interpretDateView.setText(orderResult.getContactPhone() + " 至 " + orderResult.getDeliveryAddress());
                interpretServiceTimeView.setText(orderResult.getReceiverName());
                interpretTotalPriceView.setText(orderResult.getTotalPrice() + "元");
                interpretDescView.setText(orderResult.getRemark());
                break;
        }
    }

    /**
     * The type comes from productInfo.getProductType(); types other than 1 and 2 add no extra
     * fields.
     */
    private void dispatchPayType(int type) {
        if (1 == type) {
            fillTranslateFields();
        } else if (2 == type) {
            fillInterpretFields();
        }
    }

    /**
     * Without a login it logs out and finishes, though onCreate still goes on to initViews and
     * fillViews. initPayment reads the order's total price, so the "order_result" extra must be
     * present.
     */
    private void saveContacts() {

        userInfo = getUserInfo();
        if (userInfo == null) {
            logout2();
            finish();

        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // 从上个页面传递过来的订单
                orderResult = intent.getParcelableExtra("order_result");
                productInfo = intent.getParcelableExtra("order_prod_info");
                product = intent.getParcelableExtra("order_prod");
            }

            orderSubmitter = new AddOrderRequest(new OrderDetailSubmitCallback(this));
            paymentRequest = new MyCouponsRequest(new OrderDetailCouponCallback(this));
            initPayment();
        }

    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
        titleView.setText("订单确认");

        paymentButton = (Button) findViewById(R.id.mBtnPayment);
        paymentButton.setOnClickListener(this);

        prodNameView = (TextView) findViewById(R.id.mTextViewProdName);
        prodUnitView = (TextView) findViewById(R.id.mTextViewProdUnit);
        translateLanguageView = (TextView) findViewById(R.id.mTextViewTranslateLanguage);
        beGoodAtView = (TextView) findViewById(R.id.mTextViewBeGoodAt);
        docPurposeView = (TextView) findViewById(R.id.mTextViewDocPurpose);

        prodRequirementLayout = (LinearLayout) findViewById(R.id.mLLayoutProdRequirementInfo);

        wordCountView = (TextView) findViewById(R.id.mTextViewProdWordCount);
        serviceTimeView = (TextView) findViewById(R.id.mTextViewServiceTime);
        formatView = (TextView) findViewById(R.id.mTextViewFormat);
        originalTotalPriceView = (TextView) findViewById(R.id.mTextViewProdOriginalTotalPrice);
        prodDescView = (TextView) findViewById(R.id.mTextViewProdDesc);

        interpretRequirementLayout = (LinearLayout) findViewById(R.id.mLLayoutProdInterpretRequirementInfo);
        interpretAddrView = (TextView) findViewById(R.id.mTextViewProdInterpretAddr);
        interpretDateView = (TextView) findViewById(R.id.mTextViewProdInterpretDate);
        interpretServiceTimeView = (TextView) findViewById(R.id.mTextViewInterpretServiceTime);
        interpretTotalPriceView = (TextView) findViewById(R.id.mTextViewInterpretTotalPrice);
        interpretDescView = (TextView) findViewById(R.id.mTextViewProdInterpretDesc);

        selectCouponButton = (Button) findViewById(R.id.mBtnSelectCoupon);
        selectCouponButton.setOnClickListener(this);
        originalPriceView = (TextView) findViewById(R.id.mTextViewOriginalPrice);
        couponPriceView = (TextView) findViewById(R.id.mTextViewCouponPrice);
        totalPriceView = (TextView) findViewById(R.id.mTextViewTotalPrice);

    }

    private void fillViews() {

        // All three extras are needed; if any is missing every field keeps its layout text. Until
        // a coupon is chosen the coupon line is blank and the total equals the original price.
        if (orderResult != null && productInfo != null && product != null) {
            prodNameView.setText(product.getName());
            prodUnitView.setText(product.getPrice() + "元/千字");
            translateLanguageView.setText(product.getCategory() + "-" + product.getSubtitle());
            beGoodAtView.setText(product.getOrigin());
            docPurposeView.setText(product.getUnit());

            updateDetailView(product.getSales());


            originalPriceView.setText(orderResult.getTotalPrice() + "元");
            couponPriceView.setText("");
            totalPriceView.setText((orderResult.getTotalPrice()) + "元");
        }

    }


    /**
     * Sends the user id, the phone as token, the name as phone and the order total; the coupon
     * activity later receives couponList.
     */
    private void initPayment() {
        paymentRequest.setUid(userInfo.getUserId());
        paymentRequest.setToken(userInfo.getPhone());
        paymentRequest.setPhone(userInfo.getName());
        paymentRequest.setTotalPrice(orderResult.getTotalPrice());

        paymentRequest.prepareParams();
    }


    /**
     * Type-specific fields are set first, then the common ones. User fields are skipped when there
     * is no user, and token and phone only when non-empty. The coupon id is taken from
     * selectedCoupon.getThumbnail() only when a coupon was returned.
     */
    private void submitPayment() {

        dispatchPayType(productInfo.getProductType());

        if (userInfo != null) {
            int uid = userInfo.getUserId();
            orderSubmitter.setUserId(uid);
            String token = userInfo.getPhone();
            if (!TextUtils.isEmpty(token)) {
                orderSubmitter.setToken(token);
            }

            String phone = userInfo.getName();
            if (!TextUtils.isEmpty(phone)) {
                orderSubmitter.setPhone(phone);
            }
        }

        orderSubmitter.setEstimateStart(orderResult.getContactPhone());
        orderSubmitter.setEstimateEnd(orderResult.getDeliveryAddress()); // 预约结束时间

        orderSubmitter.setQuantity(orderResult.getQuantity());
        orderSubmitter.setProductId(productInfo.getProductId());

        orderSubmitter.setPrice(orderResult.getTotalPrice()); // price
        orderSubmitter.setOrderType(productInfo.getProductType()); // product type

        orderSubmitter.setFileName(orderResult.getReceiverPhone()); // 附件名称

        orderSubmitter.setFileOrStr(orderResult.getReceiverAddress());

        if (selectedCoupon != null) {
            orderSubmitter.setCouponId(selectedCoupon.getThumbnail());
        }
        orderSubmitter.prepareParams(); // make order

    }

    /**
     * 填充翻译采购字段
     */
    private void fillTranslateFields() {
        // The page count is the 1-based index of the label matching the order's delivery time, in
        // the same array PurchaseActivity's spinner shows; the second label gives 2, and no match
        // leaves it unset.
        orderSubmitter.setTotalFontCount(orderResult.getQuantity()); // 字数

        String[] wayTypes = getResources().getStringArray(R.array.purchase_translate_way_array);
        for (int i = 0, length = wayTypes.length; i < length; i++) {
            if (orderResult.getDeliveryTime().equals(wayTypes[i])) {
                orderSubmitter.setPageCount(i + 1);
            }
        }
    }

    /**
     * 填充口译采购字段
     */
    private void fillInterpretFields() {
        // The address is taken from the displayed text, which updateDetailView filled from the
        // order's pay time.
        orderSubmitter.setServiceAddress(interpretAddrView.getText().toString());
        orderSubmitter.setServiceTime(String.valueOf(orderResult.getReceiverName()));
    }

    /**
     * Passed to NBActivityCoupons under "coupons" each time the coupon button is tapped.
     */
    ArrayList couponList = new ArrayList();
    private static final int RC_COUPON = 1005;


    /**
     * Stays null until a coupon comes back; submitPayment sends its id only when set.
     */
    CouponInfo selectedCoupon = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RC_COUPON:
                    // The coupon arrives under "rst". The new total is the order total minus the
                    // coupon amount, two decimals in the default locale; for example 120 minus 15
                    // shows "105.00元".
                    this.selectedCoupon = data.getParcelableExtra("rst");
                    if (selectedCoupon != null) {
                        couponPriceView.setText("-" + selectedCoupon.getAmount()
                        );
                        totalPriceView.setText(String.format("%.2f", (orderResult.getTotalPrice() - selectedCoupon.getAmount())) + "元");
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to back, payment and coupon selection.
        switch (v.getId()) {
            case R.id.mImgBtnTopBarBack:
                finish();
                break;
            case R.id.mBtnPayment:
                submitPayment();
                break;

            case R.id.mBtnSelectCoupon: // 优惠
                Intent intent = new Intent(this, NBActivityCoupons.class);
                intent.putParcelableArrayListExtra("coupons", couponList);

                startActivityForResult(intent, RC_COUPON);

                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_purchase_order_detail);
        // saveContacts runs before initViews, so the coupon request starts before any view is
        // bound; fillViews needs both done.
        saveContacts();

        initViews();
        fillViews();
    }
}
