// Stand-in for the Geetest OneLogin SDK: com.geetest.onelogin.listener.AbstractOneLoginListener,
// receives the result of a token pre-fetch or request (a JSON object).
package com.geetest.onelogin.listener;

import android.content.Intent;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject json);

    public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestTokenSecurityPhone(String phone) {
    }
}
