/*
 * Callback with onError, and with onConnectionStateChanged, which receives the new state plus an
 * error.
 */
package com.yuntongxun.ecsdk;

public interface ECConnectionCallback {


    void onError(ECError error);

    void onConnectionStateChanged(ECConnectionState state, ECError error);
}
