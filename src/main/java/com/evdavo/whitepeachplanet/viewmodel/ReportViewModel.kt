/*
 * Holds the state of a report screen: type tabs, goods and report lists, banners, report details
 * and a list of person records. Some of it is Compose state and some is LiveData. Each loader
 * makes its request through a base-class helper and writes the result into one of these holders.
 * getRecordList fills the private allItems cache that checkTitleGetList reads. So records must
 * load before a type is chosen, or nothing can be matched. For each type, the selection first
 * restores the ids saved in shared preferences under that type's title key, then falls back to
 * defaults for the "me", "ta" and "we" types.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.ext.getScreenWidth
import com.evdavo.whitepeachplanet.ext.pxToDpInt
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonServices
import com.evdavo.whitepeachplanet.model.api.RecordService
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.ReportFirstTypeBean
import com.evdavo.whitepeachplanet.model.entity.ReportMoreBean
import com.evdavo.whitepeachplanet.model.entity.ReportSampleBean
import com.evdavo.whitepeachplanet.model.entity.ReportSecondTypeBean
import com.evdavo.whitepeachplanet.model.enums.AnswerReportBannerEnums
import com.evdavo.whitepeachplanet.model.enums.AnswerReportContentEnums
import com.evdavo.whitepeachplanet.model.enums.AnswerReportRequestTypeEnums
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import com.evdavo.whitepeachplanet.model.enums.ReportTitleEnums
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine

class ReportViewModel : BaseViewModel(Utils.getApp()) {

    /**
     * checkTitleGetList reads the saved id lists through this SharedPreferencesUtil instance.
     */
    fun getShare(): IShare {
        return SharedPreferencesUtil.getInstance()
    }

    /**
     * Filled by getGoodsTypes; selectFirstType and getSelectedFirstType index into it with
     * selectedFirstIndex.
     */
    var firstTypes = mutableStateOf<List<ReportFirstTypeBean>>(emptyList())

    /**
     * Can point past the end of firstTypes; readers use getOrNull and fall back to an empty
     * ReportFirstTypeBean.
     */
    val selectedFirstIndex = mutableIntStateOf(0)

    var secondTypes = mutableStateOf<List<ReportSecondTypeBean>>(emptyList())

    var goodsMore = mutableStateOf<List<ReportMoreBean>>(emptyList())

    /**
     * Rebuilt from scratch by each checkTitleGetList call, which clears it first.
     */
    val selectedItems = mutableListOf<DocumentEntityItem>()

    /**
     * Cache of all records, written only when getRecordList succeeds: the self record first, then
     * the others.
     */
    private val allItems = mutableListOf<DocumentEntityItem>()


    // 记录管理相关
    val recordList = MutableLiveData<List<DocumentEntityItem>>()

    var goodsList = mutableStateOf<List<ReportMoreBean>>(emptyList())

    var reportDetailLiveData = MutableLiveData<ReportMoreBean>()

    /**
     * Only the error handler in getReportDetail sets this to true.
     */
    var loadFailed = mutableStateOf(false)

    var banners = MutableLiveData<List<CommunityBanner>>()

    var promotionalImage =  mutableStateOf("")

    var sampleReportLiveData = MutableLiveData<ReportSampleBean>()

    val enabledFlag = MutableLiveData<Boolean>(false)

    val selectedReport = mutableStateOf<ReportMoreBean?>(null)
    var documents: List<DocumentEntityItem> = mutableListOf()

    var selectedTypeName = ""
    val scaleFactor = mutableFloatStateOf(0f)
    val selectedSecondIndex = mutableIntStateOf(0)

    // 合并请求Banner和图片信息
    fun getBannerAndImgData() {
        // Starts two requests at once and handles them together, so banners and the promotional
        // image arrive as one update.
        launchIO {
            val bannerFlow = createFlow {
                API.getService<CommonServices>().getAnswerReportBanners(
                    AnswerReportBannerEnums.BANNER_REPORT_TYPE.value
                )
            }
            
            val rtAndQaFlow = createFlow {
                API.getService<RecordService>().getRtAndQaItem(
                    AnswerReportRequestTypeEnums.REPORT_CONTENT.value
                )
            }
            
            // combine emits only after both flows have emitted, pairing their latest values.
            bannerFlow.combine(rtAndQaFlow) { bannerBean, contentBean ->
                bannerBean.data to contentBean.data
            }.collect { (banner, content) ->
                // 处理Banner数据
                banners.postValue(banner)
                
                // 处理图片信息
                content.default.forEach { rtAndQaShowBean ->
                    if (rtAndQaShowBean.typeId == AnswerReportContentEnums.PROMOTIONAL_IMAGE.value) {
                        // The loop does not break, so if several items match, the last one's
                        // typeName wins.
                        promotionalImage.value = rtAndQaShowBean.typeName
                    }
                }
            }
        }
    }

    fun selectFirstType(index: Int) {
        selectedFirstIndex.intValue = index
        // Reads the index just written, so an out-of-range index yields the empty default bean.
        val selected = firstTypes.value.getOrNull(selectedFirstIndex.intValue)
        // The chosen bean's typeName decides which saved ids and defaults checkTitleGetList
        // applies.
        onFirstTypeSelected(selected ?: ReportFirstTypeBean())
    }

    fun getSelectedFirstType(): ReportFirstTypeBean {
        return firstTypes.value.getOrNull(selectedFirstIndex.intValue) ?: ReportFirstTypeBean()
    }

    fun getGoodsByTypeId(typeId: String) {

        launchRequest({ API.getService<RecordService>().getGoodsByType(typeId) }, { response ->
            goodsList.value = response
        })
    }

    fun getGoodsTypes() {

        launchRequest({ API.getService<RecordService>().getGoodsTypes() }, { response ->
            firstTypes.value = response
        })
    }

    fun getRecordList(name: String = "") {
        val params = HashMap<String, String>().apply { this["name"] = name }
        // The filter name goes in the request body as a one-entry map.
        val requestBody = evdavo.taobaibai.base.basemvvm.BaseViewModel.createRequestBody(params)
        val isShowDialog = false

        launchUI {
            handleNullableResponseException(
                block = {
                    withContext(Dispatchers.IO) {
                        // Only the network call runs on the IO dispatcher; the handlers below run
                        // in the UI scope from launchUI.
                        API.getService<RecordService>().listRecords(requestBody)
                    }
                },
                success = { response: BaseGenericResponse<DocumentEntity> ->
                    coroutineScope {
                        // There are three outcomes: success rebuilds the list, a token error sends
                        // a broadcast, and any other failure is thrown as ResponseThrowable so it
                        // leaves the success path.
                        if (response.success) {
                            // 构建展示列表：优先 self，然后其余
                            val dataList = response.data
                            // 数据转换
                            if (dataList is DocumentEntity) {
                                // Clearing first keeps repeated loads from duplicating entries,
                                // and adding self first puts it at index 0.
                                allItems.clear()
                                dataList.self?.let { allItems.add(it) }
                                dataList.data?.let { allItems.addAll(it) }
                            }


                            recordList.value = allItems
                        } else if (response.code == ERROR.TOKEN_ERROR.code) {
                            sendTokenErrorBroadcast()
                        } else {
                            throw ResponseThrowable(response)
                        }
                    }
                },
                error = { e -> recordList.value = emptyList() },
                complete = {
                    if (isShowDialog) {
                        uiChange.dismissDialogEvent.call()
                    }
                },
                isShowDialog = isShowDialog
            )
        }
    }

    fun getReportDetail(id: String?) {
        // A null id returns at once, without a request or loading state.
        id ?: return

        // Shows a loading indicator and posts the result, so the observer runs on the main thread.
        launchRequest({ API.getService<RecordService>().getReportDetail(id) }, { response ->
            reportDetailLiveData.postValue(response)
        }, error = { throwable ->
            defaultErrorHandler2(throwable.msg, throwable.code) {
                // Runs as the callback of defaultErrorHandler2 after it handles the message and
                // code.
                loadFailed.value = true
            }
        }, showLoading = true)
    }

    fun getSampleReport(id: String?) {
        // A null id is sent as an empty string, not skipped.
        launchRequest({ API.getService<RecordService>().getSampleReport(id ?: "") }, { response ->
            sampleReportLiveData.value = response
        })
    }

    fun getTypeAndMore(gt: String?) {
        launchIO {
            val goodType = createFlow {
                // Both requests use the same parent key, and a null gt becomes an empty string.
                API.getService<RecordService>().getGoodsTypesByParent(gt ?: "")
            }
            
            val goodMore = createFlow {
                API.getService<RecordService>().getMoreReports(gt ?: "")
            }
            
            goodType.combine(goodMore) { typesBean, moreBean ->
                typesBean.data to moreBean.data
            }.collect { (types, more) ->
                secondTypes.value = types
                // Each combined emission replaces both lists together.
                goodsMore.value = more
            }
        }
    }

    //获取宽高比
    fun calculateScale(context: Context): Float {
        // The screen width in pixels is converted to dp first, so the result does not depend on
        // screen density.
        val screenWidth = getScreenWidth(context).pxToDpInt(context)
        // Subtracts 16 dp of padding on each side, 32 dp in total.
        val horizontalPadding = 16 * 2 // 水平 padding 16.dp * 2
        val availableWidth = screenWidth - horizontalPadding
        // Example: a 360 dp screen gives 360 - 32 = 328 dp, and 328 / 5.532258 ≈ 59.29.
        return availableWidth / 5.532258f
    }

    fun getTitleForType(typeName: String): String {
        // Matches on typeName; an unknown name falls back to the TITLE_ME title, so such types
        // share the "me" preferences key.
        val reportTitle = ReportTitleEnums.all().find { it.typeName == typeName }
        return reportTitle?.title ?: ReportTitleEnums.TITLE_ME_TYPE.title
    }

    fun onFirstTypeSelected(selected: ReportFirstTypeBean) {
        checkTitleGetList(selected.typeName)
    }

    fun checkTitleGetList(typeName: String) {
        // Clearing first means earlier selections never carry over when the type changes.
        selectedItems.clear()

        // 读取 SharedPreferences 中该类型对应 key 的 id 列表
        val key = getTitleForType(typeName)
        // The stored value is expected to be a JSON array of id strings; a missing entry gives an
        // empty list.
        val idsJson: String? = getShare().getObject(key, String::class.java)
        val idList: List<String> = if (idsJson != null) {
            val type = object : TypeToken<List<String>>() {}.type
            // Gson throws if the stored string is not valid JSON for this type.
            Gson().fromJson(idsJson, type)
        } else {
            emptyList()
        }

        // 根据 id 列表从 allItems 中查找并添加到 selectedItems
        for (id in idList) {
            // Saved ids keep their stored order, and ids not found in allItems are skipped.
            val item = allItems.firstOrNull { it.id == id }
            if (item != null) {
                selectedItems.add(item)
            }
        }

        // Defaults apply only when the saved ids did not give enough items; other type names keep
        // just the saved matches.
        if (typeName == ReportTitleEnums.TITLE_ME_TYPE.typeName) {
            // TITLE_ME：自己
            if (selectedItems.isNotEmpty()) return
            // With no saved match and no self record, the selection stays empty.
            val me = allItems.firstOrNull { it.isSelf } ?: return
            selectedItems.add(me)
        } else if (typeName == ReportTitleEnums.TITLE_TA_TYPE.typeName) {
            // TITLE_TA：只要情侣-创建时间最近的一个
            if (selectedItems.isNotEmpty()) return
            // Only records whose relation code maps to LOVER qualify.
            val lovers = allItems.filter { RelationEnums.fromCode(it.relation) == RelationEnums.LOVER }
            // The lover with the largest createTime is chosen.
            val newest = lovers.maxByOrNull { it.createTime } ?: return
            selectedItems.add(newest)
        } else if (typeName == ReportTitleEnums.TITLE_WE_TYPE.typeName) {
            // TITLE_WE：自己 + 最新情侣
            if (selectedItems.size > 1) return
            // "We" needs two items, so a single saved match is dropped and the pair is rebuilt.
            selectedItems.clear()

            // If either self or a lover is missing, the function returns before adding anything,
            // so the selection stays empty.
            val me = allItems.firstOrNull { it.isSelf } ?: return
            val lovers = allItems.filter { RelationEnums.fromCode(it.relation) == RelationEnums.LOVER }
            val newest = lovers.maxByOrNull { it.createTime } ?: return
            selectedItems.add(me)
            // Example: self s plus lovers l1 (createTime 5) and l2 (createTime 9) gives [s, l2].
            selectedItems.add(newest)
        }
    }
}
