/*
 * Extends SwipeRefreshState to report, through two optional callbacks, where the pull sits
 * relative to the inherited threshold. onBelowThreshold fires after every pull step and
 * onAboveThreshold fires on release. A null callback reports nothing.
 */
package evdavo.taobaibai.base.widget

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class StateSwipeRefreshState(
    animationScope: CoroutineScope,
    onRefreshState: State<(() -> Unit)?>,
    refreshingOffset: Float,
    threshold: Float
) : SwipeRefreshState(animationScope, onRefreshState, refreshingOffset, threshold) {

    private var _onBelowThreshold: ((Boolean) -> Unit)? = null
    val onBelowThreshold: ((Boolean) -> Unit)?
        get() = _onBelowThreshold

    private var _onAboveThreshold: ((Boolean) -> Unit)? = null
    val onAboveThreshold: ((Boolean) -> Unit)?
        get() = _onAboveThreshold

    fun setOnBelowThreshold(onBelowThreshold: ((Boolean) -> Unit)?) {
        this._onBelowThreshold = onBelowThreshold
    }

    fun setOnAboveThreshold(onAboveThreshold: ((Boolean) -> Unit)?) {
        this._onAboveThreshold = onAboveThreshold
    }

    override fun onPull(delta: Float): Float {
        var consumed = 0f
        // The check below runs after super.onPull, so it sees the position this step produced.
        consumed = super.onPull(delta)
        onBelowThreshold?.invoke(position < threshold)
        return consumed
    }

    override fun onRelease(delta: Float): Float {
        // Runs before super.onRelease, so the callback sees the position from before the release
        // is handled.
        onAboveThreshold?.invoke(position > threshold)
        return super.onRelease(delta)
    }


}
