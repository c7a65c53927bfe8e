// Stand-in for the Aliyun OSS Android SDK: com.alibaba.sdk.android.oss.ClientException, a failure
// on the client side (no answer, bad input, credentials not obtained).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }
}
