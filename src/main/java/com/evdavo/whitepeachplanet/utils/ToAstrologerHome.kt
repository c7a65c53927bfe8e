/*
 * Fetches a consultant's home page data by user id and opens AstrologerHomeActivity with it. The
 * loading bar is closed whether the request succeeds or fails.
 */
package com.evdavo.whitepeachplanet.utils

import com.evdavo.whitepeachplanet.activity.advisory.AstrologerHomeActivity
import com.evdavo.whitepeachplanet.model.api.API

import evdavo.taobaibai.base.widget.LoadingProgressBar
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils

// 前往主播个人主页
private suspend fun toAstrologerHome(userId: Long, bar: LoadingProgressBar) {
    // runCatching sends a thrown request error to the onFailure branch instead of letting it
    // propagate.
    runCatching { API.commonServices.getConsultantHomePage(userId).data }
        .onSuccess {
            // 关闭加载条
            bar.dismiss()
            // A successful call with null data only closes the bar and does not navigate.
            if (it != null) {
                AstrologerHomeActivity.startWithInfo(Utils.getAppContext(), userId, it)
            }
        }.onFailure {
            bar.dismiss()
            LogUtils.log("joinRoom", "identityJudgment: ")
        }
}
