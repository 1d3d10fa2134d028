/*
 * Shows one comment passed in the intent and lets the signed-in user send a reply to it.
 * saveContacts reads the stored user and the "reply_comment" extra, sets up the image loader and
 * its round-avatar options, and builds the reply request. initViews then binds the views and fills
 * them from the comment. The commit button sends the typed reply with fields from the user and the
 * comment; ReplyCommentCallback receives the result.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.Commant;
import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.ApiClient;
import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.ShopReplyCommentInfoRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

public class NBMerchantReplyCommentActivity extends BaseActivity implements View.OnClickListener {
    private UserInfo userInfo;
    private Commant comment;

    private ShopReplyCommentInfoRequest replyPresenter;

    private Button backButton;
    private TextView titleText;
    private ImageView avatarView;
    private TextView nameText;
    private TextView dateText;
    private RatingBar ratingBar;
    private TextView contentText;
    private EditText replyEdit;
    private Button commitButton;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * Does nothing for a null comment. Otherwise it loads the image from the file base URL joined
     * with a field of the comment, and fills the name, date, rating and content views.
     */
    private void showComment(Commant comment) {
        if (comment != null) {
            imageLoader.displayImage(ApiClient.getFileBaseUrl() + comment.getContent(), avatarView, displayOptions);
            nameText.setText(comment.getCreateTime());
            dateText.setText(comment.getAvatar());
            ratingBar.setRating(comment.getScore());
            contentText.setText(comment.getNickname());
        }
    }

    private void submitReply(Commant comment, UserInfo userInfo) {
        // Nothing happens when the comment or user is missing. Empty reply text only shows a
        // toast. Otherwise the one request is filled from the user and comment plus the typed
        // text, then sent.
        if (comment != null && userInfo != null) {
            String content = replyEdit.getText().toString();

            if (TextUtils.isEmpty(content)) {
                showToast("请先输入回复评论");
            } else {
                replyPresenter.setUid(userInfo.getUserId());
                replyPresenter.setToken(userInfo.getPhone());
                replyPresenter.setPhone(userInfo.getName());
                replyPresenter.setId(comment.getLikeCount());
                replyPresenter.setOrderNum(comment.getAuthor());
                replyPresenter.setCommentContent(content);
                replyPresenter.send();
            }
        }
    }

    private void saveContacts() {
        userInfo = AppPrefs.getInstance(this).getUserInfo();

        Intent intent = getIntent();
        // Null when the extra is absent; showComment and submitReply then do nothing.
        comment = intent.getParcelableExtra("reply_comment");

        imageLoader = ImageLoader.getInstance();
        // The shared loader is initialised with the default configuration each time this activity
        // is created.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        // The default avatar shows while loading, for an empty URI and on failure. Images are
        // cached in memory and on disk and drawn as circles.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_default_personal_avatar)
                .showImageForEmptyUri(R.drawable.ic_default_personal_avatar)
                .showImageOnFail(R.drawable.ic_default_personal_avatar)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer())
                .build();

        replyPresenter = new ShopReplyCommentInfoRequest(new ReplyCommentCallback(this));
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.mTextViewCenterTitle);
        titleText.setText("回复评价");

        avatarView = (ImageView) findViewById(R.id.mImgViewAvatar);
        nameText = (TextView) findViewById(R.id.mTextViewNameOfCommentor);
        dateText = (TextView) findViewById(R.id.mTextViewDateOfCommentor);
        ratingBar = (RatingBar) findViewById(R.id.mRatingBarTotalAverage);
        contentText = (TextView) findViewById(R.id.mTextViewContentOfCommented);

        replyEdit = (EditText) findViewById(R.id.mEditTextReplyComment);
        commitButton = (Button) findViewById(R.id.mBtnCommit);
        commitButton.setOnClickListener(this);

        // Runs last, because it writes into the views found just above.
        showComment(comment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnTopBarBack:
                finish();
                break;

            case R.id.mBtnCommit:
                submitReply(comment, userInfo);
                break;

            default:
                // do nothing here
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_reply_comment_by_merchant);

        saveContacts();

        initViews();
    }
}
