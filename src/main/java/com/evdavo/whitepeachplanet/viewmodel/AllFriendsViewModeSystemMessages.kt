/*
 * Extends AllFriendsViewMode with a step that saves a fetched system-message batch as rows for the
 * logged-in user, reads back that user's normal-state rows minus the batch's cancelled ids, maps
 * them to list items and passes them to a suspended caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.database.HXSystemMessage
import com.evdavo.whitepeachplanet.database.SystemMessageDao
import com.evdavo.whitepeachplanet.`fun`.toSystemMessageItem
import com.evdavo.whitepeachplanet.model.entity.MessageSystemBean
import com.evdavo.whitepeachplanet.model.entity.SystemMessageItemBean
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Stores the received messages, then resumes the caller with the stored ones that were not cancelled.
internal fun AllFriendsViewMode.fetchSystemMessages(
    result: MessageSystemBean,
    messageDao: SystemMessageDao,
    continuation: Continuation<List<SystemMessageItemBean>>
) {
    val entityList = result.messageVoList.map { vo ->
        val pub = DateUtils.parseDate(vo.pubTime) ?: Date()
        HXSystemMessage(
            HXSystemMessage.generateMsgId(vo.id, LoginUtils.getUserId().toLong()),
            vo.id,
            LoginUtils.getUserId().toLong(),
            vo.content,
            vo.messageType,
            vo.pubTime,
            vo.title,
            pub.time,
            HXSystemMessage.STATE_NORMAL,
            vo.businessId
        )
    }
    // Inserting first means the following read returns this batch together with rows stored
    // earlier.
    messageDao.insert(entityList.toMutableList())

    // Cancelled ids are only filtered out of the result here; the stored rows keep their normal
    // state.
    val messageList =
        messageDao.getNormalMessage(LoginUtils.getUserId().toLong()).filterNot { message ->
            result.cancelMsgIds.contains(message.id)
        }
    val systemMessages = messageList.map { toSystemMessageItem(it) }

    // On an empty batch the previous lastSystemMessageId is kept.
    result.messageVoList.firstOrNull()?.let { message ->
        lastSystemMessageId = message.id
    }
    // A Continuation may be resumed only once.
    continuation.resume(systemMessages)
}
