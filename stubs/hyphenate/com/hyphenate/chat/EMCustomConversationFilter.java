// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMCustomConversationFilter,
// picks the local conversations asyncFilterConversationsFromDB returns.
package com.hyphenate.chat;

public interface EMCustomConversationFilter {
    boolean filter(EMConversation conversation);
}
