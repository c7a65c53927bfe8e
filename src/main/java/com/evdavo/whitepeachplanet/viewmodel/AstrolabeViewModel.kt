/*
 * Serves the astrolabe (star chart) screens. Every ICommonConvert date member is forwarded to the
 * shared converter, so date state lives there and not in this class. The chart methods build
 * request maps or bodies and hand them to loaders started with launchIO. Settings, record,
 * recommendation and interpretation requests run through launchWithResult, and their results reach
 * observers through the MutableLiveData fields via postValue. buildXPJDInfoList flattens one
 * interpretation response into the title and content rows that getXPJDContent posts.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.adapter.XPJDInfoAdapter
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeBody
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeRecommendImage
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.HPJDPhase
import com.evdavo.whitepeachplanet.model.entity.HPJDRecommendRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDContentRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDRecommendRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.view.astrolabe.CommonConvertImpl
import com.evdavo.whitepeachplanet.view.astrolabe.ICommonConvert
import com.nlf.calendar.Solar
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.net.network.factory.GsonFactory
import okhttp3.RequestBody
import retrofit2.Call

@SuppressLint("SimpleDateFormat")
class AstrolabeViewModel : AstrolabeArticleViewModel(), ICommonConvert {

    /**
     * Source of all date state: solar, ymdHm, time and every date helper below read or change this
     * object, so this view model keeps no date fields of its own.
     */
    private val converter = CommonConvertImpl.getInstance()

    override var solar: Solar
        get() = converter.solar
        set(value) {
            // Writes straight through to the converter, so later reads of ymdHm and time reflect
            // the new Solar.
            converter.solar = value
        }

    override val ymdHm: String
        get() = converter.ymdHm

    override val time: List<Int>
        get() = converter.time

    override fun updateSolar(newSolar: Solar) {
        converter.updateSolar(newSolar)
    }

    override fun formatYmdHms(): String = converter.formatYmdHms()

    override fun formatYmd(solar: Solar): String? = converter.formatYmd(solar)

    override fun addDays(days: Int): Solar = converter.addDays(days)

    override fun addYears(years: Int): Solar = converter.addYears(years)

    override fun shiftTime(minutes: Int): Solar = converter.shiftTime(minutes)

    override fun addHours(hours: Int): Solar = converter.addHours(hours)

    override fun isBeforeMinDate(target: Solar): Boolean = converter.isBeforeMinDate(target)

    override fun setDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int) = converter.setDateTime(year,month,day,hour,minute)

    override fun addMonths(months: Int): Solar = converter.addMonths(months)

    override fun isAfterMaxDate(target: Solar): Boolean = converter.isAfterMaxDate(target)


    /**
     * Starts as true, so observers see a loading state before any request has finished.
     */
    var loading = MutableLiveData(true)

    var singleAstrolabe = MutableLiveData<AstrolabeResponse.AstrolabeBean>()
    var pairAstrolabe = MutableLiveData<AstrolabeResponse.AstrolabeBean>()
    var luckyAstrolabe = MutableLiveData<AstrolabeResponse.AstrolabeBean>()
    var faDaAstrolabe = MutableLiveData<AstrolabeResponse.AstrolabeBean>()
    var astrolabeSetting = MutableLiveData<AstrolabeSettingResponse.AstrolabeSettingBean>()
    var resetDone = MutableLiveData<Boolean>()
    var saveDone = MutableLiveData<Boolean>()
    var documentList = MutableLiveData<List<DocumentEntityItem>>()
    var xpjdInfoList = MutableLiveData<ArrayList<XPJDInfoAdapter.XPJDInfoData>>()
    var xpjdResponse = MutableLiveData<XPJDResponse>()

    /**
     * The list position travels with the fetched item, so the observer knows which row the detail
     * belongs to without searching again.
     */
    val selectedItem = MutableLiveData<Pair<Int, DocumentEntityItem>>()
    val refreshSignal = MutableLiveData<Unit>()
    val recordList = MutableLiveData<DocumentEntity>()
    val recommendImage = MutableLiveData<AstrolabeRecommendImage>()

    /**
     * Mutable lists of chart codes, nine here and sixteen in secondPanEnums; no method in this
     * class reads or changes them, so their order and contents are left to callers.
     */
    val firstPanEnums:MutableList<AstrolabePanEnum> = mutableListOf(
        AstrolabePanEnum.TIAN_XIANG,
        AstrolabePanEnum.BEN_MING,
        AstrolabePanEnum.XING_YUN,
        AstrolabePanEnum.SAN_XIAN,
        AstrolabePanEnum.CI_XIAN,
        AstrolabePanEnum.YUE_FAN,
        AstrolabePanEnum.RI_FAN,
        AstrolabePanEnum.RI_HU,
        AstrolabePanEnum.FA_DA)
    val secondPanEnums:MutableList<AstrolabePanEnum> = mutableListOf(
        AstrolabePanEnum.BI_JIAO1,
        AstrolabePanEnum.BI_JIAO2,
        AstrolabePanEnum.ZU_HE,
        AstrolabePanEnum.MA_PAN1,
        AstrolabePanEnum.MA_PAN2,
        AstrolabePanEnum.SHI_KONG,
        AstrolabePanEnum.ZU_SAN,
        AstrolabePanEnum.ZU_CI,
        AstrolabePanEnum.MA_SAN1,
        AstrolabePanEnum.MA_SAN2,
        AstrolabePanEnum.MA_CI1,
        AstrolabePanEnum.MA_CI2,
        AstrolabePanEnum.SHI_SAN,
        AstrolabePanEnum.SHI_CI,
        AstrolabePanEnum.BEN_MING1,
        AstrolabePanEnum.BEN_MING2,
        )
    /**
     * Nullable and never assigned in this class; it stays null until outside code sets it.
     */
    var fadaYun: AstrolabeFaDaResponse.AstrolabeFadaYunModel ? = null

    var xingYunArticles = MutableLiveData<List<ArticleResponse.Article>>()

    /**
     * 单星盘
     * */
    fun singleAstrolabeData(code: AstrolabePanEnum, recordId: String?, isClassical: Boolean, outerId: String?, date: String? = null, isDouble: Boolean? = null) {
        // The map becomes the request parameters, so a key is added only when its value exists;
        // absent arguments are left out rather than sent as null.
        val map = HashMap<String, Any>()
        if (recordId != null) {map["recordId"] = recordId}
        map["type"] = if (isClassical) "Classical" else "Modern"
        // recordType and outerId are chosen together: with outerId = null and recordId = "42",
        // recordType is 2 and outerId falls back to "42"; with outerId = "7", recordType is 1 and
        // outerId is "7".
        map["recordType"] = if (outerId == null) 2 else 1
        if (outerId == null) {if (recordId != null) {map["outerId"] = recordId}} else {map["outerId"] = outerId}
        if (date != null) {map["date"] = date}
        // style is set only when isDouble is given. XING_YUN always gets "double"; other codes get
        // "single" when isDouble is false and "double" when it is true. For example, RI_FAN with
        // isDouble = false gives "single".
        if (isDouble != null) {map["style"] = if (code != AstrolabePanEnum.XING_YUN && !isDouble ) "single" else "double"}
        // The map is filled on the caller's thread before launchIO starts, so the loader receives
        // a finished, unchanging set of parameters.
        launchIO({
            loadSingleAstrolabeData(map, isClassical, code, isDouble)
        })
    }

    /**
     * 双人星盘
     */
    @Deprecated(message = "doubleAstrolabeData")
    fun getHePanAstrolabe( code: AstrolabePanEnum, date: String?, recordId1: String?, recordId2: String?, recordType : Int, outerId: String?, isClassical : Boolean, callList: List<Call<*>>) {
        // Passes this view model to the loader along with the chart code, unlike
        // singleAstrolabeData, which passes only the map and flags.
        launchIO({
            loadHePanAstrolabe(date,recordId1,recordId2,isClassical,recordType,outerId,this@AstrolabeViewModel,code)
        })
    }
    /**
     * 双人星盘
     */
    fun doubleAstrolabeData(code: AstrolabePanEnum, date: String?, recordId1: String?, recordId2: String?, outerId: String?, isClassical : Boolean){
        val map = HashMap<String, Any>()
        if (date != null) {
            map["date"] = date
        }

        map["type"] = if (isClassical) "Classical" else "Modern"
        // Same rule as the single chart: no outerId means recordType 2, a given outerId means 1.
        map["recordType"] = if (outerId == null) 2 else 1
        if (recordId1 != null) {
            map["recordId1"] = recordId1
        }
        if (recordId2 != null) {
            map["recordId2"] = recordId2
        }
        if (outerId == null) {
            // Without an outerId, the two record ids are joined with a comma; recordId1 = "a" and
            // recordId2 = "b" give "a,b".
            map["outerId"] = "$recordId1,$recordId2"
        } else {
            map["outerId"] = outerId
        }
        // Unlike singleAstrolabeData, the style is fixed to "single" whatever the chart code.
        map["style"] = "single"
        launchIO({
            loadDoubleAstrolabe(map,this@AstrolabeViewModel,code,isClassical)
        })
    }

    /**
     * 运势星盘
     * */
    @Deprecated(message = "use singleAstrolabeData")
    fun getLuckyData(recordId: String?, date: String, isClassical: Boolean, callList: List<Call<*>>, code: AstrolabePanEnum, recordType: Int, outerId: String?, flag: Boolean) {
        launchIO({
            loadLuckyData(recordId, date, isClassical, recordType, outerId, code, flag)
        })
    }

    /**
     * 天象盘
     * */
    @Deprecated(message = "use singleAstrolabeData")
    fun getTianXiangData(scope: String?, recordId: String?, isClassical: Boolean, recordType: Int, outerId: String?) {
        // orEmpty turns a null scope into an empty string, so the loader always receives a
        // non-null String.
        launchIO({getTianXiangData(this@AstrolabeViewModel, recordId, scope.orEmpty(), isClassical, recordType, outerId)})
    }

    @Deprecated(message = "use singleAstrolabeData")
    fun getAstrolabeData(code: AstrolabePanEnum, recordId: String?, isClassical: Boolean, recordType: Int, outerId: String?) {
        launchIO({
            loadAstrolabeData(recordId, isClassical, recordType, outerId, code, this@AstrolabeViewModel)
        })
    }

    /**
     * 发达星盘
     * */

    @Deprecated(message = "use singleAstrolabeData")
    fun getFaDaAstrolabeData(code: AstrolabePanEnum, recordId: String?, date: String, isClassical: Boolean, outerId: String?) {
        launchIO({
            loadFaDaAstrolabe(recordId, date, isClassical, outerId, this@AstrolabeViewModel, code)
        })
    }

    /**
     * Fetches the recommendation image for the given name and posts it to recommendImage.
     */
    fun getAstrolabeRecommend(name: String) {
        launchWithResult({
            loadAstrolabeRecommendImage(name)
        }, { dataResponse: AstrolabeRecommendImage ->
            dataResponse.let {
                recommendImage.postValue(dataResponse)
            }
        })
    }

    fun getSetting(code: AstrolabePanEnum,isClassical: Boolean,isDouble: Boolean){
        launchWithResult({
            // The request body is built by buildAstrolabeBody from the chart code and the
            // classical and double flags, so one call reads the settings for exactly that
            // combination.
            API.asService.getAstrolabeSetting(buildAstrolabeBody(code, isClassical, isDouble))
        }, { dataResponse: AstrolabeSettingResponse.AstrolabeSettingBean ->
            dataResponse.let {
                astrolabeSetting.postValue(dataResponse)
            }
        })
    }

    fun resetSetting(body: RequestBody){
        launchWithResult({
            API.asService.resetAstrolabeSetting(body)
        }, { dataResponse: AstrolabeSettingResponse.AstrolabeSettingBean ->
            dataResponse.let {
                // The returned settings bean is ignored; observers only learn that the reset
                // finished, and need getSetting again to see the new values.
                resetDone.postValue(true)
            }
        })
    }

    fun saveSetting(body: AstrolabeSettingResponse.AstrolabeSettingBean){
        launchWithResult({
            API.asService.saveAstrolabeSetting(body)
        }, { dataResponse: AstrolabeSettingResponse.AstrolabeSettingBean ->
            dataResponse.let {
                // As with reset, only completion is signalled; the saved values are not posted to
                // astrolabeSetting.
                saveDone.postValue(true)
            }
        })
    }

    /**
     * The record list returned for the order id replaces documentList as a whole.
     */
    fun getRecordById(orderId: String) {
        launchWithResult({
            API.service.getOrderRecord(orderId)
        }, { dataResponse: List<DocumentEntityItem> ->
            documentList.postValue(dataResponse)
        })
    }

    fun getRecordDetail(position: Int, id: String) {
        // The nullable variant is used because the detail may be missing; a null result posts
        // nothing, so selectedItem keeps its last value.
        launchWithNullableResult({
            fetchRecordDetail(id)
        }, { dataResponse: DocumentEntityItem? ->
            dataResponse?.let { item ->
                selectedItem.postValue(Pair(position, item))
            }
        })
    }

    fun getRecordList(name: String) {
        val map = HashMap<String, String>()
        map["name"] = name
        // The name is wrapped in a request body before the launch, so the coroutine only sends it.
        val rb = evdavo.taobaibai.base.basemvvm.BaseViewModel.createRequestBody(map)
        launchWithResult({
            fetchRecordList(rb)
        }, { dataResponse: DocumentEntity ->
            recordList.postValue(dataResponse)
        }, error = { dataResponse: ResponseThrowable ->
            recordList.postValue(DocumentEntity(emptyList(), null))
        })
    }

    fun getHePanContent(request: List<HPJDPhase>) {
        launchWithResult({
            // The phase list is turned into JSON with the singleton Gson and sent as a raw string
            // body.
            API.service.getHePanAggregation(evdavo.taobaibai.base.basemvvm.BaseViewModel.stringToRequestBody(GsonFactory.getSingletonGson().toJson(request)))
        }, { dataResponse: XPJDResponse? ->
            dataResponse?.let {
                xpjdResponse.postValue(it)
            }
        })
    }

    fun getHePanRecommendContent(body: HPJDRecommendRequest) {
        launchWithResult({
            // Records go into articles, a field of the parent view model; failure posts an empty
            // list, and isShowDialog = false runs the request without the dialog flag set.
            API.service.getHePanRecommendContent(body)
        }, { xpjdRecommendResponse: BasePageData<ArticleResponse.Article> ->
            articles.postValue(xpjdRecommendResponse.records)
        }, error = { dataResponse: ResponseThrowable ->
            articles.postValue(emptyList())
        }, isShowDialog = false)
    }

    fun getXingPanRecommendContent(body: XPJDRecommendRequest) {
        launchWithResult({
            // Same flow as the hepan recommendation, but the results go to xingYunArticles, so the
            // two article lists never overwrite each other.
            API.service.getXingpanRecommendContent(body)
        }, { xpjdRecommendResponse: BasePageData<ArticleResponse.Article> ->
            xingYunArticles.postValue(xpjdRecommendResponse.records)
        }, error = { dataResponse: ResponseThrowable ->
            xingYunArticles.postValue(emptyList())
        }, isShowDialog = false)
    }

    /**
     * Builds the rows in a fixed order: overview, sign placement, house placement (skipped for
     * "Ascendant") and aspects. Each section starts with a TITLE row whose index runs 0, 1, 2, 3.
     * A section's content row is added only when its part of the response is non-null.
     */
    fun buildXPJDInfoList(name: String, star: Int?, constellationStr: String, it: XPJDResponse): ArrayList<XPJDInfoAdapter.XPJDInfoData> {
        val info = ArrayList<XPJDInfoAdapter.XPJDInfoData>()

        XPJDInfoAdapter.XPJDInfoData(XPJDInfoAdapter.XPJDInfoStateEnum.TITLE.value,
            name).apply {
            // The title is the Chinese name plus a suffix; if the name is not in constellationMap,
            // text stays null.
            this.text = AstrologyViewUtil.constellationMap()[name]?.let { item -> item.chineseName + "概述" }
            this.index = 0
            info.add(this)
        }

        it.overview?.let { overview ->
            XPJDInfoAdapter.XPJDInfoData(XPJDInfoAdapter.XPJDInfoStateEnum.PROFILE.value,
                name).apply {
                // Here the assignment sits inside let, so for an unknown name text keeps the
                // default from XPJDInfoData instead of being set to null.
                AstrologyViewUtil.constellationMap()[name]?.let { item -> this.text = item.chineseName + "含义" }
                this.star = star
                this.content = overview
            }.let { data -> info.add(data) }
        }

        XPJDInfoAdapter.XPJDInfoData(XPJDInfoAdapter.XPJDInfoStateEnum.TITLE.value,
            name).apply {
            this.text = AstrologyViewUtil.constellationMap()[name]?.let { item -> item.chineseName + "落座" }
            this.index = 1
            info.add(this)
        }
        it.constellation?.let { constellation ->
            XPJDInfoAdapter.XPJDInfoData(XPJDInfoAdapter.XPJDInfoStateEnum.DEFAULT.value,
                name).apply {
                this.text = constellation.contentDetails?.title
                // Only the sign row gets a type, taken from constellationStr; the other rows leave
                // type unset.
                this.type = constellationStr
                this.content = constellation
            }.let { data -> info.add(data) }
        }
        // The house section, title included, is left out entirely for "Ascendant"; the aspect
        // title then follows the sign section directly, and its index is still 3.
        if (name != "Ascendant") {
            XPJDInfoAdapter.XPJDInfoData(XPJDInfoAdapter.XPJDInfoStateEnum.TITLE.value,
                name).apply {
                this.text = AstrologyViewUtil.constellationMap()[name]?.let { item -> item.chineseName + "落宫" }
                this.index = 2
                info.add(this)
            }
            // The house row needs both palace and its contentDetails; its text comes from the
            // details, but content holds the whole palace object.
            it.palace?.contentDetails?.let { details ->
                XPJDInfoAdapter.XPJDInfoData(XPJDInfoAdapter.XPJDInfoStateEnum.DEFAULT.value,
                    name).apply {
                    this.text = details.title
                    this.content = it.palace
                }.let { data -> info.add(data) }
            }

        }

        val phaseList = it.phaseList
        XPJDInfoAdapter.XPJDInfoData(XPJDInfoAdapter.XPJDInfoStateEnum.TITLE.value,
            name).apply {
            this.text = AstrologyViewUtil.constellationMap()[name]?.let { item -> item.chineseName + "相位" }
            this.index = 3
            info.add(this)
        }
        // With no aspects, one placeholder PHASE row with null content keeps the aspect section
        // from being empty; it is marked first but not end.
        if (phaseList.isNullOrEmpty()) {
            XPJDInfoAdapter.XPJDInfoData(XPJDInfoAdapter.XPJDInfoStateEnum.PHASE.value,
                name).apply {
                this.first = true
                this.end = false
                this.content = null
                info.add(this)
            }
        } else {
            // Rows are flagged by position: for three aspects the flags are first, none, end. A
            // single aspect is both first and end.
            phaseList.forEachIndexed { index, content ->
                XPJDInfoAdapter.XPJDInfoData(XPJDInfoAdapter.XPJDInfoStateEnum.PHASE.value,
                    name).apply {
                    if (index == 0) this.first = true
                    // This is the same list as phaseList and is known to be non-empty here, so the
                    // last index is size - 1.
                    if (index == it.phaseList!!.size - 1) {
                        this.end = true
                    }
                    this.content = content
                    info.add(this)
                }
            }
        }
        return info
    }

    /**
     * The rows are built inside the result callback, off the main thread, and posted in one step,
     * so xpjdInfoList never holds a half-built list.
     */
    fun getXPJDContent(name: String, star: Int?, constellationStr: String, request: XPJDContentRequest) {
        launchWithResult({
            API.service.getXingpanAggregation(request)
        }, { xpjdResponse: XPJDResponse ->
            val info = buildXPJDInfoList(name, star, constellationStr, xpjdResponse)
            xpjdInfoList.postValue(info)
        })
    }



}
