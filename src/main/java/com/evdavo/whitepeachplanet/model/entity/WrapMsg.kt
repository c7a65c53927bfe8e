/*
 * WrapMsg holds one chat message for display: its role, progress states, text and extras such as
 * preset questions or suggested replies. The companion object builds messages: plain content
 * messages, placeholder answering and waiting messages, local record messages, and user and reply
 * pairs converted from a history entry. Every generated id is the current time in seconds, so
 * messages built within the same second share an id. reQuestion tells messages from the live
 * session apart from history or local ones.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.model.enums.ChatLikeEnum
import com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus
import com.evdavo.whitepeachplanet.model.enums.ChatMsgTypeEnum
import com.evdavo.whitepeachplanet.model.enums.FinishStatus
import com.evdavo.whitepeachplanet.model.enums.MessageContentType
import com.evdavo.whitepeachplanet.model.enums.MsgSource

data class WrapMsg(
var id: Int,
var chatMsgType: ChatMsgTypeEnum,
var status: ChatMsgStatus,
var finishStatus: FinishStatus = FinishStatus.WAITING,
var msg: String = "",
var normalMsg: String = "",
var requestId: String? = "",
var question: String = "",
var isUserActionFinish: Boolean = false,
var dataExt: Data? = null,
var selectedMap: Map<Int,String>? = null,
var msgSource: MsgSource = MsgSource.ORIGIN,
var likeMode: ChatLikeEnum = ChatLikeEnum.DEFAULT,
var msgId: String = "",
var msgDate: String = "",
var taFlag: Boolean? = false,
var contentId: String? = null,
var preQuestion: List<PrologueQuestionEntity>? = null,
// 默认回复列表
var inspirationReply: List<String>? = null,
// 标记是否需要新建档案的消息
var isNeedNewDocument: Boolean = false
) {
    companion object {
        fun generateContentMsg(msgContent: String): WrapMsg {
           return generateContentMsg(ChatMsgTypeEnum.user, msgContent)
        }

        //以当前秒级时间戳作为消息id
        private fun msgIdGenerate(): Int {
            // Milliseconds divided by 1000 then truncated to Int, e.g. 1,700,000,000,123 ms gives
            // 1,700,000,000, which still fits in Int.
            return (System.currentTimeMillis() / 1000).toInt()
        }

        fun generateContentMsg(role: ChatMsgTypeEnum, msgContent: String): WrapMsg {
            return WrapMsg(
                msgIdGenerate(),
                role, ChatMsgStatus.COMPLETE, FinishStatus.FINISH, msgContent
            )
        }

        /**
         * Returns one or two messages: the user message only when msgContent is non-empty, then
         * the character reply, both marked HISTORY.
         */
        fun convert(item: MsgPageListResponse): List<WrapMsg> {
            // 初始化用户消息
            var msg: WrapMsg? = null

            // 处理用户消息
            if (!item.msgContent.isNullOrEmpty()) {
                msg = generateContentMsg(item.msgContent)
                // msgClientId must be a decimal integer string, or toInt throws
                // NumberFormatException; the reply below reuses the same id.
                msg.id = if (item.msgClientId.isNullOrEmpty()) msgIdGenerate() else item.msgClientId!!.toInt()
                msg.msgSource = MsgSource.HISTORY
            }

            // 处理角色回复消息
            val msg1 = generateContentMsg(ChatMsgTypeEnum.character, item.replyContent)
            msg1.id = if (item.msgClientId.isNullOrEmpty()) msgIdGenerate() else item.msgClientId!!.toInt()
            msg1.msgSource = MsgSource.HISTORY

            // 根据消息类型处理数据
            if (item.msgType == MessageContentType.PROLOGUE.value) {
                // 开场白消息：提取预设问题
                msg1.chatMsgType = ChatMsgTypeEnum.opening_remarks
                msg1.preQuestion = item.presetQuestion
            } else {
                // 普通消息：提取默认回复
                msg1.inspirationReply = item.inspirationReply
            }

            // 设置请求ID
            msg1.requestId = item.requestId

            // The user message comes before its reply, keeping conversation order.
            return if (msg == null) listOf(msg1) else listOf(msg, msg1)
        }


        fun generateFateMsg(): WrapMsg {
            return WrapMsg(
                msgIdGenerate(),
                ChatMsgTypeEnum.user, ChatMsgStatus.ANSWERING, FinishStatus.FINISH, ""
            )
        }

        fun generateRecordMsg(msg: String): WrapMsg {
            return WrapMsg(
                msgIdGenerate(),
                ChatMsgTypeEnum.document_create, ChatMsgStatus.COMPLETE, FinishStatus.FINISH,
                msg, msgSource = MsgSource.LOCAL
            )
        }

        fun generateWaitMsg(): WrapMsg {
            // Leaves msg empty through the default, with IDLE and WAITING states.
            return WrapMsg(
                msgIdGenerate(),
                ChatMsgTypeEnum.character, ChatMsgStatus.IDLE, FinishStatus.WAITING,
            )
        }
    }

    /**
     * False for HISTORY messages from convert and LOCAL ones from generateRecordMsg.
     */
    fun reQuestion(): Boolean {
        return this.msgSource == MsgSource.ORIGIN
    }
}
