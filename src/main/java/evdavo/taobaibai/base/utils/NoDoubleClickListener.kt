/*
 * A click listener that calls onNoDoubleClick only after more than minClickDelayTime ms have
 * passed since the last accepted click; each instance keeps its own timestamp.
 */
package evdavo.taobaibai.base.utils

import android.view.View

abstract class NoDoubleClickListener(
    val minClickDelayTime: Int = DEFAULT_CLICK_DELAY
) : View.OnClickListener {

    var lastClickTime = 0L

    companion object {
        const val DEFAULT_CLICK_DELAY = 800
    }

    abstract fun onNoDoubleClick()

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // With the default of 800, a click exactly 800 ms later is dropped and one 801 ms later
        // fires.
        if (currentTime - lastClickTime > minClickDelayTime) {
            lastClickTime = currentTime
            onNoDoubleClick()
        }
    }
}
