/*
 * Backs the astrologer home and settings screens. It loads and saves the introduction, background
 * images, the consultant home page and the recommended and deliverable goods, and exposes each
 * result through observable fields. Each public method starts one request and, on success, writes
 * to a field, so the UI observes fields rather than reading return values. Most calls go through
 * launchOnlyResult, which takes a request lambda and a success lambda. getGoodsIntro and check do
 * the same steps by hand: they show a dialog, call on Dispatchers.IO, route token errors to a
 * broadcast and dismiss the dialog when the job ends.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AddDeliverGoods
import com.evdavo.whitepeachplanet.model.entity.AstrologerDeliverGoods
import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntro
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntroSetup
import com.evdavo.whitepeachplanet.model.entity.AstrologerRecommendGoods
import com.evdavo.whitepeachplanet.model.entity.AstrologerSetting
import com.evdavo.whitepeachplanet.model.entity.GoodsSort
import com.evdavo.whitepeachplanet.model.entity.ImageResource
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AstrologerHomeViewModel : BaseViewModel() {

    companion object{
        const val TAG = "AdvisoryHomeViewModel"
    }

    /**
     * Filled by queryAdvisoryHome with the home page data for the requested counselor id.
     */
    val advisoryInfo = SingleLiveEvent<AstrologerInfo>()

    val backgroundImages = SingleLiveEvent<List<ImageResource>>()

    /**
     * Carries no data; setBackground posts a fresh Any() only to signal that the save succeeded.
     */
    val backgroundSetResult = SingleLiveEvent<Any>()

    val astrologerIntro = MutableLiveData<AstrologerIntro>()

    /**
     * Shared by setupAstrologerField and setupAstrologerIntro, so an observer cannot tell which of
     * the two saves finished.
     */
    val introSaveResult = MutableLiveData<Any>()

    val recommendGoodsList = MutableLiveData<List<AstrologerRecommendGoods>>()

    val deliverGoodsList = MutableLiveData<List<AstrologerDeliverGoods>>()

    /**
     * Shared by add and edit; it receives whatever data the server returns for either operation.
     */
    val goodsOperationResult = MutableLiveData<Any>()

    val checkResult = SingleLiveEvent<Any>()

    val toastMessage = SingleLiveEvent<String>()

    /**
     * 设置开启的默认擅长领域
     */
    fun setupAstrologerField(skilledField:List<AstrologerSetting.SkilledField>) {
        // type = 2 sends only the skilled fields; every other AstrologerIntroSetup parameter is
        // omitted, so it takes its declared default.
        launchOnlyResult(
            {
                API.getService().setupAstrologerIntro(AstrologerIntroSetup(
                    LoginUtils.getUserId().toLong(),
                    LoginUtils.getNickname(),
                    skilledField = skilledField,
                    type = 2
                ))
            },
            {
                introSaveResult.value = Any()
            }
        )
    }

    /**
     * 设置个人介绍页信息
     */
    fun setupAstrologerIntro(styles:List<AstrologerSetting.Style>, tools:List<AstrologerSetting.SkilledTools>, zodiacList:List<String>, now:String?= null) {
        launchOnlyResult(
            {
                // type = 1 marks the style, tools, constellations and declaration save; now is
                // passed as the declaration and may be null.
                API.getService().setupAstrologerIntro(AstrologerIntroSetup(
                    LoginUtils.getUserId().toLong(),
                    LoginUtils.getNickname(),
                    style = styles,
                    skilledTools = tools,
                    skilledConstellations = zodiacList,
                    declaration = now,
                    type = 1))
            }
        ,{
            introSaveResult.value = Any()
        })
    }

    /**
     * 查询个人介绍页信息
     */
    fun queryAstrologerIntro() {
        launchOnlyResult(
            {
                API.getService().getAstrologerIntro()
            },
            {
                astrologerIntro.value = it
            }
        )
    }

    /**
     * 查询个人背景
     */
    fun queryBackground() {
        launchOnlyResult(
            {
                // The fully qualified name is required because an unqualified call here would
                // resolve to this member function and recurse forever.
                com.evdavo.whitepeachplanet.viewmodel.queryBackground()
            },
            {
                backgroundImages.value = it
            }
        )
    }

    /**
     * 设置个人背景
     */
    fun setBackground(cover:String) {
        launchOnlyResult (
            {
                // Qualified for the same reason as queryBackground: a bare call would hit this
                // member and recurse.
                com.evdavo.whitepeachplanet.viewmodel.setBackground(cover)
            },
            {
                backgroundSetResult.value = Any()
            }
        )
    }

    /**
     * -------------------- 首页 --------------------
     */
    /**
     * 查询主播个人信息
     */
    fun queryAdvisoryHome(couserlorId: Long) {
        launchOnlyResult(
            {
                API.getService().getConsultantHomePage(couserlorId)
            },
            {
                advisoryInfo.value = it
            }
        )
    }

    /**
     * --------------------- 商品 --------------------
     */

    /**
     * 查询推荐商品
     */
    fun queryRecommendGoods() {
        launchOnlyResult(
            {
                com.evdavo.whitepeachplanet.viewmodel.queryRecommendGoods()
            },
            {
                recommendGoodsList.value = it
            }
        )
    }

    /**
     * 查询主播从众多类目里选择的商品
     */
    fun queryAstrologerDeliverGoods() {
        launchOnlyResult(
            {
                API.getService().getDeliverGoods()
            },
            {
                deliverGoodsList.value = it
            }
        )
    }

    /**
     * 查询商品介绍文案
     */
    fun getGoodsIntro(thirdTypeId:String, typeId:Int) {
        // The dialog shown here is paired with invokeOnCompletion below, which dismisses it
        // whether the job succeeds, throws or is cancelled.
        uiChange.showDialog.call()
        launchUI {
            val withContext = withContext(Dispatchers.IO) {
                API.getService().getGoodsDescription(thirdTypeId, typeId)
            }
            // On success the description text goes to toastMessage. A token error code triggers
            // sendTokenErrorBroadcast instead of throwing; any other code throws a
            // ResponseThrowable that wraps the response.
            if (withContext.success) {
                toastMessage.value = withContext.data
            } else {
                when (withContext.code) {
                    ERROR.TOKEN_ERROR.code -> sendTokenErrorBroadcast()
                    else -> throw ResponseThrowable(withContext)
                }
            }
        }.invokeOnCompletion { uiChange.dismissDialog.call() }
    }

    /**
     * 新增可选商品
     */
    fun addAstrologerDeliverGoods(astrologerDeliverGoods: AstrologerDeliverGoods, inputDescription:String) {
        launchOnlyResult(
            {
               API.getService().addCommendGoods(
                   AddDeliverGoods(
                       astrologerDeliverGoods = astrologerDeliverGoods,
                       inputDescription = inputDescription
                   )
               )
            },
            {
                goodsOperationResult.value = it
            }
        )
    }

    /**
     * 编辑可选商品描述
     */
    fun editAstrologerDeliverGoods(id:Long, inputDescription: String) {
        // The request body is built before the coroutine starts, with the keys "id" and
        // "description".
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        map["description"] = inputDescription
        val requestBody = mapToRequestBody(map)
        launchOnlyResult(
            {
                API.getService().editCommendGoods(requestBody)
            },
            {
                goodsOperationResult.value = it
            }
        )
    }

    /**
     * 把推荐商品从从众多类目里选择的商品里删除
     */
    fun deleteAstrologerDeliverGoods(id: Long) {
        launchOnlyResult(
            {
                API.getService().deleteCommendGoods(id)
            },
            {
                // After a successful delete, this reloads the recommended list, so the change
                // shows up in recommendGoodsList rather than deliverGoodsList.
                queryRecommendGoods()
            }
        )
    }

    /**
     * 按列表顺序保存推荐商品排序
     */
    fun editRecommendGoodsSort(data: List<AstrologerRecommendGoods>) {
        // Each item's list position becomes its sort value: [A, B, C] is sent as (A,0), (B,1),
        // (C,2). An empty list sends an empty sort list.
        val sortList = mutableListOf<GoodsSort>()
        data.forEachIndexed { index, astrologerRecommendGoods ->
            sortList.add(
                GoodsSort(
                    astrologerRecommendGoods,
                    index
                )
            )
        }
        // The success lambda is empty, so a completed sort save posts nothing to any field.
        launchOnlyResult(
            {
                API.getService().editCommendGoodsSort(sortList)
            },
            {}
        )
    }

    /**
     * 校验指定 id，结果发送到 checkResult
     */
    fun check(idKey:Long) {
        uiChange.showDialog.call()
        launchUI {
            val withContext = withContext(Dispatchers.IO) {
                // The id is sent as its decimal string, for example 42L becomes "42".
                API.getService().checkCounselor("$idKey")
            }
            if (withContext.success) {
                // When data is present it is posted. A successful response with null data posts
                // null explicitly, so observers still get an event and must handle null.
                withContext.data?.run {
                    checkResult.value = this
                } ?: kotlin.run {
                    checkResult.value = null
                }
            } else {
                when (withContext.code) {
                    ERROR.TOKEN_ERROR.code -> sendTokenErrorBroadcast()
                    else -> throw ResponseThrowable(withContext)
                }
            }
        }.invokeOnCompletion { uiChange.dismissDialog.call() }
    }
}
