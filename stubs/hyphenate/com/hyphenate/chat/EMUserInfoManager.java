// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMUserInfoManager. The user's
// own profile is kept here (the relay carries no profiles); the answer is the stored profile as
// JSON, as the SDK answers.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMUserInfoManager {
    private final EMClient client;
    private EMUserInfo ownInfo;

    EMUserInfoManager(EMClient client) {
        this.client = client;
    }

    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callBack) {
        client.execute(() -> {
            if (!client.isLoggedIn()) {
                callBack.onError(EMClient.USER_NOT_LOGIN, "not logged in");
                return;
            }
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("nickname", info.getNickname());
            fields.put("avatarurl", info.getAvatarUrl());
            synchronized (this) {
                ownInfo = info;
            }
            callBack.onSuccess(new JSONObject(fields).toString());
        });
    }
}
