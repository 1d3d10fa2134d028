/*
 * Lets a signed-in user fill in a purchase request for the product passed in the launching intent
 * under "purchase_prod", and starts the price calculation for it. onCreate checks login, then
 * initData builds the spinner adapter, the order request and the address popup, and initViews
 * binds the widgets. initViews also shows the translation or interpretation sections according to
 * product.getSales() and calls submitOrder. Tapping ensure runs validateInput, reads the word
 * count (type 1) or work hours (type 2) and passes it to calculatePrice. A file picked on storage
 * goes through onActivityResult, addFile and uploadFile. The time pickers and getTimeSpan share
 * startTime, endTime and isStartTime.
 */
package com.renbetia.consumer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.model.NBOrderResult;
import com.renbetia.consumer.model.ProductInfo;
import com.renbetia.consumer.widget.AddressPickerPopup;
import com.renbetia.consumeriw.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import obtevo.nblibrary.model.Product;
import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.BuyProductRequest;
import velvalia.obfuscated.CustomDatePicker;
import velvalia.obfuscated.FileChooser;
import velvalia.obfuscated.PriceCalculateRequest;
import velvalia.obfuscated.UploadImageRequest;
import velvalia.obfuscated.UriPathUtils;

/**
 * 采购
 */
public class PurchaseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tag for the Log.i calls in calculatePrice and submitOrder.
     */
    private static final String TAG = PurchaseActivity.class.getSimpleName();

    /* 商品基本信息 */
    private TextView prodNameView;  // 商品名称
    private TextView prodFieldView; // 商品领域
    private TextView docPurposeView; // 文档用途
    private TextView serviceTypeView; // 服务类型
    private TextView transSkillView; // 擅长的翻译类型
    private TextView sourceLangView; // 源语言
    private TextView objectLangView; // 目标语言
    private TextView priceUnitView;  // 价格单价
    private ImageView serviceTypeIcon; // 服务类型图标

    /* 上传文件的地址 */
    private TextView uploadAddressView;
    private RelativeLayout uploadFileRelative; // 上传文件
    private LinearLayout uploadFileLayout;

    /*上传文件信息栏*/
    LinearLayout filesContainer;

    /* 上传的文件总大小 */
    long totalFileSize = 0;

    /* 被选择的文件 */
    List selectedFiles = new ArrayList<>();

    /* 翻译文本字数 */
    private RelativeLayout wordCountRelative;
    /**
     * Package-private so PurchaseTextWatcher, attached in initViews, can work with it;
     * parseWordCount and fillWordCount read it.
     */
    EditText wordCountEdit;

    /* 口译服务信息 */
    private LinearLayout addressLayout;    // 地址Layout
    private TextView detailAddressView;    // 详细地址

    /**
     * Its text is joined with detailAddressView's text to form the interpretation address, both in
     * validateInput and in fillWorkHours.
     */
    TextView interpretAddressView; // 地址输入

    private LinearLayout serviceHoursLayout; // 时长

    private Button startTimeButton;  // 开始时间输入
    private Button endTimeButton;    // 结束时间输入

    private EditText workHoursEdit; // 工作时长输入

    /* 翻译方式 */
    private LinearLayout translateWayLayout; // 翻译方式Layout
    private Spinner translateWaySpinner;
    private ArrayAdapter translateWayAdapter;


    /* 需求备注 */
    private EditText demandNoteEdit;

    /* 确定 */
    private Button ensureButton;

    /* 顶部返回按钮 */
    private Button backButton;
    /* 顶部标题 */
    private TextView titleView;

    /**
     * Built in initData with PurchaseProductHandler as its callback; submitOrder fills it with the
     * user id, token and product id before prepareParams.
     */
    private BuyProductRequest orderPresenter;

    /**
     * Set in onCreate and read again in uploadFile; calculatePrice reads its id, phone and name.
     */
    private UserInfo userInfo;

    // 城市地址选择弹窗
    private AddressPickerPopup addressPopup;

    // 文件上传网络请求
    private UploadImageRequest fileUploader;

    /* 选择的文件名称 */
    private String fileName;

    /**
     * When not empty, fillOrderBase copies it into the order's receiver address.
     */
    String extraNote;

    String extraText = "";

    String extraRemark = "";

    /**
     * A new request is built on every valid ensure tap, so only the latest price request is held
     * here.
     */
    private PriceCalculateRequest priceCalculator;

    Product product;

    ProductInfo productInfo;


    /**
     * Returns the positive integer typed in the field, otherwise 0: a null field, empty text,
     * non-numeric text or a value out of int range (the caught NumberFormatException) all give 0.
     * For example "300" gives 300, while "-5" and "12a" both give 0.
     */
    private int parseWordCount(EditText mEditTextWordCount) {
        int result = 0;
        if (mEditTextWordCount != null) {
            if (!TextUtils.isEmpty(mEditTextWordCount.getText().toString())) {
                try {
                    int t = Integer.valueOf(mEditTextWordCount.getText().toString());
                    result = t > 0 ? t : 0;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * Records in isStartTime which end of the span is being edited and builds a picker bounded by
     * startTime and endTime; PurchaseTextUpdateCallback receives the button so it can show the
     * chosen value. Opening either picker overwrites startTime with the current minute, so the
     * picker's lower bound is now.
     */
    private CustomDatePicker createTimePicker(Button button, boolean isStart) {
        // 开始时间初始化为当前时间
        isStartTime = isStart;
        startTime = currentTime();
        return new CustomDatePicker(this, new PurchaseTextUpdateCallback(this, button), startTime, endTime);
    }

    /**
     * Overwrites the quantity set by fillOrderBase with a direct parse of the field, so empty or
     * non-numeric text throws NumberFormatException here. The delivery time becomes the selected
     * spinner label, which PurchaseOrderDetailActivity.fillTranslateFields maps back to a 1-based
     * index.
     */
    private void fillWordCount(NBOrderResult orderResult) {
        orderResult.setQuantity(Integer.valueOf(wordCountEdit.getText().toString()));
        orderResult.setDeliveryTime(translateWaySpinner.getSelectedItem().toString());
    }

    /**
     * The base fields are always filled; type 1 adds word count and translate way, type 2 adds
     * address and hours, and any other type gets only the base fields.
     */
    void fillOrder(NBOrderResult orderResult, int type) {
        fillOrderBase(orderResult);
        if (1 == type) {
            fillWordCount(orderResult);
        } else if (2 == type) {
            fillWorkHours(orderResult);
        }
    }

    /**
     * 添加上传文件项
     *
     * @param fileNew
     */
    @SuppressLint("NewApi")
    private void addFile(File fileNew) {

        // A null file is ignored and leaves the row and the upload untouched.
        if (null != fileNew) {
            long newFileSize = fileNew.length();

            totalFileSize += newFileSize;
            // The cap is 100 * 1024 * 1024 = 104,857,600 bytes, which fits in an int. The running
            // total covers every file accepted so far; on reaching the cap the new size is
            // subtracted back, so a rejected file does not count. For example, 60 MB accepted and
            // then a 50 MB file gives 110 MB, which is rejected, and the total returns to 60 MB.
            if (totalFileSize >= (100 * 1024 * 1024)) {
                showError(R.string.purchase_upload_file_error_title, R.string.purchase_upload_file_error_info);
                totalFileSize -= newFileSize;
                return;
            } else {
                /* 限制只能上传一个文件 */
                selectedFiles.clear();
                selectedFiles.add(fileNew);
            }

            View view = View.inflate(this, R.layout.item_of_upload_files, null);
            View deleteFileBtn = view.findViewById(R.id.mImgBtnDelFile);
            // PurchaseFileRemoveListener gets the activity and reads the row's tag to find the
            // file.
            deleteFileBtn.setOnClickListener(new PurchaseFileRemoveListener(this));

            TextView fileNameTextView = (TextView) view.findViewById(R.id.mTextViewFileName);
            fileNameTextView.setText(fileNew.getName());


            view.setTag(fileNew); // 为删除操作提供item对应的文件对象

            // The container is emptied first so it shows one row, matching selectedFiles, which
            // holds only the newest file.
            filesContainer.removeAllViews();
            filesContainer.addView(view);

            // The upload starts as soon as the row is added; no separate step is needed.
            uploadFile(fileNew);
        }
    }

    private void hideViews(View... params) {
        for (View view : params) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 计算价格
     */
    private void calculatePrice(int productId, int quantity) {
        // Both values must be positive; otherwise no request is made and only a log line is
        // written. The request receives getPhone() as token and getName() as phone, the same
        // pairing the upload request and the coupon request use.
        if (productId > 0 && quantity > 0) {
            priceCalculator = new PriceCalculateRequest(new PurchaseSubmitCallback(this));
            priceCalculator.setProductId(productId);
            priceCalculator.setNum(quantity);

            priceCalculator.setUid(userInfo.getUserId());
            priceCalculator.setToken(userInfo.getPhone());
            priceCalculator.setPhone(userInfo.getName());
            priceCalculator.prepareParams();
        } else {
            Log.i(TAG, "price calculate API error, so debug");
        }
    }


    /**
     * The order's pay-time field carries the full interpretation address and its receiver-name
     * field carries the hours as text; PurchaseOrderDetailActivity reads them back from those
     * fields. getWorkHours throws on non-numeric text, which isHoursValid screens only when the
     * hours layout is visible.
     */
    private void fillWorkHours(NBOrderResult orderResult) {
        orderResult.setPayTime((interpretAddressView.getText().toString() + detailAddressView.getText().toString()));
        orderResult.setReceiverName(String.valueOf(getWorkHours()));
    }

    /**
     * A missing file shows a toast and stops before any request is built. fileName is kept for
     * fillOrderBase. The login is re-checked here; without a user the app logs out instead of
     * uploading.
     */
    private void uploadFile(File file) {
        if (null != file) {
            if (!file.exists()) {
                showToast("文件不存在，请重新选择");
                return;
            }


            fileName = file.getName();
            fileUploader = new UploadImageRequest(new PurchaseUploadCallback(this));

            userInfo = getUserInfo();
            if (userInfo == null) {
                logout2();
            } else {
                fileUploader.setAccount(userInfo.getName());
                fileUploader.setToken(userInfo.getPhone());
                fileUploader.setFile(file);
                fileUploader.prepareParams();
            }

        }
    }

    private void showViews(View... params) {
        for (View view : params) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * type comes from product.getSales(): 1 shows file upload, word count and translate way, 2
     * shows address and hours. Any other value leaves the layouts as inflated and only sets the
     * skill text. For interpretation a stock of 1 picks the per-day price unit, any other stock
     * the per-hour unit.
     */
    private void updateServiceType(int type) {
        transSkillView.setText(product.getSpecification());

        if (1 == type) {
            hideViews(addressLayout, serviceHoursLayout);
            showViews(uploadFileLayout, uploadAddressView, wordCountRelative, translateWayLayout);
            serviceTypeIcon.setImageResource(R.drawable.ic_merchant_prod_translation);
            priceUnitView.setText(product.getPrice() + getResources().getString(R.string.merchant_prod_tranlate_price_unit));
            serviceTypeView.setText(getResources().getString(R.string.purchase_type_of_translation));
        } else if (2 == type) {
            hideViews(uploadFileLayout, uploadAddressView, wordCountRelative, translateWayLayout);
            showViews(addressLayout, serviceHoursLayout);
            serviceTypeIcon.setImageResource(R.drawable.ic_merchant_prod_interpretation);
            if (1 == product.getStock()) {
                priceUnitView.setText(product.getPrice() + getResources().getString(R.string.merchant_prod_interpret_price_unit_day));
            } else {
                priceUnitView.setText(product.getPrice() + getResources().getString(R.string.merchant_prod_interpret_price_unit_hour));
            }
            serviceTypeView.setText(getResources().getString(R.string.purchase_type_of_interpret));
        }

    }

    /**
     * Copies the form into order fields reused for other meanings: status holds the product id,
     * contact phone and delivery address hold the start and end times, receiver phone holds the
     * file name. PurchaseOrderDetailActivity reads these fields with the same meanings.
     */
    private void fillOrderBase(NBOrderResult orderResult) {
        orderResult.setStatus(product.getProductId());
        orderResult.setCreateTime(product.getCategory()); // 源语言类型
        orderResult.setPayMethod(product.getSubtitle()); // 目标语言

        orderResult.setContactPhone(startTimeButton.getText().toString());

        orderResult.setDeliveryAddress(endTimeButton.getText().toString()); // 预约结束时间

        orderResult.setQuantity(parseWordCount(wordCountEdit));
        orderResult.setDeliveryTime(product.getSpecification());

        orderResult.setRemark(demandNoteEdit.getText().toString());

        // addFile clears selectedFiles before adding, so the count stored here is "0" or "1".
        orderResult.setLogisticsNo(String.valueOf(selectedFiles.size()));

        if (!TextUtils.isEmpty(fileName)) {
            orderResult.setReceiverPhone(fileName);
        }

        if (!TextUtils.isEmpty(extraNote)) {
            orderResult.setReceiverAddress(extraNote);
        }

    }

    /**
     * Must run before initViews, which sets translateWayAdapter on the spinner and relies on
     * orderPresenter in submitOrder. initPresenter must also precede initListeners, which attaches
     * to the popup created there.
     */
    private void initData() {
        Intent intent = getIntent();
        product = intent.getParcelableExtra("purchase_prod");

        translateWayAdapter = new ArrayAdapter(this, R.layout.item_spinner_purchase, android.R.id.text1, getResources().getStringArray(R.array.purchase_translate_way_array));
        translateWayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        orderPresenter = new BuyProductRequest(new PurchaseProductHandler(this));
        initPresenter();
        initListeners();
    }

    /**
     * Binds the widgets and their click handlers; the product texts are filled only when the
     * intent carried a product.
     */
    private void initViews() {
        // 顶部按钮、标题
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
        titleView.setText(R.string.purchase_title);

        // 商品基本信息
        prodNameView = (TextView) findViewById(R.id.mTextViewProdName);
        prodFieldView = (TextView) findViewById(R.id.mTextViewProdFeild); //显示商品的领域
        docPurposeView = (TextView) findViewById(R.id.mTextViewDocPurpose);
        serviceTypeView = (TextView) findViewById(R.id.mTextViewServiceTypeKey);
        transSkillView = (TextView) findViewById(R.id.mTextViewTransSkillType);
        sourceLangView = (TextView) findViewById(R.id.mTextViewSourceLanguageName);
        objectLangView = (TextView) findViewById(R.id.mTextViewObjectLanguageName);

        if (product != null) {
            /* 更新基本商品信息 */
            prodNameView.setText(product.getName());

            sourceLangView.setText(product.getCategory());
            objectLangView.setText(product.getSubtitle());
            prodFieldView.setText(product.getOrigin()); //商品领域信息
            docPurposeView.setText(product.getUnit()); //文档用途
        }

        serviceTypeIcon = (ImageView) findViewById(R.id.mImgViewServiceType);
        priceUnitView = (TextView) findViewById(R.id.mTextviewServicePriceUnit); // 服务类型价格


        // 翻译笔译上传文件信息
        uploadFileLayout = (LinearLayout) findViewById(R.id.mLLayoutUploadFile);
        uploadFileRelative = (RelativeLayout) findViewById(R.id.mRLayoutUploadFile);
        uploadFileRelative.setOnClickListener(this);
        filesContainer = (LinearLayout) findViewById(R.id.mLLayoutFiles);


        uploadAddressView = (TextView) findViewById(R.id.mTextViewUploadAddr); // 上传地址

        // 上传文档字数
        wordCountRelative = (RelativeLayout) findViewById(R.id.mRLayoutWordCount);
        wordCountEdit = (EditText) findViewById(R.id.mEditTextWordCount);
        wordCountEdit.addTextChangedListener(new PurchaseTextWatcher(this));

        // 口译服务地址
        addressLayout = (LinearLayout) findViewById(R.id.mLLayoutServiceAddress);

        interpretAddressView = (TextView) findViewById(R.id.mTextViewInterpretAddress);
        interpretAddressView.setOnClickListener(this);

        detailAddressView = (TextView) findViewById(R.id.mEditTextInterpretDetailAddress);


        // 口译服务
        startTimeButton = (Button) findViewById(R.id.mBtnStartTime);  // 预约开始时间
        startTimeButton.setOnClickListener(this);

        endTimeButton = (Button) findViewById(R.id.mBtnEndTime); // 预约结束时间
        endTimeButton.setOnClickListener(this);

        serviceHoursLayout = (LinearLayout) findViewById(R.id.mLLayoutServiceTotalHours); // 服务时长
        workHoursEdit = (EditText) findViewById(R.id.mEditTextWorkHours);

        // 翻译方式信息

        translateWayLayout = (LinearLayout) findViewById(R.id.mLLayoutTranslateWay);
        translateWaySpinner = (Spinner) findViewById(R.id.mSpinnerTanslateWay);
        translateWaySpinner.setAdapter(translateWayAdapter);
        translateWaySpinner.setOnItemSelectedListener(new PurchaseItemSelectedListener(this));


        // 需求备注
        demandNoteEdit = (EditText) findViewById(R.id.mEditTextDemandNote);

        // 确定发起采购
        ensureButton = (Button) findViewById(R.id.mBtnEnsure);
        ensureButton.setOnClickListener(this);


        /* init view, status. which commodity type */
        updateServiceType(product.getSales());

        // The order request is prepared as soon as the form is shown, before the user enters
        // anything.
        submitOrder();

    }

    /**
     * Reads the user from AppPrefs rather than from the userInfo field, and does nothing when none
     * is stored. setToken is called twice: the real name when non-empty, then the phone
     * unconditionally.
     */
    private void submitOrder() {

        UserInfo info = AppPrefs.getInstance(this).getUserInfo();
        Log.i(TAG, "userInfo : " + info);
        if (info != null) {
            int uid = info.getUserId();
            orderPresenter.setUserId(uid);
            String token = info.getRealName();
            if (!TextUtils.isEmpty(token)) {
                orderPresenter.setToken(token);
            }

            String phone = info.getPhone();
            orderPresenter.setToken(phone);
            orderPresenter.setProductId(product.getProductId());

            String account = info.getName();
            orderPresenter.setPhone(account);

            orderPresenter.prepareParams();
        }
    }

    private void initPresenter() {
        addressPopup = new AddressPickerPopup(this);
    }

    private void initListeners() {
        addressPopup.setOnAddressSelectedListener(new PurchaseSelectionCallback(this));
    }

    /**
     * 验证输入框
     *
     * @return
     */
    private boolean validateInput() {
        // The address is checked only for interpretation, when its layout is visible; an empty
        // address, or one containing the purchase_interpret_address_are text, fails.
        if (addressLayout.getVisibility() == View.VISIBLE) {
            if (!isAddressValid(interpretAddressView.getText().toString() + detailAddressView.getText().toString())) {
                showToast("请填写口译服务地址");
                return false;
            }
        }

        // For either service type the appointment span must pass; the work-hours field is checked
        // only when its layout is visible, that is for interpretation.
        if (!saveContacts()) {
            return false;
        } else {
            return serviceHoursLayout.getVisibility() != View.VISIBLE || isHoursValid();
        }
    }

    /**
     * Parses the field directly, so empty or non-numeric text throws NumberFormatException.
     */
    private int getWorkHours() {
        return Integer.valueOf(workHoursEdit.getText().toString());
    }

    // 当前时间str
    private String currentTime() {
        // Uses the same minute-precision pattern that getTimeSpan parses, so strings from here
        // always parse there.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date());
    }

    /**
     * Set by createTimePicker to tell the picker callback which end of the span is being edited.
     */
    boolean isStartTime = true;
    String startTime = "1970-01-01 20:47"; // 开始时间
    String endTime = "2099-12-30 00:00"; // 终止时间

    /**
     * Returns 1 when the end is later than the start, -1 when it is earlier, and 0 when they are
     * equal or either string fails to parse. For example, a start of 10:00 and an end of 09:30 on
     * the same day give a negative difference and -1.
     */
    private int getTimeSpan() {
        int time = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        try {
            Date start = df.parse(startTime);
            Date end = df.parse(endTime);
            // 只取先后关系，毫秒差值转int会溢出
            time = Long.signum(end.getTime() - start.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 口译服务地址有效性验证
     *
     * @param address 地址
     * @return 是否有效
     */
    public boolean isAddressValid(String address) {
        // Fails on empty text or on text containing the purchase_interpret_address_are string.
        return !TextUtils.isEmpty(address) && !address.contains(getResources().getString(R.string.purchase_interpret_address_are));
    }

    /**
     * 预约时间验证
     */
    public boolean saveContacts() {
        // getTimeSpan gives 0 for equal or unparsable times, so those are rejected along with an
        // end before the start.
        if (getTimeSpan() <= 0) {
            showToast(R.string.purchase_appointment_error_limit);
            return false;
        }
        return true;
    }

    /**
     * 服务时间验证
     */
    public boolean isHoursValid() {
        // "" shows the limit toast; "0", "-3" and "abc" show the note toast; "8" returns true.
        // Out-of-range numbers fail through the caught exception.
        String time = workHoursEdit.getText().toString();
        if (TextUtils.isEmpty(time)) {
            showToast(R.string.purchase_service_time_error_limit);
        } else {
            try {
                int hours = Integer.valueOf(time);
                if (hours <= 0) {
                    showToast(R.string.purchase_service_time_error_note);
                } else {
                    return true;
                }
            } catch (NumberFormatException e) {
                showToast(R.string.purchase_service_time_error_note);
            }


        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 11 is the storage file pick. endsWith("") is true for every string, so
        // every non-empty resolved path reaches addFile.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11: // 从存储卡获取文件返回
                    Uri uri = data.getData();

                    if (uri != null) {
                        String path = UriPathUtils.getPath(this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            if (path.endsWith("")) {
                                addFile(new File(path));
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the back, file, address, start-time, end-time and ensure
        // actions.
        switch (v.getId()) {
            case R.id.mImgBtnTopBarBack:
                finish();
                break;
            case R.id.mRLayoutUploadFile: // 从存储卡上传资料
                FileChooser.open(this);
                break;
            case R.id.mTextViewInterpretAddress: // 口译服务地址 点击选择
                addressPopup.showAtLocation(interpretAddressView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.mBtnStartTime: // 预约开始时间
                createTimePicker(startTimeButton, true).show();
                break;
            case R.id.mBtnEndTime: // 预约结束时间
                createTimePicker(endTimeButton, false).show();
                break;
            case R.id.mBtnEnsure: // 确定发起采购
                if (validateInput()) { // 验证输入
                    String count = "";
                    // The quantity is the word count for type 1 and the work hours for type 2. An
                    // empty count does nothing, and a parse failure shows the word-count toast for
                    // either type.
                    if (1 == product.getSales()) {
                        count = wordCountEdit.getText().toString();
                    } else if (2 == product.getSales()) {
                        count = workHoursEdit.getText().toString();
                    }

                    if (!TextUtils.isEmpty(count)) {
                        try {
                            int quantity = Integer.valueOf(count);
                            calculatePrice(product.getProductId(), quantity);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            showToast("请输入正确的翻译文档字数");
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up its widgets. When no user is logged in
        // the activity logs out and finishes without binding any views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_purchase);

        // check user login status
        userInfo = getUserInfo();
        if (userInfo == null) {
            logout2();
            finish();
        } else {
            initData();
            initViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
