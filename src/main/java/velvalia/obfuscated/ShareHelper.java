package velvalia.obfuscated;

import android.app.Activity;

import com.umeng.socialize.controller.UMSocialService;

/**
 * Prepares what the share panel of socialService shares: title, text, image and link.
 */
public class ShareHelper {

    public static final UMSocialService socialService = new UMSocialService("com.umeng.share");

    private final Activity activity;
    private String title, content, imageUrl, targetUrl;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /** Clears what the service shared before. */
    public void init() {
        socialService.setShareContent(null, null, null, null);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void apply() {
        socialService.setShareContent(title, content, imageUrl, targetUrl);
    }
}
