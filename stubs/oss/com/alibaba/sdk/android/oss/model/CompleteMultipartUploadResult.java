// Stand-in for the Aliyun OSS Android SDK:
// com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult, the answer to a finished
// multipart upload.
package com.alibaba.sdk.android.oss.model;

public class CompleteMultipartUploadResult extends OSSResult {
}
