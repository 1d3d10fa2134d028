/*
 * Personal-centre screen: it reads the stored user from AppPrefs and, on each resume, fills the
 * avatar, account name and balance views. Taps on its rows open other activities, and most taps
 * from a logged-out user go to logout2 instead. Three request objects are built once in onCreate
 * and reused: one syncs account info on resume and after login, one is prepared at creation with
 * the stored user's details, and one uploads a newly picked avatar. Request 1010 in
 * onActivityResult re-reads the user and may start a chat login. Request 1277 uploads the first
 * picked photo, and avatarPending keeps onResume from reloading the old avatar over it.
 */
package com.renbetia.consumer.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.nbang.db.UserDao;
import com.easemob.nbang.domain.User;
import com.easemob.nbang.utils.CommonUtils;
import com.renbetia.consumer.ChatHelper;
import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.UnboundedApplication;
import com.renbetia.consumer.activity.CashManageActivity;
import com.renbetia.consumer.activity.NBAccountUpdatePwdActivity;
import com.renbetia.consumer.activity.NBPersonalnfoCouponsActivity;
import com.renbetia.consumer.activity.NBTranslatorOrderListActivity;
import com.renbetia.consumer.activity.OrderListActivity;
import com.renbetia.consumer.activity.PersonalFavoriteActivity;
import com.renbetia.consumer.activity.SettingActivity;
import com.renbetia.consumer.widget.RoundedImageView;
import com.renbetia.consumeriw.R;
import com.bradazo.PhotoPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.ApiClient;
import velvalia.obfuscated.UserInfoRequest;
import velvalia.obfuscated.UserAccountInfoRequest;
import velvalia.obfuscated.SaveFaceImageRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class PersonalInfoFragment extends Fragment implements View.OnClickListener{
	private RelativeLayout topBar;
	private ImageButton backButton;
	private TextView titleText;
	
	private RelativeLayout personalInfoLayout;
	private LinearLayout favoritesLayout;
	private LinearLayout bankCardsLayout;
	private LinearLayout balanceLayout;

	RoundedImageView avatarView;
	TextView accountText;
	private TextView userTypeText;
	private TextView translateYearText;
	TextView favoritesCountText;
	private TextView bankCardsCountText;
	TextView balanceText;
	ProgressBar progressBar;
	private TextView editText;
	private TextView cashManageText;
	private TextView ordersManageText;
	private TextView couponsManageText;
	private TextView favoritesManageText;
	private TextView invoicesManageText;
	private TextView customServiceText;
	private TextView settingText;
	
    /**
     * Re-read from userStore in onResume, onHiddenChanged, onActivityResult and on avatar taps.
     * Null means no stored login, and most click cases check it before opening a screen.
     */
    UserInfo currentUser;
    AppPrefs userStore;
    ImageLoader imageLoader;
    DisplayImageOptions imageOptions;
    String priceUnit;
    private String integralLabel;
    
    /**
     * Set when a picked photo starts uploading. The onResume that follows the return from the
     * picker therefore skips loading the stored avatar URL. onResume clears it again.
     */
    private boolean avatarPending = false;
    
    /**
     * Set to true just before a chat login request is sent.
     */
    boolean isLoggingIn = false;

	private SaveFaceImageRequest avatarUploader;
	private UserInfoRequest imUserSync;
	private UserAccountInfoRequest profileUpdater;
	
    private void initData() {
    	imageLoader = ImageLoader.getInstance();
        // The shared ImageLoader instance is initialised here with default settings. This must
        // happen before the displayImage call in onResume.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        // The default avatar drawable is shown while loading, for an empty URI and on a failed
        // load. Images are cached in memory and on disk, and EXIF orientation is applied.
        imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_im_def_avatar)
		.showImageForEmptyUri(R.drawable.ic_im_def_avatar)
		.showImageOnFail(R.drawable.ic_im_def_avatar)
		.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer())
		.build();

        userStore = AppPrefs.getInstance(getActivity());
        currentUser = userStore.getUserInfo();

        integralLabel = getResources().getString(R.string.account_integral);
        priceUnit = getResources().getString(R.string.merchant_prod_price_unit);
		profileUpdater = new UserAccountInfoRequest(getActivity(), new PersonalInfoAccountCallback(PersonalInfoFragment.this));
		imUserSync = new UserInfoRequest(new PersonalInfoDetailCallback(PersonalInfoFragment.this));
		// The detail request is filled in and prepared only when a user is already stored at
		// creation time.
		if (null != currentUser) {
			imUserSync.setUid(currentUser.getUserId());
			imUserSync.setToken(currentUser.getPhone());
			imUserSync.setPhone(currentUser.getName());
			imUserSync.prepareParams();
		}

		avatarUploader = new SaveFaceImageRequest(new PersonalAvatarUploadCallback(PersonalInfoFragment.this));
    }
    
    /**
     * Looks up every view of fragment_personal_info and registers this fragment as click listener
     * on the back button, avatar, profile block, three summary blocks and eight text rows. onClick
     * then dispatches on the view id.
     */
    private void bindViews(View view) {
		topBar = (RelativeLayout) view.findViewById(R.id.mTopBar);
		// The top bar gets a transparent background.
		topBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		
		backButton = (ImageButton) view.findViewById(R.id.mImgBtnBack);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText = (TextView) view.findViewById(R.id.mTextViewTitle);
		titleText.setText(R.string.tab_personal_info);
		
		personalInfoLayout = (RelativeLayout) view.findViewById(R.id.mRLayoutPersonalInfo);
		personalInfoLayout.setOnClickListener(this);
		
		progressBar = (ProgressBar) view.findViewById(R.id.mProgressBar);
		avatarView = (RoundedImageView) view.findViewById(R.id.mImgViewAvatar);
		avatarView.setOnClickListener(this);
		accountText = (TextView) view.findViewById(R.id.mTextViewAccount);
		userTypeText = (TextView) view.findViewById(R.id.mTextViewUserType);
		translateYearText = (TextView) view.findViewById(R.id.mTextViewTranslateYear);
		
		favoritesLayout = (LinearLayout) view.findViewById(R.id.mLLayoutFavorites);
		favoritesLayout.setOnClickListener(this);
		favoritesCountText = (TextView) view.findViewById(R.id.mTextViewFavorites);
		
		bankCardsLayout = (LinearLayout) view.findViewById(R.id.mLLayoutBankCards);
		bankCardsLayout.setOnClickListener(this);
		bankCardsCountText = (TextView) view.findViewById(R.id.mTextViewBankCardsCount);
		
		balanceLayout = (LinearLayout) view.findViewById(R.id.mLLayoutBalance);
		balanceLayout.setOnClickListener(this);
		balanceText = (TextView) view.findViewById(R.id.mTextViewBalance);
		
		editText = (TextView) view.findViewById(R.id.mTextViewEdit);
		editText.setOnClickListener(this);
		cashManageText = (TextView) view.findViewById(R.id.mTextViewCashManage);
		cashManageText.setOnClickListener(this);
		ordersManageText = (TextView) view.findViewById(R.id.mTextViewOrdersManage);
		ordersManageText.setOnClickListener(this);
		couponsManageText = (TextView) view.findViewById(R.id.mTextViewCouponsManage);
		couponsManageText.setOnClickListener(this);
		favoritesManageText = (TextView) view.findViewById(R.id.mTextViewFavoritesManage);
		favoritesManageText.setOnClickListener(this);
		invoicesManageText = (TextView) view.findViewById(R.id.mTextViewInvoicesManage);
		invoicesManageText.setOnClickListener(this);
		customServiceText = (TextView) view.findViewById(R.id.mTextViewCustomService);
		customServiceText.setOnClickListener(this);
		settingText = (TextView) view.findViewById(R.id.mTextViewSetting);
		settingText.setOnClickListener(this);
	}
	
    /**
     * Fills the avatar upload request with the user id, image name and file, then prepares it. A
     * null file does nothing. currentUser must be non-null here, which the 1277 branch checks
     * before calling.
     */
    private void uploadAvatar(String imgName, File imgFile) {
        if(null != imgFile){
        	avatarUploader.setUserId(currentUser.getUserId());
        	avatarUploader.setToken(currentUser.getRealName());
        	avatarUploader.setImageName(imgName);
        	avatarUploader.setImage(imgFile);
        	avatarUploader.prepareParams();
        }
    }
	
    /**
     * Logs in to the chat server. Empty credentials return silently, and no network shows a toast
     * and returns. Otherwise isLoggingIn is set, a modal progress dialog is shown and the login is
     * sent. PersonalInfoLoginCallback receives the fragment, the credentials, the dialog and the
     * user.
     */
    private void loginIm(final String currentUsername, final String currentPassword, final UserInfo currentUser) {
		if (TextUtils.isEmpty(currentUsername) || TextUtils.isEmpty(currentPassword)) {
			return;
		}
		if (!CommonUtils.isNetWorkConnected(getActivity())) {
			Toast.makeText(getActivity(), R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
			return;
		}
		isLoggingIn = true;

		final ProgressDialog pd = new ProgressDialog(getActivity());
		// Touches outside the dialog do not dismiss it. A cancel is reported to
		// PersonalInfoCancelListener.
		pd.setCanceledOnTouchOutside(false);
		pd.setOnCancelListener(new PersonalInfoCancelListener(PersonalInfoFragment.this));
		pd.setMessage(getString(R.string.Is_landing));
		pd.show();
		
		EMChatManager.getInstance().login(currentUsername, currentPassword, new PersonalInfoLoginCallback(PersonalInfoFragment.this, currentUsername, currentPassword, pd, currentUser));
    }
    
    /**
     * Fills the account-info request from the user and prepares it, and a null user is ignored. It
     * runs on every resume that finds a stored user and again after returning from request 1010.
     */
    private void syncImProfile(UserInfo user) {
    	if (null != user) {
    		profileUpdater.setUid(user.getUserId());
    		profileUpdater.setToken(user.getPhone());
    		profileUpdater.setPhone(user.getName());
    		profileUpdater.prepareParams();
    	}
    }

	/**
	 * Resets the header and counts to logged-out defaults: the default avatar, a login prompt in
	 * place of the name, the type and year lines cleared and hidden, and default_count in the
	 * three summary fields.
	 */
	final void showLoggedOutViews() {
        avatarView.setImageResource(R.drawable.ic_default_personal_avatar);
		accountText.setText(R.string.guide_login);
		userTypeText.setText("");
		userTypeText.setVisibility(View.GONE);
		translateYearText.setText("");
		translateYearText.setVisibility(View.GONE);

		favoritesCountText.setText(R.string.default_count);
		bankCardsCountText.setText(R.string.default_count);
		balanceText.setText(R.string.default_count);
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A retained instance keeps this fragment object, with its request objects and loaded
		// user, across configuration changes. onCreate and so initData therefore run once for it,
		// not on every rotation.
		setRetainInstance(true);
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
	}

	/**
	 * When the fragment is shown again it re-reads the stored user. If no user is stored, only the
	 * three counts are reset. The null checks cover the case where the views have not been bound
	 * yet.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
	        currentUser = userStore.getUserInfo();
	        
	        if (null == currentUser) {
	        	if (null != favoritesCountText) favoritesCountText.setText(R.string.default_count);
	        	if (null != bankCardsCountText) bankCardsCountText.setText(R.string.default_count);
	        	if (null != balanceText) balanceText.setText(R.string.default_count);
	        }
		}
	}

	@Override
	public void onResume() {
		super.onResume();
        currentUser = userStore.getUserInfo();

		if (null != currentUser) {
			if (!avatarPending) {
		        // The avatar URL is the API file base URL with the stored avatar path appended.
		        imageLoader.displayImage(ApiClient.getFileBaseUrl() + currentUser.getAvatar(), avatarView, imageOptions);
			}
			
			accountText.setText(currentUser.getName());
			// The balance is wrapped in full-width parentheses with the price unit after the
			// value. For example, a value of 12 with unit U reads （12U）.
			balanceText.setText("（" + currentUser.getBio() + priceUnit + "）");
			
			balanceText.setVisibility(View.VISIBLE);
			translateYearText.setText(integralLabel + currentUser.getReferralCode());
			// The points line is filled with the label plus referral code but set GONE, so it is
			// not displayed.
			translateYearText.setVisibility(View.GONE);
			
			syncImProfile(currentUser);
		} else {
			showLoggedOutViews();
		}
		
		// Cleared on every resume, so it suppresses the avatar reload only once, on the resume
		// right after a photo pick.
		avatarPending = false;
	}

	/**
	 * Builds three placeholder contacts keyed by fixed usernames, each with a localized nickname:
	 * new-friend notifications, group chat and robot chat. The map is passed to the chat helper as
	 * its in-memory contact map, and the same users are written to the contact table.
	 */
	final void saveSpecialContacts() {
		Map<String, User> userlist = new HashMap<String, User>();
		// 添加user"申请与通知"
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		String strChat = getResources().getString(R.string.Application_and_notify);
		newFriends.setNick(strChat);

		userlist.put("item_new_friends", newFriends);
		// 添加"群聊"
		User groupUser = new User();
		String strGroup = getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		// The group and robot entries get an empty header, while the new-friends entry leaves it
		// unset.
		groupUser.setHeader("");
		userlist.put("item_groups", groupUser);
		
		// 添加"Robot"
		User robotUser = new User();
		String strRobot = getResources().getString(R.string.robot_chat);
		robotUser.setUsername("item_robots");
		robotUser.setNick(strRobot);
		robotUser.setHeader("");
		userlist.put("item_robots", robotUser);

		// 存入内存
		((ChatHelper) HXSDKHelper.getInstance()).setContactMap(userlist);
		// 存入db
		UserDao dao = new UserDao(getActivity());
		// The database receives the map's values in HashMap iteration order, not the order they
		// were added.
		List<User> users = new ArrayList<User>(userlist.values());
		dao.saveContactList(users);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		// back from the login screen
		case 1010:
			currentUser = userStore.getUserInfo();
            Log.i(getTag(), "PersonalInfoFragment onActivityResult ease login : " + UnboundedApplication.getInstance().getHxId());
            // A chat login starts only when the chat helper reports no login and a user is stored.
            // The stored token and session id are passed as the chat username and password.
            if (!(ChatHelper.getInstance().isLogined()) && null != currentUser) {
    			loginIm(currentUser.getToken(), currentUser.getSessionId(), currentUser);
            }
            if (null != currentUser) {
            	syncImProfile(currentUser);
            }

			break;
		// avatar photo picked
		case 1277:
			if (resultCode == Activity.RESULT_OK) {
				// Uses the last-read user. If it is null, a toast is shown and no upload happens.
				if (currentUser == null) {
					((BaseActivity) (getActivity())).showToast(R.string.login_auth_token_expire);
					break;
				}
				// The picker returns paths under picker_result, and only the first is uploaded, so
				// three selections upload just the first. avatarPending is set before the upload
				// so the following onResume leaves the avatar view alone.
				ArrayList<String> photoPaths = data.getStringArrayListExtra("picker_result");
				if (photoPaths != null && !photoPaths.isEmpty()) {
					avatarPending = true;
					String photoPath = photoPaths.get(0);
					currentUser = userStore.getUserInfo();
					File imgFile = new File(photoPath);
					uploadAvatar(imgFile.getName(), imgFile);
				}
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnBack:
			getActivity().finish();
			break;
			
		// Unlike most rows, the avatar tap re-reads the stored user first. A logged-out tap goes
		// to logout2. Otherwise the photo picker opens with the camera shown and select_mode 0,
		// and it reports back under request 1277.
		case R.id.mImgViewAvatar:
			currentUser = userStore.getUserInfo();

			if (null == currentUser) {
				((BaseActivity) getActivity()).logout2();
				break;
			}

			Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
			intent.putExtra("is_show_camera", true);
			intent.putExtra("select_mode", 0);
			startActivityForResult(intent, 1277);
			break;
			
		case R.id.mRLayoutPersonalInfo:
			if (null != currentUser) {
				startActivity(new Intent(getActivity(), NBAccountUpdatePwdActivity.class));
			} else {
				((BaseActivity) getActivity()).logout2();
			}
			break;
			
		case R.id.mLLayoutFavorites:
			if (null != currentUser) {
				startActivity(new Intent(getActivity(), PersonalFavoriteActivity.class));
			} else {
				((BaseActivity) getActivity()).logout2();
			}
			break;
			
		case R.id.mTextViewEdit:
			if (null != currentUser) {
				startActivity(new Intent(getActivity(), NBAccountUpdatePwdActivity.class));
			} else {
				((BaseActivity) getActivity()).logout2();
			}
			break;
			
		case R.id.mTextViewCashManage:
			if (null != currentUser) {
				startActivity(new Intent(getActivity(), CashManageActivity.class));
			} else {
				((BaseActivity) getActivity()).logout2();
			}
			break;
			
		case R.id.mTextViewOrdersManage:
			if (null != currentUser) {
				// Level 1 users get OrderListActivity, and any other level gets the translator
				// order list.
				if (1 == currentUser.getLevel()) {
					startActivity(new Intent(getActivity(), OrderListActivity.class));
				} else {
					startActivity(new Intent(getActivity(), NBTranslatorOrderListActivity.class));
				}
			} else {
				((BaseActivity) getActivity()).logout2();
			}
			break;
			
		case R.id.mLLayoutBankCards:
		// Bank cards and coupons open the same coupons screen and, unlike the guarded rows, need
		// no stored user.
		case R.id.mTextViewCouponsManage:
			startActivity(new Intent(getActivity(), NBPersonalnfoCouponsActivity.class));
			break;
			
		case R.id.mTextViewFavoritesManage:
			if (null != currentUser) {
				startActivity(new Intent(getActivity(), PersonalFavoriteActivity.class));
			} else {
				((BaseActivity) getActivity()).logout2();
			}
			break;

		case R.id.mTextViewCustomService:
			// 唤起拨号界面
			String number = "4000000000";
			// ACTION_DIAL only pre-fills the dialer with the service number and places no call, so
			// no call permission is needed.
			Intent chatIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)));
			chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getActivity().startActivity(chatIntent);
			break;
	
		case R.id.mTextViewSetting:
			// Settings opens whatever the login state.
			Intent mLoginIntent = new Intent(getActivity(),SettingActivity.class);
			startActivity(mLoginIntent);
			break;
			
		default:
			break;
		}
	}
}
