/*
 * Backs the connection recommendation screens with Compose state lists and LiveData, each filled
 * by a network call made through launchRequest. One group of members runs a chat-style exchange.
 * Questions from sendRequest and their replies go into recommendList at index 0, while history
 * pages are appended at its end, and voiceList is replaced by the voice-request response. A second
 * group loads categories, online rooms, zone astrologer lists, price ranges and an intro, and each
 * success replaces its target wholesale. The rooms and zone lists all report to the one shared
 * listState, while chat history and the voice list use refreshState.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.enums.ConsultEnum
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntro
import com.evdavo.whitepeachplanet.model.entity.AstrologerListBean
import com.evdavo.whitepeachplanet.model.entity.ConnectionRecommendBeanV3
import com.evdavo.whitepeachplanet.model.entity.ConnectionRecommendTagItem
import com.evdavo.whitepeachplanet.model.entity.HomeOnLineRoom
import com.evdavo.whitepeachplanet.model.entity.RangePriceBean
import com.evdavo.whitepeachplanet.model.entity.RequestAstrologerMore
import com.evdavo.whitepeachplanet.model.entity.connection.RecommendPageList
import com.evdavo.whitepeachplanet.model.entity.connection.VoiceRequestMore
import com.evdavo.whitepeachplanet.model.enums.ConnectState
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.delay

class ConnectionRecommendViewModel : BaseViewModel() {

    var page:Int = 0

    var recommendList = mutableStateListOf<RecommendPageList>()

    var voiceList = mutableStateListOf<VoiceRequestMore>()

    /**
     * Starts with content hidden; chatHistoryRequest ends it with finishRefresh and
     * voiceRequestMore with finishLoadMore.
     */
    var refreshState by mutableStateOf(RefreshLoadingState().apply {
        showContent(false)
    })

    var loading by mutableStateOf(false)

    /**
     * Set to true when a sendRequest reply arrives.
     */
    var sending by mutableStateOf(false)

    /**
     * Builds the greeting entry from string resource K0 via the application context, marked UP,
     * the opposite of the USER state sendRequest gives the user's own question.
     */
    fun createWelcomeItem(): RecommendPageList {
        val context = Utils.getAppContext()
        val str = ContextCompat.getString(context, R.string.K0)
        val item = RecommendPageList(question = str)
        item.connectState = ConnectState.UP
        return item
    }

    /**
     * Sample data of 10 entries alternating by index: even indexes are UP and odd ones USER, so
     * index 0 is UP and index 1 is USER.
     */
    fun mockRecommendPages(): List<RecommendPageList> {
        return List(10) { index ->
            RecommendPageList().apply {
                question = "这是内容${index}"
                connectState = if (index % 2 == 0) ConnectState.UP else ConnectState.USER
            }
        }
    }

    /**
     * Sample data of 4 entries, with the index 0 to 3 appended to the nickname and room title.
     */
    fun mockVoiceList():List<VoiceRequestMore>{
        return List(4) { index ->
            VoiceRequestMore().apply {
                astrologerUserNickName = "占星师名称$index"
                roomTitle = "房间名称$index"
            }
        }
    }

    /**
     * @param list 对话记录
     * @param lastMsgId 最后一条消息ID（可选）
     */
    fun appendHistory(list:List<RecommendPageList>,lastMsgId:Long? = null){
        // A single record may expand into several entries through convertItem.
        val content = list.flatMap {
            RecommendPageList.convertItem(it)
        }.toMutableList()
        // A null lastMsgId marks the first page, so the welcome entry is added only with that
        // page.
        if (lastMsgId == null){
            val welcome = createWelcomeItem()
            content.add(welcome)
        }
        // Reversing puts the welcome entry first in the appended block: converted entries a and b
        // give [a, b, W], which is added after the existing entries as W, b, a.
        recommendList.addAll(content.reversed())
    }

    /**
     * 请求历史记录
     */
    fun chatHistoryRequest(lastMsgId:Long? = null){
        // Page size is 20, and lastMsgId is sent only when given, so a null call asks for the
        // first page and also makes appendHistory add the welcome entry.
        val map = hashMapOf<String,Any>()
        map["size"] = 20
        lastMsgId?.let {
            map["lastMsgId"] = lastMsgId
        }
        val body = mapToRequestBody(map)
        fun onSuccess(list:List<RecommendPageList>){
            appendHistory(list,lastMsgId)
            refreshState.finishRefresh()
        }
        launchRequest(
            request = { API.getService().getVoiceRequestPageList(body) },
            success = ::onSuccess,
        )
    }

    /**
     * The question is inserted at index 0 before the server answers; on success the converted
     * reply goes in at index 0, above the question.
     */
    fun sendRequest(question: String = "") {
        val item = RecommendPageList(question = question)
        item.connectState = ConnectState.USER
        recommendList.add(0,item)
        val map = hashMapOf<String,Any>()
        map["question"] = question
        val body = mapToRequestBody(map)
        fun onSuccess(it:RecommendPageList){
            sending = true
            val item = RecommendPageList.convertUpItem(it)
            recommendList.add(0,item)
        }
        launchRequest(
            request = {
                //延迟一会才发
                delay(500)
                API.getService().sendVoiceRequest(body)
            },
            success = ::onSuccess,
            showLoading = true
        )
    }

    /**
     * 加载更多语音请求列表
     */
    fun voiceRequestMore(){

        fun onSuccess(it:List<VoiceRequestMore>){
            // Replaces rather than extends the list, so only the latest response is shown;
            // finishLoadMore gets true exactly when that response was non-empty.
            voiceList.clear()
            voiceList.addAll(it)
            refreshState.finishLoadMore(voiceList.size > 0)
        }

        launchRequest(
            request = { API.getService().getVoiceRequestMore() },
            success = ::onSuccess,
        )
    }

    /**
     * Current astrologer filter; resetRequest rebuilds it keeping only zoneId.
     */
    var request = RequestAstrologerMore()

    /**
     * Plain field, not Compose state, so assigning it in loadPriceRanges does not by itself
     * trigger recomposition.
     */
    var priceRanges: List<RangePriceBean> = ArrayList()

    val consultEnums = mutableStateListOf<ConsultEnum>()

    /**
     * Exposed through getTagItems typed as a read-only List, so changes go through this class.
     */
    private val tagItems = mutableStateListOf<ConnectionRecommendTagItem>()

    private val rooms = mutableStateListOf<HomeOnLineRoom>()

    /**
     * Shared by loadMoreRooms, loadVoiceSpaceList and loadMoreVoiceSpace; each success calls
     * finishRefresh, then finishLoadMore(false).
     */
    private val listState = RefreshLoadingState()

    fun getTagItems(): List<ConnectionRecommendTagItem> = tagItems

    fun getRooms(): List<HomeOnLineRoom> = rooms

    fun getListState(): RefreshLoadingState = listState

    /**
     * 连线房间分类
     */
    fun loadVoiceCategories() {
        launchRequest(
            request = { API.getService().getConnectionCategoryList() },
            success = { list ->
                tagItems.clear()
                tagItems.addAll(list.map { ConnectionRecommendTagItem(it.categoryId.toString(), it.categoryName, 0, it.toolsTypeList) })
            },
        )
    }

    /**
     * 分类下的在线房间
     */
    fun loadMoreRooms(categoryId: String?) {
        // Always asks for page 1 with size 20 and replaces rooms, so this reloads the first page
        // rather than appending; a null categoryId leaves out the filter.
        val map = hashMapOf<String, Any>()
        map["current"] = 1
        map["size"] = 20
        categoryId?.let { map["categoryId"] = it }
        launchRequest(
            request = { API.getService().getOnlineRoomPage(mapToRequestBody(map)) },
            success = {
                rooms.clear()
                rooms.addAll(it.records)
                listState.finishRefresh()
                listState.finishLoadMore(false)
            },
        )
    }

    val enabledState = mutableStateOf(false)

    val recommendBeans = mutableStateListOf<ConnectionRecommendBeanV3>()

    val voiceInfos = mutableStateListOf<AstrologerListBean.Record>()

    val intro = MutableLiveData<AstrologerIntro>()

    /** 清除筛选，保留专区 */
    fun resetRequest() {
        // Example: a request with zoneId z and other filters set becomes a fresh
        // RequestAstrologerMore carrying only zoneId z.
        request = RequestAstrologerMore(zoneId = request.zoneId)
    }

    /**
     * 各专区的咨询师
     */
    fun loadVoiceSpaceList(request: RequestAstrologerMore) {
        // The parameter, which shadows the request field, is what gets sent.
        launchRequest(
            request = { API.getService().getVoiceZoneList(request) },
            success = {
                recommendBeans.clear()
                recommendBeans.addAll(it)
                listState.finishRefresh()
                listState.finishLoadMore(false)
            },
        )
    }

    /**
     * 专区内的咨询师
     */
    fun loadMoreVoiceSpace(request: RequestAstrologerMore) {
        // Replaces voiceInfos with the zone's astrologers.
        launchRequest(
            request = { API.getService().getVoiceZoneAstrologers(request) },
            success = {
                voiceInfos.clear()
                voiceInfos.addAll(it)
                listState.finishRefresh()
                listState.finishLoadMore(false)
            },
        )
    }

    fun loadPriceRanges() {
        launchRequest(request = { API.getService().getPriceRanges() }, success = { priceRanges = it })
    }

    fun queryAstrologerIntro() {
        launchRequest(request = { API.getService().getAstrologerIntro() }, success = { intro.value = it })
    }
}
