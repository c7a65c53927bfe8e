// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.EMPresenceListener, told when the
// presence of a subscribed user changes.
package com.hyphenate;

import com.hyphenate.chat.EMPresence;

import java.util.List;

public interface EMPresenceListener {
    void onPresenceUpdated(List<EMPresence> presences);
}
