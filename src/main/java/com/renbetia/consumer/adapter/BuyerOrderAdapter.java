/*
 * Backs a buyer's order list. Each row shows one Order with its product image, prices, languages
 * and trader, plus a contact button and an operation button. The adapter is the click listener for
 * both buttons, and getView tags each button with its Order so onClick can read it back. The
 * order's status and operation flag, parsed from strings, choose the operation button's label and
 * visibility in getView and the matching action in onClick: payment screen, cancel callback,
 * confirm callback or comment screen.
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
import com.renbetia.consumer.activity.OrderCommentActivity;
import com.renbetia.consumer.activity.OrderListActivity;
import com.renbetia.consumer.activity.PurchaseOrderPaymentActivity;
import com.renbetia.consumer.model.NBOrderResult;
import com.renbetia.consumer.model.Order;
import com.renbetia.consumer.widget.ContactDialog;
import com.renbetia.consumer.widget.RoundedImageView;
import com.renbetia.consumeriw.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Product;

import velvalia.obfuscated.ApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class BuyerOrderAdapter extends BaseAdapter implements View.OnClickListener{

	private Context context;
	private List items = new ArrayList();
	
	/**
	 * onClick calls this directly for status 4 with flag 2 and for status 5 with flag 1, so it
	 * must be set before such a row is tapped.
	 */
	private OrderCallback confirmListener;
	/**
	 * Optional; a status-2 tap does nothing while this is null.
	 */
	private CancelOrderListener cancelListener;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	/**
	 * Copies the given items, and null or empty leaves the list empty. Also initialises the
	 * ImageLoader singleton and options that show the default avatar while loading, for an empty
	 * URI and on failure.
	 */
	public BuyerOrderAdapter(Context context, List items) {
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
		displayOptions = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.ic_default_user_avatar)
						.showImageForEmptyUri(R.drawable.ic_default_user_avatar)
						.showImageOnFail(R.drawable.ic_default_user_avatar).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
						.displayer(new SimpleBitmapDisplayer()).build();
		if(items != null && !items.isEmpty()){
			this.items.clear();
			this.items.addAll(items);
		}
	}
	
	/* 用 BigDecimal 相减, 避免浮点误差 */
	public float subtractPrice(float sub1, float sub2){
		
		// Float.toString gives the short decimal form, e.g. 10.1f becomes "10.1". So 10.1 minus
		// 0.3 is exactly 9.8 before the final floatValue rounding, instead of carrying each
		// float's binary error into the difference.
		BigDecimal b1 = new BigDecimal(Float.toString(sub1));
		BigDecimal b2 = new BigDecimal(Float.toString(sub2));
		
		return  b1.subtract(b2).floatValue();
	}
	
	public void setCancelListener(CancelOrderListener listener){
		this.cancelListener = listener;
	}
	
	public void setConfirmListener(OrderCallback listener){
		this.confirmListener = listener;
	}
	
	/**
	 * Null or empty clears the list; both branches notify the view.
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
	 * Adds to the end of the list. Null or empty is ignored and causes no redraw.
	 */
	public void appendItems(List items) {
		if (items != null && !items.isEmpty()) {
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
		// Only a freshly inflated row binds both buttons to this adapter. Recycled rows reuse the
		// holder from the tag and keep those listeners.
		if(convertView == null){
			convertView = View.inflate(context, R.layout.item_listview_order, null);
			holder = new OrderHolder(this);
			holder.orderNumberView = (TextView) convertView.findViewById(R.id.mTextViewOrderNumber);
			holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.mImgViewProdAvatar);
			holder.priceUnitView = (TextView) convertView.findViewById(R.id.mTextViewProdPriceUnit);
			holder.statusView = (TextView) convertView.findViewById(R.id.mTextViewOrderStatus);
			holder.sourceLanguageView = (TextView) convertView.findViewById(R.id.mTextViewSourceLanguage);
			holder.objectLanguageView = (TextView) convertView.findViewById(R.id.mTextViewObjectLanguage);
			holder.prodTypeView = (TextView) convertView.findViewById(R.id.mTextViewProdType);
			holder.prodTitleView = (TextView) convertView.findViewById(R.id.mTextViewProdTitle);
			holder.traderView = (TextView) convertView.findViewById(R.id.mTextViewOrderTrader);
			holder.totalPriceView = (TextView) convertView.findViewById(R.id.mTextViewTotalPrice);
			holder.contactButton = (TextView) convertView.findViewById(R.id.mBtnContactTrader);
			holder.contactButton.setOnClickListener(this);
			holder.operationButton = (TextView) convertView.findViewById(R.id.mBtnOperation);
			holder.operationButton.setOnClickListener(this);
			holder.createTimeView = (TextView) convertView.findViewById(R.id.mTextViewOrderCreatTime);
			convertView.setTag(holder);
		}else{
			holder = ( OrderHolder) convertView.getTag();
		}
		Order order = (Order) getItem(position);
		if(order != null){
			
			// The stored avatar path is appended to the file server base URL.
			imageLoader.displayImage(ApiClient.getFileBaseUrl() + order.getProductAvatar(), holder.avatarView, displayOptions);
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
			// Tagging both buttons with the current order lets onClick find the right order even
			// when the row has been recycled.
			holder.operationButton.setTag(order);
			holder.contactButton.setTag(order);
			
			// Rows with an empty status skip the button update.
			if(!TextUtils.isEmpty(order.getStatus())){
				
				try{
					// Both strings must parse as integers. If either fails, including a null flag,
					// the exception is printed and the button keeps the text and visibility it
					// last had.
					int orderStatus = Integer.valueOf(order.getStatus());
					int operationFlag = Integer.valueOf(order.getOperationFlag());
					updateStatusText(holder.operationButton, orderStatus, operationFlag);
					updateButtonVisibility(holder.operationButton, orderStatus, operationFlag,order.getActionFlag());
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
			}
		}
		return convertView;
	}
	

	/**
	 * Sets the label for status 1, status 2, status 4 with flag 2, status 5 with flag 1, and
	 * status 20. Any other combination leaves the text unchanged.
	 */
	private void updateStatusText(TextView textView,int orderStatus,int operationFlag){
		
		switch (orderStatus) {
		case 1:
			textView.setText("立即支付");
			break;
		case 2:
			textView.setText("取消订单");
			
			break;
		case 4: 
			if(operationFlag == 2){
				textView.setText("确认完成");
			}
			break;
		case 5:
			if(operationFlag == 1){
				if(1 == operationFlag){
					textView.setText("确认完成");
				}
			}
			break;
		case 20:
			textView.setText("评价");
			break;
		}
	}
	
	/**
	 * The amount parameter receives the order's action flag. Statuses 3, 4, 5, 10, 11, 30, 33, 34
	 * and 35 hide the button except for 4 with flag 2 and 5 with flag 1. Any other status shows it
	 * only when the action flag is exactly "1". For example, status 1 with action flag "1" shows
	 * the pay button, and with "0" hides it.
	 */
	private void updateButtonVisibility(TextView buttonTextVIew,int orderStatus,int operationFlag,String amount){
		
		switch (orderStatus) {
		case 3:
		case 4:
		case 5:
		case 10:
		case 11:
		case 30:
		case 33:
		case 34:
		case 35:
			if(orderStatus == 4 &&  operationFlag == 2){
				buttonTextVIew.setVisibility(View.VISIBLE);
			}else if(orderStatus == 5
					&& operationFlag == 1){
				buttonTextVIew.setVisibility(View.VISIBLE);
			}else{
				buttonTextVIew.setVisibility(View.GONE);
			}
			break;
		default:
			if("1".equals(amount)){
				buttonTextVIew.setVisibility(View.VISIBLE);
			}else{
				buttonTextVIew.setVisibility(View.GONE);
			}
			break;
		}
	}

	@Override
	public void onClick(View view) {
		
		// Both buttons carry the row's order as their tag, set in getView.
		final Order order = (Order) view.getTag();
		
		switch (view.getId()) {
		case R.id.mBtnContactTrader:
			// Repackages the trader details into a Product for ContactDialog: guarantee holds the
			// name, packaging the avatar and material the mobile.
			Product product = new Product();
			if(product != null){
				product.setTraderId(order.getTraderId());
				product.setGuarantee(order.getTraderName());
				product.setPackaging(order.getTraderAvatar());
				product.setMaterial(order.getTraderMobile());
				ContactDialog dialog = new ContactDialog(context,R.style.SetTimeDialog);
				dialog.setProduct(product);
				dialog.show();
			}
			break;
		case R.id.mBtnOperation:
			if(!TextUtils.isEmpty(order.getStatus())){
				try{
					// Status and flag are parsed again at click time, because the button holds
					// only the Order.
					int orderStatus = Integer.valueOf(order.getStatus());
					int operationFlag = Integer.valueOf(order.getOperationFlag());
					switch(orderStatus){
					case 1://立即支付
						
						//转去支付页面
					    Intent desIntent = new Intent(context, PurchaseOrderPaymentActivity.class);
					    // The payment screen receives the amount still due, total price minus
					    // amount already paid; for example, 100.0 and 30.5 give 69.5.
					    NBOrderResult result = new NBOrderResult();
					    result.setOrderNo(order.getOrderId());
					    result.setProductName(order.getOrderNumber());
					    result.setTotalPrice(subtractPrice(order.getTotalPrice(), order.getPayAmount()));
					    result.setCreateTime(order.getSourceLanguage());
					    result.setPayMethod(order.getObjectLanguage());
					    // The product id must parse as an integer. Otherwise the
					    // NumberFormatException below ends the click before the screen starts.
					    result.setStatus(Integer.valueOf(order.getProductId()));
					    // These two extra keys must match the ones PurchaseOrderPaymentActivity
					    // reads.
					    desIntent.putExtra("from_activity", OrderListActivity.class.getSimpleName());
					    desIntent.putExtra("order_result", result);
					    context.startActivity(desIntent);
						break;
					case 2://取消订单
						if(cancelListener != null)
							cancelListener.cancelOrder(order);
						
						break;
					case 4://确认完成
						
						if(operationFlag == 2){
							confirmListener.onOrder(order);
						}
						break;
					case 5://确认完成
						if(operationFlag == 1){
							confirmListener.onOrder(order);
						}
						
						break;
					case 20://评价
						//转去评价页面
						Intent intent = new Intent(context,OrderCommentActivity.class);
						// Passes the whole Order as an extra, so Order must be Parcelable or
						// Serializable for this putExtra overload.
						intent.putExtra("order", order);
						context.startActivity(intent);
						break;
					}
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
			}
			break;
		case R.id.mRLayoutMerchantInfo:
			// Opens the merchant detail screen for the tagged order's merchant id.
			Intent roleDetailIntent = new Intent(context, NBMerchantDetailActivity.class);
			roleDetailIntent.putExtra("merchant_id", order.getMerchantId());
			context.startActivity(roleDetailIntent);
			break;
		default:
			break;
		}
	}
	
}
