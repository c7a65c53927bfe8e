package com.evdavo.whitepeachplanet.app

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.evdavo.umeng.UmengClient
import com.evdavo.whitepeachplanet.utils.HXHelper
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.Utils

/**
 * Starts the third-party SDKs (Umeng, Geetest one-tap login, Easemob IM) once the user has
 * accepted the privacy policy, and wraps the one-tap login calls of the login gate.
 */
object ThirdLibraryLoader {
    private const val ONE_LOGIN_APP_ID = "YOUR_ONE_LOGIN_APP_ID"

    /**
     * Umeng is always pre-initialised; the rest only after consent. [onReady] then gets whether a
     * user is logged in.
     */
    fun init(accepted: Boolean, context: Context, onReady: (Boolean) -> Unit) {
        val app = context.applicationContext as Application
        UmengClient.init(accepted, app, DebugConstant.isLogEnabled(), LoginUtils.getChannel())
        if (!accepted) {
            return
        }
        OneLoginUtils.initOneLogin(app, ONE_LOGIN_APP_ID, true)
        HXHelper.getInstance().initEMClient(app)
        onReady(LoginUtils.isLoggedIn())
    }

    /** Pre-fetches the carrier number; [callback] gets whether one-tap login can be offered. */
    fun preLogin(callback: (Boolean) -> Unit) {
        OneLoginUtils.preGetToken(ONE_LOGIN_APP_ID, callback)
    }

    /** Opens the one-tap auth page; [doAfterFailed] falls back to the SMS login. */
    fun openOneLoginPage(
        resources: Resources,
        doAfterSuccess: () -> Unit,
        doAfterFailed: (Context?, Boolean) -> Unit
    ) {
        OneLoginUtils.initOneLoginView(Utils.getTopContextOrApp(), resources, doAfterSuccess, doAfterFailed)
    }
}
