/*
 * Room row for the system_message table, keyed by a string msgId built from the message id and
 * user id. Deletion is a soft mark: deleteMark sets state to STATE_DELETED on the same object and
 * returns it.
 */
package com.evdavo.whitepeachplanet.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Description  环信系统消息
 */
@Entity(tableName = "system_message")
data class HXSystemMessage(
    @PrimaryKey
    val msgId: String,
    val id: Long,
    val userId: Long,
    val content: String,
    val messageType: String,
    val pubTime: String,
    val title: String,
    val time: Long,
    var state: Int,
    val businessId: String? = ""
) {
    fun deleteMark(): HXSystemMessage {
        state = STATE_DELETED
        return this
    }
    companion object {
        const val STATE_NORMAL = 0
        const val STATE_DELETED = 1

        /**
         * For example, message 12 for user 7 gives "12_7".
         */
        fun generateMsgId(messageId: Long, userId: Long): String {
            return "${messageId}_${userId}"
        }
    }
}
