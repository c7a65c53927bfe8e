// Stand-in for the Aliyun OSS Android SDK: com.alibaba.sdk.android.oss.model.OSSResult, the base of
// a storage server answer.
package com.alibaba.sdk.android.oss.model;

public class OSSResult {
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
