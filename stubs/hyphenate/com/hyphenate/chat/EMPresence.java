// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMPresence, a user's published
// presence: per-device status values (1 = online) and an extension text.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMPresence {
    private final String publisher;
    private final Map<String, Integer> statusList;
    private final String ext;

    EMPresence(String publisher, Map<String, Integer> statusList, String ext) {
        this.publisher = publisher;
        this.statusList = new HashMap<>(statusList);
        this.ext = ext;
    }

    public String getPublisher() {
        return publisher;
    }

    public Map<String, Integer> getStatusList() {
        return statusList;
    }

    public String getExt() {
        return ext;
    }

    @Override
    public String toString() {
        return "EMPresence{" + publisher + " " + statusList + " ext=" + ext + "}";
    }
}
