// Stand-in for the Aliyun OSS Android SDK: com.alibaba.sdk.android.oss.common.auth.OSSFederationToken,
// temporary (STS) credentials and when they expire (ISO-8601 text).
package com.alibaba.sdk.android.oss.common.auth;

import java.time.Instant;
import java.time.format.DateTimeParseException;

public class OSSFederationToken {
    private final String tempAk;
    private final String tempSk;
    private final String securityToken;
    private final String expiration;

    public OSSFederationToken(String tempAk, String tempSk, String securityToken, String expiration) {
        this.tempAk = tempAk;
        this.tempSk = tempSk;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    public String getTempAK() {
        return tempAk;
    }

    public String getTempSK() {
        return tempSk;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    /** Expired when the expiration has passed or cannot be read. */
    boolean isExpired() {
        try {
            return expiration == null || !Instant.parse(expiration).isAfter(Instant.now());
        } catch (DateTimeParseException e) {
            return true;
        }
    }
}
