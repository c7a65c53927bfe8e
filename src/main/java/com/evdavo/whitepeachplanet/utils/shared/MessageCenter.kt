package com.evdavo.whitepeachplanet.utils.shared

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.MessageBean
import com.evdavo.whitepeachplanet.model.enums.MessageCenterTypeEnums
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Unread counts behind the app's badges: community notices and unread orders from the server,
 * unread chats from the IM conversations. Each refresh updates only the counts of the types asked
 * for and posts the whole bean to the observers.
 */
class MessageCenter private constructor() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val messageLiveData = MutableLiveData<MessageBean>()

    private var bean = MessageBean()

    fun observe(owner: LifecycleOwner, block: (MessageBean) -> Unit) {
        messageLiveData.observe(owner) { block(it) }
    }

    fun refresh(vararg types: MessageCenterTypeEnums) = refreshCounts(*types)

    fun refreshByTypes(vararg types: MessageCenterTypeEnums) = refreshCounts(*types)

    fun refreshCounts(vararg types: MessageCenterTypeEnums) {
        val all = MessageCenterTypeEnums.ALL in types
        scope.launch {
            // A type that fails (no login, no network, IM not ready) keeps its last counts.
            if (all || MessageCenterTypeEnums.MESSAGE_COUNT in types) runCatching {
                ApiRepository.fetchMessageCount().takeIf { it.success }?.data?.let {
                    update {
                        copy(
                            atCount = it.atCount, likesCount = it.likesCount, replyCount = it.replyCount,
                            reportCount = it.reportCount, systemCount = it.systemCount
                        )
                    }
                }
            }
            if (all || MessageCenterTypeEnums.ORDER_COUNT in types) runCatching {
                ApiRepository.fetchNotReadOrderCount().takeIf { it.success }?.let {
                    update { copy(meAstrologerCount = it.data ?: 0) }
                }
            }
            if (all || MessageCenterTypeEnums.IM_SINGLE in types) runCatching {
                val count = conversations(EMConversation.EMConversationType.Chat).sumOf { it.unreadMsgCount }
                update { copy(mainMessageCount = count) }
            }
            if (all || MessageCenterTypeEnums.IM_ORDER_GROUP in types || MessageCenterTypeEnums.IM_SERVICE_GROUP in types) runCatching {
                // Order sessions are the groups whose extension starts with "orderGroup"; the
                // other groups carry service notices.
                val orderGroupIds = EMClient.getInstance().groupManager().allGroups
                    .filter { !it.extension.isNullOrEmpty() && it.extension.startsWith("orderGroup") }
                    .map { it.groupId }
                    .toSet()
                val groups = conversations(EMConversation.EMConversationType.GroupChat)
                val (order, service) = groups.partition { it.conversationId() in orderGroupIds }
                update {
                    copy(
                        sessionCount = order.sumOf { it.unreadMsgCount },
                        serviceCount = service.sumOf { it.unreadMsgCount }
                    )
                }
            }
        }
    }

    /**
     * Sets every count back to zero, as after logging out.
     */
    fun clear() {
        update { MessageBean() }
    }

    private fun conversations(type: EMConversation.EMConversationType): List<EMConversation> =
        EMClient.getInstance().chatManager().allConversations.values.filter { it.type == type }

    @Synchronized
    private fun update(change: MessageBean.() -> MessageBean) {
        bean = bean.change()
        messageLiveData.postValue(bean)
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: MessageCenter by lazy { MessageCenter() }

        @JvmStatic
        fun getInstance(): MessageCenter = instance
    }
}
