// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.EMConnectionListener, told when the
// IM connection comes up or goes down.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);

    default void onLogout(int errorCode, String info) {
    }
}
