// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMCmdMessageBody, the body of a
// command message (an action name; not shown or stored as chat history).
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    JSONObject toJson() throws JSONException {
        return new JSONObject().put("action", action);
    }

    static EMCmdMessageBody fromJson(JSONObject json) {
        return new EMCmdMessageBody(json.optString("action", null));
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
