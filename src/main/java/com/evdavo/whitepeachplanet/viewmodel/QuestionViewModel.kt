/*
 * Holds the state behind a question-asking screen: question text, the selected tool (sku) type,
 * tool items, banners, per-tool examples and templates, saved astrolabe documents and guide
 * rectangles, exposed as Compose state and LiveData. Each network call passes request and success
 * lambdas to helpers from the base class. getGoodsAndSku loads the tool items and then calls
 * getAnswerText, which fills contentByType and applies the current tool's content. setSelectSku
 * switches tools, resets the request and reapplies content, while setSkuData stores a request only
 * for the tool that is already selected. getRecordList loads the documents, postDocuments
 * publishes the saved selection or a default, and saveSelectedDocuments stores the selection for
 * the next visit.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.graphics.RectF
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.decodeNewlines
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.enums.AnswerReportBannerEnums
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import com.evdavo.whitepeachplanet.model.entity.ContentTemplateBean
import com.evdavo.whitepeachplanet.model.entity.CreateQuestionRes
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.IntentionUser
import com.evdavo.whitepeachplanet.model.entity.QuestContentTextBean
import com.evdavo.whitepeachplanet.model.entity.QuestionAnsRequest
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem
import com.evdavo.whitepeachplanet.model.enums.AnswerReportContentEnums
import com.evdavo.whitepeachplanet.model.enums.QaGuideType
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.compose.ISelectToolSupport
import com.google.gson.reflect.TypeToken
import evdavo.taobaibai.net.network.factory.GsonFactory
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.sp.ISharePreference
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import kotlinx.coroutines.flow.zip

class QuestionViewModel : evdavo.taobaibai.base.basemvvm.BaseViewModel(), ISelectToolSupport {
    private val logTag = "QuestionViewModel"

    var question = mutableStateOf("") //问题
    var description = mutableStateOf("") //问题描述

    var bannerList = MutableLiveData<List<CommunityBanner>>()

    var createResult = MutableLiveData<CreateQuestionRes>()

    /**
     * Stays null until getGoodsAndSku succeeds, and is exposed read-only through toolItemsState.
     */
    var toolItems: MutableState<List<QuestionToolEntityItem>?> = mutableStateOf(null)
    val payResult = MutableLiveData<Pair<String, Boolean>>()

    /**
     * Can become null through setSkuData, and is replaced by an empty QuestionAnsRequest whenever
     * setSelectSku changes the tool.
     */
    var request: QuestionAnsRequest? = QuestionAnsRequest() //实际请求数据
    /**
     * This is the type that drives content and request matching; toolTypeState is separate state
     * that only deselectToolType changes.
     */
    var qaToolType: QaToolTypeEnums = QaToolTypeEnums.TOOL_SINGLE_ASTROLABE //sku类型

    var active = false
    var allDocuments: List<DocumentEntityItem> = ArrayList()
    var defaultDocuments: List<DocumentEntityItem> = ArrayList()
    private var selectedDocument: DocumentEntityItem? = null
    /**
     * Keyed by QaGuideType.key. The same map instance is assigned to guideRectsLive, so observers
     * holding it also see later puts.
     */
    val guideRects = HashMap<String, RectF>()

    var documentList = MutableLiveData<List<DocumentEntityItem>>(ArrayList())
    var guideRectsLive = MutableLiveData<Map<String, RectF>>()
    private var toolTypeState = mutableStateOf(QaToolTypeEnums.TOOL_SINGLE_ASTROLABE) //sku类型
    private var noticeText = mutableStateOf("")
    var purchaseNotes = mutableStateOf("")
    var examples = mutableStateOf<List<String>>(emptyList())
    var templates = mutableStateOf<List<ContentTemplateBean>>(emptyList())
    /**
     * Filled only by getAnswerText, so applyToolContent finds nothing for any tool before that
     * response arrives.
     */
    val contentByType = HashMap<QaToolTypeEnums, QuestContentTextBean>()
    /**
     * When false, applyToolContent keeps the current question even if it is missing from the new
     * tool's examples.
     */
    var toastEnabled = true
    var rectsEnabled = true
    var toolName = MutableLiveData<String>()

    /** 样例与注意事项 */
    fun getAnswerText() {
        // The notice text is passed through decodeNewlines, but purchase notes are stored raw, and
        // any other typeId is ignored. The content is then applied to whichever tool is selected
        // when the response arrives.
        launchRequest(request = {
            API.getService().getAnswerText()
        }, success = { bean ->
            bean.default.forEach { item ->
                when (item.typeId) {
                    AnswerReportContentEnums.NOTICE_ON_QUESTIONS.typeId ->
                        noticeText.value = item.typeName.decodeNewlines()
                    AnswerReportContentEnums.QA_PURCHASE_NOTES.typeId ->
                        purchaseNotes.value = item.typeName
                }
            }
            contentByType[QaToolTypeEnums.TOOL_DICES] = bean.starDiceText
            contentByType[QaToolTypeEnums.TOOL_CARDS] = bean.luckyCardText
            contentByType[QaToolTypeEnums.TOOL_SINGLE_ASTROLABE] = bean.starMapText
            contentByType[QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE] = bean.destinyText
            applyToolContent(qaToolType)
        })
    }

    fun getRtAndQaItem() {
        // Unlike getAnswerText, this sets templates and examples directly rather than per tool.
        // Examples arrive as one string split on "&", so "A&B" gives ["A", "B"].
        launchRequest(request = {
            loadRtAndQaItem()
        }, success = { bean ->
            templates.value = bean.template
            bean.default.forEach { item ->
                when (item.typeId) {
                    AnswerReportContentEnums.NOTICE_ON_QUESTIONS.typeId ->
                        noticeText.value = item.typeName.decodeNewlines()
                    AnswerReportContentEnums.DEFAULT_EXAMPLE_FOR_QUESTIONS.typeId ->
                        examples.value = item.typeName.split("&")
                    AnswerReportContentEnums.QA_PURCHASE_NOTES.typeId ->
                        purchaseNotes.value = item.typeName
                }
            }
        })
    }

    /** 根据当前工具类型更新示例问题与模板 */
    private fun applyToolContent(toolType: QaToolTypeEnums) {
        // Does nothing for a tool without stored content, so examples and templates from the
        // previous tool remain.
        val contentBean = contentByType[toolType]
        contentBean?.default?.let { item ->
            examples.value = item.typeName.split("&")
            // Checks for a substring of the raw example string, so with "A&B" the question "A" is
            // kept and "C" is cleared with a toast. An empty question always passes, because
            // contains("") is true.
            if (!item.typeName.contains(question.value) && toastEnabled) {
                question.value = ""
                "切换工具后请重新选择问题".showToastWithDefaults()
            }
        }
        // Templates are replaced only when this tool's content has a template list.
        contentBean?.template?.let { templates.value = it }
    }

    fun getBanner() {
        launchIO {
            // The banner request uses the answer banner type, and the second flow reuses the
            // goods-and-sku request that getGoodsAndSku also makes.
            val bannerFlow = createFlow { API.getService().getAnswerReportBanners(AnswerReportBannerEnums.BANNER_ANSWER_TYPE.type) }
            val goodsFlow = createFlow { API.getService().getQuestionGoodsAndSku() }
            // zip emits only after both flows emit.
            bannerFlow.zip(goodsFlow) { banners, goods ->
                Pair(banners.data, goods.data)
            }.collect(QuestionViewModelBannerCollector(this@QuestionViewModel))
        }
    }

    override val toolItemsState: State<List<QuestionToolEntityItem>?> get() = toolItems

    override val noticeTextState: State<String> get() = noticeText

    override fun getToolType(): State<QaToolTypeEnums> = toolTypeState

    /**
     * The request is serialized only for logging. If the tool differs from qaToolType, the data is
     * dropped, and a null request clears the stored one.
     */
    override fun setSkuData(request: QuestionAnsRequest?, toolType: QaToolTypeEnums) {
        val current = qaToolType
        val json = GsonFactory.getSingletonGson().toJson(request)
        LogUtils.i("setSelectSku", "QuestionViewModel.setSkuData-已选:$toolType -当前:$current $json")
        if (toolType == qaToolType) {
            this.request = request
        }
    }

    // 把框选区域存入内部缓存并通过 LiveData 通知外部
    fun putGuideRect(key: QaGuideType, rect: RectF) {
        // A second rect for the same key overwrites the first.
        guideRects[key.key] = rect
        // The map is always cached, but it is published only while both active and rectsEnabled
        // are true.
        if (active && rectsEnabled) guideRectsLive.value = guideRects
    }

    override fun reset() {
        // Posts the code of toolTypeState, which can differ from qaToolType.
        toolName.postValue(getToolType().value.code)
    }

    fun getGoodsAndSku() {
        launchWithNullableResult(block = {
            API.getService().getQuestionGoodsAndSku()
        }) { tools ->
            toolItems.value = tools
            // Runs only after the tool items are assigned.
            getAnswerText()
        }
    }

    fun getRecordList(toolType: QaToolTypeEnums?, name: String = "") {
        val map = HashMap<String, String>()
        // The name defaults to empty and is the only field in the request body.
        map["name"] = name
        val body = evdavo.taobaibai.base.basemvvm.BaseViewModel.createRequestBody(map)
        launchWithNullableResult(block = {
            API.getService().listRecords(body)
        }) { result ->
            allDocuments = result?.let { listOfNotNull(it.self) + it.data } ?: ArrayList()
            defaultDocuments = listOfNotNull(result?.self)
            postDocuments(toolType)
        }
    }

    // 上次选择的档案仍全部存在于档案列表中时才返回
    private fun getLastSelectAstrolabe(toolType: QaToolTypeEnums): List<DocumentEntityItem>? {
        // Only TOOL_SINGLE_ASTROLABE uses the single key; every other type, including dices and
        // cards, uses the double key.
        val key = toolType.takeIf { it == QaToolTypeEnums.TOOL_SINGLE_ASTROLABE }
            ?.let { ISharePreference.getAstrolabeSingleKey(LoginUtils.userId) }
            ?: ISharePreference.getAstrolabeDoubleKey(LoginUtils.userId)
        return SharedPreferencesUtil.getInstance().getString(key, "").takeIf { it.isNotEmpty() }?.let { string ->
            val list = GsonFactory.getSingletonGson().fromJson<List<DocumentEntityItem>>(
                    string, object : TypeToken<List<DocumentEntityItem>>() {}.type
            ).toMutableList()
            // A single saved id missing from allDocuments discards the whole list. An empty saved
            // list passes all() and is returned as is, which blocks the default fallback.
            list.takeIf { selected -> selected.all { bean -> allDocuments.any { local -> local.id == bean.id } } }
        }
    }

    override fun setSelectSku(toolType: QaToolTypeEnums) {
        LogUtils.i("setSelectSku", "QuestionViewModel.setSelectSku: $toolType")
        if (toolType != this.qaToolType) {
            this.qaToolType = toolType
            request = QuestionAnsRequest()
            applyToolContent(toolType)
        }
    }

    override fun deselectToolType(toolType: QaToolTypeEnums) {
        toolTypeState.value = toolType
    }

    private fun getDefaultDocument(toolType: QaToolTypeEnums): List<DocumentEntityItem>? {
        // With no self record there is no default for any tool.
        if (defaultDocuments.isEmpty()) return null
        return if (toolType == QaToolTypeEnums.TOOL_SINGLE_ASTROLABE) defaultDocuments
        else if (toolType == QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE) {
            // For the double type, self is paired with the newest LOVER record by createTime:
            // given lovers at 100 and 200, the one at 200 is chosen, and if there is none the
            // result is null.
            val find = allDocuments.filter {
                RelationEnums.fromValue(it.relation) == RelationEnums.LOVER
            }.maxByOrNull { it.createTime }
            find?.let {
                (defaultDocuments + find)
            }?.toMutableList()
        } else null
    }

    fun postDocuments(toolType: QaToolTypeEnums?) {
        toolType ?: return
        // These two values are computed only for logging; both lookups run again on the next line.
        val selected = getLastSelectAstrolabe(toolType)
        val default = getDefaultDocument(toolType)
        LogUtils.i(logTag, "上一次选择的数据:$selected 默认数据:$default ")
        val documents = getLastSelectAstrolabe(toolType) ?: getDefaultDocument(toolType)
        LogUtils.i(logTag, "Post前数据:$toolType $documents ")
        // An empty or null result posts nothing, so documentList keeps its previous value.
        if (documents.isNullOrEmpty()) return
        documentList.postValue(documents)
    }

    fun saveSelectedDocuments(toolType: QaToolTypeEnums?, selectList: List<DocumentEntityItem>) {
        toolType ?: return
        //记录-下次提问进入界面－获取上次选中的星盘、双排盘
        val key = if (toolType == QaToolTypeEnums.TOOL_SINGLE_ASTROLABE) {
            ISharePreference.getAstrolabeSingleKey(LoginUtils.userId)
        } else {
            ISharePreference.getAstrolabeDoubleKey(LoginUtils.userId)
        }
        SharedPreferencesUtil.getInstance().putString(key, GsonFactory.getSingletonGson().toJson(selectList))
    }

    fun questionReportPay(typeName: String, orderId: String) {
        launchRequest(request = {
            API.getService().getOrderPayInfo(orderId)
        }, success = { bean ->
            if (bean.errorCode == 1007) "钱包余额不足".showToastWithDefaults()
            else {
                bean.msg.showToastWithDefaults()
                payResult.postValue(Pair(typeName, true))
            }
        }, showLoading = true)
    }

    fun createOrderByQuestion(intentionUser: IntentionUser?) {
        // The body is built inside the request lambda, so question and description are read when
        // the request runs. The sku, dices, cards and profiles come from the stored request and
        // are all null if that request is null.
        launchRequest(request = {
            val body = QuestionAnsRequest()
            body.question = question.value
            body.description = description.value
            body.goodsSku = request?.goodsSku
            body.dices = request?.dices
            body.cards = request?.cards
            body.userProfiles = request?.userProfiles
            body.intentionSellerUser = intentionUser
            API.getService().createOrderByQuestion(body)
        }, success = { res ->
            createResult.postValue(res)
        }, showLoading = true)
    }
}
