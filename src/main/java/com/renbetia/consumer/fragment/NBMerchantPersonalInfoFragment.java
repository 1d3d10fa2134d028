/*
 * Personal-info screen for the stored user. It reads the user from AppPrefs, fills the avatar,
 * account name and level-specific labels on each resume, and routes taps on its rows to other
 * activities. When no user is stored, those taps go to logout2 on the hosting BaseActivity
 * instead. Network work goes through three request objects built once in initData; each is
 * finished by prepareParams after its fields are filled and reports to a callback holding this
 * fragment. Picker result 1277 starts an avatar upload. Result 1010 re-reads the user, starts a
 * chat login if needed and requests account info again.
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
import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.ChatHelper;
import com.renbetia.consumer.UnboundedApplication;
import com.renbetia.consumer.activity.CashManageActivity;
import com.renbetia.consumer.activity.NBAccountUpdatePwdActivity;
import com.renbetia.consumer.activity.NBMerchantCommentsActivity;
import com.renbetia.consumer.activity.NBTranslatorOrderListActivity;
import com.renbetia.consumer.activity.OrderListActivity;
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

import velvalia.obfuscated.ApiClient;
import velvalia.obfuscated.AppPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import velvalia.obfuscated.SaveFaceImageRequest;
import velvalia.obfuscated.TransInfoRequest;
import velvalia.obfuscated.UserAccountInfoRequest;

public class NBMerchantPersonalInfoFragment extends Fragment implements View.OnClickListener {

    private RelativeLayout topBar;
    private ImageButton backButton;
    private TextView titleView;
    private RelativeLayout mRLayoutPersonalInfo;
    TextView accountView;
    TextView userTypeView;
    TextView translateYearView;
    private LinearLayout ordersLayout;
    private LinearLayout balanceLayout;
    private TextView editView;
    private TextView cashManageView, ordersManageView, prodsManageView, commentsManageView, customServiceView, settingView, merchantInfoManageView;
    ProgressBar progressBar;
    RoundedImageView avatarView;

    private SaveFaceImageRequest avatarUploader;

    TextView favoritesView, balanceView;

    ImageLoader imageLoader;
    DisplayImageOptions imageOptions;

    AppPrefs userManager;
    UserInfo userInfo;

    /**
     * Set when a picked avatar starts uploading; the next onResume then skips reloading the avatar
     * from the server URL and clears the flag. onActivityResult is delivered before onResume on
     * return from the picker, so the flag covers exactly that one resume.
     */
    private boolean avatarPending = false;
    private UserAccountInfoRequest infoRequest;
    private TransInfoRequest sessionRequest;
    /**
     * Set to true by login3 just before the chat login call is made.
     */
    boolean logging;
    /**
     * Resource strings read once in initData, while the fragment is attached and resources are
     * reachable.
     */
    String balanceLabel, priceUnit;

    /**
     * Runs once per instance because the instance is retained. Without a stored user no session
     * request is sent.
     */
    private void initData() {
        imageLoader = ImageLoader.getInstance();
        // The shared ImageLoader is initialized with the default configuration before onResume
        // calls displayImage.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        // Loading, empty-URI and failed loads all show the default IM avatar. Images are cached in
        // memory and on disk, and the view is reset before each load so a previous image is not
        // left showing.
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_im_def_avatar).showImageForEmptyUri(R.drawable.ic_im_def_avatar)
                .showImageOnFail(R.drawable.ic_im_def_avatar).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true)
                .displayer(new SimpleBitmapDisplayer()).build();

        userManager = AppPrefs.getInstance(getActivity());
        userInfo = userManager.getUserInfo();

        balanceLabel = getResources().getString(R.string.account_balance);
        priceUnit = getResources().getString(R.string.merchant_prod_price_unit);
        infoRequest = new UserAccountInfoRequest(getActivity(), new MerchantPersonalInfoAccountCallback(this));
        sessionRequest = new TransInfoRequest(new MerchantInfoDetailCallback(this));
        // sessionRequest is filled and prepared only when a user is stored; with no user it is
        // left unconfigured.
        if (null != userInfo) {
            sessionRequest.setUid(userInfo.getUserId());
            sessionRequest.setToken(userInfo.getPhone());
            sessionRequest.setPhone(userInfo.getName());
            sessionRequest.prepareParams();
        }
        // 修改头像
        avatarUploader = new SaveFaceImageRequest(new MerchantAvatarUploadCallback(this));
    }

    /**
     * Makes this fragment the click listener of each tappable view, and onClick dispatches by view
     * id. A tap on a view with no case there, such as mRLayoutPersonalInfo, falls to default and
     * does nothing.
     */
    private void initViews(View rootView) {
        topBar = (RelativeLayout) rootView.findViewById(R.id.mTopBar);
        topBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        backButton = (ImageButton) rootView.findViewById(R.id.mImgBtnBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(R.id.mTextViewTitle);
        titleView.setText(R.string.tab_personal_info);

        mRLayoutPersonalInfo = (RelativeLayout) rootView.findViewById(R.id.mRLayoutPersonalInfo);
        mRLayoutPersonalInfo.setOnClickListener(this);

        progressBar = (ProgressBar) rootView.findViewById(R.id.mProgressBar);
        // 头像
        avatarView = (RoundedImageView) rootView.findViewById(R.id.mImgViewAvatar);
        avatarView.setOnClickListener(this);
        // 登陆账号
        accountView = (TextView) rootView.findViewById(R.id.mTextViewAccount);
        userTypeView = (TextView) rootView.findViewById(R.id.mTextViewUserType);
        translateYearView = (TextView) rootView.findViewById(R.id.mTextViewTranslateYear);
        // 订单列表
        ordersLayout = (LinearLayout) rootView.findViewById(R.id.mLLayoutOrders);
        ordersLayout.setOnClickListener(this);
        favoritesView = (TextView) rootView.findViewById(R.id.mTextViewFavorites);
        // 余额
        balanceLayout = (LinearLayout) rootView.findViewById(R.id.mLLayoutBalance);
        balanceLayout.setOnClickListener(this);
        balanceView = (TextView) rootView.findViewById(R.id.mTextViewBalance);
        // 修改密码
        editView = (TextView) rootView.findViewById(R.id.mTextViewEdit);
        editView.setOnClickListener(this);
        cashManageView = (TextView) rootView.findViewById(R.id.mTextViewCashManage);
        cashManageView.setOnClickListener(this);
        ordersManageView = (TextView) rootView.findViewById(R.id.mTextViewOrdersManage);
        ordersManageView.setOnClickListener(this);
        merchantInfoManageView = (TextView) rootView.findViewById(R.id.mTextViewMerchantDetailInfoManage);
        merchantInfoManageView.setOnClickListener(this);
        prodsManageView = (TextView) rootView.findViewById(R.id.mTextViewProdsManage);
        prodsManageView.setOnClickListener(this);
        commentsManageView = (TextView) rootView.findViewById(R.id.mTextViewCommentsManage);
        commentsManageView.setOnClickListener(this);
        customServiceView = (TextView) rootView.findViewById(R.id.mTextViewCustomService);
        customServiceView.setOnClickListener(this);
        settingView = (TextView) rootView.findViewById(R.id.mTextViewSetting);
        settingView.setOnClickListener(this);
    }

    private void uploadAvatar(String fileName, File fileToUpload) {

        // A null file is a no-op. Otherwise userInfo must be non-null, because its fields are read
        // without a check; prepareParams comes last, after every field is set, as with the other
        // requests.
        if (null != fileToUpload) {
            avatarUploader.setUserId(userInfo.getUserId());
            avatarUploader.setToken(userInfo.getRealName());
            avatarUploader.setImageName(fileName);
            avatarUploader.setImage(fileToUpload);
            avatarUploader.prepareParams();
        }
    }

    /**
     * 登录
     */
    private void login3(final String currentUsername, final String currentPassword, final UserInfo info) {

        // An empty username or password returns silently, before the network check, so neither a
        // toast nor a dialog appears.
        if (TextUtils.isEmpty(currentUsername) || TextUtils.isEmpty(currentPassword))
            return;

        if (!CommonUtils.isNetWorkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // logging is set only once both checks pass, so a rejected call leaves it unchanged.
        logging = true;

        // Tapping outside cannot dismiss the dialog. A back-press cancel goes to
        // MerchantCancelListener. The same dialog, the credentials and the user are handed to
        // MerchantLoginCallback, which keeps the dialog reference after this method returns.
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new MerchantCancelListener(this));
        pd.setMessage(getString(R.string.Is_landing));
        pd.show();

        // 调用sdk登陆方法登陆聊天服务器
        EMChatManager.getInstance().login(currentUsername, currentPassword,
                new MerchantLoginCallback(this, currentUsername, currentPassword, pd, info));
    }

    private void uploadUserInfo(final UserInfo info) {
        // A null user is a no-op. onResume calls this on every resume with a stored user, so
        // account info is requested again each time the screen returns.
        if (null != info) {
            infoRequest.setUid(info.getUserId());
            infoRequest.setToken(info.getPhone());
            infoRequest.setPhone(info.getName());
            infoRequest.prepareParams();
        }
    }

    /**
     * 重置用户信息
     */
    final void resetUserView() {
        // Puts the header into its signed-out look: default avatar, a login prompt in place of the
        // name, type and year labels emptied and hidden, and both counters set back to the default
        // count string.
        avatarView.setImageResource(R.drawable.ic_default_personal_avatar);
        accountView.setText(R.string.guide_login);
        userTypeView.setText("");
        userTypeView.setVisibility(View.GONE);
        translateYearView.setText("");
        translateYearView.setVisibility(View.GONE);
        favoritesView.setText(R.string.default_count);
        balanceView.setText(R.string.default_count);
    }

    /**
     * 保存用户联系人
     */
    final void saveDefaultContacts() {
        // Builds three placeholder contacts, each keyed by its own username. The map is installed
        // in ChatHelper's memory first, then the same entries are saved to the database. The list
        // taken from values() follows HashMap order, not insertion order.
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
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1010:
                // Code 1010 is handled for any result code. The stored user is read again, and a
                // chat login starts only when ChatHelper reports no login and a user exists; the
                // user's token and session id are passed as login3's username and password.
                userInfo = userManager.getUserInfo();
                Log.i(getTag(), "PersonalInfoFragment onActivityResult ease login : " + UnboundedApplication.getInstance().getHxId());
                if (!ChatHelper.getInstance().isLogined() && null != userInfo)
                    login3(userInfo.getToken(), userInfo.getSessionId(), userInfo);

                if (null != userInfo)
                    uploadUserInfo(userInfo);
                break;

            case 1277:
                // Only RESULT_OK counts for the picker. Without a cached user, a token-expired
                // toast is shown and nothing uploads.
                if (Activity.RESULT_OK == resultCode) {
                    if (null == userInfo) {
                        ((BaseActivity) getActivity()).showToast(R.string.login_auth_token_expire);
                        return;
                    }
                    final ArrayList<String> imagePaths = data.getStringArrayListExtra("picker_result");
                    // Only the first picked path is used; a missing or empty list leaves
                    // avatarPending false and uploads nothing. Example: picking /sdcard/a.jpg
                    // uploads that file under the name a.jpg.
                    if (null != imagePaths && !imagePaths.isEmpty()) {
                        avatarPending = true;
                        String imagePath = imagePaths.get(0);
                        // userInfo is read again right before uploadAvatar, which reads its fields
                        // directly.
                        userInfo = userManager.getUserInfo();
                        File fileToUpload = new File(imagePath);
                        uploadAvatar(fileToUpload.getName(), fileToUpload);
                    }
                }
                break;

            default:break;
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.mImgBtnBack:
                getActivity().finish();
                break;
            // 设置头像
            case R.id.mImgViewAvatar:
                // 已登录
                if (null != (userInfo = userManager.getUserInfo())) {
                    Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
                    intent.putExtra("is_show_camera", true);
                    intent.putExtra("select_mode", 0);
                    startActivityForResult(intent, 1277);
                } else {
                    ((BaseActivity) getActivity()).logout2();
                }
                break;

            // 查看订单
            case R.id.mLLayoutOrders:
                if (null != userInfo) {
                    // Level 1 opens OrderListActivity, and any other level opens the translator
                    // order list. The orders-manage row below applies the same rule.
                    if (1 == userInfo.getLevel())
                        startActivity(new Intent(getActivity(), OrderListActivity.class));
                    else
                        startActivity(new Intent(getActivity(), NBTranslatorOrderListActivity.class));
                } else {
                    ((BaseActivity) getActivity()).logout2();
                }
                break;

            // 修改密码
            case R.id.mTextViewEdit:
                if (null != userInfo) {
                    startActivity(new Intent(getActivity(), NBAccountUpdatePwdActivity.class));
                } else {
                    ((BaseActivity) getActivity()).logout2();
                }
                break;

            // 提现管理
            case R.id.mTextViewCashManage:
                if (null != userInfo) {
                    startActivity(new Intent(getActivity(), CashManageActivity.class));
                } else {
                    ((BaseActivity) getActivity()).logout2();
                }
                break;

            // 订单管理
            case R.id.mTextViewOrdersManage:
                if (null != userInfo) {
                    if (1 == userInfo.getLevel())
                        startActivity(new Intent(getActivity(), OrderListActivity.class));
                    else
                        startActivity(new Intent(getActivity(), NBTranslatorOrderListActivity.class));
                } else {
                    ((BaseActivity) getActivity()).logout2();
                }
                break;

            // 商家详细信息管理
            case R.id.mTextViewMerchantDetailInfoManage:
                ((BaseActivity) getActivity()).showError("提示信息", "请到网站完善资料");
                break;

            // 商品管理
            case R.id.mTextViewProdsManage:
                ((BaseActivity) getActivity()).showError("提示信息", "请到网站添加商品");
                break;

            // 订单评论管理
            case R.id.mTextViewCommentsManage:
                if (null != userInfo)
                    startActivity(new Intent(getActivity(), NBMerchantCommentsActivity.class));
                else {
                    ((BaseActivity) getActivity()).logout2();
                }
                break;

                // 客服
            case R.id.mTextViewCustomService:
                // Opens the dialer with the number filled in rather than placing the call. The
                // number is URI-encoded after the tel: scheme, and FLAG_ACTIVITY_NEW_TASK starts
                // the dialer as a new task.
                Intent phoneIntent = new Intent("android.intent.action.DIAL");
                String phoneNumber = "4000000000";
                phoneIntent.setData(Uri.parse("tel:" + Uri.encode(phoneNumber)));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(phoneIntent);
                break;

            // 设置
            case R.id.mTextViewSetting:
                // Settings opens without any user check.
                startActivity(new Intent(getActivity(), SettingActivity.class));

            default:break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the fragment is retained, the requests, image loader and cached userInfo outlive
        // activity recreation, while the views are rebuilt through onViewCreated each time.
        setRetainInstance(true);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container with attachToRoot false, so the parent's layout params apply
        // and the fragment manager does the attaching.
        return inflater.inflate(R.layout.fragment_merchant_personal_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again with no stored user, only the two counters are reset;
        // the null checks cover a call before initViews has bound them. With a stored user,
        // nothing changes here.
        if (!hidden) {
            if (null == (userInfo = userManager.getUserInfo())) {
                if (null != favoritesView) {
                    favoritesView.setText(R.string.default_count);
                }
                if (null != balanceView) {
                    balanceView.setText(R.string.default_count);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // userInfo is refreshed from AppPrefs on every resume, so a login or logout done elsewhere
        // shows up here.
        if (null != (userInfo = userManager.getUserInfo())) {
            if (!avatarPending)
                imageLoader.displayImage(ApiClient.getFileBaseUrl() + userInfo.getAvatar(), avatarView, imageOptions);
            accountView.setText(userInfo.getName());
            // The level picks the header labels. Level 1 hides the type label and shows an empty
            // year label; levels 2 and 3 show a fixed type text and put the referral code in the
            // year label. Any other level leaves both labels as an earlier resume set them.
            switch (userInfo.getLevel()) {
                case 1:
                    userTypeView.setText("");
                    userTypeView.setVisibility(View.GONE);
                    translateYearView.setText("");
                    translateYearView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    userTypeView.setVisibility(View.VISIBLE);
                    userTypeView.setText("个人译者");
                    translateYearView.setVisibility(View.VISIBLE);
                    translateYearView.setText(userInfo.getReferralCode());
                    break;
                case 3:
                    userTypeView.setVisibility(View.VISIBLE);
                    userTypeView.setText("翻译公司");
                    translateYearView.setVisibility(View.VISIBLE);
                    translateYearView.setText(userInfo.getReferralCode());
                    break;
                default:break;
            }

            uploadUserInfo(userInfo);

        } else {
            resetUserView();
        }
        // Cleared on every resume, with or without a user, so a picker result suppresses only one
        // avatar reload.
        avatarPending = false;
    }
}
