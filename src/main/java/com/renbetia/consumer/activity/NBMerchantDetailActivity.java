/*
 * Shows a merchant's page from the server in a WebView, with top-bar buttons to share, contact and
 * favorite. The merchant comes from the intent, either as a full Merchant object or as just an id.
 * With the full object, share content and the favorite icon are set at once. With only the id, the
 * page is loaded by id and the favorite tag starts at 0. The page talks back through a JavaScript
 * bridge and page listeners that each get this activity. Favorite taps flip a 0/1 tag on the
 * button and send the new state to the server.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.widget.ContactDialog;
import com.renbetia.consumeriw.R;
import com.umeng.socialize.controller.UMSocialService;

import obtevo.nblibrary.model.Merchant;
import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AddMarkInfoRequest;
import velvalia.obfuscated.ApiClient;
import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.ShareHelper;
import velvalia.obfuscated.EventTracker;

public class NBMerchantDetailActivity extends BaseActivity implements View.OnClickListener {
    private AddMarkInfoRequest favoritePresenter;

    /**
     * Static, so all instances share them; saveContacts sets them from resources before
     * shareMerchant formats with them.
     */
    private static String shareTitle;
    private static String shareContent;
    private UMSocialService shareService;

    private ImageButton backButton;
    private TextView titleText;
    ImageButton favoriteButton;
    private WebView webView;
    private ImageButton shareButton;
    private ImageButton contactButton;

    /**
     * Stays -1 unless the intent has no Merchant; -1 is also the getIntExtra fallback when
     * "merchant_id" is absent.
     */
    private int merchantId = -1;
    private Merchant merchant;

    final MerchantDetailHandler pageListener = new MerchantDetailHandler(this, this);
    /**
     * Read only by the contact button; until it holds a Merchant, tapping contact does nothing.
     */
    Merchant merchantForContact;

    /**
     * shareService is assigned only here, and this runs when the intent carried a full Merchant or
     * when the page's bridge hands one over (message 601).
     */
    void shareMerchant(Merchant merchant) {
        shareService = ShareHelper.socialService;

        ShareHelper shareHelper = new ShareHelper(this);
        shareHelper.init();

        // For a null merchant, apply still runs with only what init set up.
        if (merchant != null) {
            shareHelper.setTitle(String.format(shareTitle, merchant.getName()));
            // When getSales() is 10, the second format argument gets "年" appended and the fourth
            // is the business licence. Otherwise the second is the bare website value and the
            // fourth is the cover image.
            if (merchant.getSales() == 10) {
                shareHelper.setContent(String.format(shareContent, merchant.getName(), merchant.getWebsite() + "年", merchant.getContactEmail(), merchant.getBusinessLicense()));
            } else {
                shareHelper.setContent(String.format(shareContent, merchant.getName(), merchant.getWebsite(), merchant.getContactEmail(), merchant.getCoverImage()));
            }
            shareHelper.setImageUrl(ApiClient.getFileBaseUrl() + merchant.getPhone());
            // The target URL is built the same way as the page loaded in initViews, so a shared
            // link points at this page.
            shareHelper.setTargetUrl(ApiClient.getBaseUrl() + "client/shop/index/index?os_type=android&id=" + merchant.getMerchantId());
        }

        shareHelper.apply();
    }

    /**
     * Without a stored user this calls logout2 instead of sending. Otherwise each call builds a
     * new request carrying the wanted state, with type always 1. Without a Merchant the id from
     * the intent is marked.
     */
    private void setFavorite(boolean isFavorite) {
        UserInfo userInfo = AppPrefs.getInstance(this).getUserInfo();

        if (userInfo == null) {
            logout2();
        } else {
            favoritePresenter = new AddMarkInfoRequest(new MerchantFavoriteCallback(this), isFavorite);
            favoritePresenter.setUid(userInfo.getUserId());
            favoritePresenter.setToken(userInfo.getPhone());
            favoritePresenter.setPhone(userInfo.getName());
            if (merchant != null) {
                favoritePresenter.setMarkId(merchant.getMerchantId());
            } else {
                favoritePresenter.setMarkId(merchantId);
            }
            favoritePresenter.setType(1);
            favoritePresenter.send();
        }
    }

    private void showContactDialog(Merchant merchant) {
        if (merchant != null) {
            ContactDialog contactDialog = new ContactDialog(this, R.style.SetTimeDialog);
            contactDialog.setMerchant(merchant);
            contactDialog.show();
        }
    }

    private void updateFavoriteIcon(int favoriteId) {
        // 1 shows the favorited icon and any other value shows the unfavorite icon. The raw value
        // is stored as the tag that the favorite click later reads.
        if (favoriteId == 1) {
            favoriteButton.setImageResource(R.drawable.ic_favorited);
        } else {
            favoriteButton.setImageResource(R.drawable.ic_unfavorite);
        }

        favoriteButton.setTag(favoriteId);
    }

    void openProduct(String productId) {
        // A null or empty id is ignored; otherwise the id goes to the product screen under
        // "related_prod_id".
        if (!TextUtils.isEmpty(productId)) {
            Intent intent = new Intent(this, NBProductDetailActivity.class);
            intent.putExtra("related_prod_id", productId);
            startActivity(intent);
        }
    }

    private void saveContacts() {
        Resources resources = getResources();
        shareTitle = resources.getString(R.string.share_title);
        shareContent = resources.getString(R.string.share_content);

        Intent intent = getIntent();
        if (intent != null) {
            // A full Merchant takes priority. Only when it is missing is the bare id read, and in
            // that case shareMerchant is not called here.
            merchant = intent.getParcelableExtra("merchant");
            if (merchant == null) {
                merchantId = intent.getIntExtra("merchant_id", -1);
            } else {
                shareMerchant(merchant);
            }
        }
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.mTextViewTitle);
        titleText.setText(R.string.merchant_detail_title);
        titleText.setVisibility(View.VISIBLE);

        webView = (WebView) findViewById(R.id.mWebView);
        // Scripts are enabled for the page and its bridge; with the app cache off and
        // LOAD_NO_CACHE, each load fetches from the network.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new MerchantDetailChromeClient(this, this));
        webView.setWebViewClient(new MerchantDetailWebViewClient(this));

        if (merchant == null) {
            // With no merchant and no "merchant_id" extra, this loads the page with id=-1.
            webView.loadUrl(ApiClient.getBaseUrl() + "client/shop/index/index?os_type=android&id=" + merchantId);
        } else {
            webView.loadUrl(ApiClient.getBaseUrl() + "client/shop/index/index?os_type=android&id=" + merchant.getMerchantId());
        }

        // Page scripts reach the bridge under the name "JsInteraction"; it receives this activity
        // in both arguments.
        webView.addJavascriptInterface(new MerchantJsBridge(this, this), "JsInteraction");

        shareButton = (ImageButton) findViewById(R.id.mImgBtnShare);
        shareButton.setOnClickListener(this);
        contactButton = (ImageButton) findViewById(R.id.mImgBtnContact);
        contactButton.setOnClickListener(this);
        favoriteButton = (ImageButton) findViewById(R.id.mImgBtnFavorite);
        favoriteButton.setOnClickListener(this);

        // update favorite button status
        if (merchant != null) {
            // The merchant's getOrderCount value is passed as the favorite state, so 1 shows it as
            // favorited.
            updateFavoriteIcon(merchant.getOrderCount());
        } else {
            // Tag 0 means the first tap takes the else branch in onClick and marks the merchant as
            // favorite.
            favoriteButton.setTag(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnBack:
                finish();
                break;

            case R.id.mImgBtnShare:
                EventTracker.onEvent(this, "click_share");
                // Does nothing while shareService is null.
                if (shareService != null) {
                    shareService.openShare(this, false);
                }
                break;

            case R.id.mImgBtnContact:
                if (merchantForContact != null) {
                    showContactDialog(merchantForContact);
                }
                break;

            case R.id.mImgBtnFavorite:
                // Without a user this calls logout2 and never reads the tag. Otherwise the tag
                // picks the opposite state: 1 sends false and sets the tag to 0, anything else
                // sends true and sets it to 1.
                if (getUserInfo() == null) {
                    logout2();
                } else {
                    try {
                        int favoriteId = (Integer) v.getTag();
                        if (favoriteId == 1) {
                            setFavorite(false);

                            // update button status
                            favoriteButton.setImageResource(R.drawable.ic_unfavorite);
                            favoriteButton.setTag(0);
                        } else {
                            setFavorite(true);

                            // update button status
                            favoriteButton.setImageResource(R.drawable.ic_favorited);
                            favoriteButton.setTag(1);
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
                break;
            
            default:
                // do nothing here
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.nb_activity_merchant_detail);

        saveContacts();

        initViews();
    }
}
