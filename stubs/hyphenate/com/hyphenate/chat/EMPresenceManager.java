// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMPresenceManager. The user's
// own presence is kept here; the relay carries no presence, so another user's presence is unknown
// and reported with no online status.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMPresenceListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMPresenceManager {
    private final EMClient client;
    private final List<EMPresenceListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String ownExt = "";

    EMPresenceManager(EMClient client) {
        this.client = client;
    }

    public void publishPresence(String ext, EMCallBack callBack) {
        client.execute(() -> {
            if (!client.isLoggedIn()) {
                callBack.onError(EMClient.USER_NOT_LOGIN, "not logged in");
                return;
            }
            ownExt = ext == null ? "" : ext;
            callBack.onSuccess();
        });
    }

    /**
     * The expiry is ignored here, unlike the SDK, where it sets how long the subscription lasts.
     */
    public void subscribePresences(List<String> users, long expiry, EMValueCallBack<List<EMPresence>> callBack) {
        client.execute(() -> {
            String me = client.getCurrentUser();
            if (me == null) {
                callBack.onError(EMClient.USER_NOT_LOGIN, "not logged in");
                return;
            }
            List<EMPresence> presences = new ArrayList<>();
            for (String user : users) {
                presences.add(user.equals(me)
                        ? new EMPresence(user, Collections.singletonMap("android", 1), ownExt)
                        : new EMPresence(user, Collections.emptyMap(), ""));
            }
            callBack.onSuccess(presences);
        });
    }

    public void unsubscribePresences(List<String> users, EMCallBack callBack) {
        client.execute(callBack::onSuccess);
    }

    /**
     * Listeners are kept but never called in this stub, unlike the SDK, which tells them when a
     * subscribed user's presence changes.
     */
    public void addListener(EMPresenceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EMPresenceListener listener) {
        listeners.remove(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }
}
