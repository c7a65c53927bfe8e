// Stand-in for the Aliyun OSS Android SDK:
// com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider, hands out STS
// credentials, fetching new ones (getFederationToken) only when the cached ones have expired.
package com.alibaba.sdk.android.oss.common.auth;

import com.alibaba.sdk.android.oss.ClientException;

public abstract class OSSFederationCredentialProvider implements OSSCredentialProvider {
    private OSSFederationToken cachedToken;

    public abstract OSSFederationToken getFederationToken() throws ClientException;

    public synchronized OSSFederationToken getValidFederationToken() throws ClientException {
        if (cachedToken == null || cachedToken.isExpired()) {
            cachedToken = getFederationToken();
        }
        return cachedToken;
    }
}
