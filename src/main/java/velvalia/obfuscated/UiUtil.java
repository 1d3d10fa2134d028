/*
 * Static Android view helpers for several jobs: reading the status bar height, building a dialog
 * with a transparent background and the app's dialog animation, and hiding the soft keyboard of an
 * Activity. They also switch a screen between its main content and a shared failure layout.
 * showContent and showLoadFailure both look up R.id.mFLayoutLoadDataFail inside the given root, so
 * they only act on layouts that include it. The two methods work as a pair that toggles which of
 * the two views is visible.
 */
package velvalia.obfuscated;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

/**
 * 界面相关工具
 */
public class UiUtil {

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Unlike ScreenUtil.getStatusBarHeight, a null context yields 0. 0 is also returned when
        // the platform has no status_bar_height dimension.
        if (context != null) {
            // 获得状态栏高度
            int resourceId = context.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources()
                        .getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    /**
     * 创建一个自定义样式的对话框。需自行设置对话里边界
     * @param context
     * @param contentView
     * @param style
     * @param cancelable 点击对话框外部时是否取消
     * @return contentView为null时返回null
     */
    public static Dialog createDialog(Context context, View contentView,
                                      int style, boolean cancelable) {
        // A null contentView yields null, so callers must check the result before calling show.
        if (contentView == null) {
            return null;
        }
        Dialog dialog = new Dialog(context, style);
        // Replaces the themed window background with a transparent drawable, so only contentView
        // paints the dialog's visible area.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimationOfSelectDialog;
        dialog.setContentView(contentView);
        // Controls only dismissal on outside touches; cancelling with the back key stays at the
        // Dialog default.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Context context) {
        // The context must be an Activity or the cast throws ClassCastException. With no focused
        // view, nothing happens.
        View v = ((Activity) context).getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) ((Activity) context)
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 显示主内容
     *
     * @param vgAllStates
     *            所有状态的根布局。只处理加载失败布局，其他均显示主布局
     * @param contentView
     *            主内容布局
     */
    public static void showContent(ViewGroup vgAllStates, View contentView) {
        // Visibility changes only when both arguments are non-null and the root contains the
        // failure layout; otherwise contentView keeps its current visibility.
        if (contentView != null && vgAllStates != null) {
            View errorLayout = vgAllStates
                    .findViewById(R.id.mFLayoutLoadDataFail);
            if (errorLayout != null) {
                errorLayout.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示加载失败信息
     *
     * @param vgAllStates 所有状态的根布局
     * @param viewContent 主内容布局
     * @param errorCode   错误类型
     * @param btnListener 重新加载按钮监听器
     */
    public static void showLoadFailure(ViewGroup vgAllStates,
                                       final View viewContent, final int errorCode,
                                       View.OnClickListener btnListener) {
        if (viewContent != null && vgAllStates != null) {
            final View errorLayout = vgAllStates
                    .findViewById(R.id.mFLayoutLoadDataFail);
            if (errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the content's layout space, so showing the
                // failure layout does not collapse it.
                viewContent.setVisibility(View.INVISIBLE);
                ImageView imgviewError = (ImageView) errorLayout
                        .findViewById(R.id.mImgViewLoadDataFailedNote);
                ProgressBar progressBar = (ProgressBar) errorLayout
                        .findViewById(R.id.mProgressBar);
                TextView textViewNote = (TextView) errorLayout
                        .findViewById(R.id.mTextViewLoadDataFailedNote);
                Button btnReload = (Button) errorLayout
                        .findViewById(R.id.mBtnReLoading);
                // The listener is attached for every error code, even those that hide the button.
                btnReload.setOnClickListener(btnListener);

                // Codes 203, 202 and 204 show the retry button with the progress bar hidden; 201
                // hides both; 205 shows the progress bar without the button. Any other code shows
                // the failure layout but leaves the image, text, bar and button as last set.
                switch (errorCode) {
                    case 203: {// 网络不可用
                        imgviewError.setImageResource(R.drawable.ic_net_error);
                        textViewNote.setText(R.string.error_net_connect);
                        progressBar.setVisibility(View.GONE);
                        btnReload.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 202: {// 加载失败
                        imgviewError.setImageResource(R.drawable.ic_loading_failure);
                        textViewNote.setText(R.string.error_on_loading);
                        progressBar.setVisibility(View.GONE);
                        btnReload.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 204: {// 服务器内部错误
                        imgviewError.setImageResource(R.drawable.ic_internal_server);
                        textViewNote.setText(R.string.error_of_server);
                        progressBar.setVisibility(View.GONE);
                        btnReload.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 201: {// 空数据
                        imgviewError.setImageResource(R.drawable.ic_empty_data);
                        textViewNote.setText(R.string.error_empty_data);
                        progressBar.setVisibility(View.GONE);
                        btnReload.setVisibility(View.GONE);
                        break;
                    }
                    case 205: {// 加载数据中
                        imgviewError.setImageResource(R.drawable.ic_loading_data);
                        textViewNote.setText(R.string.loading_data);
                        progressBar.setVisibility(View.VISIBLE);
                        btnReload.setVisibility(View.GONE);
                        break;
                    }
                }
            }
        }
    }
}
