/*
 * A singleton that holds process-wide image-preview state: a preview index, the image objects and
 * views passed in from outside, and an enabled flag, all mutable by any caller; reset restores
 * them to their defaults.
 */
package evdavo.taobaibai.base.utils

import android.transition.TransitionManager
import android.view.View
import com.evdavo.whitepeachplanet.utils.LogUtils

object ImageViewerSpec {

    const val version = 1

    const val PREVIEW_INDEX_KEY = "PREVIEW_INDEX"

    var previewIndex = 0

    /**
     * 从外部导入的图片资源对象。
     */
    var images: ArrayList<Any> = ArrayList()

    /**
     * 从外部导入的图片视图。
     */
    var views: List<View> = emptyList()

    var enabled = true

    /**
     * 通过反射清理 TransitionManager 中残留的过渡状态。
     */
    fun cleanTransitionState() {
        // Uses reflection to reach TransitionManager's private static fields, empty the
        // pending-transitions list and clear the running-transitions ThreadLocal for the calling
        // thread; any failure is logged and ignored.
        try {
            val sPendingTransitionsField =
                TransitionManager::class.java.getDeclaredField("sPendingTransitions")
            sPendingTransitionsField.isAccessible = true
            (sPendingTransitionsField.get(null) as? ArrayList<*>)?.clear()

            val sRunningTransitionsField =
                TransitionManager::class.java.getDeclaredField("sRunningTransitions")
            sRunningTransitionsField.isAccessible = true
            (sRunningTransitionsField.get(null) as? ThreadLocal<*>)?.set(null)
        } catch (e: Exception) {
            LogUtils.logError("leak", "Clean transition state failed: ${e.message}")
        }
    }

    fun reset() {
        // Assigns new empty collections instead of clearing the old ones, so lists that callers
        // still hold are left untouched.
        previewIndex = 0
        images = ArrayList()
        views = emptyList()
        enabled = true
    }
}
