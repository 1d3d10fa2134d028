package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.model.NBOrderResult;
import com.renbetia.consumer.widget.ContactDialog;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.Merchant;
import obtevo.nblibrary.model.Product;

import velvalia.obfuscated.ProductDetailRequest;

/**
 * Product detail page. The content is a web page that talks to the app through the JsInteraction
 * bridge: buy opens the purchase screen, contact shows the merchant's contact dialog.
 */
public class NBProductDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleText;
    private ImageButton contactButton;
    WebView webView;

    private ProductDetailRequest detailRequest;

    Product product;
    String productId;
    Merchant merchant;

    final Handler handler = new ProductDetailHandler(this, this);

    /**
     * Shows the product's name as the page title.
     */
    static void applyProduct(NBProductDetailActivity activity, Product product) {
        if (product != null) {
            activity.titleText.setText(product.getName());
        }
    }

    static void showMerchant(NBProductDetailActivity activity, Merchant merchant) {
        ContactDialog contactDialog = new ContactDialog(activity, R.style.SetTimeDialog);
        contactDialog.setMerchant(merchant);
        contactDialog.show();
    }

    final void loadProduct(String id) {
        detailRequest.setProductId(Integer.valueOf(id));
        detailRequest.prepareParams();
    }

    /**
     * Called by the page's buy button; the loaded product goes to the purchase screen.
     */
    final void buyProduct(String productId) {
        if (product != null) {
            Intent intent = new Intent(this, PurchaseActivity.class);
            intent.putExtra("purchase_prod", product);
            startActivity(intent);
        }
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.mTextViewTitle);
        titleText.setText(R.string.screens_product_detail_title);
        titleText.setVisibility(View.VISIBLE);
        contactButton = (ImageButton) findViewById(R.id.mImgBtnContact);
        contactButton.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.mWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new ProductWebChromeClient(this, this));
        webView.addJavascriptInterface(new ProductJsBridge(this, this), "JsInteraction");
    }

    /**
     * A whole product ("ordered_product"), a purchase order ("order_result", whose status holds
     * its product's id) or only the id ("related_prod_id"); either way message 600 loads the
     * product and its page.
     */
    private void loadFromIntent() {
        detailRequest = new ProductDetailRequest(new ProductDetailCallback(this));
        Intent intent = getIntent();
        product = intent.getParcelableExtra("ordered_product");
        NBOrderResult order = intent.getParcelableExtra("order_result");
        String id = product != null ? String.valueOf(product.getProductId())
                : order != null ? String.valueOf(order.getStatus()) : intent.getStringExtra("related_prod_id");
        applyProduct(this, product);
        handler.sendMessage(Message.obtain(handler, 600, id));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnBack:
                finish();
                break;
            case R.id.mImgBtnContact:
                // The contact dialog opens once the page has passed its merchant.
                if (merchant != null) {
                    showMerchant(this, merchant);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.nb_activity_product_detail);
        initViews();
        loadFromIntent();
    }
}
