// Stand-in for the Aliyun OSS Android SDK: com.alibaba.sdk.android.oss.model.PutObjectResult, the
// answer to a simple upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult extends OSSResult {
}
