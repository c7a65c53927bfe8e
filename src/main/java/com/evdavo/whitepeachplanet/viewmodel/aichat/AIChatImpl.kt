/*
 * Drives one AI chat conversation: it streams a question to the server, splits the streamed reply
 * into chat bubbles, and reports text, status, new bubbles, history pages and suggestions through
 * LiveData for a view model to observe. dispatchCommand starts each turn by clearing the per-turn
 * maps, then each streamed BaseChatV2 chunk goes through handleReplyStatus, which either runs the
 * plain text path or handles the codes 1001, 1002 and 1050. When a chunk reports finish, the
 * turn's text is persisted through saveMessageMap and its timing stages through saveChat.
 * sessionId, lastMsgId and currentMsgId are shared by all these calls, so history loading and
 * streaming read and move the same cursor and session.
 */
package com.evdavo.whitepeachplanet.viewmodel.aichat

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.AiChatMsg
import com.evdavo.whitepeachplanet.model.entity.AiChatMsgHistoryRequest
import com.evdavo.whitepeachplanet.model.entity.AiChatPaa
import com.evdavo.whitepeachplanet.model.entity.AiTraceSave
import com.evdavo.whitepeachplanet.model.entity.BaseChatV2
import com.evdavo.whitepeachplanet.model.entity.AiChatMsgExtend
import com.evdavo.whitepeachplanet.model.entity.Message
import com.evdavo.whitepeachplanet.model.entity.UserChatV2
import com.evdavo.whitepeachplanet.model.entity.aichat.MainAIWrapMsg
import com.evdavo.whitepeachplanet.model.enums.AIChatMsgTypeEnums
import com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus
import com.evdavo.whitepeachplanet.model.event.DrawerViewEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.launchStream
import evdavo.taobaibai.net.utils.LogUtils
import org.greenrobot.eventbus.EventBus

/**
 * Nothing here is synchronized; the maps and ids below are read and written from the request and
 * stream callbacks of the BaseViewModel passed in.
 */
class AIChatImpl : IAiChat {

    /**
     * Null until the first streamed chunk arrives; each chunk overwrites it, and the next
     * UserChatV2 sends it back so later questions continue the same server session.
     */
    private var sessionId: String? = null
    /**
     * Paging cursor for loadChatHistory; it is set from the first entry of each loaded page, from
     * the first saved message while still null, or directly by removeMessage.
     */
    private var lastMsgId: Long? = null

    /**
     * Id of the bubble now receiving streamed text; it starts as the local message id and moves to
     * each new bubble made by appendReplyItems, so statuses posted at finish target the last
     * bubble.
     */
    var currentMsgId: String = ""

    override val stringPairLiveData = MutableLiveData<Pair<String, String>>()

    override val aiMsgLiveData = MutableLiveData<MainAIWrapMsg>()

    override val msgStatusLiveData = MutableLiveData<Pair<String, ChatMsgStatus>>()

    override val historyLiveData = MutableLiveData<Pair<String?, List<MainAIWrapMsg>>>()

    override val suggestionsLiveData = MutableLiveData<Pair<String, List<String>>>()

    /**
     * Per-turn map from bubble id to its accumulated text; its insertion order follows bubble
     * order and is what saveMessageMap sends as the reply list.
     */
    private val answerMap = mutableMapOf<String, String>()//格式：msgId,reply
    /**
     * Per-turn guard for the special reply codes: an entry marks a message as already shown or
     * saved, and updateAiMessage replaces it with the first suggestion text.
     */
    private val saveMap = mutableMapOf<String, String>()  //格式：msgId,reply
    override val sendingLiveData = MutableLiveData<Boolean>()
    /**
     * Stage name to wall-clock milliseconds for the current turn (CLIENT_START,
     * CLIENT_FIRST_TOKEN, CLIENT_END), uploaded by saveChat.
     */
    private val timestampMap = mutableMapOf<String, Long>()
    /**
     * 获取历史会话记录
     * @param vm BaseViewModel
     * @param p Int
     */
    override fun loadChatHistory(vm: BaseViewModel, p: Int) {
        vm.launchRequest(
            {
                return@launchRequest ApiRepository.getAiChatHistory(AiChatMsgHistoryRequest(1, 20, lastMsgId, 0, p))
            }, {list ->
                val historyList = list.records.reversed().flatMap {
                    MainAIWrapMsg.convertFromHistory(it)
                }.toMutableList()
                LogUtils.log("AIChatImpl", "msgPageHistoryList:success ${historyList}")
                // The key is taken from lastMsgId only when p is 1, and it is read before the
                // cursor moves below, so it names the position this page was loaded from.
                historyLiveData.postValue(Pair((if(p == 1) lastMsgId else null).toString(), historyList))
                // After reversal the first bubble comes from the last record returned, and its
                // msgId becomes the next cursor; an empty page leaves the cursor unchanged, and a
                // msgId that is not a number makes toLong throw.
                historyList.firstOrNull()?.let {
                    lastMsgId = it.msgId.toLong()
                }
            }, {
                historyLiveData.postValue(Pair(null, listOf<MainAIWrapMsg>()))
            }
        )
    }

    /**
     * Moves the cursor to the given id and reloads page 1 from there.
     */
    override fun removeMessage(vm: BaseViewModel, msgId: Long) {
        lastMsgId = msgId
        loadChatHistory(vm, 1)
    }

    override fun updateAiMessage(vm: BaseViewModel, aiMsg: MainAIWrapMsg, paaType: Int) {
        vm.launchRequest(
            {
                return@launchRequest ApiRepository.getAiChatPaaList(paaType)
            },{list ->
                aiMsg.status = ChatMsgStatus.COMPLETE
                aiMsg.inspirationReply = list
                aiMsg.isShowAiChartPaa = true
                // Stores the first suggestion text, or an empty string when the list is null or
                // empty, replacing the guard entry set by handleReplyStatus.
                saveMap[aiMsg.id] = list?.firstOrNull()?.text ?: ""
                stringPairLiveData.postValue(Pair(currentMsgId, aiMsg.msg))
            }
        )
    }

    override fun saveMessageMap(vm: BaseViewModel, entity: BaseChatV2, msgSaveMap: Map<String, String>) {
        // Keys and values come from the same map, so both lists share its order; with answerMap
        // {a→"Hi", b→"More"}, reply is [Hi, More] and suggestionIds is [a, b], and the ids are
        // what suggestionsLiveData receives.
        val reply = msgSaveMap.values.toList()
        val suggestionIds = msgSaveMap.keys.toList()
        vm.launchRequest(
            {
                return@launchRequest ApiRepository.sendAiChatMsg(AiChatMsg(
                    requestId = entity.requestId,
                    sessionId = entity.sessionId ?: "",
                    fromUserId = LoginUtils.getUserId(),
                    fromUserName = LoginUtils.getNickname(),
                    fromUserPhone = LoginUtils.getPhone(),
                    msgType = entity.msgType,
                    bizType = entity.bizType,
                    triggerType = entity.triggerType,
                    msgContent = entity.msgContent,
                    replyContent = reply,
                    visibleFlag = entity.visibleFlag,
                    isPaid = if (Constants.isFlagG) 1 else 0,
                    tokenInput = entity.tokenInput,
                    tokenOutput = entity.tokenOutput,
                    userProfileIds = entity.userProfileIds()
                ))
            }, {
                // Only the first message saved while the cursor is still empty seeds lastMsgId;
                // missing response fields below fall back to empty strings.
                if (lastMsgId == null) {
                    lastMsgId = it?.msgId?.toLong()
                }
                suggestionsLiveData.postValue(Pair(it?.msgId ?: "", suggestionIds))
                Constants.setSampleRate(false)
                EventBus.getDefault().post(DrawerViewEvent.HistoryConversationListEvent(
                    it?.bookmarkId ?: ""
                ))
                LogUtils.log("AIChatImpl", "saveAiChatMsg:success")
            }, {
                // On failure the current bubble shows a retry prompt and is marked failed.
                stringPairLiveData.postValue(Pair(currentMsgId, "服务器开小差啦，请重新提问"))
                msgStatusLiveData.postValue(Pair(currentMsgId, ChatMsgStatus.FAIL))
                LogUtils.log("AIChatImpl", "saveAiChatMsg:error")
            }
        )
    }

    /**
     * Stamps CLIENT_END and uploads every stage recorded this turn as one trace under the chunk's
     * logId and sessionId; the response is ignored.
     */
    override fun saveChat(vm: BaseViewModel, baseChatV2: BaseChatV2) {
        vm.launchRequest({
            timestampMap["CLIENT_END"] = System.currentTimeMillis()
            // A mutableMapOf keeps insertion order, so stages are sent as start, first token, end.
            val stages = timestampMap.map {
                AiTraceSave.StageEvent(it.value, it.key)
            }
            return@launchRequest ApiRepository.saveAiTrace(AiTraceSave(LoginUtils.getUserId(), baseChatV2.logId, baseChatV2.sessionId, stages))
        },{})
    }

    /**
     * A typed command has no source message id, so nothing extra is marked complete when the
     * stream ends.
     */
    override fun sendCommand(vm: BaseViewModel, command: String, localMsg: MainAIWrapMsg) {
        dispatchCommand(vm, command,null, localMsg)
    }
    /**
     * The question's own id is passed along and marked COMPLETE once the stream completes.
     */
    override fun sendQuestion(vm: BaseViewModel, question:MainAIWrapMsg, localMsg: MainAIWrapMsg) {
        dispatchCommand(vm, question.msg, question.id, localMsg)
    }

    /**
     * Clearing the three maps first keeps guards, bubble texts and timings from the previous turn
     * out of this one.
     */
    private fun dispatchCommand(vm: BaseViewModel, command: String, commandId: String?, localMsg: MainAIWrapMsg) {
        timestampMap.clear()
        answerMap.clear()
        saveMap.clear()
        sendingLiveData.postValue(true)
        var userChat = UserChatV2(sessionId, command, LoginUtils.getUserId(), localMsg.triggerType, localMsg.dataExt?.recordIds)
        //响应内容StringBuffer
        val msgBuilder = StringBuffer()
        currentMsgId = localMsg.id
        localMsg.question = command
        // isDivider records whether the previous chunk contained a blank line; the text builder
        // holds the text of the bubble named by currentMsgId.
        var isDivider = false
        timestampMap["CLIENT_START"] = System.currentTimeMillis()
        vm.launchStream(BaseChatV2::class.java,{
            ApiRepository.streamUserChatV2(userChat)
        }, { v ->
            if (v != null) {
                // requestId, bizType and sessionId are refreshed from each chunk, so the last
                // chunk's values remain.
                val isFinish = v.isFinish()
                localMsg.requestId = v.requestId
                localMsg.bizType = v.bizType
                sessionId = v.sessionId
                // Only the first chunk sets the first-token stage.
                if (timestampMap["CLIENT_FIRST_TOKEN"] == null) {
                    timestampMap["CLIENT_FIRST_TOKEN"] = System.currentTimeMillis()
                }
                handleReplyStatus(Pair(localMsg, vm), v) {
                    // Skipped once the text has moved on to a later bubble, so the original
                    // message is not set back to answering.
                    if (currentMsgId == localMsg.id) {
                        localMsg.status = ChatMsgStatus.ANSWERING
                    }
                    val reply = v.replyMsg()
                    with(splitReply(reply, isDivider)) {
                        val isExtraMsg = first
                        val msgList = second
                        // Example: chunk "abc" fills the current bubble, the next chunk "de\n\n"
                        // appends to give "abcde" and sets isDivider, and the following chunk "fg"
                        // then opens a new bubble. An empty answerMap forces the first text into
                        // localMsg even after a divider.
                        if (isExtraMsg && answerMap.isNotEmpty()) {
                            appendReplyItems(msgList, msgBuilder, v.requestId)
                        } else if (msgList.isNotEmpty()) {
                            val firstMsg = msgList.first()
                            val extraMsg = msgList.takeLast(msgList.size - 1)
                            msgBuilder.append(firstMsg)
                            val text = msgBuilder.toString()
                            answerMap[currentMsgId] = text
                            // setValue delivers at once, while postValue may merge rapid updates,
                            // so each piece reaches observers before aiMsgLiveData announces the
                            // next bubble; it requires this callback to run on the main thread.
                            stringPairLiveData.value = Pair(currentMsgId, text)
                            appendReplyItems(extraMsg, msgBuilder, v.requestId)
                        }
                    }
                    isDivider = reply.contains("\n\n")
                    // COMPLETE goes to currentMsgId, which is the last bubble when the reply was
                    // split, and the whole answerMap is persisted.
                    if (isFinish) {
                        msgStatusLiveData.postValue(Pair(currentMsgId, ChatMsgStatus.COMPLETE))
                        sendingLiveData.value = false
                        saveMessageMap(vm, v, answerMap)
                        saveChat(vm, v)
                    }
                }
            } else {
                // A null chunk counts as a failure: the bubble is reset to the sent command text
                // and marked failed.
                stringPairLiveData.postValue(Pair(currentMsgId, command))
                msgStatusLiveData.postValue(Pair(currentMsgId, ChatMsgStatus.FAIL))
                sendingLiveData.value = false
            }
        }, {
            stringPairLiveData.postValue(Pair(currentMsgId, command))
            msgStatusLiveData.postValue(Pair(currentMsgId, ChatMsgStatus.FAIL))
            sendingLiveData.value = false
        }, {
            // Stream completion handler; only sendQuestion supplies commandId.
            commandId?.let {
                msgStatusLiveData.postValue(Pair(it, ChatMsgStatus.COMPLETE))
            }
        })
    }


    /**
     * Routes a chunk by its code: 200 and unknown codes run invoke, the plain text path, while
     * 1001, 1002 and 1050 update msg directly and never call invoke. Any non-200 code clears the
     * sending flag first, even one later routed to invoke.
     */
    private fun handleReplyStatus(pair: Pair<MainAIWrapMsg, BaseViewModel>, entity: BaseChatV2, invoke: () -> Unit) {
        val msg = pair.first
        val model = pair.second
        if (entity.code != 200) {
            sendingLiveData.value = false
        }
        when (entity.code) {
            200 -> {
                invoke()
            }

            // Document choice reply: the records go onto the message, and the type 1 suggestion
            // list is loaded at finish.
            1001 -> {
                if (msg.dataExt == null) {
                    msg.dataExt = AiChatMsgExtend()
                }
                msg.chatMsgType = AIChatMsgTypeEnums.DOCUMENT
                msg.dataExt?.records = entity.dataV2?.records
                msg.isChoiceDocument = true
                // saveMap serves as a once-per-message guard here. Later 1001 chunks for the same
                // message return unless they finish it, so only the first one and the finishing one are shown.
                if (saveMap.containsKey(msg.id) && !entity.isFinish()) {
                    return
                } else {
                    saveMap[msg.id] = ""
                }
                if (currentMsgId == msg.id) {
                    msg.status = ChatMsgStatus.ANSWERING
                }
                stringPairLiveData.postValue(Pair(currentMsgId, entity.replyMsg()))
                // saveMap for this message is written here and again by updateAiMessage when its
                // request succeeds.
                if (entity.isFinish()) {
                    updateAiMessage(model, msg, 1)
                    saveChat(model, entity)
                    msgStatusLiveData.postValue(Pair(currentMsgId, ChatMsgStatus.COMPLETE))
                    saveMap[msg.id] = entity.replyMsg()
                }
            }
            // Star chart reply: every chunk updates records and text without the guard; only the
            // finishing chunk is guarded.
            1002 -> {
                if (msg.dataExt == null) {
                    msg.dataExt = AiChatMsgExtend()
                }
                msg.dataExt?.records = entity.dataV2?.records
                msg.chatMsgType = AIChatMsgTypeEnums.STAR_CHART
                msg.status = ChatMsgStatus.ANSWERING
                stringPairLiveData.postValue(Pair(currentMsgId, entity.replyMsg()))
                if (entity.isFinish()) {
                    // On the first finish for this message the reply is saved hidden (visibleFlag
                    // 0) under currentMsgId; a second finish for the same message returns before
                    // suggestions are reloaded.
                    var containRec = saveMap.containsKey(msg.id)
                    if (!containRec) {
                        entity.visibleFlag = 0;
                        saveMessageMap(model, entity, mapOf(currentMsgId to entity.replyMsg()))
                    }

                    if (containRec) {
                        return
                    } else {
                        saveMap[msg.id] = ""
                    }
                    updateAiMessage(model, msg, 3)
                    saveChat(model, entity)
                    msgStatusLiveData.postValue(Pair(currentMsgId, ChatMsgStatus.COMPLETE))
                }
            }
            // Reply offering a single fixed choice; each accepted chunk marks the message complete
            // with that option attached, not only the finishing one.
            1050 -> {
                // The same once-per-message guard applies; repeated 1050 chunks for a message are
                // ignored unless they finish it.
                if (saveMap.containsKey(msg.id) && !entity.isFinish()) {
                    return
                } else {
                    saveMap[msg.id] = ""
                }
                msg.status = ChatMsgStatus.ANSWERING
                msg.chatMsgType = AIChatMsgTypeEnums.ANSWER
                stringPairLiveData.postValue(Pair(currentMsgId, entity.replyMsg()))
                msg.status = ChatMsgStatus.COMPLETE
                msg.inspirationReply = listOf(AiChatPaa("选择档案", 0))
                msg.isShowAiChartPaa = true
                if (entity.isFinish()) {
                    msgStatusLiveData.postValue(Pair(currentMsgId, ChatMsgStatus.COMPLETE))
                    saveMap[msg.id] = entity.replyMsg()
                    saveChat(model, entity)
                }
            }
            else -> invoke()
        }
    }

    /**
     * Opens one bubble per piece: each resets the builder to that piece, moves currentMsgId to the
     * new id and records it in answerMap, so afterwards both belong to the last piece. An empty
     * list changes nothing.
     */
    private fun appendReplyItems(msgList: List<String>, msgBuilder: StringBuffer, requestId: String?) {
        msgList.forEach { s ->
            msgBuilder.setLength(0)
            val msg = MainAIWrapMsg.generateWaitMsg()
            msg.msg = s
            currentMsgId = msg.id
            msg.status = ChatMsgStatus.ANSWERING
            msg.requestId = requestId
            msgBuilder.append(s)
            answerMap[currentMsgId] = msgBuilder.toString()
            aiMsgLiveData.value = msg
        }
    }

    // 按空行拆分回复，first 表示是否需要另起新消息
    private fun splitReply(currentMsg: String, isDivider: Boolean):Pair<Boolean, List<String>> {
        // Blank pieces are dropped, so "a\n\n\n\nb" gives [a, b] and "a\n\n" gives [a].
        val reply = currentMsg.split("\n\n").filter { it.trim().isNotEmpty() }
        return Pair(isDivider || currentMsg.trim().endsWith("\n\n"), reply)
    }

    /**
     * Takes the first non-null entry of replyContent, or an empty string when there is none.
     */
    private fun BaseChatV2.replyMsg(): String {
        return replyContent.filterNotNull().firstOrNull() ?: ""
    }

    /**
     * Profile ids sent with a saved message come from the chunk's records; missing data gives an
     * empty list.
     */
    private fun BaseChatV2.userProfileIds(): List<String> {
        return dataV2?.records?.map {
            it.id.toString()
        } ?: emptyList()
    }

    /**
     * A null receiver or null content both give an empty string.
     */
    private fun Message?.contentOrEmpty(): String {
        return this?.content ?: ""
    }

    private fun StringBuilder.builderToString(): String {
        return toString()
    }

}
