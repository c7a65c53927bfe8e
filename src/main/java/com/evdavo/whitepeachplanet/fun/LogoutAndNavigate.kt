package com.evdavo.whitepeachplanet.`fun`

import android.content.Context
import com.evdavo.whitepeachplanet.activity.LoginSplashActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.net.utils.Utils

/**
 * Drops the stored login and opens the login gate as a new task, finishing every other screen.
 */
fun logoutAndNavigateDefaults(context: Context = Utils.getAppContext()) {
    LoginUtils.clearLoginData()
    LoginSplashActivity.start(context, true)
}
