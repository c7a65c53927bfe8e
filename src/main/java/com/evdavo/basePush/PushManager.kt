package com.evdavo.basePush

import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.evdavo.whitepeachplanet.service.CustomPushService
import evdavo.taobaibai.net.utils.Utils

/**
 * Has no constructor parameters, so instances carry no state.
 */
@StabilityInferred(parameters = 1)
class PushManager {
    /**
     * 启动个推推送服务（清单中的 PushService 子类）
     */
    fun startPushService() {
        val context = Utils.getContext()
        context.startService(Intent(context, CustomPushService::class.java))
    }
}
