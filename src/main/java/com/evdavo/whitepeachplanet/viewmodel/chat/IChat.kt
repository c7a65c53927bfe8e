/*
 * Contract for a chat session tied to a voice room and a session id, with its messages held in a
 * Compose snapshot list and reset and release hooks.
 */
package com.evdavo.whitepeachplanet.viewmodel.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.hyphenate.chat.EMMessage

// 定义一个接口
interface IChat {
    var voiceRoom: AstrologerVoiceRoom?
    var sessionId: Long?
    fun sendText(content:String)
    fun sendCommand(content:String)
    val messages: SnapshotStateList<EMMessage>
    fun reset()
    fun release()
}
