// Stand-in for the easemob chat SDK's EMValueCallBack: an SDK call that hands back a value.
package com.easemob;

public interface EMValueCallBack<T> {
	void onSuccess(T value);

	void onError(int code, String message);
}
