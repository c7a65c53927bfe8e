// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMGroup, a group's details
// (id, name, extension) as the IM server keeps them. None is ever known here (see EMGroupManager).
package com.hyphenate.chat;

public abstract class EMGroup {
    public abstract String getGroupId();

    public abstract String getGroupName();

    public abstract String getExtension();
}
