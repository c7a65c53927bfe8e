/*
 * Holds two LiveData streams for an order chat screen: the list of order-group sessions, and the
 * detail of one order keyed by its conversation. getSessionData builds the list on an IO coroutine
 * from groups already stored on the Hyphenate client. For each group it pairs the group with its
 * group-chat conversation and with the orderId read from the group extension. getOrderDetail calls
 * the order API and posts the result with the conversation id, so observers can tell which session
 * it belongs to.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.getMessagePreview
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.OrderDetailResponse
import com.evdavo.whitepeachplanet.model.entity.SessionBean
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMCustomMessageBody
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.net.utils.GsonUtils
import java.util.Date

/**
 * 订单会话 ViewModel
 */
@StabilityInferred(parameters = 0)
class OrderSessionViewModel : BaseViewModel() {

    // 会话数据 Pair(会话列表, 更新时间戳)
    var sessionsData = MutableLiveData<Pair<List<SessionBean>, Long>>()

    // 订单详情数据 Pair(conversationId, OrderDetail)
    var orderDetailData = MutableLiveData<Pair<String, OrderDetailResponse.OrderDetail>>()

    /**
     * 获取订单详情
     */
    fun getOrderDetail(conversationId: String?, orderId: String?) {
        // If either id is null the call does nothing: no request is made, nothing is posted and no
        // loading indicator appears.
        if (orderId == null) return
        if (conversationId == null) return

        // The request goes through the base class launcher with a loading indicator. The success
        // lambda pairs the returned detail with the conversation id.
        launchRequest({ API.service.getOrderDetail(orderId) }, {
            orderDetailData.postValue(Pair(conversationId, it))
        }, showLoading = true)
    }

    /**
     * 加载会话数据
     */
    fun getSessionData() {
        launchIO {
            // The timestamp records when the list was built, so observers can tell one load from
            // the next even when the lists are equal.
            sessionsData.postValue(Pair(buildSessionList(), Date().time))
        }
    }

    /**
     * 同步会话（兜底拉取）
     */
    fun getSessionList() {
        EMClient.getInstance().chatManager().allConversations
        val conversations = EMClient.getInstance().chatManager().allConversations

        // The server is asked for conversations, with a page size of 10 and an empty cursor, only
        // when the local store returns null or nothing.
        if (conversations.isNullOrEmpty()) {
            EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(
                10,
                "",
                object : EMValueCallBack<EMCursorResult<EMConversation>> {
                    override fun onSuccess(value: EMCursorResult<EMConversation>) {
                        val mutableList13 = value.data
                        val cursor = value.cursor;
                        Log.i(Constants.appName, " mutableList13 = ${mutableList13}")
                    }

                    override fun onError(error: Int, errorMsg: String) {
                    }
                },
            )
        }
    }

    /**
     * 根据本地群组构建订单会话列表
     */
    private fun buildSessionList(): List<SessionBean> {
        // Only groups cached on the client are used; nothing is fetched here.
        val allGroups = EMClient.getInstance().groupManager().allGroups

        // 1. 过滤订单群组
        val orderTriples = allGroups
            .filter {
                // The null-or-empty check runs first, so startsWith is never called on a null
                // extension.
                !it.extension.isNullOrEmpty() && it.extension.startsWith("orderGroup")
            }
            .reversed()
            .map { group ->
                val sessionName = group.groupName

                // The extension is read as a JSON map; text that is not a JSON object, or a
                // missing or non-string "orderId", becomes null.
                val groupEx = runCatching { GsonUtils.fromJson(group.extension, Map::class.java) }.getOrNull()

                // The third argument asks the client to create the conversation when it is
                // missing.
                val conversation = EMClient.getInstance().chatManager().getConversation(
                    group.groupId,
                    EMConversation.EMConversationType.GroupChat,
                    true
                )

                // The triples keep the reversed order, so the last group in allGroups becomes the
                // first session.
                Triple(
                    sessionName,
                    conversation,
                    groupEx?.get("orderId") as? String)
            }

        // 2. 映射为 SessionBean
        return orderTriples.map { (sessionName, conversation, orderId) ->
            val lastMsg = conversation.lastMessage
            val latestMsgFromOthers = conversation.latestMessageFromOthers
            // A missing orderId becomes an empty string.
            val sellerId = orderId ?: ""
            // The avatar comes from the latest message sent by another member; if there is none,
            // an empty string is used.
            val lastMessageAvatar = if (latestMsgFromOthers == null) "" else MessageUtils.getCustomAvatar(latestMsgFromOthers)

            // If there is no last message, the preview gets a null body and the time falls back to
            // now. The unread count is passed by position as the last argument.
            SessionBean(
                groupId = conversation.conversationId(),
                orderId = sellerId,
                headImage = lastMessageAvatar,
                name = sessionName,
                desc = getMessagePreview(
                    getApplication(),
                    lastMsg?.body as? EMCustomMessageBody
                ),
                time = DateUtils.formatDisplayTime(
                    if (lastMsg != null) lastMsg.msgTime else System.currentTimeMillis()
                ),
                conversation.unreadMsgCount
            )
        }
    }
}
