/*
 * Runs the prepay step for a WxPayHelper off the UI thread. Before starting, it shows either a
 * ProgressDialog or the owner's callback loading state. fetchPrepayOrder runs in the background.
 * On completion, handleResult clears the loading UI, stores the map in owner.payResult and calls
 * owner.sendPayRequest.
 */
package velvalia.obfuscated;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

class PrepayTask extends AsyncTask<Void, Void, Map> {

  final WxPayHelper owner;
  private ProgressDialog progressDialog;

  PrepayTask(WxPayHelper owner) {
    this.owner = owner;
  }

  @Override
  protected void onPreExecute() {
    if (owner.callback == null) {
      progressDialog = ProgressDialog.show(owner.activity, "提示", "正在获取预支付订单...");
    } else {
      owner.callback.showLoading();
    }

  }

  /**
   * Returns a new empty map here; doInBackground delegates to it.
   */
  protected Map fetchPrepayOrder(Void... params) {
    return new HashMap<>();
  }

  protected void handleResult(Map result) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    if (owner.callback != null) {
      owner.callback.hideLoading();
    }
    owner.payResult = result;
    owner.sendPayRequest();
  }

  @Override
  protected Map doInBackground(Void... params) {
    return fetchPrepayOrder(params);
  }

  @Override
  protected void onCancelled() {
    // Cancelling only clears the loading UI; sendPayRequest is not called.
    super.onCancelled();
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    if (owner.callback != null) {
      owner.callback.hideLoading();
    }
  }

  @Override
  protected void onPostExecute(Map result) {
    handleResult(result);
  }

}
