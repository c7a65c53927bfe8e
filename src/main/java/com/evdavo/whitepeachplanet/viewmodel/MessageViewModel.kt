/*
 * Backs the message screens: each public method starts a request through launchRequest, launchIO
 * or launchWithNullableResult and publishes the outcome on one of the LiveData fields below, which
 * the screens observe. Paged lists come in pairs, one LiveData for a refresh and one for
 * load-more, so an observer can either replace or append. Every paged load also posts a
 * RefreshResult telling whether that page held records. Community messages, consulting reports and
 * the black list share one page counter, while system messages page by the id of the last message
 * received, and values are set with postValue so background coroutines can publish them.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BlackListItemBean
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo
import com.evdavo.whitepeachplanet.model.entity.MessageAuthenticationRequest
import com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean
import com.evdavo.whitepeachplanet.model.entity.MessageCountBean
import com.evdavo.whitepeachplanet.model.entity.MessageDetailBean
import com.evdavo.whitepeachplanet.model.entity.MessageEnum
import com.evdavo.whitepeachplanet.model.entity.MessageReportBean
import com.evdavo.whitepeachplanet.model.entity.MessageSettingRequest
import com.evdavo.whitepeachplanet.model.entity.MessageSystemBean
import com.evdavo.whitepeachplanet.model.entity.RefreshResult
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.model.entity.SystemMessageItemBean
import com.evdavo.whitepeachplanet.model.entity.TransferInfoEntity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.google.gson.Gson
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult

class MessageViewModel : BaseViewModel() {
    val messageCount = MutableLiveData<MessageCountBean>()
    val consultingReports = MutableLiveData<List<MessageReportBean>>()
    val consultingReportsMore = MutableLiveData<List<MessageReportBean>>()
    /**
     * Page number shared by loadMessageList, loadConsultingReports and loadBlackList; a REFRESH in
     * any of them sets it to 1 and a LOAD_MORE raises it by one, so all three lists move this one
     * counter.
     */
    private var page = 1
    /**
     * Posted after every paged load with the refresh type and whether that page held records, e.g.
     * a LOAD_MORE returning an empty page posts (LOAD_MORE, false).
     */
    val refreshResult = MutableLiveData<RefreshResult>()
    val hxUsers = MutableLiveData<Pair<Boolean, List<HxUserInfo>>>()
    val communityMessages = MutableLiveData<List<MessageCommunityItemBean>>()
    val communityMessagesMore = MutableLiveData<List<MessageCommunityItemBean>>()
    val systemMessagesMore = MutableLiveData<List<SystemMessageItemBean>>()
    val systemMessages = MutableLiveData<List<SystemMessageItemBean>>()
    val blackRemoved = MutableLiveData<Boolean>()
    val messageSetting = MutableLiveData<MessageSettingRequest>()
    val messageCountCleaned = MutableLiveData<Boolean>()
    val comment = MutableLiveData<Comment>()
    val blackListMore = MutableLiveData<List<BlackListItemBean>>()
    val blackList = MutableLiveData<List<BlackListItemBean>>()
    val messageSettingUpdated = MutableLiveData<Boolean>()
    val transferInfo = MutableLiveData<TransferInfoEntity>()
    /**
     * Pairs the accept outcome with the record it concerns: false when the server returned 0, true
     * for any other non-null result.
     */
    val transferResult = MutableLiveData<Pair<Boolean, TransferInfoEntity>>()
    val messageDetail = MutableLiveData<MessageDetailBean>()
    /**
     * Cursor for system messages: the id of the last record loaded, sent as msgId so the next
     * load-more continues after it; while null the request carries no msgId at all.
     */
    var currentMsgId: Long? = null

    fun loadMessageDetail(msgId: String) {
        launchRequest(
            {
                API.service.getSystemMsgDetail(msgId)
            },
            {
                messageDetail.postValue(it)
            }
        )
    }

    fun loadMessageList(
        messageType: MessageEnum,
        refreshTypeEnum: RefreshTypeEnum = RefreshTypeEnum.REFRESH
    ) {
        // Picks the target LiveData and moves page before the request starts: with page at 3,
        // REFRESH requests page 1 into communityMessages, LOAD_MORE requests page 4 into
        // communityMessagesMore.
        val currentLiveData = when (refreshTypeEnum) {
            RefreshTypeEnum.REFRESH -> {
                page = 1
                communityMessages
            }
            RefreshTypeEnum.LOAD_MORE -> {
                page++
                communityMessagesMore
            }
        }
        launchRequest(
            {
                API.service.msgList(
                    userId = LoginUtils.getUserId(),
                    messageType = messageType.data,
                    current = page
                )
            },
            {
                finishEvent.postValue(Unit)
                // it.records holds only this page; building the full list from earlier pages is
                // left to whoever observes communityMessagesMore.
                currentLiveData.postValue(it.records)
                refreshResult.postValue(RefreshResult(refreshTypeEnum, it.records.isNotEmpty()))
            },
            {
                // If launchRequest runs this block, a LOAD_MORE gives back its increment, e.g.
                // page 4 returns to 3, so the next load-more asks for page 4 again; a REFRESH
                // leaves page at 1.
                if (refreshTypeEnum == RefreshTypeEnum.LOAD_MORE) page--
            }
        )
    }

    fun loadConsultingReports(refreshTypeEnum: RefreshTypeEnum = RefreshTypeEnum.REFRESH) {
        val currentLiveData = when (refreshTypeEnum) {
            RefreshTypeEnum.REFRESH -> {
                page = 1
                consultingReports
            }
            RefreshTypeEnum.LOAD_MORE -> {
                page++
                consultingReportsMore
            }
        }
        launchRequest(
            {
                API.service.consultingReport(
                    userId = LoginUtils.getUserId(),
                    current = page
                )
            },
            {
                finishEvent.postValue(Unit)
                currentLiveData.postValue(it.records)
                // isNullOrEmpty also treats a null records list as a page with no more data.
                refreshResult.postValue(RefreshResult(refreshTypeEnum, !it.records.isNullOrEmpty()))
            },
            {
                if (refreshTypeEnum == RefreshTypeEnum.LOAD_MORE) page--
            }
        )
    }

    fun fetchImConversations() {
        EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(
            10,
            "",
            object : EMValueCallBack<EMCursorResult<EMConversation>> {
                override fun onSuccess(value: EMCursorResult<EMConversation>?) {
                }

                override fun onError(error: Int, errorMsg: String?) {
                }
            }
        )
    }

    fun requestMessageCount() {
        launchWithNullableResult(
            {
                ApiRepository.fetchMessageCount()
            },
            {
                messageCount.postValue(it)
            }
        )
    }

    fun loadMessageSetting() {
        launchRequest(
            {
                // getUserId() must be numeric text, since toLong throws NumberFormatException
                // otherwise; the details are turned into a MessageSettingRequest, the same type
                // updateMessageSetting sends back.
                API.service.getUserDetails(LoginUtils.getUserId().toLong())
            },
            {
                messageSetting.postValue(MessageSettingRequest.create(it))
            }
        )
    }

    fun acceptTransfer(teamRecord: TransferInfoEntity) {
        launchRequest(
            {
                // Fully qualified so it calls the package-level acceptTransfer rather than this
                // member of the same name, which would call itself.
                com.evdavo.whitepeachplanet.viewmodel.acceptTransfer(teamRecord)
            },
            {
                // A null result posts nothing; 0 maps to false and any other value to true, e.g. 1
                // posts (true, teamRecord).
                it?.also {
                    if (it == 0) {
                        transferResult.postValue(false to teamRecord)
                    } else {
                        transferResult.postValue(true to teamRecord)
                    }
                }
            }
        )
    }

    fun loadSystemMessages(context: Context, refreshTypeEnum: RefreshTypeEnum = RefreshTypeEnum.REFRESH) {
        // This list pages by currentMsgId instead of page, so REFRESH and LOAD_MORE only choose
        // which LiveData receives the records.
        val listLiveData = when (refreshTypeEnum) {
            RefreshTypeEnum.REFRESH -> {
                systemMessages
            }
            RefreshTypeEnum.LOAD_MORE -> {
                systemMessagesMore
            }
        }
        launchIO {
            // REFRESH clears the cursor inside the coroutine, so the request below is sent without
            // msgId.
            if (refreshTypeEnum == RefreshTypeEnum.REFRESH) {
                currentMsgId = null
            }
            // A missing data or messageVoList becomes an empty list, so an empty body is reported
            // as no more records.
            val records = fetchSystemMessage(currentMsgId).data?.messageVoList.orEmpty()
            // Advances the cursor, e.g. a page whose last record has id 41 makes 41 the msgId of
            // the next load-more.
            currentMsgId = records.lastOrNull()?.id
            listLiveData.postValue(records)
            refreshResult.postValue(RefreshResult(refreshTypeEnum, records.isNotEmpty()))
        }
    }

    fun loadTransferLeaderInfo(item: SystemMessageItemBean) {
        launchRequest(
            {
                API.service.getTransferLeaderInfo(item.businessId.toString())
            },
            {
                // A null body posts nothing to transferInfo.
                it?.also {
                    // 内容或标题为空时, 用消息列表项中的值补全
                    if (it.content.isNullOrEmpty()) {
                        it.content = item.content
                    }
                    if (it.title.isNullOrEmpty()) {
                        it.title = item.title
                    }
                    transferInfo.postValue(it)
                }
            },
            showLoading = true
        )
    }

    fun ignoreTransfer(teamRecord: TransferInfoEntity) {
        // Also calls the package-level ignoreTransfer by its full name; on success a toast
        // confirms the message was ignored, and no LiveData changes.
        launchRequest(
            { com.evdavo.whitepeachplanet.viewmodel.ignoreTransfer(teamRecord) }, { showToastWithDefaults("已忽略") }
        )
    }

    fun postReply(comment: String, model: MessageCommunityItemBean, atList: List<AtUser>) {
        launchRequest(
            {
                // The reply goes under model.parentCommentId with the mentioned users from atList;
                // success only shows a toast.
                API.service.postReply(model.parentCommentId, comment, atList)
            },
            {
                showToastWithDefaults("回复成功")
            }
        )
    }

    /**
     * Builds the request body from a map: userId always, msgId only when a cursor exists, so a
     * first page sends just the user id.
     */
    private suspend fun fetchSystemMessage(msgId: Long?): BaseGenericResponse<MessageSystemBean> =
        API.service.getSystemMsgList(
            HashMap<String, Any?>().apply {
                put("userId", LoginUtils.getUserId())
                msgId?.also {
                    put("msgId", it)
                }
            }.let { mapToRequestBody(it) }
        )

    fun removeFromBlackList(model: BlackListItemBean) {
        launchRequest(
            {
                API.service.removeFromBlackList(
                    HashMap<String, Any?>().apply {
                        // userId is sent as a Long here, so getUserId() must parse as a number or
                        // toLong throws.
                        put("userId", LoginUtils.getUserId().toLong())
                        put("blackUserId", model.blackUserId)
                    }.let { mapToRequestBody(it) }
                )
            },
            {
                // The server's result is passed straight through, so observers see false as well
                // as true.
                blackRemoved.postValue(it)
            }
        )
    }

    fun cleanMessageCount(messageType: MessageEnum) {
        launchRequest(
            {
                // messageType.data selects which category's count is cleared; messageCountCleaned
                // is set to true whenever the success block runs, whatever the body holds.
                API.service.cleanCommunityMsgCount(LoginUtils.getUserId().toLong(), messageType.data)
            },
            {
                messageCountCleaned.postValue(true)
            }
        )
    }

    fun deleteMessages(context: Context, list: List<SystemMessageItemBean>) {
        launchIO {
            // Runs in the same coroutine, so the reload starts only after the delete call returns;
            // the reload uses the default REFRESH, which clears currentMsgId and replaces
            // systemMessages from the first page.
            API.service.deleteSystemMessage(list)
            loadSystemMessages(context)
        }
    }

    @Deprecated("小组转让逻辑已废弃")
    fun checkTransferLeader(request: MessageAuthenticationRequest) {
        launchRequest(
            {
                API.service.checkTransferLeader(stringToRequestBody(Gson().toJson(request)))
            },
            {

            },
            showLoading = true
        )
    }

    fun loadBlackList(refreshTypeEnum: RefreshTypeEnum = RefreshTypeEnum.REFRESH) {
        // Same page scheme as loadMessageList with a fixed size of 10 per page; a REFRESH here
        // also resets the counter the other page-based lists use.
        val currentLiveData = when (refreshTypeEnum) {
            RefreshTypeEnum.REFRESH -> {
                page = 1
                blackList
            }
            RefreshTypeEnum.LOAD_MORE -> {
                page++
                blackListMore
            }
        }
        launchRequest(
            {
                API.service.queryBlackList(
                    userId = LoginUtils.getUserId(),
                    current = page,
                    size = 10
                )
            },
            {
                currentLiveData.postValue(it.records)
                refreshResult.postValue(RefreshResult(refreshTypeEnum, it.records.isNotEmpty()))
            },
            {
                // A failed LOAD_MORE gives back its increment so the same page is requested again
                // next time.
                if (refreshTypeEnum == RefreshTypeEnum.LOAD_MORE) page--
            }
        )
    }

    fun updateMessageSetting(request: MessageSettingRequest) {
        launchRequest(
            {
                // The request is serialized with Gson and sent as a raw body; the server's result
                // reaches messageSettingUpdated unchanged.
                API.service.updateAppUserMsgBox(stringToRequestBody(Gson().toJson(request)))
            },
            {
                messageSettingUpdated.postValue(it)
            }
        )
    }

    fun loadCommentById(model: MessageCommunityItemBean) {
        launchRequest(
            {
                // Always asks for page 1 with size 10 under model.parentCommentId, and posts the
                // returned Comment whole.
                API.service.getParentReply(
                    HashMap<String, Any?>().apply {
                        put("parentCommentId", model.parentCommentId)
                        put("current", 1)
                        put("size", 10)
                    }.let { mapToRequestBody(it) }
                )
            },
            {
                comment.postValue(it)
            }
        )
    }
}
