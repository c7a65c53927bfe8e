/*
 * Builds the friend, intimate-friend and stranger lists by combining EMClient chat conversations
 * with friend data from the app's API and the local user table. suspendCoroutine turns
 * callback-style calls into suspend functions, so fetchDataAndProcess and fetchStrangers can run
 * the conversation request and the friend request in parallel and await both.
 * buildConversationBeans turns each conversation into an EMConversationBean and fills missing
 * message fields from the local database. Results go to LiveData fields, followed by finishEvent
 * or startEvent.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.database.UserList
import com.evdavo.whitepeachplanet.database.UserListDao
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BestFriendBean
import com.evdavo.whitepeachplanet.model.entity.ContactsList
import com.evdavo.whitepeachplanet.model.entity.EMConversationBean
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AllFriendsViewMode : BaseViewModel() {
    /**
     * After buildConversationBeans returns, holds the local user row of the last conversation it
     * mapped, or keeps its previous value when the list was empty.
     */
    var cachedUser: UserList? = null
    var lastSystemMessageId: Long? = null
    private val conversations = ArrayList<EMConversation>();
    val conversationsLiveData = MutableLiveData<List<EMConversation>>()
    /**
     * Posted by fetchDataAndProcess with "all_friends": intimate friends first, then the other
     * conversations; an empty list when no conversations load.
     */
    val allFriendsLiveData = MutableLiveData<List<EMConversationBean>?>()
    /**
     * Posted by fetchDataAndProcess with "intimate"; holds only conversations matched to a
     * best-friend entry.
     */
    val intimateLiveData = MutableLiveData<List<EMConversationBean>?>()
    /**
     * Posted by fetchStrangers with conversations whose id matches no followed contact.
     */
    val strangerLiveData = MutableLiveData<List<EMConversationBean>?>()

    val userListDaoLiveData = MutableLiveData<UserListDao?>()

    /**
     * Posted by getLastChatMessage: the given list with one extra bean at index 0.
     */
    val chatMessagesLiveData = MutableLiveData<List<EMConversationBean>>()

    /**
     * Wraps launchWithResult in a suspend call: the coroutine stays suspended until the result
     * callback runs, then returns the followed-contacts list for the logged-in user.
     */
    private suspend fun fetchAttentionFriends(): List<ContactsList>? =
        suspendCoroutine { continuation ->
            launchWithResult(
                { API.instance.service.getContactsList(LoginUtils.getUserId()) },
                { result -> continuation.resume(result) }
            )
        }



    /**
     * Same bridge as fetchAttentionFriends, for the best-friends list; the friendUserId, msgDays
     * and level of each entry are later copied onto matching beans.
     */
    private suspend fun fetchBaseFriends(): List<BestFriendBean>? =
        suspendCoroutine { continuation ->
            launchWithResult(
                { API.instance.service.getBestFriends() },
                { result -> continuation.resume(result) }
            )
        }
/**
 * 先拿好友关系list ，再拿 会话list最新信息
 * */
    /*
    * 朋友分两种：最亲密朋友接口 和 关注列表 的联系人
    * */
    fun fetchDataAndProcess(strFrom: String,context: Context) {
        Log.i("fetchDataAndProcess","fetchDataAndProcess-刷新整合数据")
        // Both lookups start at once as async children of this IO coroutine, so the wait is the
        // slower of the two rather than their sum.
        viewModelScope.launch(Dispatchers.IO) {
            // 第一个任务：拿到当前聊天会话，并更新到最新信息
            val userInfoDeferred = async {
                fetchFilteredConversations()
            }
            // 第二个任务：罗列出最亲密的朋友，
            val friendsInfoDeferred = async {
                fetchBaseFriends()
            }

            // 等待两个任务完成并获取数据
            val userInfo = userInfoDeferred.await()
            val friendsInfo = friendsInfoDeferred.await()

            // A null conversation result, which comes from onError in fetchFilteredConversations,
            // takes the same empty branch as an empty list.
            if(!userInfo.isNullOrEmpty()){
                val convertedList = buildConversationBeans(userInfo, context)
                // 处理最亲密微写我们的标记
                val targetList = ArrayList<EMConversationBean>()
                // Beans are marked and collected in best-friend order: with conversations for
                // users A, B, C and best friends [C, A], targetList becomes [C, A]. A friend
                // matched by two conversations adds both, and a null friendsInfo marks nothing.
                friendsInfo?.forEach { item ->
                    val targetId = item.friendUserId
                    convertedList.forEach { bean ->
                        if (targetId == bean.userId) {
                            bean.isIntimate = true
                            bean.day = item.msgDays
                            bean.level = item.level
                            targetList.add(bean)
                        }
                    }
                }
                // Any strFrom other than the two handled values posts no list but still reaches
                // finishEvent below.
                if(strFrom == "all_friends") {
                    // 最亲密好友数组可以直接塞进去
                    Log.i(Constants.appName, "all_friends")
                    val finalList = ArrayList<EMConversationBean>()
                    finalList.addAll(targetList)
                    // 处理其他朋友又删掉最亲密好友这个结果
                    val targetList2 = ArrayList<EMConversationBean>()
                    // Non-friends keep conversation order, so the example above gives finalList
                    // [C, A, B]; with friendsInfo null, every conversation counts as a non-friend.
                    for (convertedBean in convertedList) {
                        val isFriend = friendsInfo?.any { bean ->
                            convertedBean.userId == bean.friendUserId
                        } ?: false

                        if (!isFriend) {
                            targetList2.add(convertedBean)
                        }
                    }
                    targetList2.forEach {
                        val userId = it.userId
                        val nickName = it.nickName
                        val avatar = it.avatar
                        Log.i(Constants.appName, "userId--$userId  nickName--$nickName avatar $avatar")
                    }

                    finalList.addAll(targetList2)
                    // 提交最终列表到LiveData
                    allFriendsLiveData.postValue(finalList)
                }else if(strFrom == "intimate"){
                    intimateLiveData.postValue(targetList)
                }
                finishEvent.postValue(Unit)
            }else{
                Log.i(Constants.appName, "结果为空")
                // With no conversations, "all_friends" gets an empty list and no finishEvent,
                // while every other strFrom gets only startEvent.
                if(strFrom == "all_friends") {
                    // 提交列表到LiveData
                    allFriendsLiveData.postValue(mutableListOf<EMConversationBean>())
                }else{
                    startEvent.postValue(Unit)
                }
            }
        }
    }

    /**
     * Returns only one-to-one chat conversations whose id is not a system conversation; the
     * predicate passed to the SDK accepts everything, so all filtering happens in onSuccess.
     */
    private suspend fun fetchFilteredConversations(): List<EMConversation>? =
        suspendCoroutine { continuation ->
        EMClient.getInstance().chatManager().asyncFilterConversationsFromDB(
            { true },
            false,
            object : EMValueCallBack<List<EMConversation>> {
                override fun onSuccess(filterConversations: List<EMConversation>) {
                    val filteredConversations = mutableListOf<EMConversation>()
                    for (conversation in filterConversations) {
                        val messageId= conversation.conversationId()
                        if (!Constants.isSystemConversation(messageId) &&
                            conversation.type == EMConversation.EMConversationType.Chat  ) {
                            filteredConversations.add(conversation)
                        }
                    }
                    // 手动结束协程并返回结果
                    continuation.resume(filteredConversations)
                    Log.i(Constants.appName, "filterConversations2")
                }
                override fun onError(error: Int, errorMsg: String) {
                    // Resuming with null instead of throwing lets callers treat a database error
                    // like having no conversations.
                    continuation.resume(null)
                }
            })
        }


    fun fcreshConversations() {
        filterConversations()
        Log.i(Constants.appName, " getUserInfoListtwo")
    }

    /**
     * Unlike fetchFilteredConversations, posts the conversation list unfiltered, so system and
     * group conversations also reach conversationsLiveData.
     */
    fun filterConversations() {
        viewModelScope.launch(Dispatchers.IO) {
            EMClient.getInstance().chatManager().asyncFilterConversationsFromDB(
                { true },
                false,
                object : EMValueCallBack<List<EMConversation>> {
                    override fun onSuccess(filterConversations: List<EMConversation>) {
                        Log.i(Constants.appName, " mutableList12 = " + filterConversations.toMutableList())
                        // 更新数据到 MutableLiveData
                        conversationsLiveData.postValue(filterConversations.toMutableList())
                        // 发送数据
                        startEvent.postValue(Unit)
                    }

                    // On an error, observers get startEvent without new data.
                    override fun onError(error: Int, errorMsg: String) {
                        startEvent.postValue(Unit)
                    }
                })

        }
    }

    /**
     * Asks the server for up to 10 conversations, starting from an empty cursor. The returned data
     * is only logged. Success and failure both continue with fetchDataAndProcess("all_friends"),
     * which reads conversations again from the local database.
     */
    private fun filterConversationsFromClient(context: Context) {
        Log.i(Constants.appName, " filterConversationsClie =")
        launchWithDefaults {
            EMClient.getInstance().chatManager()
                .asyncFetchConversationsFromServer(10, "",object : EMValueCallBack<EMCursorResult<EMConversation>> {
                    override fun onSuccess(result: EMCursorResult<EMConversation>) {
                        val mutableList = result.data
                        result.cursor
                        Log.i(Constants.appName, " mutableList13 = $mutableList")
                        fetchDataAndProcess("all_friends",context)
                    }
                    override fun onError(error: Int, errorMsg: String) {
                        fetchDataAndProcess("all_friends",context)
                    }
                })
        }
    }

    /**
     * Returns the chats whose conversation id equals no contact's HXUserName, looking up each
     * contact's HXUserName in the local user table by userId. It runs one blocking database query
     * per contact for every chat, so 20 chats and 50 contacts mean up to 1000 queries on the
     * calling thread. A contact without a local row never matches, and with no contacts every chat
     * is returned.
     */
    private fun excludeKnownContacts(
        contacts: List<ContactsList>,
        chatList: List<EMConversationBean>,
        context: Context
    ): List<EMConversationBean> {
        val filteredList = mutableListOf<EMConversationBean>() // 不认识的人列表

        // 遍历聊天列表中的每个聊天记录
        for (chatInfo in chatList) {
            // 默认认为该chatInfo不在contacts中
            var existsInContacts = false

            // 检查chatInfo是否存在于contacts中
            for (contact in contacts) {
                val targetStr = UserDatabase.getDatabase(context).UserListDao().getByUserId("${contact.userId}")
                val targetVal = targetStr?.HXUserName
                // 使用contact中的特定字段与chatInfo中的conversationId进行比较
                if (targetVal != null && targetVal == chatInfo.conversation?.conversationId()) {
                    existsInContacts = true
                    break
                }
            }

            // 如果chatInfo不存在于contacts中，则加入结果列表
            if (!existsInContacts) {
                filteredList.add(chatInfo)
            }
        }
        return filteredList.toMutableList() // 返回需要过滤的列表
    }

    /**
     * Maps each conversation to a bean using the custom body of its latest message from others.
     * Any of userId, nickName or avatar that is missing or equals the literal string "null" falls
     * back to the local user row whose id is the conversation id, read with one blocking query per
     * conversation. userId or nickName values that are still null become the string "null" through
     * toString, while avatar stays nullable.
     */
    fun buildConversationBeans(
        userInfo: List<EMConversation>,
        context: Context
    ): List<EMConversationBean> {
        return userInfo.map {
            val lastMsg = it.latestMessageFromOthers
            val customMessage = lastMsg?.body as? EMCustomMessageBody
            val lastMsgMap = customMessage?.params
            var userId = lastMsgMap?.get("userId")
            var nickName = lastMsgMap?.get("nickName")
            var avatar = lastMsgMap?.get("avatar")
            // 消息参数缺失时，从本地用户表补全
            // cachedUser is reassigned for every conversation. The userId, nickName and avatar
            // fallbacks below read the row of this conversation.
            cachedUser = UserDatabase.getDatabase(context).UserListDao().getById(it.conversationId())
            if (userId == null || userId == "null"){
                userId = cachedUser?.userId
            }
            if (nickName == null || nickName == "null"){
                nickName = cachedUser?.nickname
            }
            if (avatar == null || avatar == "null"){
                avatar = cachedUser?.headImg
            }
            EMConversationBean(it, nickName.toString(), userId.toString()).apply {
                this@apply.avatar = avatar
            }
        }
    }

// 拿到最后的 AI消息
    fun getLastChatMessage(chatMsg: List<EMConversationBean>) {

        // Requests the latest AI message and puts a bean with no conversation, the R.string.c
        // title and an empty userId at the front of a copy of chatMsg; the input list is left
        // unchanged. The error path posts the same bean without lastAIMsg.
        launchUI {
            // Because this is fixed at false, the complete block never dismisses a dialog.
            val isShowDialog = false
            // 使用 handleNullableResponseException 来处理可能返回空的请求
            handleNullableResponseException(
                block = {
                    withContext(Dispatchers.IO) {
                        ApiRepository.fetchStringResult()
                    }
                },
                success = { result ->
                    coroutineScope {
                        if (result.success) {
                            // lastAIMsg is set only when data is a String; any other type leaves
                            // it null.
                            val lastAiMsg = result.data?.let { (it as? String) } ?: null

                            val currentList = chatMsg.toMutableList()
                            val newMessage = EMConversationBean(null, getAppContext().getString(R.string.c), "", 1)
                            newMessage.lastAIMsg = lastAiMsg
                            currentList.add(0, newMessage)
                            chatMessagesLiveData.postValue(currentList)
                        } else {
                            // A token error only sends the broadcast and posts no list; any other
                            // failed result is thrown as ResponseThrowable from the success block.
                            if (result.code == ERROR.TOKEN_ERROR.code) {
                                sendTokenErrorBroadcast()
                            } else {
                                throw ResponseThrowable(result)
                            }
                        }
                    }
                },
                error = {
                    val currentList = chatMsg.toMutableList()
                    val errorMessage = EMConversationBean(null, getAppContext().getString(R.string.c), "", 1)
                    currentList.add(0, errorMessage)
                    chatMessagesLiveData.postValue(currentList)
                },
                complete = {
                    // 网络请求结束
                    if (isShowDialog) uiChange.dismissDialogEvent.call()
                },
                isShowDialog = isShowDialog
            )
        }
    }

/**
 * 先拿好友关系list ，再拿 会话list最新信息
 * 找出不认识的人 => listA
 * 拿出关注列表 => listB
 * listB 从 ListA 中除去关注列表
 * */
    fun fetchStrangers(context: Context) {
        Log.i("fetchDataAndProcess","fetchDataAndProcess-刷新整合数据")
            launchIO{
                // 第一个任务：拿到当前聊天会话，并更新到最新信息
                val userInfoDeferred = async {
                    fetchFilteredConversations()
                }
                // 第二个任务：拿出关注列表的人
                val friendsInfoDeferred = async {
                    fetchAttentionFriends()
                }

                // 等待两个任务完成并获取数据
                val userInfo = userInfoDeferred.await()
                val friendsInfo = friendsInfoDeferred.await()
                // Something is posted only when both lookups return non-null; if either is null,
                // neither strangerLiveData nor finishEvent fires.
                if(userInfo != null && friendsInfo != null){
                val convertedList = buildConversationBeans(userInfo, context)
                // convertedList is passed as a copy, and the result keeps conversation order.
                val targetList2 = excludeKnownContacts(friendsInfo, convertedList.toMutableList(), context)
                // 提交列表到LiveData
                    strangerLiveData.postValue(targetList2)
                    finishEvent.postValue(Unit)
                }
            }
    }

    fun fcreshClientConversations(context: Context) {
        val allConversations = EMClient.getInstance().chatManager().allConversations
        // The server is asked only when chatManager().allConversations is null or empty; otherwise
        // this method only logs and posts nothing.
        if(allConversations.isNullOrEmpty()){
            filterConversationsFromClient(context)
        }
        Log.i(Constants.appName, " getUserInfoListtwoclie")
    }
}
