/*
 * Drives the astrologer voice-connection screens: each public method runs one API call through
 * launchRequest, whose first lambda makes the request and whose second receives its result and
 * passes it to the UI through a SingleLiveEvent or Compose state. Opening a connection creates a
 * voice room, then publishes a VC_START presence through the chat client before the room is
 * posted. Saving a configuration with isOpen set leads into that same path. Call history is paged
 * into voiceHistoryList, with pageNum shared between the request and result lambdas. Order
 * creation splits its result three ways: a success event, a recharge prompt or a toast.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerConnectionConfig
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerConnectionPrice
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceHistory
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceHistoryDetail
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceOrderRequest
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceOrderResult
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.base.widget.RefreshLoadingState

class ConnectionManagerViewModel : MyWalletModel() {
    companion object {
        const val TAG = "ConnectionManagerViewMo"
    }

    /**
     * The request methods below hand their results to observers through these events rather than
     * returning them.
     */
    val connectionConfigEvent = SingleLiveEvent<AstrologerConnectionConfig>()
    val updateConfigEvent = SingleLiveEvent<Boolean>()
    val voiceRoomEvent = SingleLiveEvent<AstrologerVoiceRoom>()
    val orderResultEvent = SingleLiveEvent<AstrologerVoiceOrderResult>()
    val rechargeCoinEvent = SingleLiveEvent<Int>()
    val priceEvent = SingleLiveEvent<AstrologerConnectionPrice>()
    val priceUpdatedEvent = SingleLiveEvent<Boolean>()
    /**
     * Snapshot list for call history: page 1 replaces its contents and later pages append to them.
     */
    val voiceHistoryList = mutableStateListOf<AstrologerVoiceHistory>()
    val refreshLoadingState = RefreshLoadingState()
    val voiceHistoryDetailsEvent = SingleLiveEvent<List<AstrologerVoiceHistoryDetail>>()

    val inputText = mutableStateOf("")
    /**
     * Last history page loaded into voiceHistoryList. It is a plain var, so changing it triggers
     * no recomposition.
     */
    var pageNum = 1
    val pageCounter = mutableIntStateOf(0)
    val showDialogState = mutableStateOf(false)
    val sessionIdState = mutableStateOf("")
    val connectingState = mutableStateOf(false)
    val priceTextState = mutableStateOf("")
    val selectedTabState = mutableIntStateOf(0)
    val loadingState = mutableStateOf(false)
    val refreshingState = mutableStateOf(false)
    val premiumState = mutableStateOf(false)
    val enabledState = mutableStateOf(false)
    val remarkState = mutableStateOf("")
    val changeStateFlag = mutableStateOf(false)

    /**
     * 开启占星
     */
    fun openAstrologerConnection() {
        // Inside the result lambda, it is the room returned by createVoiceRoom, and the callbacks
        // below capture it.
        this.launchRequest({
            API.service.createVoiceRoom()
        }, {
            // Presence is published only after the room is created. The room reaches
            // voiceRoomEvent whether publishing succeeds or fails; a publish error is also logged.
            EMClient.getInstance().presenceManager()
                .publishPresence("VC_START", object : EMCallBack {
                    override fun onError(code: Int, error: String?) {
                        Log.i("onError", "onError $code $error")
                        voiceRoomEvent.postValue(it)
                    }

                    override fun onSuccess() {
                        voiceRoomEvent.postValue(it)
                    }

                })

        })
    }

    /**
     * 获取语音通话记录详情
     */
    fun queryVoiceHistoryDetailsList(roomId: String) {
        this.launchRequest({
            API.service.getVoiceRecordList(roomId)
        }, {
            voiceHistoryDetailsEvent.value = it
        })
    }

    /**
     * 获取语音通话列表
     */
    fun queryVoiceHistoryList(fromRefresh: Boolean) {
        // Both lambdas capture requestedPage: the request lambda sets it and the result lambda
        // copies it into pageNum. Example: with pageNum 3, a load-more sends current 4 and, on
        // success, pageNum becomes 4. A refresh keeps requestedPage at 1.
        var requestedPage = 1
        this.launchRequest({
            // A refresh resets the page number to 1 before the request; otherwise the next page is
            // asked for, and the page number moves to it once it has loaded. Each page asks for 10
            // records.
            if (fromRefresh) {
                pageNum = 1
            } else {
                requestedPage = pageNum + 1
            }
            val map = HashMap<String, Any>()
            map["current"] = requestedPage
            map["size"] = 10
            API.service.getVoiceHistoryPage(
                mapToRequestBody(map)
            )
        }, {
            pageNum = requestedPage
            // A null page body counts as no records, so a refresh then empties the list.
            val records = it?.records ?: emptyList()
            // The flag passed to refreshLoadingState is computed from this page's records alone,
            // not from the whole list.
            if (pageNum == 1) {
                voiceHistoryList.clear()
                voiceHistoryList.addAll(records)
                val finish = records.isNotEmpty()
                refreshLoadingState.finishLoadMore(finish)
            } else {
                voiceHistoryList.addAll(records)
                val startRefresh = records.isNotEmpty()
                refreshLoadingState.startRefresh(startRefresh)
            }
        })
    }

    /**
     * 更新配置
     */
    fun updateAstrologerConnectionConfig(
        astrologerConnectionConfig: AstrologerConnectionConfig,
        isOpen: Boolean
    ) {
        this.launchRequest({
            API.service.updateConnectionConfig(astrologerConnectionConfig)
        }, {
            // With isOpen, room creation follows the saved config and updateConfigEvent is not
            // set. Observers learn of success from voiceRoomEvent instead.
            if (isOpen) {
                openAstrologerConnection()
            } else {
                updateConfigEvent.value = true
            }
        })
    }

    fun updateAstrologerPrice(connectionPrice: AstrologerConnectionPrice) {
        this.launchRequest({
            API.service.updateTempConf(connectionPrice)
        }, {
            // The request's Boolean result is forwarded unchanged.
            priceUpdatedEvent.value = it
        })
    }

    /**
     * 创建订单
     */
    fun createOrderByVoice(astrologerVoiceOrderRequest: AstrologerVoiceOrderRequest) {
        this.launchRequest({
            API.service.createOrderByVoice(astrologerVoiceOrderRequest)
        }, {
            // The order of checks matters. An empty or null errorMsg counts as success whatever
            // errorCode holds, so the balance check applies only when a message is present.
            if (it.errorMsg.isNullOrEmpty()) {
                orderResultEvent.value = it
            } else if (it.errorCode == ERROR.BALANCE_ERROR.code) {
                // A missing needRechargeCoin is reported as 0 coins.
                rechargeCoinEvent.value = it.needRechargeCoin ?: 0
            } else {
                // Any other error is shown as a toast, and no event is set.
                showToastWithDefaults(it.errorMsg)
            }
        })
    }

    /**
     * 查询用户配置
     */
    fun getAstrologerConnectionConfig() {//查询用户配置
        this.launchRequest({
            API.service.getSelfConnectionConfig()
        }, {
            // This and the by-user-id lookup both set connectionConfigEvent, so an observer cannot
            // tell which request produced a value.
            connectionConfigEvent.value = it
        })
    }

    fun getAstrologerConnectionConfigByUserId(astrologerUserId: String) {
        this.launchRequest({
            API.service.getConnectionConfigByUserId(astrologerUserId)
        }, {
            connectionConfigEvent.value = it
        })
    }

    /**
     * 获取占星价格
     */
    fun getAstrologerPrice(sessionId: String) {
        this.launchRequest({
            // The price is looked up by session id; the result reaches observers through
            // priceEvent.
            API.service.getAstrologerPrice(sessionId)
        }, {
            priceEvent.value = it
        })
    }
}
