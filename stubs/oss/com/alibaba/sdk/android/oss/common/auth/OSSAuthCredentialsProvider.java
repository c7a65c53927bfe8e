// Stand-in for the Aliyun OSS Android SDK:
// com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider, credentials from an STS token
// server at the given address (the subclass reads its answer).
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSAuthCredentialsProvider extends OSSFederationCredentialProvider {
    private final String authServerUrl;

    public OSSAuthCredentialsProvider(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    public String getAuthServerUrl() {
        return authServerUrl;
    }
}
