package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bradazo.PhotoPickerActivity;
import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.model.Order;
import com.renbetia.consumeriw.R;

import java.io.File;
import java.util.ArrayList;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AgreeOrderRequest;
import velvalia.obfuscated.OrderDetailRequest2;
import velvalia.obfuscated.RefuseOrderRequest;
import velvalia.obfuscated.TranslateRefundRequest;
import velvalia.obfuscated.UploadImageRequest;
import velvalia.obfuscated.UploadOrderFileRequest;

/**
 * One order of the translator or company ("order_detail"): accept or refuse a new order (status
 * 2), upload the translation (status 4 with operation flag 1), agree to a refund (status 34).
 */
public class NBTranslatorOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private UserInfo userInfo;

    private OrderDetailRequest2 detailRequest;
    private AgreeOrderRequest agreeRequest;
    private RefuseOrderRequest refuseRequest;
    private TranslateRefundRequest refundRequest;
    private UploadImageRequest fileUploader;
    private UploadOrderFileRequest uploadRequest;

    private Button backButton;
    private TextView titleView;
    private TextView orderNumView;
    private TextView orderStatusView;
    private TextView prodNameView;
    private TextView totalPriceView;
    private TextView createTimeView;
    private Button operationButton;
    private Button refuseButton;
    private View uploadLayout;
    private TextView uploadFileNameView;

    Order order;
    boolean loading = false;
    String filePath;
    String uploadUrl;

    static void showOrderDetail(NBTranslatorOrderDetailActivity activity, Order order) {
        if (order == null) {
            return;
        }
        activity.orderNumView.setText(order.getOrderNumber());
        activity.orderStatusView.setText(order.getStatusName());
        activity.prodNameView.setText(order.getProductTitle());
        activity.totalPriceView.setText(order.getTotalPrice() + "元");
        activity.createTimeView.setText(order.getCreateTime());

        int status = -1;
        int operationFlag = 0;
        try {
            status = Integer.valueOf(order.getStatus());
            operationFlag = Integer.valueOf(order.getOperationFlag());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        activity.operationButton.setVisibility(status == 2 || status == 34 ? View.VISIBLE : View.GONE);
        activity.operationButton.setText(status == 34 ? "同意退款" : "接单");
        activity.refuseButton.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        activity.uploadLayout.setVisibility(status == 4 && operationFlag == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Attaches the uploaded file to the order.
     */
    static void submitUpload(NBTranslatorOrderDetailActivity activity, String filePath, String uploadUrl, String orderNum) {
        activity.uploadRequest.setUid(activity.userInfo.getUserId());
        activity.uploadRequest.setToken(activity.userInfo.getPhone());
        activity.uploadRequest.setPhone(activity.userInfo.getName());
        activity.uploadRequest.setFileName(new File(filePath).getName());
        activity.uploadRequest.setFileUrl(uploadUrl);
        activity.uploadRequest.setOrderNum(orderNum);
        activity.uploadRequest.prepareParams();
    }

    final void refreshOrder() {
        loading = true;
        detailRequest.setUserId(userInfo.getUserId());
        detailRequest.setToken(userInfo.getPhone());
        detailRequest.setPhone(userInfo.getName());
        detailRequest.setOrderNum(order.getOrderNumber());
        detailRequest.prepareParams();
    }

    private void operate() {
        int status = Integer.valueOf(order.getStatus());
        if (status == 2) {
            agreeRequest.setUserId(userInfo.getUserId());
            agreeRequest.setToken(userInfo.getPhone());
            agreeRequest.setPhone(userInfo.getName());
            agreeRequest.setOrderNum(order.getOrderNumber());
            agreeRequest.prepareParams();
        } else if (status == 34) {
            refundRequest.setUserId(userInfo.getUserId());
            refundRequest.setToken(userInfo.getPhone());
            refundRequest.setPhone(userInfo.getName());
            refundRequest.setOrderNum(order.getOrderNumber());
            refundRequest.setMoney(order.getTotalPrice());
            refundRequest.prepareParams();
        }
    }

    private void refuse() {
        refuseRequest.setUserId(userInfo.getUserId());
        refuseRequest.setToken(userInfo.getPhone());
        refuseRequest.setPhone(userInfo.getName());
        refuseRequest.setOrderNum(order.getOrderNumber());
        refuseRequest.prepareParams();
    }

    /**
     * Asks for an upload target for the picked file; UploadTranslationCallback goes on from there.
     */
    private void uploadFile(String path) {
        filePath = path;
        uploadFileNameView.setText(new File(path).getName());
        fileUploader.setAccount(userInfo.getName());
        fileUploader.setToken(userInfo.getPhone());
        fileUploader.setFile(new File(path));
        fileUploader.prepareParams();
    }

    private void initRequests() {
        detailRequest = new OrderDetailRequest2(new OrderDetailLoadCallback(this));
        agreeRequest = new AgreeOrderRequest(new OrderDetailActionCallback(this));
        refuseRequest = new RefuseOrderRequest(new OrderDetailCancelCallback(this));
        refundRequest = new TranslateRefundRequest(new OrderDetailPayCallback(this));
        fileUploader = new UploadImageRequest(new UploadTranslationCallback(this));
        uploadRequest = new UploadOrderFileRequest(new OrderDetailNoopCallback(this));
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
        titleView.setText(R.string.order_detail_title);
        orderNumView = (TextView) findViewById(R.id.mTextViewOrderNum);
        orderStatusView = (TextView) findViewById(R.id.mTextViewOrderStatus);
        prodNameView = (TextView) findViewById(R.id.mTextViewBaseInfoProdName);
        totalPriceView = (TextView) findViewById(R.id.mTextViewOrderTotalPrice);
        createTimeView = (TextView) findViewById(R.id.mTextViewOrderCreateTime);
        operationButton = (Button) findViewById(R.id.mBtnOperation);
        operationButton.setOnClickListener(this);
        refuseButton = (Button) findViewById(R.id.mBtnCancel);
        refuseButton.setText("拒单");
        refuseButton.setOnClickListener(this);
        findViewById(R.id.mBtnRefund).setVisibility(View.GONE);
        uploadLayout = findViewById(R.id.mFLayoutUploadTranslatedFile);
        uploadLayout.setOnClickListener(this);
        uploadFileNameView = (TextView) findViewById(R.id.mTextViewUploadTranslatedFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1277 && resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("picker_result");
            if (paths != null && !paths.isEmpty() && !TextUtils.isEmpty(paths.get(0))) {
                uploadFile(paths.get(0));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnTopBarBack:
                finish();
                break;
            case R.id.mBtnOperation:
                operate();
                break;
            case R.id.mBtnCancel:
                refuse();
                break;
            case R.id.mFLayoutUploadTranslatedFile:
                Intent intent = new Intent(this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", 0);
                startActivityForResult(intent, 1277);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        userInfo = getUserInfo();
        order = getIntent().getParcelableExtra("order_detail");
        if (userInfo == null) {
            logout2();
            finish();
            return;
        }
        initRequests();
        initViews();
        showOrderDetail(this, order);
        refreshOrder();
    }
}
