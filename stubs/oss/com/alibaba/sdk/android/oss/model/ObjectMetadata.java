// Stand-in for the Aliyun OSS Android SDK: com.alibaba.sdk.android.oss.model.ObjectMetadata, the
// HTTP headers stored with an object (content type, ACL, ...).
package com.alibaba.sdk.android.oss.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectMetadata {
    private final Map<String, Object> headers = new LinkedHashMap<>();

    public String getContentType() {
        Object type = headers.get("Content-Type");
        return type == null ? null : type.toString();
    }

    public void setContentType(String contentType) {
        headers.put("Content-Type", contentType);
    }

    public void setHeader(String key, Object value) {
        headers.put(key, value);
    }

    public Map<String, Object> getRawMetadata() {
        return headers;
    }
}
