// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.EMCallBack, the result callback of an
// asynchronous IM operation.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
