/*
 * Shows one order's details and lets the buyer pay, cancel, confirm completion, comment, ask for a
 * refund, contact the seller or upload a file. onCreate first runs saveContacts, which reads the
 * Order parcel stored under "order_detail", builds the request objects and the image loader, and
 * calls loadOrderDetail. It then runs initViews, which looks up the views and attaches this class
 * as their click listener. bindOrder fills the views from an Order, and the integer parsed from
 * getUpdateTime serves as the status code that picks which buttons appear, what the operation
 * button says and what handleOperation does. The detail, confirm and cancel requests take the user
 * id, token and account from the cached UserInfo and use getShopName as the order number.
 */
package com.renbetia.consumer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.model.NBOrderResult;
import com.renbetia.consumer.model.Order;
import com.renbetia.consumer.widget.ContactDialog;
import com.renbetia.consumeriw.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Product;
import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.ApiClient;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import velvalia.obfuscated.CancelOrderRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import velvalia.obfuscated.FileChooser;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import velvalia.obfuscated.OrderDetailRequest;
import velvalia.obfuscated.OrderDoneRequest;
import velvalia.obfuscated.UploadImageRequest;
import velvalia.obfuscated.UploadOrderFileRequest;
import velvalia.obfuscated.UriPathUtils;

public class OrderDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView sourceTotalPriceView;
	private TextView couponPriceView;
	private TextView paymentPriceView;
	private TextView payTimeView;

	private TextView createTimeView;
	private TextView unitKeyView;
	private TextView unitCountView;
	private TextView unitPriceView;
	
	private Button backButton;
	private TextView titleView;

	private TextView payWayView;
	private TextView totalPriceView;
	private TextView demandView;
	private TextView orderStatusView;
	private TextView serviceTimeKeyView;
	private TextView baseProdNameView;
	private LinearLayout interpretAddrLayout;
	private TextView interpretAddrView;
	private ImageView merchantLogoView;
	private TextView merchantNameView;
	private ImageView prodAvatarView;
	private TextView prodNameView;
	private TextView translateTypeView;
	private TextView prodPriceView;
	private LinearLayout payInfoLayout;
	private TextView serviceNameView;
	private TextView serviceTimeView;
	private Button contactButton;
	private Button refundButton;
	private Button cancelButton;
	private Button operationButton;
	private TextView orderNumView;

	private FrameLayout uploadLayout;

	private FrameLayout downloadLayout;

	private TextView uploadFileNameView;
	

	/**
	 * Set up in saveContacts only when an order parcel was present, so bindOrder relies on that
	 * path having run.
	 */
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;

	private OrderDetailRequest orderDetailRequest;
	private OrderDoneRequest confirmRequest;
	private CancelOrderRequest cancelRequest;
	
	/**
	 * Set by onPause and before opening payment, and onResume reloads while it is true. No code
	 * here clears it, so every resume after the first pause refetches the detail.
	 */
	boolean needsRefresh = false;
	/**
	 * The order parcel from the launching intent. updateServiceInfo, handleOperation and the click
	 * handlers read this field, not the Order passed to bindOrder.
	 */
	Order order;

	private UserInfo userInfo;
	private LinearLayout prodTagsLayout;
	private LinearLayout docPurposeLayout;
	private TextView docPurposeView;
	private LinearLayout fileOperateLayout;

	private UploadImageRequest fileUploader;

	String fileName;
	String extraText;
	private UploadOrderFileRequest downloadRequest;

	/**
	 * Running byte total that addUploadFile checks against the size limit. It grows with each
	 * accepted file and shrinks only when a pick is rejected.
	 */
	private long totalFileSize = 0L;

	/**
	 * Holds at most one file, because each accepted pick clears it first.
	 */
	private List selectedFiles = new ArrayList();

	/**
	 * bindOrder passes the user's level as status and the order status as position. Level 1 keeps
	 * upload hidden and shows the file row only when the order has no file URL. Levels 2 and 3
	 * show upload beside download. Any other level leaves these views unchanged.
	 */
	private void updateFileArea(int status, int position, Order order) {
		switch (status) {
		case 1:
			this.fileOperateLayout.setWeightSum(1.0F);
			this.uploadLayout.setVisibility(View.GONE);
			if ((order != null) && (!TextUtils.isEmpty(order.getFileUrl()))) {
				this.fileOperateLayout.setVisibility(View.GONE);
			} else
				this.fileOperateLayout.setVisibility(View.VISIBLE);
			break;
		case 2:
		case 3:
			this.fileOperateLayout.setWeightSum(2.0F);
			this.uploadLayout.setVisibility(View.VISIBLE);
			// Order status below 4 hides the whole row; for example, status 5 shows it.
			if (position < 4) {
				this.fileOperateLayout.setVisibility(View.GONE);
			} else
				this.fileOperateLayout.setVisibility(View.VISIBLE);

			// With no file URL only the upload box remains, so it is sized against a weight sum of
			// 1 instead of 2.
			if ((order != null) && (TextUtils.isEmpty(order.getFileUrl()))) {
				this.fileOperateLayout.setWeightSum(1.0F);
				this.downloadLayout.setVisibility(View.GONE);
			}
			break;
		}
	}

	/**
	 * Used for the refund button, which is visible only for status 5.
	 */
	private void updateButtonVisibility(Button button, int status) {
		if (status == 5) {
			button.setVisibility(View.VISIBLE);
		} else {
			button.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets the operation button's label, and its cases mirror handleOperation, including the
	 * pay-status checks on 4 and 5. A status with no case, or 4 or 5 with another pay status,
	 * keeps the label the button already had.
	 */
	private void setStatusText(TextView button, int status, int pay_status) {
		switch (status) {
		case 1:
			button.setText("立即支付");
			break;
		case 2:
			button.setText("取消订单");
			break;
		case 20:
			button.setText("评价");
			break;
		case 5:
			if (pay_status == 1)
				button.setText("确认完成");
			break;
		case 4:
			if (pay_status == 2)
				button.setText("确认完成");
			break;
		}
	}

	/**
	 * For the listed statuses the button shows only for status 4 with payment status 2 or status 5
	 * with payment status 1, which are the cases where handleOperation confirms. Any other status
	 * shows it only when refundStatus is "1". A null refundStatus hides it, because equals is
	 * called on the literal. Example: status 1 with "1" shows the button, while status 3 hides it
	 * whatever the refund status.
	 */
	private void updatePayVisibility(TextView payButton, int status,
			int statusPayment, String refundStatus) {
		if ((status == 3) || (status == 4) || (status == 5) || (status == 10)
				|| (status == 11) || (status == 30) || (status == 33)
				|| (status == 34) || (status == 35)) {
			if ((status == 4) && (statusPayment == 2)) {
				payButton.setVisibility(View.VISIBLE);
				return;
			}
			if ((status == 5) && (statusPayment == 1)) {
				payButton.setVisibility(View.VISIBLE);
				return;
			}
			payButton.setVisibility(View.GONE);
			return;
		}

		if ("1".equals(refundStatus)) {
			payButton.setVisibility(View.VISIBLE);
			return;
		}
		payButton.setVisibility(View.GONE);
	}

	/**
	 * Every view field is dereferenced here, so initViews must have run. Unlike the product spec,
	 * a non-numeric update time is not caught and throws NumberFormatException.
	 */
	void bindOrder(Order orderArg) {
		int processing = Integer.valueOf(orderArg.getUpdateTime()).intValue();
		// Status 1 hides the payment block, and the visibility check further down then skips
		// filling it.
		if (processing == 1)
			hideViews(new View[] { this.payInfoLayout });
		else
			showViews(new View[] { this.payInfoLayout });
		this.orderNumView.setText(orderArg.getShopName());
		this.orderStatusView.setText(orderArg.getCloseTime());
		this.baseProdNameView.setText(orderArg.getNote());
		int type = 0;
		try {
			// A parse failure leaves type at 0, which updateServiceInfo ignores and which matches
			// no pay-status check.
			type = Integer.valueOf(orderArg.getProductSpec()).intValue();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		updateServiceInfo(type);
		// Both time strings are cut to the delivery value's length minus three; for a 16-character
		// value, each keeps its first 13 characters. substring throws if the delivery value is
		// shorter than 3 or the pay value is shorter than endIndex.
		int endIndex = orderArg.getDeliveryMethod().length() - 3;
		this.serviceTimeView.setText(orderArg.getDeliveryMethod().substring(0,
				endIndex)
				+ " 至 "
				+ orderArg.getPayMethod().substring(0, endIndex) + "");
		this.createTimeView.setText(orderArg.getCreateTime());
		this.unitPriceView.setText(orderArg.getBuyerAddress());
		this.totalPriceView.setText(orderArg.getTotalPrice() + "元");
		this.demandView.setText(orderArg.getBuyerPhone());
		// 0 is View.VISIBLE, so this block runs only when the status above was not 1.
		if (this.payInfoLayout.getVisibility() == 0) {
			this.payWayView.setText(orderArg.getConfirmTime());
			this.sourceTotalPriceView.setText(orderArg.getTotalPrice() + "元");
			this.couponPriceView.setText(orderArg.getPayAmount() + "元");
			// The paid amount is the total minus getPayAmount, computed in decimal so that 10.5
			// and 3.2 show 7.3元.
			this.paymentPriceView.setText(subtract2(orderArg.getTotalPrice(),
					orderArg.getPayAmount())
					+ "元");
			this.payTimeView.setText(orderArg.getReviewTime());
		}
		// The order gives a path that is appended to the file base URL. An empty path or a failed
		// load shows the default avatar configured in imageOptions.
		this.imageLoader.displayImage(
				ApiClient.getFileBaseUrl() + orderArg.getFinishTime(),
				this.merchantLogoView, this.imageOptions);
		this.merchantNameView.setText(orderArg.getSellerName());
		this.imageLoader.displayImage(
				ApiClient.getFileBaseUrl() + orderArg.getInvoiceTitle(),
				this.prodAvatarView, this.imageOptions);
		this.prodNameView.setText(orderArg.getNote());
		this.translateTypeView.setText(orderArg.getTranslateType());
		this.prodPriceView.setText(orderArg.getBuyerAddress());
		this.serviceNameView.setText(orderArg.getProductName() + "->"
				+ orderArg.getProductImage());
		int status = Integer.valueOf(orderArg.getUpdateTime()).intValue();
		// The product spec value doubles as the pay status, so one number picks both the service
		// type and the button rules.
		int paystatus = type;
		updateButtonVisibility(this.refundButton, status);
		updateRefundButton(this.cancelButton, status);
		updatePayVisibility(this.operationButton, status, paystatus,
				orderArg.getDiscount());
		setStatusText(this.operationButton, status, paystatus);

		// The user's level, not the order, chooses the file-row layout.
		updateFileArea(this.userInfo.getLevel(), status, orderArg);
	}

	/**
	 * Accepts a pick only while the running total stays under the limit. Example: with 90 MB
	 * already accepted, a 20 MB file reaches the limit, shows the error and subtracts its 20 MB
	 * again. A 5 MB file instead replaces the selected file, shows its name and passes it to
	 * uploadFile.
	 */
	@SuppressLint("NewApi")
	private void addUploadFile(File file) {
		if (file != null) {
			long length = file.length();
			this.totalFileSize += length;
			// 100 MB upload limit
			if (this.totalFileSize >= 104857600L) {
				showError(R.string.purchase_upload_file_error_title,
						R.string.purchase_upload_file_error_info);
				this.totalFileSize -= length;
			} else {
				this.selectedFiles.clear();
				this.selectedFiles.add(file);

				this.uploadFileNameView.setText(file.getName());

				uploadFile(file);
			}
		}
	}

	/**
	 * Does nothing when the URL or order number is empty. It re-reads the user, so a lost session
	 * ends in logout2. Otherwise it fills the download request with the user id, the phone as
	 * token and the name as phone, plus the file name, URL and order number.
	 */
	void onTranslationUploaded(String index, String uids, String account) {
		if ((TextUtils.isEmpty(uids)) || (TextUtils.isEmpty(account)))
			return;
		this.userInfo = getUserInfo();
		if (this.userInfo == null) {
			logout2();
		} else {
			this.downloadRequest.setUid(this.userInfo.getUserId());
			this.downloadRequest.setToken(this.userInfo.getPhone());
			this.downloadRequest.setPhone(this.userInfo.getName());

			this.downloadRequest.setFileName(index);
			this.downloadRequest.setFileUrl(uids);
			this.downloadRequest.setOrderNum(account);

			this.downloadRequest.prepareParams();
		}
	}

	private void hideViews(View[] views) {
		for (View v : views)
			v.setVisibility(View.GONE);
	}

	/**
	 * Applied to the cancel button, which is visible only for status 1.
	 */
	private void updateRefundButton(Button button, int processing) {
		if (processing == 1)
			button.setVisibility(View.VISIBLE);
		else {
			button.setVisibility(View.GONE);
		}
	}

	/**
	 * Passes getShopName as the order id and getPayTime as the merchant id.
	 */
	private void openRefund(Order orderArg) {
		Intent intent = new Intent(this, OrderRefundActivity.class);
		intent.putExtra("order_id", orderArg.getShopName());
		intent.putExtra("merchant_id", orderArg.getPayTime());
		startActivity(intent);
	}

	/**
	 * Builds a new UploadImageRequest for each file, replacing the previous one. Nothing is
	 * prepared when the file is gone or the user has been logged out.
	 */
	private void uploadFile(File file) {
		if (file == null)
			return;
		if (!file.exists()) {
			showToast("文件不存在，请重新选择");
			return;
		}
		this.fileName = file.getName();

		this.fileUploader = new UploadImageRequest(
				new OrderDetailUploadHandler(this));
		this.userInfo = getUserInfo();
		if (this.userInfo == null) {
			logout2();
		} else {
			this.fileUploader.setAccount(this.userInfo.getName());
			this.fileUploader.setToken(this.userInfo.getPhone());
			this.fileUploader.setFile(file);

			this.fileUploader.prepareParams();
		}
	}

	private void showViews(View[] views) {
		for (View v : views)
			v.setVisibility(View.VISIBLE);
	}

	/**
	 * Type 1 shows the document-purpose row with the word-count key, and type 2 shows the
	 * interpreting address with the service-time key. Any other type, including 0 from a failed
	 * parse, leaves these views as they were.
	 */
	private void updateServiceInfo(int orderType) {
		switch (orderType) {
		case 1:
			this.docPurposeLayout.setVisibility(View.VISIBLE);
			this.interpretAddrLayout.setVisibility(View.GONE);
			this.docPurposeView.setText(this.order.getSellerPhone());
			
			this.serviceTimeKeyView.setText(R.string.order_detail_key_translation_service_time);
			this.unitKeyView.setText(R.string.purchase_word_count);
			this.unitCountView.setText(this.order.getCancelTime() + "字");
			break;
		case 2:
			this.docPurposeLayout.setVisibility(View.GONE);
			this.interpretAddrLayout.setVisibility(View.VISIBLE);
			this.interpretAddrView.setText(this.order.getSellerAddress());
			
			this.serviceTimeKeyView.setText(R.string.order_detail_key_interpret_service_time);
			this.unitKeyView.setText(R.string.purchase_interpret_service_time);
			this.unitCountView.setText(this.order.getCancelTime() + "小时");
			break;
		}
	}

	/**
	 * Pay status falls back to 0 when the product spec does not parse, so statuses 4 and 5 then do
	 * nothing.
	 */
	private void handleOperation(int processing) {
		int pay_status = 0;
		try {
			pay_status = Integer.valueOf(this.order.getProductSpec()).intValue();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		switch (processing) {
		case 1:
			// Makes onResume reload when the buyer returns from the payment screen.
			this.needsRefresh = true;
			Intent intent = new Intent(this, PurchaseOrderPaymentActivity.class);
			NBOrderResult orderResult = new NBOrderResult();
			orderResult.setOrderNo(this.order.getOrderNo());
			orderResult.setProductName(this.order.getShopName());
			// Charges the total minus getPayAmount, the same figure bindOrder shows as the payment
			// price.
			orderResult.setTotalPrice(subtract2(this.order.getTotalPrice(),
					this.order.getPayAmount()));
			orderResult.setCreateTime(this.order.getProductName());
			orderResult.setPayMethod(this.order.getProductImage());
			orderResult.setRemark(this.order.getBuyerPhone());
			intent.putExtra("from_activity", OrderListActivity.class
					.getSimpleName());
			intent.putExtra("order_result", orderResult);
			startActivity(intent);
			break;
		case 4:
			if (pay_status == 2)
				requestConfirm();
			break;
		case 5:
			if (pay_status == 1)
				requestConfirm();
			break;
		case 20:
			Intent builder = new Intent(this, OrderCommentActivity.class);
			builder.putExtra("order", this.order);
			startActivity(builder);
			break;
		case 2:
			requestCancel();
		}
	}

	/**
	 * Runs before initViews. With no user it logs out. With no "order_detail" parcel it builds
	 * nothing, which leaves orderDetailRequest null so onResume skips reloading. Otherwise it
	 * calls loadOrderDetail and then creates the confirm, cancel and download requests, each with
	 * a handler bound to this activity.
	 */
	private void saveContacts() {
		this.userInfo = getUserInfo();
		if (this.userInfo == null) {
			logout2();
		} else {
			this.order = ((Order) getIntent().getParcelableExtra("order_detail"));
			if (this.order != null) {
				this.orderDetailRequest = new OrderDetailRequest(
						new OrderDetailHandler(this));
				loadOrderDetail();
				this.confirmRequest = new OrderDoneRequest(
						new OrderDetailPurchaseHandler(this));
				this.cancelRequest = new CancelOrderRequest(
						new OrderDetailPayHandler(this));
				this.downloadRequest = new UploadOrderFileRequest(
						new OrderDetailMapHandler(this));

				this.imageLoader = ImageLoader.getInstance();
				this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
				this.imageOptions = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.ic_default_user_avatar)
						.showImageForEmptyUri(
								R.drawable.ic_default_user_avatar)
						.showImageOnFail(R.drawable.ic_default_user_avatar)
						.cacheInMemory(true).cacheOnDisk(true)
						.considerExifParams(true)
						.displayer(new SimpleBitmapDisplayer()).build();
			}
		}
	}

	/**
	 * Needs order, userInfo and orderDetailRequest, all set in saveContacts. onResume also calls
	 * it to refetch.
	 */
	final void loadOrderDetail() {
		this.orderDetailRequest.setOrderNum(this.order.getShopName());
		this.orderDetailRequest.setUid(this.userInfo.getUserId());
		this.orderDetailRequest.setToken(this.userInfo.getPhone());
		this.orderDetailRequest.setAccount(this.userInfo.getName());
		this.orderDetailRequest.prepareParams();
	}

	private void initViews() {
		this.backButton = ((Button) findViewById(R.id.mImgBtnTopBarBack));
		this.backButton.setOnClickListener(this);
		this.titleView = ((TextView) findViewById(R.id.mTextViewCenterTitle));
		this.titleView.setText(R.string.order_detail_title);
		this.orderNumView = ((TextView) findViewById(R.id.mTextViewOrderNum));
		this.orderStatusView = ((TextView) findViewById(R.id.mTextViewOrderStatus));
		this.baseProdNameView = ((TextView) findViewById(R.id.mTextViewBaseInfoProdName));
		this.docPurposeLayout = ((LinearLayout) findViewById(R.id.mLLayoutDocPurpose));
		this.docPurposeView = ((TextView) findViewById(R.id.mTextViewDocPurpose));
		this.interpretAddrLayout = ((LinearLayout) findViewById(R.id.mLLayoutInterpertAddr));
		this.interpretAddrView = ((TextView) findViewById(R.id.mTextViewInterpretAddr));
		this.serviceTimeKeyView = ((TextView) findViewById(R.id.mTextViewServiceTimeKey));
		this.serviceTimeView = ((TextView) findViewById(R.id.mTextViewOrderServiceTime));
		this.createTimeView = ((TextView) findViewById(R.id.mTextViewOrderCreateTime));
		this.unitPriceView = ((TextView) findViewById(R.id.mTextViewUnitPrice));
		this.unitKeyView = ((TextView) findViewById(R.id.mTextViewUnitKey));
		this.unitCountView = ((TextView) findViewById(R.id.mTextViewUnitCount));
		this.totalPriceView = ((TextView) findViewById(R.id.mTextViewOrderTotalPrice));
		this.demandView = ((TextView) findViewById(R.id.mTextViewOrderDemand));
		this.fileOperateLayout = ((LinearLayout) findViewById(R.id.mLLayoutFileOperate));
		this.downloadLayout = ((FrameLayout) findViewById(R.id.mFLayoutDownloadFile));
		this.downloadLayout.setOnClickListener(this);
		this.uploadLayout = ((FrameLayout) findViewById(R.id.mFLayoutUploadTranslatedFile));
		this.uploadLayout.setOnClickListener(this);
		this.uploadFileNameView = ((TextView) findViewById(R.id.mTextViewUploadTranslatedFile));

		this.payInfoLayout = ((LinearLayout) findViewById(R.id.mLLayoutOrderPayInfo));
		this.payWayView = ((TextView) findViewById(R.id.mTextViewPayWay));
		this.sourceTotalPriceView = ((TextView) findViewById(R.id.mTextViewOrderSourceTotalPrice));
		this.couponPriceView = ((TextView) findViewById(R.id.mTextViewOrderCouponPrice));
		this.paymentPriceView = ((TextView) findViewById(R.id.mTextViewOrderPaymentPrice));
		this.payTimeView = ((TextView) findViewById(R.id.mTextViewPayTime));
		this.merchantLogoView = ((ImageView) findViewById(R.id.mRoundedImgViewMerchantLogo));
		this.merchantNameView = ((TextView) findViewById(R.id.mTextViewMerchantName));
		this.prodAvatarView = ((ImageView) findViewById(R.id.mImgViewProdAvatar));
		this.prodNameView = ((TextView) findViewById(R.id.mTextViewProdName));
		this.translateTypeView = ((TextView) findViewById(R.id.mTextViewTranslateType));
		this.prodPriceView = ((TextView) findViewById(R.id.mTextViewProdPrice));
		this.serviceNameView = ((TextView) findViewById(R.id.mTextViewServiceName));
		this.prodTagsLayout = ((LinearLayout) findViewById(R.id.mLLayoutProdTags));
		this.contactButton = ((Button) findViewById(R.id.mBtnContactTrader));
		this.contactButton.setOnClickListener(this);
		this.refundButton = ((Button) findViewById(R.id.mBtnRefund));
		this.refundButton.setOnClickListener(this);
		this.cancelButton = ((Button) findViewById(R.id.mBtnCancel));
		this.cancelButton.setOnClickListener(this);
		this.operationButton = ((Button) findViewById(R.id.mBtnOperation));
		this.operationButton.setOnClickListener(this);
	}

	/**
	 * Uses userInfo without a null check, so the user must already be loaded.
	 */
	private void requestConfirm() {
		if (this.order != null) {
			this.confirmRequest.setUid(this.userInfo.getUserId());
			this.confirmRequest.setToken(this.userInfo.getPhone());
			this.confirmRequest.setAccount(this.userInfo.getName());
			this.confirmRequest.setOrderNum(this.order.getShopName());
			this.confirmRequest.prepareParams();
		}
	}

	private void requestCancel() {
		if (this.order != null) {
			this.cancelRequest.setUid(this.userInfo.getUserId());
			this.cancelRequest.setToken(this.userInfo.getPhone());
			this.cancelRequest.setAccount(this.userInfo.getName());
			this.cancelRequest.setOrderNum(this.order.getShopName());
			this.cancelRequest.prepareParams();
		}
	}

	/**
	 * Each float goes through its shortest decimal string before subtracting, so 10.5f minus 3.2f
	 * is exactly 7.3 in BigDecimal. The result is then rounded back to the nearest float.
	 */
	public float subtract2(float minuend, float subtrahend) {
		BigDecimal result;
		BigDecimal amount = new BigDecimal(Float.toString(minuend));
		BigDecimal total_money = new BigDecimal(Float.toString(subtrahend));
		result = amount.subtract(total_money);
		return result.floatValue();
	}
	
	@Override
	protected void onActivityResult(int nRequestCode, int nResultCode,
			Intent data) {
		super.onActivityResult(nRequestCode, nResultCode, data);
		// -1 is Activity.RESULT_OK; cancelled picks and any other request code are ignored.
		if (nResultCode == -1)
			switch (nRequestCode) {
			case 11:
				Uri uri = data.getData();
				if (uri == null)
					break;
				// Resolves the returned Uri to a file path, and an empty result ends handling.
				String path = UriPathUtils.getPath(this, uri);
				if ((TextUtils.isEmpty(path)) || (!path.endsWith("")))
					break;
				File file = new File(path);

				addUploadFile(file);
				break;
			}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		case R.id.mBtnOperation:
			// Acts on the status stored in the order field.
			handleOperation(Integer.valueOf(this.order.getUpdateTime())
					.intValue());
			break;
		case R.id.mFLayoutDownloadFile:
			showError("下载", "请去PC端下载译稿");
			break;
		case R.id.mFLayoutUploadTranslatedFile:
			FileChooser.open(this);
			break;
		case R.id.mBtnContactTrader:
			// Copies the seller details from the order into a Product for ContactDialog.
			Product product = new Product();
			if (product != null) {
				product.setMaterial(this.order.getOrderStatus());
				String guarantee = this.order.getSellerName();
				product.setGuarantee(guarantee);
				String packaging = this.order.getFinishTime();
				product.setPackaging(packaging);
				String returnPolicy = this.order.getOrderType();
				product.setReturnPolicy(returnPolicy);

				ContactDialog dialog = new ContactDialog(this,
						R.style.SetTimeDialog);
				dialog.setProduct(product);
				dialog.show();
			}

			break;
		case R.id.mBtnRefund:
			openRefund(this.order);
			break;
		case R.id.mBtnCancel:
			requestCancel();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);

		// Must come before initViews, because it sets userInfo, order and the image loader, though
		// it calls loadOrderDetail before the views are looked up.
		saveContacts();

		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.needsRefresh = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null check covers the case where saveContacts built no request.
		if (this.needsRefresh && this.orderDetailRequest != null)
			loadOrderDetail();
	}
}
