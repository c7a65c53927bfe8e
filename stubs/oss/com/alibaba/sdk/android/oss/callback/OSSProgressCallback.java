// Stand-in for the Aliyun OSS Android SDK: com.alibaba.sdk.android.oss.callback.OSSProgressCallback,
// told how many bytes of an upload have been sent.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
