/*
 * Runs app-wide background requests: it caches which payment methods are enabled, removes an
 * article from favorites, reports call status for an order, and saves chat user profiles to the
 * local database. Each method hands a request block and a result block to the launch helpers
 * inherited from BizAppViewModel. The class holds no fields of its own, so its methods can be
 * called in any order.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.app.Application

import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.database.UserList
import com.evdavo.whitepeachplanet.model.BizAppViewModel
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallStatusRequest
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.HxToUserInfoEntity
import com.evdavo.whitepeachplanet.model.enums.ArticleActionEnums
import com.evdavo.whitepeachplanet.utils.LogUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils

import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil

/**
 * The application defaults to Utils.getAppContext(), so the view model can be built without
 * arguments.
 */
class ApplicationViewModel(application: Application = Utils.getAppContext()) : BizAppViewModel(application) {
    /**
     * 获取支付方式配置
     */
    fun getPayType() {
        launchWithResult(
            {
                API.instance.service.getPayType()
            },
            {
                it.wechatPay?.apply {
                    // When the response has no wechatPay section, the stored WX_PAY_SHOW flag
                    // keeps its earlier value, and the same holds for ALI_PAY_SHOW below.
                    SharedPreferencesUtil.getInstance().putBoolean("WX_PAY_SHOW", enable)
                }
                it.alipay?.apply {
                    SharedPreferencesUtil.getInstance().putBoolean("ALI_PAY_SHOW", enable)
                }
            }
        )
    }

    /**
     * 取消收藏
     */
    fun cancelCollection(article: ArticleResponse.Article) {
        launchWithResult(
            {
                API.instance.service.removeFavoriteByContentId(article.id, LoginUtils.getUserId().toLong())
            },
            {
                article.apply {
                    isFavorite = false
                    // The count is changed locally without a lower bound, so 3 becomes 2. The
                    // UPDATE action then publishes the same modified article object.
                    favoriteCount--
                    ArticleActionUpdateUtils.postArticleAction(ArticleActionEnums.UPDATE, article)
                }
            }
        )
    }

    /**
     * 开始通话
     */
    fun startCallStatus(orderId: String) {
        // The result block is empty, so any response is ignored.
        launchWithNullableResult({
            API.instance.service.changeVoiceConnectionStatus(
                AstrologerCallStatusRequest(orderId, 2)
            )
        }, {})
    }

    /**
     * 结束通话
     */
    fun closeCallStatus(orderId: String) {
        launchWithNullableResult({
            API.instance.service.changeVoiceConnectionStatus(
                AstrologerCallStatusRequest(orderId, 4)
            )
        }, {})
    }

    /** 付费通话已接通（PhoneWaitActivity） */
    fun notifyCallConnected(orderId: String) = startCallStatus(orderId)

    /** 付费通话已结束（PhoneWaitActivity） */
    fun notifyCallEnded(orderId: String) = closeCallStatus(orderId)

    /**
     * 保存用户信息到本地数据库
     */
    fun saveHXUerName(vararg list: HxToUserInfoEntity) {
        launchIO {
            val nowTime = System.currentTimeMillis()
            val dao = UserDatabase.getDatabase(MyApplication.instance).UserListDao()
            // Each entity becomes one row, and an empty vararg inserts an empty list.
            val userList = list.map {
                UserList(it.hxUsername, it.avatar, it.nickname, it.userId)
            }
            dao.insert(userList)

            // Logs how many milliseconds the mapping and insert took, measured from nowTime.
            LogUtils.logInfo(
                "saveHXUerName",
                "emCustomMessageBody1 save success ${System.currentTimeMillis() - nowTime}}"
            )
        }
    }
}
