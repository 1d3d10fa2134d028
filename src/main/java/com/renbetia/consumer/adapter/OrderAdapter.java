/*
 * Backs an order list whose rows show the same Order fields as the buyer list, with the contact
 * button relabelled. The operation button's label, visibility and action depend on the parsed
 * status and operation flag. getView fills a row and tags both buttons with the Order, then
 * updateTextView reads that tag back to set the buttons. onClick, with this adapter listening on
 * both buttons, hands status 2 to the accept callback and status 34 to the refund callback, and
 * opens the photo picker for status 4 with flag 1.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbetia.consumer.activity.NBMerchantDetailActivity;
import com.renbetia.consumer.model.Order;
import com.renbetia.consumer.widget.ContactDialog;
import com.renbetia.consumer.widget.RoundedImageView;
import com.renbetia.consumeriw.R;
import com.bradazo.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Product;

import velvalia.obfuscated.ApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class OrderAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private List items = new ArrayList();
	private AdapterListener listener;
	/**
	 * Optional; status-2 taps do nothing while this is null.
	 */
	private AcceptListener acceptListener;
	/**
	 * Optional; status-34 taps do nothing while this is null.
	 */
	private RefundListener refundListener;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * Copies the items, and null or empty leaves the list empty. Also initialises the ImageLoader
	 * singleton with the default configuration and avatar fallbacks.
	 */
	public OrderAdapter(Context context, List items) {
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_default_user_avatar)
				.showImageForEmptyUri(R.drawable.ic_default_user_avatar)
				.showImageOnFail(R.drawable.ic_default_user_avatar).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new SimpleBitmapDisplayer()).build();
		if (items != null && !items.isEmpty()) {
			this.items.clear();
			this.items.addAll(items);
		}
	}

	public void setRefundListener(RefundListener refundListener) {
		this.refundListener = refundListener;
	}

	public void setAcceptListener(AcceptListener listener) {
		this.acceptListener = listener;
	}

	public void setListener(AdapterListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Null or empty clears the list; both branches redraw.
	 */
	public void replaceItems(List items) {
		if (items != null && !items.isEmpty()) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		} else {
			this.items.clear();
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Appends to the end of the list. Null or empty is ignored and causes no redraw.
	 */
	public void appendItems(List items) {
		if(null != items && !items.isEmpty()) {
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderHolder holder = null;
		// Only a freshly inflated row registers the click listener; recycled rows keep it.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_listview_order,
					null);
			holder = new OrderHolder(this);
			holder.orderNumberView = (TextView) convertView
					.findViewById(R.id.mTextViewOrderNumber);
			holder.avatarView = (RoundedImageView) convertView
					.findViewById(R.id.mImgViewProdAvatar);
			holder.priceUnitView = (TextView) convertView
					.findViewById(R.id.mTextViewProdPriceUnit);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.mTextViewOrderStatus);
			holder.sourceLanguageView = (TextView) convertView
					.findViewById(R.id.mTextViewSourceLanguage);
			holder.objectLanguageView = (TextView) convertView
					.findViewById(R.id.mTextViewObjectLanguage);
			holder.prodTypeView = (TextView) convertView
					.findViewById(R.id.mTextViewProdType);
			holder.prodTitleView = (TextView) convertView
					.findViewById(R.id.mTextViewProdTitle);
			holder.traderView = (TextView) convertView
					.findViewById(R.id.mTextViewOrderTrader);
			holder.totalPriceView = (TextView) convertView
					.findViewById(R.id.mTextViewTotalPrice);
			holder.contactButton = (TextView) convertView
					.findViewById(R.id.mBtnContactTrader);
			holder.contactButton.setOnClickListener(this);
			holder.operationButton = (TextView) convertView
					.findViewById(R.id.mBtnOperation);
			holder.operationButton.setOnClickListener(this);
			holder.createTimeView = (TextView) convertView
					.findViewById(R.id.mTextViewOrderCreatTime);
			convertView.setTag(holder);
		} else {
			holder = (OrderHolder) convertView.getTag();
		}
		Order order = (Order) getItem(position);
		if (order != null) {
			// The stored avatar path is appended to the file server base URL.
			imageLoader.displayImage(ApiClient.getFileBaseUrl() + order.getProductAvatar(),
					holder.avatarView, displayOptions);
			holder.priceUnitView.setText(order.getUnitPrice() + "元/千字");
			holder.orderNumberView.setText(order.getOrderNumber());
			holder.statusView.setText(order.getStatusName());
			holder.sourceLanguageView.setText(order.getSourceLanguage());
			holder.objectLanguageView.setText(order.getObjectLanguage());
			holder.prodTypeView.setText(order.getProductType());
			holder.prodTitleView.setText(order.getProductTitle());
			holder.traderView.setText(order.getTraderName());
			holder.totalPriceView.setText(order.getTotalPrice() + "");
			holder.createTimeView.setText(order.getCreateTime());
			// updateTextView reads the order back from this tag, so both tags must be set before
			// it runs.
			holder.operationButton.setTag(order);
			holder.contactButton.setTag(order);

			updateTextView(holder);

		}
		return convertView;
	}

	@Override
	public void onClick(View view) {

		// The tag is the row's Order, set in getView.
		final Order order = (Order) view.getTag();

		switch (view.getId()) {
		case R.id.mBtnContactTrader:
			// Repackages the trader details into a Product for ContactDialog: guarantee holds the
			// name, packaging the avatar and material the mobile.
			Product product = new Product();
			if (product != null) {
				product.setTraderId(order.getTraderId());
				product.setGuarantee(order.getTraderName());
				product.setPackaging(order.getTraderAvatar());
				product.setMaterial(order.getTraderMobile());
				ContactDialog dialog = new ContactDialog(context,
						R.style.SetTimeDialog);
				dialog.setProduct(product);
				dialog.show();
			}
			break;
		case R.id.mBtnOperation:
			if (!TextUtils.isEmpty(order.getStatus())) {
				try {
					// A non-numeric status or flag, including a null flag, is caught below and the
					// tap does nothing.
					int orderStatus = Integer.valueOf(order.getStatus());
					int operationFlag = Integer.valueOf(order.getOperationFlag());
					switch (orderStatus) {
					case 2:
						// 接单
						if (acceptListener != null)
							acceptListener.accept(order);
						break;
					case 4:
						if (operationFlag == 1) {
							// 上传译稿
							openPhotoPicker();
						}
						break;
					case 34:
						// 同意退款
						if(refundListener != null){
							refundListener.agreeRefund(order);
						}
						break;
					}

				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.mRLayoutMerchantInfo:
			Intent roleDetailIntent = new Intent(context,
					NBMerchantDetailActivity.class);
			// Opens the merchant detail screen for the tagged order's merchant id.
			roleDetailIntent.putExtra("merchant_id", order.getMerchantId());
			context.startActivity(roleDetailIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * 打开照片文件选择器
	 */
	private void openPhotoPicker() {
		// Starts the picker with startActivity, so no result comes back to this adapter.
		Intent pickIntent = new Intent(context, PhotoPickerActivity.class);
		context.startActivity(pickIntent);
	}

	/**
	 * Reads the order from the operation button's tag instead of taking it as a parameter. It
	 * always sets the contact label, then the label and visibility from status and flag. If either
	 * fails to parse, the button keeps the state it had in a recycled row.
	 */
	private void updateTextView(OrderHolder holder) {

		Order info = (Order) holder.operationButton.getTag();
		if (info != null) {
			holder.contactButton.setText("联系客户");
			String statusStr = info.getStatus();
			if (!TextUtils.isEmpty(statusStr)) {
				try {
					int orderStatus = Integer.valueOf(statusStr);
					int operationFlag = Integer.valueOf(info.getOperationFlag());
					// 根据订单状态确定按钮的文字
					updateStatusText(holder.operationButton, orderStatus,operationFlag);
					// 根据订单状态确定按钮是否显示
					updateButtonVisibility(holder.operationButton, orderStatus,operationFlag,info.getActionFlag());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Labels status 34, status 2, and status 4 with flag 1. Other cases keep the previous text.
	 */
	private void updateStatusText(TextView textView, int orderStatus,int operationFlag) {

		switch (orderStatus) {
		case 34:

			textView.setText("同意退款");

			break;
		case 2:
			textView.setText("接单");
			break;
		case 4:
			switch (operationFlag) {
			case 1:
				textView.setText("上传译稿");
				break;
			}
			break;
		}
	}

	/**
	 * The button shows for statuses 2 and 34, and for status 4 with flag 1. All other
	 * statuses hide it.
	 */
	private void updateButtonVisibility(TextView buttonTextVIew,
			int orderStatus,int operationFlag,String repay) {

		switch (orderStatus) {
		case 2:
		case 4:
		case 10:
		case 34:
			buttonTextVIew.setVisibility(View.VISIBLE);
			// For example, status 4 with flag 2 is first made visible and then hidden here, and
			// status 10 always ends hidden.
			if (orderStatus == 10 || (orderStatus == 4 && operationFlag != 1)) {
				buttonTextVIew.setVisibility(View.GONE);
			} else if (orderStatus == 5
					&& operationFlag == 1) {
				buttonTextVIew.setVisibility(View.VISIBLE);
			}
			break;
		default:
			buttonTextVIew.setVisibility(View.GONE);
			break;
		}
	}
}
