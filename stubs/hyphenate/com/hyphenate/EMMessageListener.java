// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.EMMessageListener, told of messages
// that reach the current user.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageContentChanged(EMMessage messageModified, String operatorId, long operationTime) {
    }
}
