/*
 * Drives an AI chat screen by sending user text or choice options to a streaming chat endpoint,
 * folding each JSON chunk into one WrapMsg and reposting it through messageLiveData, then saving
 * the finished answer on the server. currentRequestId is set by send-chat chunks and read by
 * stopChat, and taEnabled carries a response flag into the next request. History paging uses
 * lastMsgId as a cursor, and saveMsgInfo can also set that cursor. The first history page starts
 * the prologue check once. Rating, reset, login-out and document checks are single requests that
 * report through their own LiveData.
 */
package com.evdavo.whitepeachplanet.model

import androidx.lifecycle.MutableLiveData
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.AnswerLikeRequest
import com.evdavo.whitepeachplanet.model.entity.AnswerRequest
import com.evdavo.whitepeachplanet.model.entity.BaseChat
import com.evdavo.whitepeachplanet.model.entity.CustomParameters
import com.evdavo.whitepeachplanet.model.entity.MsgPageListRequest
import com.evdavo.whitepeachplanet.model.entity.Parameters
import com.evdavo.whitepeachplanet.model.entity.PrologueQuestionEntity
import com.evdavo.whitepeachplanet.model.entity.UserChat
import com.evdavo.whitepeachplanet.model.entity.UserProfile
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.model.enums.ChatLikeEnum
import com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus
import com.evdavo.whitepeachplanet.model.enums.ChatMsgTypeEnum
import com.evdavo.whitepeachplanet.model.enums.FinishStatus
import com.evdavo.whitepeachplanet.model.enums.MessageContentType
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.base.utils.DateUtils
import evdavo.taobaibai.net.network.retrofit.RetrofitEngine
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.PlantLogUtils
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AIChatViewModel : BaseViewModel() {

    /**
     * Guards the one-time prologue check in loadHistory and also tells historyLiveData observers
     * whether a page is the first one (false) or an older one.
     */
    private var prologueLoaded = false
    /**
     * Sent with each new chat request. It is set from a response's taFlag on error code 1000 and
     * cleared on any code other than 1000, 1001 and 30001, including null.
     */
    var taEnabled = false

    /**
     * Request id of the answer being streamed, which stopChat reads. Send-chat chunks set it,
     * using an empty string when a chunk has none, a finished chunk clears it, and prologue chunks
     * never set it.
     */
    private var currentRequestId: String? = null
    var pendingMsg: WrapMsg? = null

    // LiveData
    val messageLiveData = MutableLiveData<WrapMsg>()
    val questionLiveData = MutableLiveData<String>()
    var localMsgLiveData = MutableLiveData<WrapMsg>()
    var loadingLiveData = MutableLiveData<Boolean>()
    var tipLiveData = MutableLiveData<String>()
    var hasRecordLiveData = MutableLiveData<Boolean>()
    val historyLiveData = MutableLiveData<Pair<Boolean, List<WrapMsg>>>()
    val ratingTagLiveData = MutableLiveData<Pair<Triple<ChatLikeEnum, Int, WrapMsg>, List<String>>>()
    val likeResultEvent = SingleLiveEvent<Int>()
    val inputEnabledLiveData = MutableLiveData<Boolean>()

    private var historyPageSize = 20
    /**
     * Paging cursor that starts at the Long.MAX_VALUE string, so the first page is asked for from
     * the newest end. It then moves to the last id of each non-empty page.
     */
    private var lastMsgId = Long.MAX_VALUE.toString()

    init {
        // Starts with the network indicator off; sending and the prologue switch it on.
        RetrofitEngine.networkLiveData.postValue(false)
    }

    /**
     * Same as sendChatMessageWith, except that any Throwable thrown by that call is only printed
     * and never reaches the caller.
     */
    fun sendChatMessageSafely(content: String, localMsg: WrapMsg, choiceOptions: List<String>? = null) {
        try {
            sendChatMessageWith(content, localMsg, choiceOptions)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun sendChatMessageWith(content: String, localMsg: WrapMsg, choiceOptions: List<String>? = null) {
        val request = UserChat(
            content = content,
            userProfile = UserProfile(LoginUtils.userId, LoginUtils.nickname),
            parameters = Parameters(incrementalOutput = false),
            customParameters = CustomParameters(emptyList(), taEnabled)
        )
        // A non-null option list replaces the custom parameters built above, so the taEnabled
        // value given there is not passed in this call.
        choiceOptions?.let {
            request.customParameters = CustomParameters(it)
        }

        loadingLiveData.postValue(false)
        RetrofitEngine.networkLiveData.postValue(true)
        // 获取推荐
        requestInspiration(localMsg,content)

        // Cleared before the stream starts, so stopChat does nothing until the first chunk
        // supplies a request id.
        currentRequestId = null
        // Each emitted JSON string is one chunk for localMsg, and only a finished chunk with no
        // error code saves the message. Failures are handled on the main thread.
        launchFlow({ observeChatFlow(request) }, { responseJson ->
            handleChatResponse(responseJson,localMsg,true) { message ->
                saveMsgInfo(localMsg.msg ,localMsg.id,message,localMsg)
            }
        }, { _ ->
            withContext(Dispatchers.Main) {
                handleSendChatFailure(localMsg, content)
            }
        }, {logSendChatComplete()}, false)
    }

     /**
      * A thumbs-down with z false first fetches rating tags so one can be chosen; every other case
      * submits the rating right away.
      */
     fun rateMessage(targetMode: ChatLikeEnum, z: Boolean, i: Int, wrapMsg: WrapMsg) {
        if (targetMode == ChatLikeEnum.THUMBS_DOWN && !z) {
            fetchRatingTagList(targetMode, i, wrapMsg)
        } else {
            submitRating(targetMode, z, i, wrapMsg)
        }
    }

    fun checkPrologue() {
        launchUI { checkPrologue(this@AIChatViewModel, false, this@AIChatViewModel) }
    }

    /**
     * Folds one JSON chunk into msg in place and posts that same object, so observers see it grow.
     * The error code picks the message type: for example, 1001 gives a document_select message
     * whose text is errorMessage and whose extra data is response.data, while a null code takes
     * the first choice's first message content.
     */
    private fun handleChatResponse(
        json: String,
        msg: WrapMsg,
        isStream: Boolean = true,
        isFromPrologue: Boolean = false,
        onCompleted: (BaseChat) -> Unit
    ) {
        val response = GsonUtils.fromJson(json, BaseChat::class.java)
        // Only streams from sendChatMessageWith set the id that stopChat uses.
        if (isStream) currentRequestId = response.requestId ?: ""
        loadingLiveData.postValue(true)

        val baseMsg = response.choices.getOrNull(0)?.messages?.getOrNull(0)
        // A response with no choices or no messages counts as not finished.
        val isFinished = baseMsg?.isFinish() ?: false

        when (response.errorCode) {
            1000 -> {
                msg.chatMsgType = ChatMsgTypeEnum.document_create
                msg.msg = response.errorMessage ?: ""
                msg.question = response.question ?: ""
                response.taFlag?.let {
                    taEnabled = it
                    msg.taFlag = taEnabled
                }
            }

            1001 -> {
                msg.msg = response.errorMessage ?: ""
                msg.question = response.question ?: ""
                msg.chatMsgType = ChatMsgTypeEnum.document_select
                msg.dataExt = response.data
            }

            30001 -> {
                msg.msg = baseMsg?.content ?: ""
                msg.question = response.question ?: ""
                response.taFlag?.let{msg.taFlag = it}
            }

            else -> {
                msg.msg = baseMsg?.content ?: ""
                // Any other code, including null, turns the flag off for the next request.
                taEnabled = false
            }
        }

        msg.status = ChatMsgStatus.ANSWERING
        // A finished chunk is marked CHANGING and an unfinished one WAITING; the status is
        // ANSWERING either way.
        msg.finishStatus = if(isFinished) FinishStatus.CHANGING else FinishStatus.WAITING
        msg.requestId = response.requestId
        if (isFinished) {
            currentRequestId = null
            PlantLogUtils.log("requestId"," ${response.requestId}")
            PlantLogUtils.log("question"," ${response.question}")
            PlantLogUtils.log("completeMsg"," ${msg.msg}")
            // Normal answers are saved only when no error code came back, while prologue answers
            // are saved whatever the code, so startPrologue can react to 30001.
            if (response.errorCode == null || isFromPrologue) {
                baseMsg?.let {
                    onCompleted.invoke(response)
                }
            }
        }
        messageLiveData.postValue(msg)
    }

     fun ensureDocument() {
        launchRequest({ com.evdavo.whitepeachplanet.model.ensureDocument() },
            {
            // A null result counts as no record.
            hasRecordLiveData.postValue(it?.hasRecord ?: false)
        },
            showLoading = false
        )
    }
     fun stopChat() {
        // There is nothing to stop when no chunk has given an id yet or the last stream finished.
        val id = currentRequestId ?: return
        launchRequest({ stopChatStatus(id) }, { success ->
            if (success) {
                RetrofitEngine.networkLiveData.postValue(false)
                // This reads currentRequestId again when the stop succeeds, so it posts an empty
                // string if the stream finished in the meantime.
                questionLiveData.postValue(currentRequestId ?: "")
            }
        })
    }

    fun submitRating(
        targetMode: ChatLikeEnum,
        z: Boolean,
        i: Int,
        wrapMsg: WrapMsg,
        tag: String? = null,
        tip: String? = null
    ) {
        // When z is true only the short AnswerRequest with id and rating is sent; otherwise
        // AnswerLikeRequest also carries the date, request id, text and the optional tag and tip.
        val request = if (z) AnswerRequest(
            msgId = wrapMsg.msgId,
            rating = targetMode.code.toString()
        ) else AnswerLikeRequest(
            id = wrapMsg.msgId,
            rate = targetMode.code.toString(),
            sendDate = wrapMsg.msgDate,
            requestId = wrapMsg.requestId ?: "",
            msgContent = wrapMsg.msg,
            tag = tag,
            text = tip
        )

        launchRequest(
            { submitRatingResponse(z, request) },
            {
                // A null result changes nothing. On success, z resets the like state to DEFAULT
                // and otherwise sets the new mode, and position i is posted once so that row can
                // refresh.
                it?.let {
                    if (z) wrapMsg.likeMode = ChatLikeEnum.DEFAULT
                    else wrapMsg.likeMode = targetMode
                    likeResultEvent.postValue(i)
                }
            },
            showLoading = true
        )
    }

     fun loadHistory() {
        launchRequest({
            val request = MsgPageListRequest(
                pageSize = historyPageSize,
                userId = LoginUtils.userId,
                msgId = lastMsgId
            )
            ApiRepository.fetchMessagePage(request)
        }, { response ->
            if (response.isNotEmpty()) lastMsgId = response.last().id

            // Reversing the page puts its records oldest first, and one server record may expand
            // into several WrapMsg items.
            val messageList = mutableListOf<WrapMsg>().apply {
                response.reversed().forEach { addAll(WrapMsg.convert(it)) }
            }
            historyLiveData.postValue(Pair(prologueLoaded, messageList))
            // The prologue check runs only after the first page.
            if (!prologueLoaded) {
                checkPrologue()
                prologueLoaded = true
            }
        }, showLoading = false)
    }

    // 请求开场白预制问题
    private fun fetchPreQuestion(wrapMsg: WrapMsg) {
        launchUI {
            loadPreQuestions(this@AIChatViewModel, false, wrapMsg, this@AIChatViewModel, this@AIChatViewModel)
        }
    }

    private fun fetchRatingTagList(targetMode: ChatLikeEnum, i: Int, wrapMsg: WrapMsg) {
        // Tags are posted with the mode, list position and message, so a chosen tag can later be
        // passed to submitRating. A null tag list posts nothing.
        launchRequest({ getRatingTagList() }, { tags ->
            tags?.let {
                ratingTagLiveData.postValue(Pair(Triple(targetMode, i, wrapMsg), it))
            }
        }, showLoading = false)
    }

     /**
      * The timestamp is in seconds, so it is multiplied by 1000 to give the milliseconds that Date
      * expects.
      */
     fun todayDateValue(): String =
         DateUtils.formatDate(java.util.Date(LoginUtils.getTimeStampForSeconds() * 1000), "yyyy-MM-dd")


    fun requestInspiration(localMsg: WrapMsg,content: String) {
        launchUI {
            InspirationReplyLaunch(this@AIChatViewModel, false, content, localMsg, this@AIChatViewModel).invoke(this)
        }
    }

     fun loginOut() {
        // The returned string goes to tipLiveData.
        launchRequest({ LoginOutRequest().invoke(this) }, { s ->
            tipLiveData.postValue(s)
        })
    }

    // 问题统计
    fun countPreQuestion(prologueQuestion: PrologueQuestionEntity) {
        launchUI {
            preQuestionCount(this@AIChatViewModel, false, prologueQuestion)
        }
    }

    // 开场白
    fun startPrologue(wrapMsg: WrapMsg) {
        // The network indicator goes on before the preset questions and the prologue stream are
        // started.
        RetrofitEngine.networkLiveData.postValue(true)
        // 预制问题
        fetchPreQuestion(wrapMsg)
        // Prologue chunks are handled as non-stream, so they never set the stop id, but the
        // finished one is always saved.
        launchFlow({ prologueEvents() },
            { responseJson ->
                handleChatResponse(responseJson,wrapMsg,false,true) { message ->
                    saveMsgInfo(wrapMsg.msg,wrapMsg.id,message,wrapMsg)
                    // Code 30001 marks this prologue message as needing a new document.
                    if (message.errorCode == 30001) {
                        wrapMsg.isNeedNewDocument = true
                    }
                }
            })
    }

    // 重置
     fun resetChat() {
        launchRequest({ com.evdavo.whitepeachplanet.model.resetChat() },
            { success ->
                if (success) {
                    // On success, a local command message is added with a random id, already
                    // complete and finished, whose text comes from a string resource.
                    localMsgLiveData.postValue(
                        WrapMsg(
                            UUID.randomUUID().hashCode(),
                            ChatMsgTypeEnum.cmd,
                            ChatMsgStatus.COMPLETE,
                            FinishStatus.FINISH,
                            getApplication<android.app.Application>().getString(
                                R.string.p
                            )
                        )
                    )
                }
            })
    }

    /**
     * Saves a finished answer on the server with type PROLOGUE for opening remarks and TEXT
     * otherwise, passing msg as the related-questions text and localId as the index. On success
     * the returned msgId replaces the history cursor only while the cursor still holds its
     * starting value.
     */
    private fun saveMsgInfo(msg: String,localId:Int, content: BaseChat,localMsg: WrapMsg) {

        val type = if(localMsg.chatMsgType == ChatMsgTypeEnum.opening_remarks) MessageContentType.PROLOGUE.value  else  MessageContentType.TEXT .value
        // 保存消息
        launchRequest({
            com.evdavo.whitepeachplanet.model.saveMsgInfo(
                chatMessageBody = content,
                index = localId,
                wrapMsg = localMsg,
                relatedQuestionsList = msg,
                relatedQuestionFrom = type
            )
        }, { onMessageSaved ->
            onMessageSaved?.let {
                // 更新最后一条msgId
                if(lastMsgId == Long.MAX_VALUE.toString()) lastMsgId = it["msgId"] ?: Long.MAX_VALUE.toString()
                // A missing msgId or sendDate becomes an empty string, and submitRating later
                // sends these fields.
                localMsg.msgId = it["msgId"] ?: ""
                localMsg.msgDate = it["sendDate"] ?: ""
            }
        }, showLoading = false)
    }

    fun saveChatDate() {
        // Stores today's date in shared preferences under the user id.
        SharedPreferencesUtil.getInstance().saveUserDate(LoginUtils.userId, todayDateValue())
    }

     fun deleteChat() {
         // Hides the loading indicator first, then runs the file deletion on the IO dispatcher.
         hideLoading()
         launchUI {
             withContext(Dispatchers.IO) { deleteChatFile() }
         }
    }
}
