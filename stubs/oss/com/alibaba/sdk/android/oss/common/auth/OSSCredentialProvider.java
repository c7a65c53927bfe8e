// Stand-in for the Aliyun OSS Android SDK: com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider,
// the source of the credentials an OSSClient uses.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
