/*
 * Shows the detail page for one merchant video or album passed in by the starting intent. onCreate
 * runs saveContacts, which pulls the item and its title from the intent, and then initViews, which
 * only looks up the loading progress bar. The lifecycle overrides only call their superclass.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.model.MerchantVideoAndAlbum;
import com.renbetia.consumeriw.R;

/**
 * Detail page of a merchant video or album.
 */
public class MerchantVideoAndAlbumDetailActivity extends BaseActivity {
  /** Video and picture data */
  private MerchantVideoAndAlbum video;

  /** The progress bar. */
  private ProgressBar progressBar;

  private String videoTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_merchant_video_and_album_detail);

    saveContacts();
    initViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Initializes the required attributes.
   */
  private void saveContacts() {
    Intent intent = getIntent();
    if (intent != null) {
      // Expects a Bundle under data that holds the item under merchant_video_and_album; only a
      // null Intent is skipped.
      Bundle bundle = intent.getBundleExtra("data");
      video = bundle.getParcelable("merchant_video_and_album");
      videoTitle = video.getTitle();
    }
  }

  /**
   * Initializes views.
   */
  private void initViews() {
    progressBar = (ProgressBar) findViewById(R.id.mLoadingProgress);
  }
}
