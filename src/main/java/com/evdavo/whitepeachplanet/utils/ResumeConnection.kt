/*
 * Resumes a voice connection on the main thread. With a room, it branches on the caller's
 * connection role. Without one, it opens the connection list for the anchor and reports true to
 * the intercept callback.
 */
package com.evdavo.whitepeachplanet.utils

import com.evdavo.whitepeachplanet.activity.connection.ConnectionListActivity
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole

import evdavo.taobaibai.net.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 恢复接麦状态的操作逻辑
private suspend fun resumeConnection(
    room: AstrologerVoiceRoom?,
    roleEnum: VoiceConnectionRole,
    interceptAction: Boolean.() -> Unit,
    userId: Long?,
    anchorId: Long?,
    roomId: Long?,
    res: Pair<Boolean, Boolean>
) {
    room?.apply {
        // 根据接麦身份分别处理
        when (roleEnum) {
            // 1.是主播，在主线程进入当前房间
            VoiceConnectionRole.ANCHOR -> withContext(Dispatchers.Main) {
                // True only when the user is this room's anchor. Two null ids also compare equal,
                // so they give true.
                val param = userId == anchorId
                PageJumpHelper.enterCurrentRoomStatic(interceptAction, param, this@apply)
            }
            // 2.是连麦嘉宾或连麦观众，在主线程检查等待状态
            VoiceConnectionRole.GUEST, VoiceConnectionRole.AUDIENCE -> withContext(
                Dispatchers.Main
            ) {
                // Guests and audience pass the room id, the result pair and the anchor id on for a
                // wait-state check.
                PageJumpHelper.checkWaitStateStatic(interceptAction, roomId, res, anchorId, this@apply)
            }
        }
    } ?: withContext(Dispatchers.Main) {
        // 房间为空时，打开连麦列表页并回调 true
        ConnectionListActivity.start(
            Utils.getAppContext(),
            anchorId?.toString() ?: "",
            false
        )
        // The null-room path always ends by calling interceptAction with true as its receiver. A
        // null anchorId is passed to the list page as an empty string.
        interceptAction.invoke(true)
    }
}
