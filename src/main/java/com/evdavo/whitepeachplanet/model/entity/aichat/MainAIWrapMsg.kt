/*
 * Holds and builds the messages that a chat list displays. Each message is a mutable data object
 * holding its role, status, finish state, text and optional extension data. The companion
 * factories give every new message a random UUID id and preset the role and states for questions,
 * answers, waiting placeholders, record-creation notices and star-chart requests.
 * convertFromHistory turns one server history record into an optional question followed by one
 * answer per reply string. An extension property builds extension data from document requests.
 */
package com.evdavo.whitepeachplanet.model.entity.aichat

import com.evdavo.whitepeachplanet.model.entity.AiChatMsg
import com.evdavo.whitepeachplanet.model.entity.AiChatPaa
import com.evdavo.whitepeachplanet.model.entity.AiChatMsgExtend
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.entity.PrologueQuestionEntity
import com.evdavo.whitepeachplanet.model.enums.AIChatBizTypeType
import com.evdavo.whitepeachplanet.model.enums.AIChatMsgTypeEnums
import com.evdavo.whitepeachplanet.model.enums.AIMsgContentType
import com.evdavo.whitepeachplanet.model.enums.ChatLikeEnum
import com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus
import com.evdavo.whitepeachplanet.model.enums.FinishStatus
import com.evdavo.whitepeachplanet.model.enums.MsgSource
import java.util.UUID

data class MainAIWrapMsg(
    var id: String,
    var chatMsgType: AIChatMsgTypeEnums,
    var status: ChatMsgStatus,
    var finishStatus: FinishStatus = FinishStatus.WAITING,
    var msg: String = "",
    var normalMsg: String = "",
    var requestId: String? = "",
    var question: String = "",
    var isUserActionFinish: Boolean = false,
    var dataExt: AiChatMsgExtend? = null,
    var selectedMap: Map<Int, String>? = null,
    var msgSource: MsgSource = MsgSource.ORIGIN,
    var likeMode: ChatLikeEnum = ChatLikeEnum.DEFAULT,
    var msgId: String = "",
    var msgDate: String = "",
    var taFlag: Boolean? = false,
    var contentId:String?=null,
    var preQuestion: List<PrologueQuestionEntity>? = null,
    var inspirationReply: List<AiChatPaa>? = null,
    var isNeedNewDocument: Boolean = false,
    var extType: AIMsgContentType = AIMsgContentType.TEXT,
    var isChoiceDocument: Boolean = false,
    var isShowAiChartPaa: Boolean = false,
    var bizType: Int = 0, // 1 文书，3 星盘
    var triggerType: Int = 0,
) {

    /**
     * 消息来源是否为 ORIGIN。
     */
    fun reQuestion(): Boolean {
        // Factory messages keep the ORIGIN default, so this returns true for them, while history
        // messages (HISTORY) and record messages (LOCAL) return false.
        return msgSource == MsgSource.ORIGIN
    }

    companion object {

        /**
         * Shorthand for a finished, idle QUESTION message carrying the given text.
         */
        fun generateContentMsg(msgContent: String): MainAIWrapMsg {
            return generateContentMsg(AIChatMsgTypeEnums.QUESTION, msgContent)
        }


        private fun dealMsg(msg: String):String {
            // The backreference requires the same run of asterisks on both sides of text that
            // contains no asterisk, so "**a**" matches but "**a*" does not.
            val regex = Regex("(\\*+)([^*]+)(\\1)")
            // Each match is kept and "--&nbsp;" is added right after it, so "x **a** y" becomes "x
            // **a**--&nbsp; y"; text without such pairs comes back unchanged.
            val result = regex.replace(msg) { matchResult ->
                // 获取整个匹配的内容
                val fullMatch = matchResult.value
                // 在匹配的内容后添加 "--&nbsp;"
                "${fullMatch}--&nbsp;"
            }
            return result
        }

        private fun msgIdGenerate(): String {
            // Each call yields a new random id, so answers converted from history get different
            // ids on every conversion.
            return UUID.randomUUID().toString()
        }

        /**
         * The arguments are positional: id, role, IDLE status, FINISH state and the text as msg,
         * with every other field left at its default, including source ORIGIN.
         */
        fun generateContentMsg(role: AIChatMsgTypeEnums, msgContent: String): MainAIWrapMsg {
            return MainAIWrapMsg(
                msgIdGenerate(), role, ChatMsgStatus.IDLE, FinishStatus.FINISH, msgContent
            )
        }

        // 将接口获取的历史记录消息，转换为列表显示的消息
        fun convertFromHistory(item: AiChatMsg): List<MainAIWrapMsg> {
            val resultList = ArrayList<MainAIWrapMsg>()

            // A question is emitted only for non-empty content with visibleFlag 1, so a hidden
            // record yields only its answers, and an empty list if it also has no replies.
            if (!item.msgContent.isNullOrEmpty() && item.visibleFlag == 1) {
                val question = generateContentMsg(item.msgContent)
                // The client-side id is reused when present, otherwise a fresh UUID is used.
                question.id =
                    if (!item.msgClientId.isNullOrEmpty()) item.msgClientId else msgIdGenerate()
                question.msgSource = MsgSource.HISTORY
                question.status = ChatMsgStatus.COMPLETE
                // The question and all of its answers share the same msgId, taken from the record
                // id.
                question.msgId = item.id.toString()
                resultList.add(question)
            }

            // A null replyContent adds no answers, and each reply string becomes its own answer
            // after its asterisk pairs are marked by dealMsg.
            item.replyContent?.forEach {
                val answer = generateContentMsg(AIChatMsgTypeEnums.ANSWER, dealMsg(it))
                answer.id = msgIdGenerate()
                answer.msgSource = MsgSource.HISTORY
                answer.requestId = item.requestId
                answer.status = ChatMsgStatus.COMPLETE
                answer.msgId = item.id.toString()
                // Any other bizType leaves the answer as ANSWER with null dataExt; the two
                // matching cases both copy dataExt from userProfiles.
                when(item.bizType){
                    AIChatBizTypeType.DOCUMENT.code -> {
                        answer.chatMsgType = AIChatMsgTypeEnums.DOCUMENT
                        answer.dataExt = item.userProfiles.dataExt
                    }
                    AIChatBizTypeType.STAR_CHART.code -> {
                        answer.chatMsgType = AIChatMsgTypeEnums.STAR_CHART
                        answer.dataExt = item.userProfiles.dataExt
                    }
                }
                resultList.add(answer)
            }

            return resultList
        }


        /**
         * An empty QUESTION that already starts in ANSWERING status.
         */
        fun generateFateMsg(): MainAIWrapMsg {
            return MainAIWrapMsg(
                msgIdGenerate(),
                AIChatMsgTypeEnums.QUESTION,
                ChatMsgStatus.ANSWERING,
                FinishStatus.FINISH,
                ""
            )
        }

        /**
         * The LOCAL source makes reQuestion return false for this message.
         */
        fun generateRecordMsg(msg: String): MainAIWrapMsg {
            return MainAIWrapMsg(
                id = msgIdGenerate(),
                chatMsgType = AIChatMsgTypeEnums.QUESTION,
                status = ChatMsgStatus.COMPLETE,
                finishStatus = FinishStatus.FINISH,
                msg = msg,
                msgSource = MsgSource.LOCAL,
                extType = AIMsgContentType.RECORD_CREATE
            )
        }


        /**
         * The msg stays empty; the only payload is an extension holding the single record id.
         */
        fun generateStarChartMsg(recordId: String): MainAIWrapMsg {
            return MainAIWrapMsg(
                msgIdGenerate(),
                AIChatMsgTypeEnums.QUESTION,
                ChatMsgStatus.IDLE,
                FinishStatus.FINISH,
                dataExt = AiChatMsgExtend(recordIds = listOf(recordId))
            )
        }

        /**
         * An empty ANSWER placeholder in WAITING state.
         */
        fun generateWaitMsg(): MainAIWrapMsg {
            return MainAIWrapMsg(
                id = msgIdGenerate(),
                chatMsgType = AIChatMsgTypeEnums.ANSWER,
                status = ChatMsgStatus.IDLE,
                finishStatus = FinishStatus.WAITING
            )
        }



        /**
         * The property is recomputed on each access. Document ids and converted items are kept in
         * input order as the first two constructor arguments, and an empty list gives two empty
         * lists.
         */
        val List<DocumentRequest>.dataExt: AiChatMsgExtend
            get() {
                val documentEntityItems = this.map {
                    DocumentEntityItem.covertFromRequest(it)
                }
                val docIds = this.map {
                    it.id.toString()
                }
                return AiChatMsgExtend(docIds, documentEntityItems)
            }
    }
}
