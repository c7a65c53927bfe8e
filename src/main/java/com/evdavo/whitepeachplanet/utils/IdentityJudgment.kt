/*
 * Fetches the home page for astrologerId and routes by astrologerFlag, and the bar is dismissed on
 * both success and failure.
 */
package com.evdavo.whitepeachplanet.utils

import com.evdavo.whitepeachplanet.activity.advisory.AstrologerHomeActivity
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.User
import evdavo.taobaibai.base.widget.LoadingProgressBar
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils

/**
 * 根据 astrologerId 拉取用户信息并判断身份：
 * - 普通用户走 onUser 回调
 * - 咨询师直接跳转 AstrologerHomeActivity，并走 onAstrologer 回调
 * 最终关闭进度条。
 */
internal suspend fun identityJudgment(
    astrologerId: Long,
    bar: LoadingProgressBar,
    onUser: (User) -> Unit,
    onAstrologer: () -> Unit
) {
    // The cast to User sits inside runCatching, so a null or differently typed data field ends in
    // onFailure and is only logged.
    runCatching { API.service.getUserHomePage(astrologerId).data as User }
        .onSuccess { isMineUserInfo ->
            bar.dismiss()
            // Only a flag of exactly 0 counts as a plain user, and any other value opens the
            // astrologer home page.
            if (isMineUserInfo.astrologerFlag == 0) {
                onUser(isMineUserInfo)
            } else {
                AstrologerHomeActivity.start(Utils.getAppContext(), astrologerId)
                onAstrologer()
            }
        }
        .onFailure {
            bar.dismiss()
            LogUtils.log("joinRoom", "identityJudgment: $it")
        }
}
