/*
 * Parcelable set of arguments for a chat screen that Android can carry in an Intent or Bundle.
 */
package com.evdavo.whitepeachplanet.model.bundle

import android.os.Parcelable
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.hyphenate.chat.EMMessage
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessChatBundle(
//    会话id
    val conversationId: String,
//会话的类型
    val chatType: EMMessage.ChatType,
//    入口
    val sourceId: String,
    val toNickName: String,
    val toId: String,
    val toAvatar: String,
    val shouldShowCallView: Boolean = false,
    val groupName: String? = null,
    val orderId: String? = null,
    val orderStateEnum: Int? = null,
    val receiveHxUserName: String? = null,
    val businessTypeEnum: String? = null,
    var defaultEntryMsg: DefaultEntryMsg? = null,
    val sourceTypeEnum: SourceTypeEnum? = null
) : Parcelable
