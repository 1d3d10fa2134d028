/*
 * Loading hooks that PrepayTask calls around its background prepay step.
 */
package velvalia.obfuscated;

public abstract class PayCallback {

  public abstract void showLoading();

  public abstract void hideLoading();
}
