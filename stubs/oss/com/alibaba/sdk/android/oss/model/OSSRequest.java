// Stand-in for the Aliyun OSS Android SDK: com.alibaba.sdk.android.oss.model.OSSRequest, the base
// of a storage request.
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
    /** Whether the upload is checked end to end with a CRC-64 of the content. */
    public enum CRC64Config {NULL, YES, NO}

    private CRC64Config crc64 = CRC64Config.NULL;

    public CRC64Config getCRC64() {
        return crc64;
    }

    public void setCRC64(CRC64Config crc64) {
        this.crc64 = crc64;
    }
}
