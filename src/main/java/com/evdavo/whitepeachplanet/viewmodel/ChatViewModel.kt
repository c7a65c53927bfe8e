/*
 * Builds and sends instant-messaging chat messages through the Hyphenate EMClient SDK, and calls
 * the app backend for sessions, orders and voice calls. Custom messages carry the sender's profile
 * in a params map of strings; CMD messages carry call or unfollow data in named attributes. A
 * message is built and wrapped in LOADING_STATE with send callbacks, then sent through
 * sendMessage2 directly or after a media upload (uploadMedia → sendImgMsg → sendMessage2). On
 * either send outcome the wrapper becomes COMPLETE_STATE and goes to sendResultLiveData. History
 * is paged with the shared lastMsgId cursor, and image messages from every page collect in
 * imageMessages; other results reach the UI through LiveData and SingleLiveEvent fields.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.chat.WrapEMMessage
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallRequest
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallResponse
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallStatusRequest
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CallAction
import com.evdavo.whitepeachplanet.model.entity.ChatBusinessTypeEnum
import com.evdavo.whitepeachplanet.model.entity.CustomerServiceBean
import com.evdavo.whitepeachplanet.model.entity.DeleteCare
import com.evdavo.whitepeachplanet.model.entity.IMCallBean
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import com.evdavo.whitepeachplanet.model.entity.SendSignCardBean
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.evdavo.whitepeachplanet.utils.AliUploadUtil
import com.evdavo.whitepeachplanet.utils.BlacklistedWordsManager
import com.evdavo.whitepeachplanet.utils.IMMessageHelper
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.google.gson.Gson
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent

/**
 * Open, so subclasses can override the three open members: createCustomMsg, sendMessage2 and
 * uploadMessage.
 */
open class ChatViewModel : BaseViewModel() {
    companion object {
        /**
         * Values for WrapEMMessage.state: LOADING_STATE while a send is in flight, COMPLETE_STATE
         * once a send callback has run or when the message was read from the local database.
         */
        const val LOADING_STATE = "loading_state"
        const val COMPLETE_STATE = "complete_state"
        const val TAG = "ChatViewModel"
        const val DELETE_TYPE = "delete"
        const val CANCEL_FOLLOW_CMD = "CancelFollow"
        /**
         * 1000 * 60 * 5 = 300000 milliseconds, which is five minutes.
         */
        const val TIMEOUT_MS = 1000 * 60 * 5
        /**
         * Number of stored messages asked for on each loadMoreMsgFromDB call in loadMessages.
         */
        const val PAGE_SIZE = 200

        @JvmStatic
        fun createCallMsg(imCallBean: IMCallBean): EMMessage {
            // A CMD message shows no text. The receiver gets everything from the attributes below,
            // so the attribute keys must match what the receiving side reads.
            val sendMessage1 = EMMessage.createSendMessage(EMMessage.Type.CMD)
            sendMessage1.chatType = EMMessage.ChatType.Chat
            val cmd = EMCmdMessageBody(IMMessageEnums.CALL_MSG_TYPE.value)
            sendMessage1.addBody(cmd)
            //目标用户
            sendMessage1.to = imCallBean.toHxUserName
            // The IMCallBean fields are copied one-to-one, with two differences: msgState is
            // stored as its numeric num rather than as the enum, and toHeadImage is stored under
            // the key "toHeaderImage".
            sendMessage1.setAttribute("callTimeStamp", imCallBean.callTimeStamp)
            sendMessage1.setAttribute("callMsgId", imCallBean.callMsgId)
            sendMessage1.setAttribute("sourceHxUserName", imCallBean.sourceHxUserName)
            sendMessage1.setAttribute("toHxUserName", imCallBean.toHxUserName)
            sendMessage1.setAttribute("sourceId", imCallBean.sourceId)
            sendMessage1.setAttribute("sourceNickName", imCallBean.sourceNickName)
            sendMessage1.setAttribute("sourceHeadImage", imCallBean.sourceHeadImage)
            sendMessage1.setAttribute("toId", imCallBean.toId)
            sendMessage1.setAttribute("msgState", imCallBean.msgState.num)
            sendMessage1.setAttribute("msgTime", imCallBean.msgTime)
            sendMessage1.setAttribute("channelId", imCallBean.channelId)
            sendMessage1.setAttribute("toNickName", imCallBean.toNickName)
            sendMessage1.setAttribute("chatType", imCallBean.chatType)
            sendMessage1.setAttribute("toHeaderImage", imCallBean.toHeadImage)
            return sendMessage1
        }

        @JvmStatic
        fun createDeleteCareMsg(deleteCare: DeleteCare, hxUsername: String): EMMessage {
            // Unfollow notice. The body action is CANCEL_FOLLOW_CMD and the only attribute is the
            // DeleteCare's userId.
            val sendMessage1 = EMMessage.createSendMessage(EMMessage.Type.CMD)
            sendMessage1.chatType = EMMessage.ChatType.Chat
            val cmd = EMCmdMessageBody(CANCEL_FOLLOW_CMD)
            sendMessage1.addBody(cmd)
            //目标用户
            sendMessage1.to = hxUsername
            sendMessage1.setAttribute("userId", deleteCare.userId)

            return sendMessage1
        }

        @JvmStatic
        fun createCancelFollowMsg(toHxUserName: String): EMMessage {
            // Unlike createDeleteCareMsg, the body action here is the call type and the unfollow
            // marker goes in the "cmd" attribute, so a receiver can only tell this message apart
            // by reading that attribute. No chatType is set here.
            val sendMessage1 = EMMessage.createSendMessage(EMMessage.Type.CMD)
            val cmd = EMCmdMessageBody(IMMessageEnums.CALL_MSG_TYPE.value)
            sendMessage1.setAttribute("cmd", CANCEL_FOLLOW_CMD)
            sendMessage1.addBody(cmd)
            //TargetUser
            sendMessage1.to = toHxUserName
            return sendMessage1
        }

        /**
         * Builds the same params map as createCustomMsg and also sets attributes with the same
         * keys as the call CMD in createCallMsg. Sender avatar, nickname and id are read from
         * LoginUtils when the message is built. callMsgId is always blank here.
         */
        fun buildCustomMsg(
            conversationId: String,
            msgType: IMMessageEnums,
            content: String,
            duration: Int,
            quoteMessageId: String,
            chatType: EMMessage.ChatType,
            showTimeStamp: Boolean,
            toId: String,
            msgState: CallAction,
            channelId: String,
            toNickName: String,
            msgDays: String = "",
            level: String = "",
            toHeaderImage: String = ""
        ): EMMessage {
            val sendMessage1 = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
            val customBody = EMCustomMessageBody(msgType.value)
            // Every value in the params map is a string, so numbers and flags are converted to
            // text before they go in.
            val map = mutableMapOf<String, String>()
            val avatar = LoginUtils.getAvatar()
            val nickName = LoginUtils.getNickname()
            val userId = LoginUtils.getUserId()
            //自定义message
            map["msgType"] = msgType.value
            map["msgDays"] = msgDays
            map["level"] = level
            map["content"] = content
            map["avatar"] = avatar
            map["nickName"] = nickName
            map["userId"] = userId
            map["duration"] = duration.toString()
            map["quoteMessageId"] = quoteMessageId
            //网络图片地址
            map["remoteUrl"] = ""
            // The timestamp flag is stored as text: true becomes "1" and false becomes "0".
            map["showTime"] = if (showTimeStamp) {
                "1"
            } else {
                "0"
            }
            customBody.setParams(map)
            sendMessage1.addBody(customBody)
            //目标用户
            sendMessage1.to = conversationId
            sendMessage1.chatType = chatType
            sendMessage1.setAttribute("callMsgId", "")
            sendMessage1.setAttribute("sourceHxUserName", EMClient.getInstance().currentUser)
            sendMessage1.setAttribute("toHxUserName", conversationId)
            sendMessage1.setAttribute("sourceId", userId)
            sendMessage1.setAttribute("sourceNickName", nickName)
            sendMessage1.setAttribute("sourceHeadImage", avatar)
            sendMessage1.setAttribute("toHeaderImage", toHeaderImage)
            sendMessage1.setAttribute("toNickName", toNickName)
            sendMessage1.setAttribute("avatar", avatar)
            sendMessage1.setAttribute("nickName", nickName)
            sendMessage1.setAttribute("toId", toId)
            sendMessage1.setAttribute("msgState", msgState.num)
            // The same duration is written twice: as text in params "duration" (for example "65")
            // and as the int msgTime attribute (65).
            sendMessage1.setAttribute("msgTime", duration)
            sendMessage1.setAttribute("channelId", channelId)
            // The chat type is stored as its enum name, for example "GroupChat".
            sendMessage1.setAttribute("chatType", chatType.name)
            return sendMessage1
        }
    }

    /**
     * Receives the friendship tip message from sendCmdSourceIntimate, and only after the SDK
     * reports the send succeeded.
     */
    val cmdMsgLiveData = MutableLiveData<WrapEMMessage>()

    /**
     * Each value pairs one page of wrapped messages with the isFirstLoad flag, so the observer can
     * tell a first load from a pull-down load.
     */
    val messageListLiveData: MutableLiveData<Pair<List<WrapEMMessage>, Boolean>> =
        MutableLiveData()

    /**
     * Holds (message, list position). The same value is posted on success and on failure, so the
     * pair does not carry the outcome itself.
     */
    val sendResultLiveData: MutableLiveData<Pair<WrapEMMessage, Int>> = MutableLiveData()
    /**
     * Holds (new message, old position, new position) from createResendMessage's callbacks. It is
     * posted on success and on failure.
     */
    val resendResultLiveData: MutableLiveData<Triple<WrapEMMessage, Int, Int>> = MutableLiveData()
    val signCardLiveData = MutableLiveData<SendSignCardBean>()
    val customerServiceLiveData = MutableLiveData<CustomerServiceBean>()
    val customerServiceSessionLiveData = MutableLiveData<CustomerServiceBean>()

    /**
     * first says whether the voice call may go ahead; second is the check response, or null on the
     * error branches.
     */
    val voiceCallCheckLiveData = MutableLiveData<Pair<Boolean, AstrologerCallResponse?>>()

    /**
     * Receives the response, which may be null, from every branch of onPayPhoneChecked that does
     * not show a toast.
     */
    val callEvent = SingleLiveEvent<AstrologerCallResponse?>()

    /**
     * Receives the call message built after voiceCallPay succeeds. This class does not send that
     * message.
     */
    val msgEvent = SingleLiveEvent<WrapEMMessage>()

    /**
     * Builds a custom message addressed to conversationId and returns it wrapped in LOADING_STATE
     * with the send callbacks bound to position. It does not send anything; callers pass the
     * result to sendMessage2 or uploadMedia.
     */
    open fun createCustomMsg(
        conversationId: String,
        msgType: IMMessageEnums,
        content: String,
        duration: String,
        quoteMessageId: String,
        chatType: EMMessage.ChatType,
        showTimeStamp: Boolean,
        position: Int,
        businessTypeEnum: ChatBusinessTypeEnum,
        msgDays: String = "",
        level: String = ""
    ): WrapEMMessage {
        val sendMessage1 = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val customBody = EMCustomMessageBody(msgType.value)
        val map = mutableMapOf<String, String>()
        val avatar = LoginUtils.getAvatar()
        val nickName = LoginUtils.getNickname()
        val userId = LoginUtils.getUserId()
        //自定义message
        map["msgType"] = msgType.value
        map["msgDays"] = msgDays
        map["level"] = level
        map["content"] = content
        map["avatar"] = avatar
        map["nickName"] = nickName
        map["userId"] = userId
        map["duration"] = duration
        map["quoteMessageId"] = quoteMessageId
        // A snapshot of the quoted message is added only in customer-service chats, and only when
        // the quoted id is found in the local store. In every other case only quoteMessageId is
        // kept.
        if (businessTypeEnum.isCustomerChat() && quoteMessageId.isNotEmpty()) {
            val quotedMsg = EMClient.getInstance().chatManager().getMessage(quoteMessageId)
            if (quotedMsg != null) {
                val quotedMap = mutableMapOf<String, Any>()
                quotedMap["msgID"] = quotedMsg.msgId
                quotedMap["msgPreview"] = MessageUtils.getContent(quotedMsg)
                quotedMap["msgSender"] = MessageUtils.getNickName(quotedMsg)
                quotedMap["msgType"] = MessageUtils.getMsgType(quotedMsg)
                // The quoted fields (id, preview, sender, type) are turned into one JSON string,
                // because the params map only holds strings.
                map["quoteMessage"] = Gson().toJson(quotedMap)
            }
        }
        //Web路径
        map["remoteUrl"] = ""
        map["showTime"] = if (showTimeStamp) {
            "1"
        } else {
            "0"
        }
        customBody.setParams(map)
        sendMessage1.addBody(customBody)
        //目标用户
        sendMessage1.to = conversationId
        sendMessage1.chatType = chatType
        val wrapMsg = WrapEMMessage(sendMessage1, state = LOADING_STATE)
        // Binds position and both handlers to the wrapper. The handlers take (position, wrapper)
        // and (position, wrapper, code, error), matching onSendSuccess and onSendError.
        wrapMsg.setSendCallback(position, ::onSendSuccess, ::onSendError)
        return wrapMsg
    }

    /**
     * Same as createCustomMsg, but the message comes from buildCustomMsg, so it also carries the
     * call-style attributes. There is no quote snapshot, duration is an Int, and msgDays, level
     * and toHeaderImage keep their defaults.
     */
    fun createCustomMsgWithAttribute(
        conversationId: String,
        msgType: IMMessageEnums,
        content: String,
        duration: Int,
        quoteMessageId: String,
        chatType: EMMessage.ChatType,
        showTimeStamp: Boolean,
        position: Int,
        toId: String,
        msgState: CallAction,
        channelId: String,
        toNickName: String
    ): WrapEMMessage {
        val sendMessage1 = buildCustomMsg(
            conversationId,
            msgType,
            content,
            duration,
            quoteMessageId,
            chatType,
            showTimeStamp,
            toId,
            msgState,
            channelId,
            toNickName
        )
        val wrapMsg = WrapEMMessage(sendMessage1, state = LOADING_STATE)
        wrapMsg.setSendCallback(position, ::onSendSuccess, ::onSendError)
        return wrapMsg
    }


    /**
     * Posted by checkCallStatue as (check result, orderId or "").
     */
    val errorEvent = SingleLiveEvent<Pair<Boolean, String>>()
    /**
     * The result of BlacklistedWordsManager.checkImWords for the text passed to
     * isExistBlacklistedWord.
     */
    var blacklistResult = MutableLiveData<Boolean>()
    /**
     * content and msgId keep the last text sent for the blacklist check, so whoever observes
     * blacklistResult can find the message it refers to.
     */
    var content = ""
    var msgId = ""
    /**
     * Paging cursor for loadMessages. It keeps its value across calls until a non-empty page
     * replaces it.
     */
    var lastMsgId = ""

    /**
     * Asks the backend for the current customer-service session. If a sessionId exists, or
     * needSession is false, that result is posted as it is. Otherwise a new session is generated
     * and posted. Example: sessionId null with needSession true goes on to generateSessionId.
     */
    fun getSession(
        ext: Pair<String, SourceTypeEnum?>?,
        orderId: String?,
        needSession: Boolean = false
    ) {
        launchWithResult(
            block = { API.getApiService().getCustomerSessionId() }, success = {
                if (it.sessionId != null || !needSession) {
                    customerServiceLiveData.postValue(it)
                    return@launchWithResult
                }
                generateSessionId(ext, orderId) { info ->
                    customerServiceLiveData.postValue(info)
                }
            }
        )
    }

    /**
     * source comes from ext.second, falling back to SOURCE_MAIN. orderId is sent only when it is
     * non-null. The current user's app id and IM id are always included. dealCall runs only on the
     * success path.
     */
    fun generateSessionId(
        ext: Pair<String, SourceTypeEnum?>?,
        orderId: String? = null,
        dealCall: (CustomerServiceBean) -> Unit
    ) {
        val sourceData = ext?.second?.data ?: SourceTypeEnum.SOURCE_MAIN.data
        launchWithResult(block = {
            val map = mutableMapOf<String, Any>()
            map["source"] = sourceData
            if (orderId != null) {
                map["orderId"] = orderId
            }
            map["fromUserId"] = LoginUtils.getUserId()
            map["fromUserHxId"] = EMClient.getInstance().currentUser
            API.getApiService()
                .generateCustomerSessionId(createRequestBody(map))
        }, success = { dealCall.invoke(it) })
    }

    fun initData() {}

    fun loadData() {}

    /**
     * Image messages from every page loaded so far. Each new page is put in front of what is
     * already held.
     */
    val imageMessages: MutableList<EMMessage> = mutableListOf()

    ///下拉刷新
    fun loadMessages(conversationId: String, chatType: EMMessage.ChatType, isFirstLoad: Boolean) {
        val c =
            if (chatType == EMMessage.ChatType.Chat) {
                EMConversation.EMConversationType.Chat
            } else if (chatType == EMMessage.ChatType.GroupChat) {
                EMConversation.EMConversationType.GroupChat
            } else {
                EMConversation.EMConversationType.Chat
            }
        val conversation = EMClient.getInstance().chatManager().getConversation(
            conversationId,
            c,
            true
        )
        if (conversation == null) {
            messageListLiveData.postValue(Pair(emptyList(), isFirstLoad))
            return
        }
        val listMessage =
            conversation.loadMoreMsgFromDB(lastMsgId, PAGE_SIZE)
        // The first message of the returned page becomes the cursor for the next call. An empty
        // page leaves lastMsgId unchanged.
        val message = listMessage.getOrNull(0)
        if (message != null) lastMsgId = message.msgId
        prependImageMessages(listMessage)
        // Messages read from the database are not in flight, so they are wrapped as
        // COMPLETE_STATE.
        val listMsg = WrapEMMessage.wrapList(listMessage, COMPLETE_STATE)
        messageListLiveData.postValue(Pair(listMsg, isFirstLoad))
    }

    /**
     * Picks the messages whose msgType param equals the image type and inserts them at index 0 of
     * imageMessages.
     */
    private fun prependImageMessages(listMessage: List<EMMessage>) {
        val imageItems =
            listMessage.filter { message -> MessageUtils.getMsgType(message) == IMMessageEnums.IMAGE_MSG_TYPE.value }

        if (imageItems.isNotEmpty()) {
            imageMessages.addAll(0, imageItems)
        }
    }

    /**
     * Builds a new custom message that copies the old message's listed params, recipient and chat
     * type, with a fresh showTime flag. If the old body is not a custom body, the returned wrapper
     * has no body and no callback.
     */
    fun createResendMessage(
        oldWrapMsg: WrapEMMessage, showTimeStamp: Boolean, oldPosition: Int, newPosition: Int
    ): WrapEMMessage {
        val sendMessage1 = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val wrapMessage = WrapEMMessage(sendMessage1, LOADING_STATE)
        val body = oldWrapMsg.rawMessage.body
        if (body is EMCustomMessageBody) {
            val customBody = body
            // Null when the old params have no msgType. That value is also used as the new body's
            // event.
            val message = customBody.params["msgType"] as String?
            val customBody1 = EMCustomMessageBody(message)
            val map = mutableMapOf<String, String>()
            //自定义message
            map["msgType"] = customBody.params["msgType"] ?: ""
            map["msgDays"] = customBody.params["msgDays"] ?: ""
            map["level"] = customBody.params["level"] ?: ""
            map["content"] = customBody.params["content"] ?: ""
            // The uploaded URL is copied, so a resent media message points at the same remote file
            // without uploading again.
            map["remoteUrl"] = customBody.params["remoteUrl"] ?: ""
            map["avatar"] = customBody.params["avatar"] ?: ""
            map["nickName"] = customBody.params["nickName"] ?: ""
            map["userId"] = customBody.params["userId"] ?: ""
            map["duration"] = customBody.params["duration"] ?: ""
            map["quoteMessageId"] = customBody.params["quoteMessageId"] ?: ""
            map["showTime"] = if (showTimeStamp) "1" else "0"
            customBody1.setParams(map)
            sendMessage1.addBody(customBody1)
            //目标用户
            sendMessage1.to = oldWrapMsg.rawMessage.to
            sendMessage1.chatType = oldWrapMsg.rawMessage.chatType
            // The callback is bound to oldPosition. Both outcomes set COMPLETE_STATE and post the
            // old and new positions to resendResultLiveData.
            wrapMessage.setSendCallback(oldPosition, { _, _ ->
                Log.d(
                    "liuqing", "resend success oldpos = $oldPosition ,newPos = $newPosition"
                )
                // The old message is removed from the local conversation only on success, so it
                // stays in history if the resend fails as well.
                EMClient.getInstance().chatManager().getConversation(sendMessage1.to)
                    .removeMessage(oldWrapMsg.rawMessage.msgId)
                wrapMessage.state = COMPLETE_STATE
                resendResultLiveData.postValue(Triple(wrapMessage, oldPosition, newPosition))
            }, { _, _, code, error ->
                Log.d(
                    "liuqing", "resend msg error code =$code,error = $error"
                )
                wrapMessage.state = COMPLETE_STATE
                resendResultLiveData.postValue(Triple(wrapMessage, oldPosition, newPosition))
            })
        }
        return wrapMessage
    }

    /**
     * A customer-service message sent without a session id goes through generateSessionId, which
     * adds session attributes and then sends it. Every other message is sent straight away.
     * Example: ext null with CUSTOMER_CHAT gives sessionId null, so a session is generated first.
     */
    open fun sendMessage2(
        msg: EMMessage,
        businessTypeEnum: ChatBusinessTypeEnum,
        orderId: String?,
        ext: Pair<String, SourceTypeEnum?>?
    ) {
        // Pair(null, null) lets the destructuring below work when ext is null.
        val sessionValue = ext ?: Pair(null, null)
        val (sessionId: String?, _) = sessionValue
        if (businessTypeEnum.isCustomerChat() && (sessionId.isNullOrEmpty())) {
            generateSessionId(ext, orderId, msg, businessTypeEnum)
        } else {
            Log.d("generateSessionId", "sendMessage $msg")
            EMClient.getInstance().chatManager().sendMessage(msg)
        }
    }

    /**
     * Shares its effect with onSendError: both mark the wrapper COMPLETE_STATE and post the same
     * (wrapper, position) pair. Only the log differs.
     */
    fun onSendSuccess(position: Int, wrapMsg: WrapEMMessage) {
        Log.d(
            "liuqing", "send success"
        )
        wrapMsg.state = COMPLETE_STATE
        sendResultLiveData.postValue(Pair(wrapMsg, position))
    }

    /**
     * code and error are only logged. The posted value is the same as on success.
     */
    fun onSendError(position: Int, wrapMsg: WrapEMMessage, code: Int, error: String?) {
        Log.d(
            "liuqing", "send msg error code =$code,error = $error"
        )
        wrapMsg.state = COMPLETE_STATE
        sendResultLiveData.postValue(Pair(wrapMsg, position))
    }

    /**
     * After the session request succeeds, session and agent attributes are added only when both a
     * session id and an agent are present. The message is sent either way. With msg null the new
     * session is only logged.
     */
    fun generateSessionId(
        ext: Pair<String, SourceTypeEnum?>?,
        orderId: String? = null,
        msg: EMMessage? = null,
        businessTypeEnum: ChatBusinessTypeEnum? = null
    ) {
        // The trailing lambda selects the callback overload of generateSessionId, not this one.
        generateSessionId(ext, orderId) {
            launchOnDefault {
                val sessionId = it.sessionId
                val bean = it.agent
                if (msg != null) {
                    if (!sessionId.isNullOrEmpty() && bean != null) {
                        IMMessageHelper.addSessionAttributes(
                            message = msg, it.sessionId ?: "", it.agent?.agentId ?: "",
                            it.agent?.agentName ?: "", it.agent?.agentHXId ?: ""
                        )
                    }
                    EMClient.getInstance().chatManager().sendMessage(msg)

                }
            }
            Log.d("generateSessionId", "generateSessionId $it")
        }
    }

    /**
     * Asks the backend to send a sign-in card for the order and group, and posts the returned bean
     * to signCardLiveData.
     */
    fun sendSignInCard(
        orderId: String, groupId: String, isFull: Boolean
    ) {
        launchWithResult(block = {
            val map = mutableMapOf<String, Any>()
            map["orderId"] = orderId
            map["groupId"] = groupId
            // Sent as 0 or 1, the inverse of isFull
            map["isCompensateSend"] = if (isFull) 0 else 1
            API.getApiService()
                .sendSignInCard(createRequestBody(map))
        }, success = {
            signCardLiveData.postValue(it)
            Log.e("ssss", "sendSignInCard $it")
        })
    }

    /**
     * The resource type comes from the path: "/x/rec.wav" is uploaded as VOICE, and anything
     * without "wav", such as "/x/a.jpg", as IMAGE. On success the URL is written into the message
     * and it is sent.
     */
    fun uploadMedia(
        wrapMsg: WrapEMMessage,
        fileRealPath: String,
        position: Int,
        businessTypeEnum: ChatBusinessTypeEnum,
        orderId: String?,
        ext: Pair<String, SourceTypeEnum?>?
    ) {

        AliUploadUtil.getInstance(
        ).uploadFile(
            MyApplication.instance,
            fileRealPath,
            if (fileRealPath.contains("wav")) {
                ResourceTypeEnums.VOICE
            } else {
                ResourceTypeEnums.IMAGE
            },

            object : AliUploadUtil.OnAsyncUpLoadListener {
                override fun onUploadSuccess(url: String, fileName: String, uploadFileSize: Long) {
                    sendImgMsg(
                        wrapMsg, "", url, position, businessTypeEnum, orderId, ext
                    )
                }

                // On failure the message is marked FAIL and COMPLETE_STATE, posted with its
                // position, and inserted into the local conversation, so it stays in history where
                // it can be resent.
                override fun onFailure(errorMsg: String?) {
                    Log.i(
                        "liuqing", "request>>>$errorMsg"
                    )
                    wrapMsg.run {
                        rawMessage.status = EMMessage.Status.FAIL
                    }
                    wrapMsg.state = COMPLETE_STATE
                    sendResultLiveData.postValue(Pair(wrapMsg, position))
                    EMClient.getInstance().chatManager().getConversation(wrapMsg.rawMessage.to)
                        .insertMessage(wrapMsg.rawMessage)

                }
            })
    }

    /**
     * Rewrites the existing body's params in place: content becomes fileRealPath and remoteUrl
     * becomes url, while the other listed keys are kept and showTime falls back to "0". The
     * callbacks are bound again before the send. A non-custom body is sent unchanged.
     */
    fun sendImgMsg(
        wrapMsg: WrapEMMessage,
        fileRealPath: String,
        url: String,
        position: Int,
        businessTypeEnum: ChatBusinessTypeEnum,
        orderId: String?,
        ext: Pair<String, SourceTypeEnum?>?
    ) {
        val body = wrapMsg.rawMessage.body
        if (body is EMCustomMessageBody) {
            val customBody = body
            val map = mutableMapOf<String, String>()
            //自定义message
            map["msgType"] = customBody.params["msgType"] ?: ""
            map["msgDays"] = customBody.params["msgDays"] ?: ""
            map["level"] = customBody.params["level"] ?: ""
            map["content"] = fileRealPath
            map["remoteUrl"] = url
            map["avatar"] = customBody.params["avatar"] ?: ""
            map["nickName"] = customBody.params["nickName"] ?: ""
            map["userId"] = customBody.params["userId"] ?: ""
            map["duration"] = customBody.params["duration"] ?: ""
            map["quoteMessageId"] = customBody.params["quoteMessageId"] ?: ""
            map["showTime"] = customBody.params["showTime"] ?: "0"
            customBody.setParams(map)
            wrapMsg.setSendCallback(position, ::onSendSuccess, ::onSendError)
        }
        sendMessage2(wrapMsg.rawMessage, businessTypeEnum, orderId, ext)
    }

    /**
     * Posts true only when the backend returned true; null and false both become false.
     */
    fun checkCallStatue(orderId: String? = null, toId: String) {
        launchWithNullableResult(block = {
            API.getApiService().checkCallStatus(toId)
        }, success = { response ->
            errorEvent.postValue(Pair(response == true, orderId ?: ""))
        })
    }

    /**
     * Stores the message in the local database only. Nothing is sent.
     */
    fun insertCmdMsg(wrapMsg: WrapEMMessage) {
        launchOnDefault {
            EMClient.getInstance().chatManager().saveMessage(wrapMsg.rawMessage)
        }
    }

    /**
     * content and msgId are recorded before the asynchronous check starts, so they match the
     * result that later reaches blacklistResult.
     */
    fun isExistBlacklistedWord(content: String, msgId: String) {
        this.content = content
        this.msgId = msgId
        launchOnDefault {
            val instance = BlacklistedWordsManager.instance
            instance.checkImWords(this@ChatViewModel, content, blacklistResult)
        }
    }

    fun prePhoneCallCheck(chatBundle: BusinessChatBundle?) {
        dealPayPhoneCheck(chatBundle, ::onPrePhoneCallChecked)
    }

    fun onVoiceCallChecked(
        it: AstrologerCallResponse?,
        businessChatBundle: BusinessChatBundle?
    ) {
    }

    /**
     * A null bundle does nothing. On success the handler gets (response, null); on error it gets
     * (null, throwable).
     */
    private fun dealPayPhoneCheck(
        chatBundle: BusinessChatBundle?,
        checkDeal: (AstrologerCallResponse?, ResponseThrowable?) -> Unit
    ) {
        chatBundle?.let { bundle ->
            launchWithNullableResult(block = {
                API.getApiService().checkAstrologerVoice(AstrologerCallRequest(bundle.toId))
            }, success = {
                checkDeal.invoke(it, null)
            }, error = {
                checkDeal.invoke(null, it)
            })
        }
    }

    /**
     * Three error codes show the error message as a toast. ASTROLOGER_VOICE_NOT_PAY and every
     * other case, including success, post data to callEvent; on the error branches data is null.
     */
    private fun onPayPhoneChecked(data: AstrologerCallResponse?, throwable: ResponseThrowable?) {
        when (throwable?.code) {
            ERROR.ASTROLOGER_VOICE_SAME_ROLE.code,
            ERROR.ASTROLOGER_VOICE_NOT_WHITE.code,
            ERROR.ASTROLOGER_VOICE_NOT_OPEN_ORDER.code -> showToast(throwable?.message)

            ERROR.ASTROLOGER_VOICE_NOT_PAY.code -> callEvent.postValue(data)
            else -> callEvent.postValue(data)
        }
    }

    /**
     * Example outcomes: success with whiteFlag 1 posts (true, data); whiteFlag 0 or missing posts
     * (false, data); ASTROLOGER_VOICE_NOT_OPEN_ORDER posts (true, null). Code 1000 only shows a
     * toast and posts nothing.
     */
    private fun onPrePhoneCallChecked(data: AstrologerCallResponse?, throwable: ResponseThrowable?) {
        when (throwable?.code) {
            1000 -> showToast(throwable?.message)
            ERROR.ASTROLOGER_VOICE_SAME_ROLE.code -> voiceCallCheckLiveData.postValue(Pair(false, null))
            ERROR.ASTROLOGER_VOICE_NOT_WHITE.code -> voiceCallCheckLiveData.postValue(Pair(false, null))
            ERROR.ASTROLOGER_VOICE_NOT_OPEN_ORDER.code -> voiceCallCheckLiveData.postValue(Pair(true, null))
            else -> voiceCallCheckLiveData.postValue(
                Pair(data?.voiceSetting?.whiteFlag == 1, data)
            )
        }
    }

    /**
     * Reports the sent message to the backend. When the reply has firstLight set, a tip message is
     * also sent into the conversation.
     */
    private fun sendMsg(msgId: String, toUserId: String, conversationId: String) {
        launchWithResult(block = {
            val map = mutableMapOf<String, String>()
            map["msgId"] = msgId
            map["toUserId"] = toUserId
            API.getApiService().postBestFriendMsgFlag(createRequestBody(map))
        }, success = {
            if (it.firstLight) sendCmdSourceIntimate(conversationId)
        })
    }

    fun voiceCallPay(
        businessChatBundle: BusinessChatBundle?,
        showTimeStamp: Boolean,
        position: Int,
        businessTypeEnum: ChatBusinessTypeEnum
    ) {
        // A null bundle does nothing, and a null response posts nothing. The call message is only
        // built and handed to msgEvent, not sent here. It is addressed to the bundle's
        // conversation.
        businessChatBundle?.let { bundle ->
            launchWithNullableResult(block = {
                val map = mutableMapOf<String, Any>()
                map["orderId"] = bundle.orderId ?: ""
                API.getApiService().voiceCallPay(createRequestBody(map))
            }, success = { response ->
                if (response != null) {
                    // The call message has empty content, duration and quote id. Its send
                    // callbacks report to the given position.
                    msgEvent.postValue(
                        createCustomMsg(
                            bundle.conversationId,
                            IMMessageEnums.CALL_MSG_TYPE,
                            "",
                            "",
                            "",
                            EMMessage.ChatType.Chat,
                            showTimeStamp,
                            position,
                            businessTypeEnum
                        )
                    )
                }
            })
        }
    }

    /**
     * 单次语音连线下单：钱包付款创建订单（voiceConnection/create），成功后发送已支付消息并以该订单发起通话。
     * A null bundle does nothing; the loading dialog shows until the request ends.
     */
    fun createVoiceOrder(
        businessChatBundle: BusinessChatBundle?,
        showTimeStamp: Boolean,
        position: Int,
        businessTypeEnum: ChatBusinessTypeEnum
    ) {
        val bundle = businessChatBundle ?: return
        uiChange.dialogEvent.postEmpty()
        launchUI {
            voiceCallPayLauncher(this@ChatViewModel, true, bundle, this@ChatViewModel, bundle, showTimeStamp, position, businessTypeEnum, this@ChatViewModel)
        }
    }

    /** The pay check's handler, for VoiceCallPaySuccessHandler's order just paid for. */
    internal fun handleVoiceCallErrorStatic(data: AstrologerCallResponse?, throwable: ResponseThrowable?) =
        onPayPhoneChecked(data, throwable)

    fun payPhoneCheck(chatBundle: BusinessChatBundle?) {
        dealPayPhoneCheck(chatBundle, ::onPayPhoneChecked)
    }

    /**
     * Examples: orderId null gives no orderId key and source "home"; orderId "123" gives orderId
     * "123" and source "order". The event is sent as a group-chat message.
     */
    fun sendFinishCustomerEvent(
        conversationId: String,
        orderId: String?
    ) {
        val msg = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val customBody = EMCustomMessageBody("customEvent")
        val map = mutableMapOf<String, String>()
        map["msgType"] = IMMessageEnums.FINISH_CUSTOMER_TYPE.value
        map["messageSource"] = "msgSource"
        if (orderId != null) map["orderId"] = orderId
        map["source"] = if (orderId.isNullOrEmpty()) "home" else "order"
        customBody.setParams(map)
        msg.addBody(customBody)
        msg.to = conversationId
        msg.chatType = EMMessage.ChatType.GroupChat
        EMClient.getInstance().chatManager().sendMessage(msg)
    }

    /**
     * Confirms the order for the current user and card message. The result is only logged.
     */
    fun orderSign(
        orderId: String,
        cardMsgId: String?
    ) {
        launchWithResult(block = {
            val map = mutableMapOf<String, String>()
            map["orderId"] = orderId
            map["userId"] = LoginUtils.getUserId()
            map["cardMsgId"] = cardMsgId ?: ""
            API.getApiService().confirmOrder(createRequestBody(map))
        }, success = {
            Log.i("ChatViewModel", "orderConfirm $it")
        })
    }

    /**
     * Sends a custom one-to-one tip message marked by "msg_cmd". The status callback is attached
     * before sendMessage, so success reaches cmdMsgLiveData; errors are only logged.
     */
    private fun sendCmdSourceIntimate(
        conversationId: String
    ) {
        Log.i(Constants.appName, "sendCmdSourceIntimate")
        val msg = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val customBody = EMCustomMessageBody("customEvent")
        val map = mutableMapOf<String, String>()
        map["msgType"] = IMMessageEnums.FINISH_CUSTOMER_TYPE.value
        map["msg"] = "当前已互发消息超过三天，已点亮挚友标识"
        map["msg_cmd"] = "msg_cmd_tips"
        map["userId"] = LoginUtils.getUserId()
        map["nickName"] = LoginUtils.getNickname()
        map["avatar"] = LoginUtils.getAvatar()
        customBody.setParams(map)
        msg.addBody(customBody)
        msg.to = conversationId
        msg.chatType = EMMessage.ChatType.Chat
        msg.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                cmdMsgLiveData.postValue(WrapEMMessage(msg, COMPLETE_STATE))
            }

            override fun onError(code: Int, error: String?) {
                Log.i("HXHelper", "sendCmdSourceIntimate onError $code $error")
            }
        })
        EMClient.getInstance().chatManager().sendMessage(msg)
    }

    /**
     * Ends the order session on the backend and posts Unit to sessionEndLiveData on success.
     */
    fun endSession(orderId: String, groupId: String) {
        launchWithResult(block = {
            val map = mutableMapOf<String, String>()
            map["userId"] = LoginUtils.getUserId()
            map["orderId"] = orderId
            map["groupId"] = groupId
            API.getApiService().endOrderSession(createRequestBody(map))
        }, success = {
            sessionEndLiveData.postValue(Unit)
        })
    }

    /**
     * Declared after endSession, but it is initialized with the object, which happens before any
     * call can reach endSession's success handler.
     */
    val sessionEndLiveData = MutableLiveData<Unit>()

    /**
     * 结束付费通话：通话断开后把订单标为已结束，结果不处理
     */
    fun cancelAstrologerCall(orderId: String) {
        launchWithNullableResult({
            API.instance.service.changeVoiceConnectionStatus(AstrologerCallStatusRequest(orderId, 4))
        }, {})
    }

    /** 开始付费通话：通话接通后把订单标为进行中（ApplicationViewModel.startCallStatus） */
    fun startAstrologerCall(orderId: String) = MyApplication.instance.viewModel.startCallStatus(orderId)

    /**
     * Reports a sent message by chat kind. Service chats record an order message, customer chats
     * record a message with session data, and normal chats report the friendship flag. Any other
     * kind does nothing.
     */
    open fun uploadMessage(
        model: WrapEMMessage,
        orderId: String,
        toId: String,
        conversationId: String,
        chatType: EMMessage.ChatType,
        businessTypeEnum: ChatBusinessTypeEnum,
        ext: Pair<String, SourceTypeEnum?>
    ) {
        when (businessTypeEnum) {
            ChatBusinessTypeEnum.SERVICE_VOICE, ChatBusinessTypeEnum.SERVICE_CHAT -> {
                uploadOrderMessage(
                    model,
                    orderId,
                    toId,
                    conversationId,
                    chatType
                )
            }

            ChatBusinessTypeEnum.CUSTOMER_CHAT -> {
                uploadCustomerMessage(
                    model,
                    orderId,
                    toId,
                    conversationId,
                    chatType,
                    ext
                )
            }

            ChatBusinessTypeEnum.NORMAL_CHAT -> {
                val msgId = model.rawMessage.msgId
                sendMsg(msgId, toId, conversationId)
            }

            else -> {
            }
        }
    }

    /**
     * Sends the order, conversation, message id, recipient id and chat type name to
     * createOrderMsg. The result is only logged.
     */
    private fun uploadOrderMessage(
        model: WrapEMMessage,
        orderId: String,
        toId: String,
        conversationId: String,
        chatType: EMMessage.ChatType
    ) {
        launchWithResult(block = {
            val map = mutableMapOf<String, String>()
            map["orderId"] = orderId
            map["conversationId"] = conversationId
            map["msgId"] = model.rawMessage.msgId
            map["toId"] = toId
            map["chatType"] = chatType.name
            API.getApiService().createOrderMsg(createRequestBody(map))
        }, success = {
            Log.i("ChatViewModel", "sendSignInCard $it")
        })
    }

    /**
     * Uses the same createOrderMsg endpoint as uploadOrderMessage but sends sessionId and source
     * instead of toId and chatType. Source falls back to SOURCE_MAIN.
     */
    private fun uploadCustomerMessage(
        model: WrapEMMessage,
        orderId: String,
        toId: String,
        conversationId: String,
        chatType: EMMessage.ChatType,
        ext: Pair<String, SourceTypeEnum?>
    ) {
        launchWithResult(block = {
            val map = mutableMapOf<String, Any>()
            map["orderId"] = orderId
            map["conversationId"] = conversationId
            map["msgId"] = model.rawMessage.msgId
            map["sessionId"] = ext.first
            map["source"] = (ext.second ?: SourceTypeEnum.SOURCE_MAIN).data
            API.getApiService().createOrderMsg(createRequestBody(map))
        }, success = {
            Log.i("ChatViewModel", "sendSignInCard $it")
        })
    }
}
