// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMGroupManager. Group details
// live on the IM server, which the relay does not replace, so no group is known here: lists are
// empty, lookups find nothing. Group messages still flow: a group conversation is enough for the
// relay to deliver the group's messages (see EMChatManager).
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private static final int GROUP_INVALID_ID = 600;

    public List<EMGroup> getAllGroups() {
        return new ArrayList<>();
    }

    /** The group, or null when it is not known locally. */
    public EMGroup getGroup(String groupId) {
        return null;
    }

    public List<EMGroup> getJoinedGroupsFromServer(int pageIndex, int pageSize, boolean needMemberCount, boolean needRole) throws HyphenateException {
        return new ArrayList<>();
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        throw new HyphenateException(GROUP_INVALID_ID, "group " + groupId + " not found");
    }
}
