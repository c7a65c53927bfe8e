/*
 * View model for a question-and-answer screen: it loads banners and question tools together, then
 * notice and purchase text, the user's document records, SKUs, orders and pay results, and
 * collects on-screen rectangles for a guide. loadBannerGoods picks the question type from the
 * first tool, then calls loadAnswerText and sets dataLoaded, which putRect checks before
 * publishing rectangles. loadDocumentList must succeed before a selection is chosen, because the
 * cached choice read from shared preferences is kept only when every id in it is among
 * allDocuments. saveSelectAstrolabe writes under the same per-user keys that
 * getLastSelectAstrolabe reads.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.graphics.RectF
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.`fun`.decodeNewlines
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonServices
import com.evdavo.whitepeachplanet.model.api.RecordService
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import com.evdavo.whitepeachplanet.model.entity.CreateQuestionRes
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.QuestionAnsRequest
import com.evdavo.whitepeachplanet.model.entity.QuestionSku
import com.evdavo.whitepeachplanet.model.entity.QuestionTool
import com.evdavo.whitepeachplanet.model.enums.AnswerReportBannerEnums
import com.evdavo.whitepeachplanet.model.enums.AnswerReportContentEnums
import com.evdavo.whitepeachplanet.model.enums.AnswerReportOrderEnums
import com.evdavo.whitepeachplanet.model.enums.QaGuideType
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.QuestionEventReport
import com.evdavo.whitepeachplanet.view.compose.SelectToolSupport
import com.evdavo.whitepeachplanet.view.compose.findToolType
import com.google.gson.reflect.TypeToken
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.net.network.factory.GsonFactory
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.sp.ISharePreference
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.withContext

class QuestionAnswerViewModel : BaseViewModel(), SelectToolSupport {

    val bannerLiveData: MutableLiveData<List<CommunityBanner>> = MutableLiveData()

    override val toolListState: MutableState<List<QuestionTool>> = mutableStateOf(mutableListOf())
    /**
     * Private backing for qaTypeState; only setQaType changes it.
     */
    private var toolTypeState: MutableState<QaToolTypeEnums> = mutableStateOf(QaToolTypeEnums.TOOL_SINGLE_ASTROLABE)

    override val qaTypeState: State<QaToolTypeEnums> get() = toolTypeState

    /**
     * Returns noticeState, which loadAnswerText fills from the notice entry; every read also
     * writes a debug log.
     */
    override val titleState: State<String> get() {
        LogUtils.debug(TAG, "questNoticeData: ")
       return noticeState
    }
     private val noticeState: MutableState<String> = mutableStateOf("")

    val purchaseNotesState: MutableState<String> = mutableStateOf("")

    val selectEvent: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Starts as an empty list; setSelectSku posts only non-empty selections, so it never posts an
     * empty one here.
     */
    var documentListLiveData: MutableLiveData<List<DocumentEntityItem>?> = MutableLiveData(ArrayList<DocumentEntityItem>())

    /**
     * The user's own record first, then the other records from listRecords; cached selections are
     * checked against these ids.
     */
    private var allDocuments: List<DocumentEntityItem> = mutableListOf()

    /**
     * Holds just the user's own record, or is empty when the response has none.
     */
    private var defaultDocuments: List<DocumentEntityItem> = mutableListOf()

    val skuListLiveData = MutableLiveData<List<QuestionSku>?>()
    /**
     * Starts as a blank QuestionSku rather than null, until loadQuestionSku picks the first SKU.
     */
    val selectedSkuState: MutableState<QuestionSku?> = mutableStateOf(QuestionSku())

    var createResultLiveData = MutableLiveData<CreateQuestionRes>()

    // Set when an order is submitted without drawn cards.
    val drawCardHint: MutableState<Boolean> = mutableStateOf(false)


    /**
     * Walks the default text entries and matches each by typeId; the notice gets newline decoding,
     * the purchase notes are stored as received, and other typeIds are ignored.
     */
    fun loadAnswerText() {
        launchRequest({
            API.getService<RecordService>().getAnswerText()
        }, {
            it.`default`.forEach { item ->
                when (item.typeId) {
                    AnswerReportContentEnums.NOTICE_ON_QUESTIONS.value -> {
                        noticeState.value = item.typeName.decodeNewlines()
                    }

                    AnswerReportContentEnums.QA_PURCHASE_NOTES.value -> {
                        purchaseNotesState.value = item.typeName
                    }
                }
            }
        })
    }


    fun loadBannerGoods() {
        launchOnDefault {
            val bannerFlow = createFlow {
                API.getService<CommonServices>().getAnswerReportBanners(AnswerReportBannerEnums.BANNER_ANSWER_TYPE.type)
            }

            val productsFlow = createFlow {
                API.getService<CommonServices>().getQuestionTools()
            }
            // zip waits for both requests and pairs their first results, so nothing below runs
            // until banners and tools have both returned.
            bannerFlow.zip(productsFlow) { bannerResponse, productsResponse ->
                bannerResponse.data to productsResponse.data
            }.collect {
                val bannerData = it.first
                // A null tool list becomes empty, so toolListState never holds null.
                val products = it.second ?: emptyList()

                bannerLiveData.postValue(bannerData)

                // The first tool's typeName sets the question type; if findToolType gives null,
                // the previous type stays.
                if (products.isNotEmpty()) {
                    findToolType(products[0].typeName)?.let { setQaType(it) }
                }

                toolListState.value = products
                // 拉文案
                loadAnswerText()
                // 标记数据加载完成
                dataLoaded = true
            }
        }
    }

    fun loadDocumentList(typeEnums: QaToolTypeEnums? ,name:String="") {

        val paramsMap = HashMap<String, String>()
        paramsMap["name"] = name
        val body = BaseViewModel.createRequestBody(paramsMap)
        // Fixed to false, so no dialog is shown and the final block never dismisses one.
        val showDialog = false

        launchUI {
            handleNullableException({
                withContext(Dispatchers.Main) {
                    API.getService<RecordService>().listRecords(body)
                }
            }, {
                coroutineScope {
                    // Success rebuilds the lists and chooses a selection; 401 only broadcasts a
                    // token error; any other code is thrown as ResponseThrowable so the error
                    // block passes it to handleError.
                    if (it.success) {
                        if (it.data is DocumentEntity) {
                            it.data?.also { document ->
                                allDocuments = listOfNotNull(document.self).plus(document.data).toMutableList()
                                val mutableList = mutableListOf<DocumentEntityItem>()
                                mutableList.addAll(listOfNotNull(document.self))
                                defaultDocuments = mutableList
                            }
                        }
                        //当然选择 使用缓存或者默认
                        setSelectSku(typeEnums)

                    } else if (it.code == 401) {
                        sendTokenErrorBroadcast()

                    } else {
                        throw ResponseThrowable(it)
                    }
                }
            }, {
                handleError(it.msg, it.code)
            }, {
                if (showDialog) uiChange.dismissDialogEvent.call()
            }, isShowDialog = showDialog)
        }
    }

    fun createOrder(questionAnsRequest: QuestionAnsRequest) {
        launchRequest({
            API.getService<CommonServices>().createOrderByQuestion(questionAnsRequest)
        }, {
            createResultLiveData.postValue(it)
        }, toast = true)
    }

    /**
     * For the single type the single key is tried and the double key is used only when that key is
     * null. The cached list is returned only if every id exists in allDocuments: cached [A, D]
     * against [A, B, C] gives null. A cached empty list passes the check and comes back empty, not
     * null.
     */
    fun  getLastSelectAstrolabe(typeEnums: QaToolTypeEnums?): List<DocumentEntityItem>? {

        val key  = if (typeEnums == QaToolTypeEnums.TOOL_SINGLE_ASTROLABE) {
          ISharePreference.getAstrolabeSingleKey(LoginUtils.getUserId())?:ISharePreference.getAstrolabeDoubleKey(LoginUtils.getUserId())
        }else{
            ISharePreference.getAstrolabeDoubleKey(LoginUtils.getUserId())
        }
        // An empty stored string counts as no cached choice.
        val jsonString = SharedPreferencesUtil.getInstance().getString(key, "").takeIf { it.isNotEmpty() }
        return jsonString?.let {
            val gson = GsonFactory.getSingletonGson()
            val documentRequests = gson.fromJson<List<DocumentEntityItem>>(
                it,
                object : TypeToken<List<DocumentEntityItem>>() {}.type
            ).toMutableList()

            if (documentRequests.all { request ->
                    allDocuments.any { document -> document.id == request.id }
                }) documentRequests else null
        }
    }

    /**
     * Returns null when there is no self record. Single type gives [self]; double type gives
     * [self, newest lover]; any other type gives null.
     */
    fun getDefaultSelection(typeEnums: QaToolTypeEnums?): List<DocumentEntityItem>? {

        val temp = allDocuments.let { defaultDocuments }
        if (defaultDocuments.isEmpty() || temp.isEmpty()) {
            return null
        }
        val selection: List<DocumentEntityItem>? = when (typeEnums) {
            QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> defaultDocuments
            QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> {
                // Picks the lover record with the largest createTime, so lovers created at 100 and
                // 200 give the one at 200; with no lover the result is null.
                val latestLover = allDocuments.filter { RelationEnums.fromValue(it.relation) == RelationEnums.LOVER }.maxByOrNull { it.createTime }

                latestLover?.let {
                    val mutableListOf = mutableListOf<DocumentEntityItem>()
                    mutableListOf.addAll(defaultDocuments)
                    mutableListOf.add(it)
                    mutableListOf
                }
            }

            else -> null
        }
        return selection
    }

    private fun setSelectSku(typeEnums: QaToolTypeEnums?) {
        // A null type leaves the current selection untouched.
        if (typeEnums == null) return
        val lastSelection = getLastSelectAstrolabe(typeEnums)
        val defaultSelection = getDefaultSelection(typeEnums)
        LogUtils.i(TAG, "上一次选择的数据:$lastSelection 默认数据:$defaultSelection ")
        // The cached choice wins and defaults are used only when it is null; an empty cached list
        // is not null, so nothing gets posted.
        val selection = getLastSelectAstrolabe(typeEnums) ?: getDefaultSelection(typeEnums)
        LogUtils.i(TAG, "Post前数据:$typeEnums $selection ")
        if(!selection.isNullOrEmpty()){
            documentListLiveData.postValue(selection)
        }
    }

    /**
     * Writes the list as JSON under the single key for the single type and the double key for
     * every other type, replacing what was stored before.
     */
    fun saveSelectAstrolabe(typeEnums: QaToolTypeEnums?, selectList: List<DocumentEntityItem>) {
        if (typeEnums == null) return
        val key = if (typeEnums == QaToolTypeEnums.TOOL_SINGLE_ASTROLABE) {
            ISharePreference.getAstrolabeSingleKey(LoginUtils.getUserId())
        } else {
            ISharePreference.getAstrolabeDoubleKey(LoginUtils.getUserId())
        }
        val preference = SharedPreferencesUtil.getInstance()
        preference.putString(key, GsonFactory.getSingletonGson().toJson(selectList))
    }


    fun reportPay(typeName: String, orderId: String) {
        launchRequest({
            API.getService<CommonServices>().getQuestionPayResult(orderId, AnswerReportOrderEnums.ORDER_ANSWER_TYPE.type)
        }, {
            // Error code 1007 shows the wallet-balance toast and reports a failed payment without
            // posting to payResultLiveData; any other result reports success, shows the server
            // message and posts the order id.
            if (it.errorCode == 1007) {
                showToast("钱包余额不足")
                QuestionEventReport.reportOrderPagePayState(orderId, false)
            } else {
                QuestionEventReport.reportOrderPagePayState(orderId, true)
                showToast(it.msg)
                payResultLiveData.postValue(orderId)
            }
        }, toast = true)

    }

    val payResultLiveData = MutableLiveData<String>()


    fun loadQuestionSku(questionId: String) {
        launchRequest({
            API.getService<CommonServices>().getQuestionSkus(questionId)
        }, {
            // A null list keeps the current SKU selection but still posts null to skuListLiveData.
            it?.let { list ->
                selectedSkuState.value = list.firstOrNull()
            }
            skuListLiveData.value = it
        })

    }

    /**
     * Only logs; the request is ignored and no state changes.
     */
    override fun submitAnswer(questionAnsRequest: QuestionAnsRequest?, dataEnum: QaToolTypeEnums) {
        LogUtils.debug(TAG, "setSkuData: ")
    }

    /**
     * Only logs; the type is not changed here, setQaType does that.
     */
    override fun selectQaType(enums: QaToolTypeEnums) {
        LogUtils.debug(TAG, "setSelectSku: ")
    }


    override fun setQaType(qaType: QaToolTypeEnums) {
        toolTypeState.value = qaType
    }

    override fun clearSelection() {
        // Sends the current type's typeName to observers of selectEvent.
        selectEvent.postValue(qaTypeState.value.typeName)
    }

    /**
     * Returns the live map, not a copy, so changes by callers show up in later putRect publishes.
     */
    fun getRectMapHashMap(): HashMap<String, RectF> {
        return rectMap
    }

    private val rectMap = hashMapOf<String, RectF>()

    // 流程是否启用
    var guideEnabled: Boolean = true

    var rectLiveData = MutableLiveData<Map<String, RectF>>()

    /**
     * A later rectangle for the same guide type replaces the earlier one. Until data has loaded,
     * rectangles are only stored and wait for the next putRect to be published; the same map
     * instance is sent each time.
     */
    fun putRect(type: QaGuideType, rectF: RectF) {
        rectMap[type.value] = rectF
        // 当来一个数据的时候 前提 流程是开启的,数据加载完成 这样重刷rect
        if (dataLoaded && guideEnabled) {
            rectLiveData.value = rectMap
        }
    }

    val boolEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()


    /**
     * 是否第一次是否加载完成
     */
    var dataLoaded: Boolean = false

    companion object {
        /**
         * Tag for every log line written by this class.
         */
        const val TAG: String = "QuestionAnswerViewModel"
    }

}
