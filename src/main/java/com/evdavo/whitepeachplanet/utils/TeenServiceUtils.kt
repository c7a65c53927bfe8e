/*
 * Holds one shared instance, reached through getInstance, that starts and stops TeenService and
 * clears teen-mode settings. startTeenService keeps the Intent it sends and stopTeenService reuses
 * it, so stopping before any start does nothing.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Intent
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.service.TeenService
import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.ISharePreference
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil

/**
 * description : 青少年模式开启时间
 */
class TeenServiceUtils {
    object SingleHolder {
        var instance = TeenServiceUtils()
    }

    fun logout() {
        LoginUtils.setTeen(false)
        val spu = SharedPreferencesUtil.getDefault()
        // After teen mode is switched off, the dialog-enable entry is removed and the
        // dialog-open-time entry is set to blank, both keyed by the current user id.
        spu.remove(ISharePreference.getDialogEnableKey(LoginUtils.getUserId()))
        SharedPreferencesUtil.getDefault().putString(ISharePreference.getDialogOpenTimeKey(LoginUtils.getUserId()), "")
    }

    private var intent: Intent? = null
    fun startTeenService(time: Long) {
        intent = Intent(Utils.getAppContext(), TeenService::class.java)
            .putExtra("timestamp", time)
        MyApplication.instance.startService(intent)
    }

    fun stopTeenService() {
        intent?.let { MyApplication.instance.stopService(it) }
    }

    companion object {
        fun getInstance(): TeenServiceUtils = SingleHolder.instance
    }
}
