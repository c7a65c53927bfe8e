/*
 * Wraps the loading dialog so it appears only after a 750 ms delay and, once visible, disappears 1
 * s after dismiss is requested. Short tasks that finish before the delay never show it at all.
 * Both timers run as coroutines on the main thread, and an immediate dismissal cancels every
 * pending one.
 */
package evdavo.taobaibai.base.widget

import androidx.fragment.app.FragmentActivity

import com.evdavo.whitepeachplanet.utils.LogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 延迟加载弹出框
 */
class LoadingDelayBar(context: FragmentActivity) : LoadingProgressBar(context) {

    /**
     * SupervisorJob keeps one child's failure from cancelling the others, and because only
     * children are cancelled later, the scope stays usable for the next show.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private var delayedShowJob: Job? = null
    private var delayedDismissJob: Job? = null

    private var showTimeMillis = 0L

    private val delayMillis: Long = 750L

    /**
     * If the dialog is visible it stays up for another second; if it is not, the pending show is
     * dropped. For example, showing at 0 ms and dismissing at 300 ms means it never appears.
     */
    override fun dismiss() {
        delayedDismissJob?.cancel()
        delayedDismissJob = null
        if (isShowing) {
            delayedDismissJob = scope.launch {
                // 设置1秒后隐藏
                delay(1000)
                delayedShowJob?.cancel()
                delayedShowJob = null
                dismissImmediately()
            }
        } else {
            delayedShowJob?.cancel()
            delayedShowJob = null
            dismissImmediately()
        }
    }

    private fun dismissImmediately() {
        super.dismiss()
        // Cancels every child, including a pending show and the dismiss job that may be running
        // this call.
        scope.coroutineContext.cancelChildren()
    }

    fun loadingDelayShow(text: String? = null) {
        LogUtils.logInfo("LoadingDelayBar","LoadingDelayBar.loadingDelayShow: ")
        showTimeMillis = System.currentTimeMillis()
        delayedShowJob = scope.launch {
            delay(delayMillis)
            // A show cancelled during the delay ends before this point.
            if (isActive) {
                super.showLoading(text)
            }
        }
    }

}
