// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMCustomMessageBody, a message
// body made of an event name and string parameters.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EMCustomMessageBody extends EMMessageBody {
    private String event;
    private Map<String, String> params = new HashMap<>();

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params == null ? new HashMap<>() : params;
    }

    @Override
    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event", event);
        json.put("params", new JSONObject(params));
        return json;
    }

    /**
     * Each param value is read back with optString, so a number or boolean in the relay JSON comes
     * back as its text.
     */
    static EMCustomMessageBody fromJson(JSONObject json) {
        EMCustomMessageBody body = new EMCustomMessageBody(json.optString("event", null));
        JSONObject params = json.optJSONObject("params");
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                body.params.put(key, params.optString(key));
            }
        }
        return body;
    }

    @Override
    public String toString() {
        return "custom event:" + event + " params:" + params;
    }
}
