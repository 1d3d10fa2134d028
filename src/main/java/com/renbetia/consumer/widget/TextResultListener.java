/*
 * Callback that receives a single string result.
 */
package com.renbetia.consumer.widget;

public interface TextResultListener {
    void onTextResult(String result);
}
