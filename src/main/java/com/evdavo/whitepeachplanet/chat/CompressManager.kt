/*
 * Process-wide singleton that shows a CompressProgressView in a FloatWindow attached to an
 * activity, forwards text and progress updates to it, and detaches it again. updateText and
 * updateProgress do nothing until showProgress has stored a view. The callback given to
 * showProgress is run by finishCompress.
 */
package com.evdavo.whitepeachplanet.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evdavo.whitepeachplanet.service.PublishTaskService
import com.evdavo.whitepeachplanet.view.floatwindow.FloatWindow
import com.evdavo.whitepeachplanet.view.floatwindow.NoMovingDraggable

/**
 * 悬浮窗管理
 */
class CompressManager {
    /**
     * The instance is created the first time InstanceHelper is accessed, through getInstance.
     */
    object InstanceHelper {
        val instance = CompressManager()
    }

    companion object {
        fun getInstance(): CompressManager = InstanceHelper.instance

    }

    var callBack: (() -> Unit)? = null

    var dismissed = false

    var progressView: CompressProgressView? = null

    /**
     * The callback is stored before the view is built, because the CompressProgressView
     * constructor calls finishCompress. That makes the callback run inside this call, before the
     * window is attached.
     */
    fun showProgress(activity: Activity, callBack: () -> Unit) {
        this.callBack = callBack
        val view = CompressProgressView(activity)
        progressView = view
        FloatWindow
            .sharedBuilder()
            .withView(view)
            .withDraggable(NoMovingDraggable())
            .withPosition(0, 0)
        FloatWindow.getFloatWindow().attach(activity)
    }

    fun stopPublishService(context: Context) {
        context.stopService(Intent(context, PublishTaskService::class.java))
    }

    /**
     * Detach is posted to the view's message queue, so it runs on the UI thread after earlier
     * posted updates. With no progressView, nothing is detached.
     */
    fun hideProgress() {
        dismissed = false
        progressView?.post {
            FloatWindow.getFloatWindow().detach()
        }
    }

    fun updateText(text: String) {
        progressView?.setInfo(text)
    }

    fun updateProgress(int: Int) {
        progressView?.updateProgress(int)
    }

    fun finishCompress() {
        dismissed = true
        callBack?.invoke()
    }

    fun removeProgressView(compressProgressView: CompressProgressView) {
        FloatWindow.getFloatWindow().detach()
    }
}
