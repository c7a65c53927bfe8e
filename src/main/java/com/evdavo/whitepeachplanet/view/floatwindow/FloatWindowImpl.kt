/*
 * Shows the builder's view as an attached-dialog window over one activity. attach records the
 * activity and posts a main-thread message, which re-posts every 100 ms until the decor view has a
 * window token. It then takes the activity's WindowManager, sets the token and adds the view. Both
 * update and the add pass through applyLayout, which copies the builder's settings into one shared
 * LayoutParams. detach cancels pending messages and callbacks and removes the view only if it was
 * added; exceptions are printed and swallowed.
 */
package com.evdavo.whitepeachplanet.view.floatwindow

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.WindowManager
import java.lang.ref.WeakReference

class FloatWindowImpl(private val builder: FloatBuilder) : IFloatWindow {
    private var activity: Activity? = null

    private val layoutParams by lazy { WindowManager.LayoutParams() }

    private val lifecycleCallbacks by lazy { ActivityLifecycle(this) }

    private var windowManager: WindowManager? = null
    /**
     * Guards against adding the view twice and against removing a view that was never added.
     */
    private var attached = false

    /**
     * Holds the impl weakly so a pending delayed message does not keep it reachable.
     */
    private val handler = MyHandler(WeakReference(this))

    init {
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.format = PixelFormat.TRANSLUCENT
        layoutParams.windowAnimations = android.R.style.Animation_Toast
        // FLAG_DIM_BEHIND stays on, so the builder's dimAmount controls the shade; the two focus
        // flags start set and applyLayout may clear them.
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_DIM_BEHIND or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    }

    /**
     * Before the first add, windowManager is null, so only layoutParams change.
     */
    override fun update() {
        try {
            applyLayout()
            windowManager?.updateViewLayout(builder.view, layoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attach(activity: Activity) {
        try {
            builder.view ?: throw NullPointerException("contentView is must not be null")
            // Removes any earlier window and callbacks first, which also cancels an older pending
            // add.
            detach()
            this.activity = activity
            handler.sendMessageDelayed(handler.obtainMessage(), 100)
            activity.application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun detach() {
        try {
            // A null token removes every message for this handler, ending the token retry loop.
            handler.removeCallbacksAndMessages(null)
            activity?.application?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            activity = null
            if (!attached) return
            attached = false
            windowManager?.removeView(builder.view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isAttached(): Boolean {
        return attached
    }

    private fun addWindow() {
        try {
            // Marked before adding, so a later token message cannot add the view a second time.
            if (attached) return
            attached = true
            applyLayout()
            windowManager?.addView(builder.view, layoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyLayout() {
        layoutParams.gravity = builder.gravity
        layoutParams.dimAmount = builder.dimAmount
        layoutParams.x = builder.position.first
        layoutParams.y = builder.position.second
        // With isNotFocusable true, both flags are ORed in, so the window takes no key input and
        // outside touches reach the activity; false clears just those two bits with and-inv.
        if (builder.isNotFocusable) {
            layoutParams.flags =
                layoutParams.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        } else {
            layoutParams.flags =
                layoutParams.flags and (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL).inv()
        }
        // Runs on every layout pass and sets the view's touch listener again each time; a null
        // draggable leaves touch handling as it is.
        builder.draggable?.attach(this)
    }

    class MyHandler(val implRef: WeakReference<FloatWindowImpl>) :
        Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val impl = implRef.get() ?: return
            // Retry until the activity's window has a token to attach to
            val windowToken = impl.activity?.window?.decorView?.windowToken ?: run {
                impl.handler.sendMessageDelayed(impl.handler.obtainMessage(), 100)
                return
            }
            impl.windowManager =
                impl.activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            impl.layoutParams.token = windowToken
            impl.addWindow()
        }
    }

    /**
     * Takes the window off when the activity it is attached to is destroyed.
     */
    class ActivityLifecycle(private val impl: FloatWindowImpl) : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Only the tracked activity triggers detach; other destroyed activities are ignored.
            if (activity == impl.activity) impl.detach()
        }
    }
}
