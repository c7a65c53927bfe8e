// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMClient, the IM client. Login
// is checked by the app backend's relay (GET /im/relay/login: does this token belong to this
// user?); once logged in, the client polls the relay for the user's messages every POLL_MILLIS
// (and whenever conversations are fetched "from the server"). All IM network work and callbacks
// run on one background thread.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class EMClient {
    private static final String TAG = "EMClient";

    /** Error codes reported to callbacks. */
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;
    static final int USER_AUTHENTICATION_FAILED = 202;
    static final int SERVER_NOT_REACHABLE = 300;

    static final long POLL_MILLIS = 1000;

    private static final EMClient instance = new EMClient();

    private final ScheduledExecutorService imThread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "em-client");
        thread.setDaemon(true);
        return thread;
    });
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPresenceManager presenceManager = new EMPresenceManager(this);
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager(this);
    private final EMPushManager pushManager = new EMPushManager();

    private volatile String currentUser;
    private ScheduledFuture<?> pollTask;

    public static EMClient getInstance() {
        return instance;
    }

    /** Nothing to set up: the relay's address is read from the app's gateway setting per request. */
    public void init(Context context, EMOptions options) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    void execute(Runnable task) {
        imThread.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                Log.e(TAG, "IM task failed", e);
            }
        });
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null) connectionListeners.add(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPresenceManager presenceManager() {
        return presenceManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    /** Connected exactly while logged in: the relay is reached per request. */
    public boolean isConnected() {
        return currentUser != null;
    }

    public void loginWithToken(String username, String token, EMCallBack callback) {
        execute(() -> {
            if (currentUser != null) {
                callback.onError(USER_ALREADY_LOGIN, "already logged in as " + currentUser);
                return;
            }
            try {
                JSONObject answer = EMRelay.get("/im/relay/login?user=" + EMRelay.encode(username) + "&token=" + EMRelay.encode(token));
                if (!answer.optBoolean("ok")) {
                    callback.onError(USER_AUTHENTICATION_FAILED, "token refused for " + username);
                    return;
                }
            } catch (Exception e) {
                callback.onError(SERVER_NOT_REACHABLE, e.toString());
                return;
            }
            currentUser = username;
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
            callback.onSuccess();
            synchronized (this) {
                pollTask = imThread.scheduleWithFixedDelay(chatManager::pollQuietly, 0, POLL_MILLIS, TimeUnit.MILLISECONDS);
            }
        });
    }

    public int logout(boolean unbindToken) {
        synchronized (this) {
            if (pollTask != null) pollTask.cancel(false);
            pollTask = null;
        }
        chatRoomManager.leaveAll();
        currentUser = null;
        return 0;
    }
}
