package evdavo.taobaibai.base.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val DRAG_MULTIPLIER = 0.5f

/**
 * Pull distance of a swipe-refresh container, in px. A release past threshold calls the refresh
 * callback; while refreshing the content rests at refreshingOffset.
 */
open class SwipeRefreshState(
    private val animationScope: CoroutineScope,
    private val onRefreshState: State<(() -> Unit)?>,
    var refreshingOffset: Float,
    var threshold: Float
) {
    private val offsetAnimatable = Animatable(0f)

    private var onPullListener: ((Boolean) -> Unit)? = null
    private var onReleaseListener: ((Boolean) -> Unit)? = null

    var refreshTriggerDistance: Float
        get() = threshold
        set(value) {
            threshold = value
        }

    @set:JvmName("setRefreshingValue")
    private var refreshing by mutableStateOf(false)

    var isRefreshing: Boolean
        get() = refreshing
        set(value) {
            if (refreshing != value) {
                refreshing = value
                animationScope.launch { offsetAnimatable.animateTo(if (value) refreshingOffset else 0f) }
            }
        }

    val indicatorOffset: Float
        get() = offsetAnimatable.value

    val offset: Float
        get() = indicatorOffset

    val position: Float
        get() = indicatorOffset

    /** Told on each pull whether the distance is still below threshold. */
    fun setOnPullListener(listener: (Boolean) -> Unit) {
        onPullListener = listener
    }

    /** Told on release whether the distance passed threshold. */
    fun setOnReleaseListener(listener: (Boolean) -> Unit) {
        onReleaseListener = listener
    }

    open fun onPull(delta: Float): Float {
        if (isRefreshing) return 0f
        val newOffset = (indicatorOffset + delta * DRAG_MULTIPLIER).coerceAtLeast(0f)
        val consumed = newOffset - indicatorOffset
        animationScope.launch { offsetAnimatable.snapTo(newOffset) }
        onPullListener?.invoke(newOffset < threshold)
        return consumed / DRAG_MULTIPLIER
    }

    open fun onRelease(delta: Float): Float {
        if (isRefreshing) return 0f
        val wasPulled = indicatorOffset != 0f
        val triggered = indicatorOffset > threshold
        onReleaseListener?.invoke(triggered)
        if (triggered) {
            onRefreshState.value?.invoke()
        }
        animationScope.launch { offsetAnimatable.animateTo(if (isRefreshing) refreshingOffset else 0f) }
        // The fling is consumed only when the content had been pulled down.
        return if (wasPulled) delta else 0f
    }
}
