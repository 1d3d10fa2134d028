/*
 * Handles the server response to a personal avatar upload. The fragment's progress bar is shown on
 * start and hidden on every outcome. A non-empty returned path is stored in the current user and
 * saved through the user store, the cached copies for that URL are removed, and the avatar is
 * displayed again, with PersonalAvatarLoadingListener reporting progress. An empty path or a
 * failed request shows an upload error.
 */
package com.renbetia.consumer.fragment;

import android.text.TextUtils;
import android.view.View;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.ApiClient;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import velvalia.obfuscated.RequestCallbackAdapter;

class PersonalAvatarUploadCallback extends RequestCallbackAdapter<String> {

    final PersonalInfoFragment fragment;

    PersonalAvatarUploadCallback(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);

        fragment.progressBar.setVisibility(View.GONE);
        BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
        if (baseActivity != null) {
            baseActivity.showError(R.string.tab_personal_info, R.string.personal_info_error_upload_avatar);
        }
    }

    @Override
    public void onSuccess(String avatar) {
        super.onSuccess(avatar);

        fragment.progressBar.setVisibility(View.GONE);
        BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
        if (baseActivity != null) {
            // Without an activity, because the fragment was detached during the upload, success
            // only hides the progress bar, and the user is neither updated nor saved.
            if (TextUtils.isEmpty(avatar)) {
                baseActivity.showError(R.string.tab_personal_info, R.string.personal_info_error_upload_avatar);
            } else {
                // The returned value is appended to the file base URL, and that full URL is also
                // the key for the cache removals that follow.
                String actualAvatarUrl = ApiClient.getFileBaseUrl() + avatar;

                fragment.currentUser.setAvatar(avatar);
                fragment.userStore.setUserInfo(fragment.currentUser);

                // Both caches are cleared first, because if the URL is unchanged the loader would
                // otherwise show the previously cached image.
                MemoryCacheUtils.removeFromCache(actualAvatarUrl, fragment.imageLoader.getMemoryCache());
                DiskCacheUtils.removeFromCache(actualAvatarUrl, fragment.imageLoader.getDiskCache());

                fragment.imageLoader.displayImage(actualAvatarUrl, fragment.avatarView, fragment.imageOptions,
                        new PersonalAvatarLoadingListener(this));
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // On retry the progress bar is hidden and the activity's logout2 is called, so the upload
        // does not continue.
        fragment.progressBar.setVisibility(View.GONE);
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        if (activity != null) {
            activity.logout2();
        }
    }
}
