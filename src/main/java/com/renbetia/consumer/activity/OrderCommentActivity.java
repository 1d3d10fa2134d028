/*
 * Lets the user rate an order on three star bars, write comment text and attach up to four
 * pictures, then sends everything through a SubmitCommentRequest. onCreate reads the order from
 * the intent and sets up the image loader before binding views, and binding is skipped entirely
 * when no order arrived. Each picture slot's image and delete button carry the same key from
 * picKeys as their tag. Tapping an image records that key and opens the photo picker, and the
 * picker's result stores the chosen file in pictureFiles under that key. Submitting re-checks the
 * stored user and the order, requires non-empty text, and copies ratings, files and order fields
 * into the request.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.model.Order;
import obtevo.nblibrary.model.UserInfo;
import com.renbetia.consumer.widget.RoundedImageView;
import com.renbetia.consumeriw.R;
import com.bradazo.PhotoPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import velvalia.obfuscated.ApiClient;
import velvalia.obfuscated.AppDataStore;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import velvalia.obfuscated.SubmitCommentRequest;

public class OrderCommentActivity extends BaseActivity implements View.OnClickListener {

	ScrollView mScrollView;
	LinearLayout mLLayoutCommentSuccess;

	private Button mImgBtnTopBarBack;
	private TextView mTextViewCenterTitle;

	private RoundedImageView mImgViewAvatar;
	private TextView mMerchantName;
	private TextView mTextViewSourceLanguageName;
	private ImageView mImgViewServiceType;
	private TextView mTextViewObjectLanguageName;
	private TextView mTextViewDocPurpose;
	private TextView mTextViewOrderId;

	private EditText mEditTextComment;
	private ImageButton mImgBtnDelFirst;
	private RoundedImageView mImgViewFirst;
	private ImageButton mImgBtnDelSecond;
	private RoundedImageView mImgViewSecond;
	private ImageButton mImgBtnDelThird;
	private RoundedImageView mImgViewThird;
	private ImageButton mImgBtnDelForth;
	private RoundedImageView mImgViewForth;

	private RatingBar mRatingBarSpeed;
	private RatingBar mRatingBarService;
	private RatingBar mRatingBarQuantity;

	private Button mBtnCommit;
	private SubmitCommentRequest mRequest;

	/**
	 * Slot keys, one per picture slot: index 0 to 3 maps to the First to Forth views. The same
	 * strings serve as view tags and as pictureFiles keys.
	 */
	private String[] picKeys = new String[] { "picFirst", "picSecond", "picThird", "picForth" };
	/**
	 * Key of the slot whose image was tapped last; onActivityResult and showPickedImage both use
	 * it to decide where the picked photo goes.
	 */
	private String currentPicKey = "";
	private String deletePicKey = "";
	/**
	 * Maps a slot key to its picked File, so each slot holds at most one file: picking again
	 * replaces the entry and deleting removes it.
	 */
	private HashMap pictureFiles = new HashMap();
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	private Order order;
	private String mContent;

	private UserInfo currentUser;

	/**
	 * Must run before initViews, which uses the order, imageLoader and displayOptions it sets. The
	 * options show the default avatar while loading, for an empty URI and on failure, and cache
	 * images in memory and on disk.
	 */
	private void saveContacts() {
		order = (Order) getIntent().getParcelableExtra("order");
		mRequest = new SubmitCommentRequest(new OrderCommentHandler(this));

		// 图片缓存，剪裁
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_default_personal_avatar)
				.showImageForEmptyUri(R.drawable.ic_default_personal_avatar).showImageOnFail(R.drawable.ic_default_personal_avatar)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
	}

	private void initViews() {
		// Without an order, no view is looked up and no listener is attached, so nothing on the
		// screen responds to taps.
		if (order != null) {
			mScrollView = (ScrollView) findViewById(R.id.mScrollView);
			mLLayoutCommentSuccess = (LinearLayout) findViewById(R.id.mLLayoutCommentSuccess);

			mImgBtnTopBarBack = (Button) findViewById(R.id.mImgBtnTopBarBack);
			mImgBtnTopBarBack.setOnClickListener(this);

			mTextViewCenterTitle = (TextView) findViewById(R.id.mTextViewCenterTitle);
			mTextViewCenterTitle.setText(R.string.order_operation_comment);

			mImgViewAvatar = (RoundedImageView) findViewById(R.id.mImgViewAvatar);

			mMerchantName = (TextView) findViewById(R.id.mMerchantName);
			mMerchantName.setText(order.getSellerName());

			mTextViewSourceLanguageName = (TextView) findViewById(R.id.mTextViewSourceLanguageName);
			mTextViewSourceLanguageName.setText(order.getProductName());

			mImgViewServiceType = (ImageView) findViewById(R.id.mImgViewServiceType);

			mTextViewObjectLanguageName = (TextView) findViewById(R.id.mTextViewObjectLanguageName);
			mTextViewObjectLanguageName.setText(order.getProductImage());

			mTextViewDocPurpose = (TextView) findViewById(R.id.mTextViewDocPurpose);
			mTextViewDocPurpose.setText(order.getSellerPhone());

			mTextViewOrderId = (TextView) findViewById(R.id.mTextViewOrderId);
			mTextViewOrderId.setText("订单号：" + order.getShopName());

			mEditTextComment = (EditText) findViewById(R.id.mEditTextComment);

			mImgBtnDelFirst = (ImageButton) findViewById(R.id.mImgBtnDelFirst);
			// A slot's delete button and image share one tag, so onClick can read the slot key
			// from whichever of the two was tapped.
			mImgBtnDelFirst.setTag(picKeys[0]);
			mImgBtnDelFirst.setOnClickListener(this);

			mImgViewFirst = (RoundedImageView) findViewById(R.id.mImgViewFirst);
			mImgViewFirst.setTag(picKeys[0]);
			mImgViewFirst.setOnClickListener(this);

			mImgBtnDelSecond = (ImageButton) findViewById(R.id.mImgBtnDelSecond);
			mImgBtnDelSecond.setTag(picKeys[1]);
			mImgBtnDelSecond.setOnClickListener(this);

			mImgViewSecond = (RoundedImageView) findViewById(R.id.mImgViewSecond);
			mImgViewSecond.setTag(picKeys[1]);
			mImgViewSecond.setOnClickListener(this);

			mImgBtnDelThird = (ImageButton) findViewById(R.id.mImgBtnDelThird);
			mImgBtnDelThird.setTag(picKeys[2]);
			mImgBtnDelThird.setOnClickListener(this);

			mImgViewThird = (RoundedImageView) findViewById(R.id.mImgViewThird);
			mImgViewThird.setTag(picKeys[2]);
			mImgViewThird.setOnClickListener(this);

			mImgBtnDelForth = (ImageButton) findViewById(R.id.mImgBtnDelForth);
			mImgBtnDelForth.setTag(picKeys[3]);
			mImgBtnDelForth.setOnClickListener(this);

			mImgViewForth = (RoundedImageView) findViewById(R.id.mImgViewForth);
			mImgViewForth.setTag(picKeys[3]);
			mImgViewForth.setOnClickListener(this);

			mRatingBarSpeed = (RatingBar) findViewById(R.id.mRatingBarSpeed);
			mRatingBarSpeed.setOnRatingBarChangeListener(new OrderCommentSpeedRatingListener(this));

			mRatingBarService = (RatingBar) findViewById(R.id.mRatingBarService);
			mRatingBarService.setOnRatingBarChangeListener(new OrderCommentServiceRatingListener(this));

			mRatingBarQuantity = (RatingBar) findViewById(R.id.mRatingBarQuantity);
			mRatingBarQuantity.setOnRatingBarChangeListener(new OrderCommentQuantityRatingListener(this));

			mBtnCommit = (Button) findViewById(R.id.mBtnCommit);
			mBtnCommit.setOnClickListener(this);

			imageLoader.displayImage(ApiClient.getFileBaseUrl() + order.getFinishTime(), mImgViewAvatar, displayOptions);

			// The service-type icon is picked by comparing getTranslateType() with fixed labels. Two
			// of the labels share ic_from, and any other value leaves the layout's default image.
			if ("笔译服务".equals(order.getTranslateType())) {
				mImgViewServiceType.setImageResource(R.drawable.ic_from);
			} else if ("口译服务".equals(order.getTranslateType())) {
				mImgViewServiceType.setImageResource(R.drawable.ic_intertranslation);
			} else if ("试译".equals(order.getTranslateType())) {
				mImgViewServiceType.setImageResource(R.drawable.ic_from);
			}
		}
	}

	/**
	 * Stores the current user for onActivityResult to check. If no user is stored, it calls
	 * logout2 instead of opening the picker.
	 */
	private void openPhotoPicker() {
		currentUser = AppDataStore.getInstance(this).getUserInfo();
		if (currentUser == null) {
			logout2();
		} else {
			Intent intent = new Intent(this, PhotoPickerActivity.class);
			/** 是否显示拍照图标 */
			intent.putExtra("is_show_camera", true);
			/** 选择模式 */
			intent.putExtra("select_mode", 0);
			/** 启动Picker操作 */
			startActivityForResult(intent, 1277);
		}
	}

	private void submitComment() {
		// The user is read again rather than taken from the field, so a missing user leads to
		// logout2 before anything is sent.
		currentUser = AppDataStore.getInstance(this).getUserInfo();
		if (currentUser == null) {
			logout2();
		} else {
			if (order != null) {
				mContent = mEditTextComment.getText().toString();
				// Empty text only shows a toast; the request is neither filled nor submitted.
				if (TextUtils.isEmpty(mContent)) {
					showToast(R.string.order_comment_content_empty);
				} else {
					mRequest.setMemberId("" + currentUser.getUserId());
					mRequest.setAppKey(currentUser.getToken());
					mRequest.setContent(mEditTextComment.getText().toString());
					mRequest.setShopId(order.getPayTime());

					// Images are set only when at least one slot holds a file. Their order follows
					// HashMap iteration, not slot order, and an empty map leaves setImages
					// uncalled.
					Set keys = pictureFiles.keySet();
					if (!keys.isEmpty()) {
						ArrayList entryPictures = new ArrayList();
						Iterator it = keys.iterator();
						while (it.hasNext()) {
							entryPictures.add(pictureFiles.get(it.next()));
						}
						mRequest.setImages(entryPictures);
					}

					mRequest.setOrderId(order.getOrderNo());
					mRequest.setProductId(order.getProductId());

					// Each rating goes out as its Java float string, for example 4.0f becomes
					// "4.0".
					mRequest.setQualityStar("" + quantityScore);
					mRequest.setServeStar("" + serviceScore);
					mRequest.setSpeedStar("" + speedScore);

					// The overall star number is the plain mean of the three ratings. For example,
					// quality 5, service 4 and speed 3 give allScore 12 and averageScore 4.0, sent
					// as "4.0". Ratings of 5, 5 and 4 give 14 / 3 = 4.6666665, which keeps its
					// fraction.
					float allScore = quantityScore + serviceScore + speedScore;
					float averageScore = allScore / 3;
					mRequest.setStarNum("" + averageScore);

					mRequest.setType("1");

					mRequest.submit();
				}
			}
		}
	}

	/**
	 * Per-bar ratings read by submitComment. No method in this class assigns them, so they stay at
	 * the float default 0.0 unless set from outside, and an untouched bar is sent as "0.0".
	 */
	float speedScore;
	float serviceScore;
	float quantityScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_comment);
		saveContacts();
		initViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1277:
			if (resultCode == RESULT_OK) {
				// currentUser here is the value openPhotoPicker stored just before it launched the
				// picker.
				if (currentUser == null) {
					showToast(R.string.login_auth_token_expire);
				} else {
					ArrayList<String> selectedPhotos = data.getStringArrayListExtra("picker_result");
					// Only the first returned path is used; a null or empty list leaves the slot
					// and pictureFiles unchanged.
					if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
						String picPath = (String) selectedPhotos.get(0);
						showPickedImage(picPath);

						File file = new File(picPath);
						// put replaces any file already held under this key, so re-picking a slot
						// never adds a second file for it.
						pictureFiles.put(currentPicKey, file);
					}
				}
			}
			break;
		}
	}

	private void showPickedImage(String picPath) {
		if (picKeys[0].equals(currentPicKey)) {
			imageLoader.displayImage("file://" + picPath, mImgViewFirst, displayOptions);
			mImgBtnDelFirst.setVisibility(View.VISIBLE);
		} else if (picKeys[1].equals(currentPicKey)) {
			imageLoader.displayImage("file://" + picPath, mImgViewSecond, displayOptions);
			mImgBtnDelSecond.setVisibility(View.VISIBLE);
		} else if (picKeys[2].equals(currentPicKey)) {
			imageLoader.displayImage("file://" + picPath, mImgViewThird, displayOptions);
			mImgBtnDelThird.setVisibility(View.VISIBLE);
		} else if (picKeys[3].equals(currentPicKey)) {
			imageLoader.displayImage("file://" + picPath, mImgViewForth, displayOptions);
			mImgBtnDelForth.setVisibility(View.VISIBLE);
		} else {
			imageLoader.displayImage("file://" + picPath, mImgViewFirst, displayOptions);
			mImgBtnDelFirst.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		// Image taps record their slot key and open the picker. Delete taps reset that slot to the
		// add-picture icon, drop its file from pictureFiles and hide the delete button again.
		switch (view.getId()) {
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		case R.id.mImgViewFirst:
			currentPicKey = (String) view.getTag();
			openPhotoPicker();
			break;
		case R.id.mImgBtnDelFirst:
			deletePicKey = (String) view.getTag();
			mImgViewFirst.setImageResource(R.drawable.ic_comment_add_pic);
			pictureFiles.remove(deletePicKey);
			// INVISIBLE rather than GONE keeps the button's space in the layout, so the slot does
			// not shift when it is hidden.
			mImgBtnDelFirst.setVisibility(View.INVISIBLE);
			break;
		case R.id.mImgViewSecond:
			currentPicKey = (String) view.getTag();
			openPhotoPicker();
			break;
		case R.id.mImgBtnDelSecond:
			deletePicKey = (String) view.getTag();
			mImgViewSecond.setImageResource(R.drawable.ic_comment_add_pic);
			pictureFiles.remove(deletePicKey);
			mImgBtnDelSecond.setVisibility(View.INVISIBLE);
			break;
		case R.id.mImgViewThird:
			currentPicKey = (String) view.getTag();
			openPhotoPicker();
			break;
		case R.id.mImgBtnDelThird:
			deletePicKey = (String) view.getTag();
			mImgViewThird.setImageResource(R.drawable.ic_comment_add_pic);
			pictureFiles.remove(deletePicKey);
			mImgBtnDelThird.setVisibility(View.INVISIBLE);
			break;
		case R.id.mImgViewForth:
			currentPicKey = (String) view.getTag();
			openPhotoPicker();
			break;
		case R.id.mImgBtnDelForth:
			deletePicKey = (String) view.getTag();
			mImgViewForth.setImageResource(R.drawable.ic_comment_add_pic);
			pictureFiles.remove(deletePicKey);
			mImgBtnDelForth.setVisibility(View.INVISIBLE);
			break;
		case R.id.mBtnCommit:
			submitComment();
			break;
		default:
			break;
		}
	}

}
