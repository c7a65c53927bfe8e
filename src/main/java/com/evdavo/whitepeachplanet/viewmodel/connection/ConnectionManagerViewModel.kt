/*
 * Holds the screen state for an astrologer's connection (voice room) settings: the editable
 * connection config, room title and welcome text, room categories, prices and a paged room
 * history. Each public method runs one API call through launchRequest and sends the result to a
 * private handler. That handler either writes Compose state or sets a SingleLiveEvent for the
 * screen to observe. connectionConfig is shared state: loads replace it, applyCategory and the
 * category-deleted error path change its four tool flags, and updateAstrologerConnectionConfig
 * sends it. Saving with isOpenConnection true goes straight on to creating the voice room.
 */
package com.evdavo.whitepeachplanet.viewmodel.connection

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerConnectionConfig
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerConnectionPrice
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceHistory
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceHistoryDetail
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionCategory
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionPriceUpdate
import com.evdavo.whitepeachplanet.model.enums.BlacklistedWordsEnums
import com.evdavo.whitepeachplanet.utils.BlacklistedWordsManager
import com.evdavo.whitepeachplanet.viewmodel.MyWalletModel
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.base.utils.showToast
import evdavo.taobaibai.base.widget.RefreshLoadingState

class ConnectionManagerViewModel : MyWalletModel() {

    companion object {
        const val TAG = "ConnectionManagerViewMo"
    }

    //联机配置参数
    val connectionConfig = mutableStateOf(AstrologerConnectionConfig())

    //显示联机开关弹窗
    val showDialogEvent = SingleLiveEvent<Boolean>()

    //开启联机
    val voiceRoomEvent = SingleLiveEvent<AstrologerVoiceRoom>()

    //联机（视频）价格
    val priceEvent = SingleLiveEvent<AstrologerConnectionPrice>()

    //价格更新结果
    val priceUpdatedEvent = SingleLiveEvent<Boolean>()

    //房间历史
    val voiceHistoryList = mutableStateListOf<AstrologerVoiceHistory>()
    /**
     * After each history page, finishRefresh or finishLoadMore is called on this with whether that
     * page held any records.
     */
    val refreshState = RefreshLoadingState()

    //房间详情
    val historyDetailsEvent = SingleLiveEvent<MutableList<AstrologerVoiceHistoryDetail>>()

    //房间名称
    val roomTitle = mutableStateOf("")

    //欢迎词
    val welcomeSpeech = mutableStateOf("")

    //是否启用规则+
    val enabledState = mutableStateOf(false)

    //房间分类
    val categoryList = mutableStateOf<List<ConnectionCategory>>(listOf())

    //选中房间分类
    val selectedCategory = mutableStateOf(ConnectionCategory())

    //房间历史页
    var pageNumber = 1

    /**
     * 获取联机（视频）价格
     */
    fun getConnectionPriceShow(voiceRoomId: Long, voiceType: Int) {
        // The body carries roomId and priceType. The result lands in priceEvent, the same event
        // getAstrologerPrice fills, so an observer cannot tell which call produced a price.
        launchRequest(
            request = {
                val hashMap = HashMap<String, Any>()
                hashMap["roomId"] = voiceRoomId
                hashMap["priceType"] = voiceType
                API.commonServices.getConnectionPriceShow(BaseViewModel.createRequestBody(hashMap))
            },
            success = { onConnectionPriceShown(it) }
        )
    }

    /**
     * 开启连接（视频）
     */
    fun openAstrologerConnection() {
        // Shows a loading indicator. On success the presence is published and the room is handed
        // to voiceRoomEvent.
        launchRequest(
            request = {
                API.commonServices.createVoiceRoom()
            },
            success = { onVoiceRoomOpened(it) },
            showLoading = true
        )
    }

    /**
     * 房间类型
     */
    fun queryConnectionCategoryList(categoryId: Long = 0) {
        // A categoryId of 0 (the default) clears the selection instead of matching a category once
        // the list arrives.
        launchRequest(
            request = {
                API.commonServices.getConnectionCategoryList()
            },
            success = { onCategoryListLoaded(categoryId, it) }
        )
    }

    /**
     * 获取房间历史详情
     */
    fun queryVoiceHistoryDetailsList(roomId: String) {
        // The result is copied into a mutable list before it is handed to historyDetailsEvent.
        launchRequest(
            request = {
                API.commonServices.getVoiceRecordList(roomId)
            },
            success = { onVoiceHistoryDetailsLoaded(it.toMutableList()) }
        )
    }

    /**
     * 获取房间历史
     */
    fun queryVoiceHistoryList(isRefresh: Boolean) {
        // requestedPage is shared by both lambdas. The request fixes the page number and success
        // copies it into pageNumber before onVoiceHistoryPageLoaded checks it. Example: pageNumber
        // is 2 and a load-more asks for 3; success sets it to 3 and the records are appended. A
        // refresh resets pageNumber to 1 before sending, even if the request then fails.
        var requestedPage = pageNumber
        launchRequest(
            request = {
                if (isRefresh){
                    pageNumber = 1
                    requestedPage = 1
                }else{
                    // The page number advances only once the page has loaded, so the success handler
                    // sees the page that was just requested and a failed load-more asks for it again.
                    requestedPage = pageNumber + 1
                }
                val hashMap = HashMap<String, Any>()
                hashMap["current"] = requestedPage
                hashMap["size"] = 10
                API.commonServices.getVoiceHistoryPage(BaseViewModel.createRequestBody(hashMap))
            },
            success = {
                pageNumber = requestedPage
                onVoiceHistoryPageLoaded(it)
            }
        )
    }

    /**
     * 更新房间分类
     */
    fun applyCategory(connectionCategory: ConnectionCategory) {
        //更新房间道具
        connectionConfig.value = connectionConfig.value.copy(
            starType = if (connectionCategory.toolsTypeList.contains(1)) 1 else 0,
            hePanType = if (connectionCategory.toolsTypeList.contains(2)) 1 else 0,
            starDiceType = if (connectionCategory.toolsTypeList.contains(3)) 1 else 0,
            luckyCardType = if (connectionCategory.toolsTypeList.contains(4)) 1 else 0
        )
    }

    /**
     * 更新开播参数
     */
    fun updateAstrologerConnectionConfig(isOpenConnection: Boolean) {
        // Sends whatever connectionConfig holds when the request runs. The error handler acts only
        // on a deleted category.
        launchRequest(
            request = {
                API.commonServices.updateConnectionConfig(connectionConfig.value)
            },
            success = { onOpenConnectionResult(isOpenConnection, it) },
            error = { onOpenConnectionError(it) }
        )
    }

    /**
     * 更新联机（视频）价格
     */
    fun updateAstrologerPrice(connectionPriceUpdate: ConnectionPriceUpdate) {
        // The server's Boolean answer is passed straight to priceUpdatedEvent.
        launchRequest(
            request = {
                API.commonServices.updateTempConf(connectionPriceUpdate)
            },
            success = { onPriceUpdateResult(it) }
        )
    }


    /**
     * 检查输入词是否合规
     * result true 包含不合规内容，false 合规，可以提交
     */
    fun checkExistBlacklistedWord(inputContent: String, onInvoke: () -> Unit) {
        // The word check runs on the default dispatcher; onInvoke is moved back to the UI scope
        // only when the text passes.
        launchOnDefault {
            // The callback's result is true when the input holds a blacklisted word of the
            // online-welcome type.
            BlacklistedWordsManager.instance.getBlacklistedWordsListByTypeWithCallBack(
                this@ConnectionManagerViewModel,
                BlacklistedWordsEnums.ONLINE_WELCOME_TYPE.value,
                inputContent
            ) { result ->
                if (!result) {
                    //合规进入下一步
                    launchUI { onInvoke() }
                } else {
                    // Reached only when the check reports a blacklisted word; onInvoke is not
                    // called.
                    showToast("输入内容违规，请修改后重试")
                }
            }
        }
    }

    /**
     * 拉取联机配置参数
     */
    fun getAstrologerConnectionConfig() {
        // Loads the current user's own config. Its handler also fills the title and welcome-speech
        // fields.
        launchRequest(
            request = {
                API.commonServices.getSelfConnectionConfig()
            },
            success = { onConnectionConfigLoaded(it) }
        )
    }

    /**
     * 查询主播联机设置
     */
    fun getAstrologerConnectionConfigByUserId(astrologerUserId: String) {
        // Unlike the self load, this only replaces connectionConfig and leaves roomTitle and
        // welcomeSpeech untouched.
        launchRequest(
            request = {
                API.commonServices.getConnectionConfigByUserId(astrologerUserId)
            },
            success = { onConnectionConfigByUserIdLoaded(it) }
        )
    }

    /**
     * 按会话获取联机价格
     */
    fun getAstrologerPrice(sessionId: String) {
        launchRequest(
            request = {
                API.commonServices.getAstrologerPrice(sessionId)
            },
            success = { onAstrologerPriceLoaded(it) }
        )
    }

    private fun onAstrologerPriceLoaded(it: AstrologerConnectionPrice) {
        priceEvent.value = it
    }

    private fun onConnectionPriceShown(it: AstrologerConnectionPrice) {
        priceEvent.value = it
    }

    /**
     * Publishing the "VC_START" presence through the Hyphenate client does not wait for its
     * callback, and a failure is only logged. The room is posted either way.
     */
    private fun onVoiceRoomOpened(it: AstrologerVoiceRoom) {

        EMClient.getInstance().presenceManager().publishPresence("VC_START", object : EMCallBack {
            override fun onSuccess() {
                // 发布成功
            }

            override fun onError(code: Int, message: String?) {
                // 发布失败
                Log.i("onError", "onError $code $message")
            }
        })

        // postValue is used here, while the other handlers set value directly.
        voiceRoomEvent.postValue(it)
    }


    /**
     * Categories with id 0 are dropped before the list is shown. Example: ids [0, 5, 7] with
     * categoryId 7 give the list [5, 7] and select 7. If no category matches, the selection and
     * config are left as they were. If ids repeat, the last match wins.
     */
    private fun onCategoryListLoaded(categoryId: Long, list: List<ConnectionCategory>) {
        //筛选掉 categoryId 为 0 的房间类型
        val filteredList = list.filter { it.categoryId != 0L }
        categoryList.value = filteredList
        if (categoryId == 0L) {
            selectedCategory.value = ConnectionCategory()
            applyCategory(selectedCategory.value)
        } else {
            filteredList.forEachIndexed { index, connectionCategory ->
                if (connectionCategory.categoryId == categoryId) {
                    selectedCategory.value = connectionCategory
                    applyCategory(selectedCategory.value)
                }
            }
        }
    }

    private fun onVoiceHistoryDetailsLoaded(
        it: MutableList<AstrologerVoiceHistoryDetail>
    ) {
        historyDetailsEvent.value = it
    }

    /**
     * A null page counts as empty. pageNumber, already set by the success lambda, decides between
     * replacing the list and appending to it.
     */
    private fun onVoiceHistoryPageLoaded(data: BasePageData<AstrologerVoiceHistory>?) {
        val records = data?.records ?: emptyList()
        if (pageNumber == 1) {
            voiceHistoryList.clear()
            voiceHistoryList.addAll(records)
            // Passes whether rows arrived, so an empty first page is reported to refreshState as
            // false.
            refreshState.finishRefresh(records.isNotEmpty())
        } else {
            voiceHistoryList.addAll(records)
            refreshState.finishLoadMore(records.isNotEmpty())
        }
    }

    /**
     * Saving with isOpenConnection true chains into creating the room; otherwise the switch dialog
     * is requested through showDialogEvent.
     */
    private fun onOpenConnectionResult(isOpenConnection: Boolean, o: Any?) {
        if (isOpenConnection) {
            openAstrologerConnection()
        } else {
            showDialogEvent.value = true
        }
    }

    /**
     * Only the category-deleted error code gets handling here. The tool flags are cleared, and the
     * category list is reloaded with the default id 0, which also resets the selection.
     */
    private fun onOpenConnectionError(it: ResponseThrowable) {
        if (it.code == ERROR.CONNECTION_CATEGORY_DELETE.code) {
            showToast(ERROR.CONNECTION_CATEGORY_DELETE.msg)
            //房间分类有更新，重置房间道具
            connectionConfig.value = connectionConfig.value.copy(
                starType = 0,
                hePanType = 0,
                starDiceType = 0,
                luckyCardType = 0
            )
            queryConnectionCategoryList()
        }
    }

    private fun onPriceUpdateResult(it: Boolean) {
        priceUpdatedEvent.value = it
    }

    /**
     * The text fields are copied out before the whole config is replaced. categoryDelFlag 1 only
     * adds a warning toast; the config is still applied.
     */
    private fun onConnectionConfigLoaded(it: AstrologerConnectionConfig) {
        roomTitle.value = it.roomTitle
        welcomeSpeech.value = it.welcomingSpeech

        connectionConfig.value = it

        if (it.categoryDelFlag == 1) {
            showToast("当前房间分类内容变更，请重新选择。")
        }
    }

    private fun onConnectionConfigByUserIdLoaded(it: AstrologerConnectionConfig) {

        connectionConfig.value = it
    }
}
