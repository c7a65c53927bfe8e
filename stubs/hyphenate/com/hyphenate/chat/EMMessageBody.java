// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMMessageBody, the content part
// of a message.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EMMessageBody {
    /** The body as the relay carries it (the "body" object of a relayed message). */
    abstract JSONObject toJson() throws JSONException;
}
