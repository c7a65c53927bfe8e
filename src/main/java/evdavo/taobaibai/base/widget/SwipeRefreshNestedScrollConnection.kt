/*
 * Routes a child's nested scroll into the pull callbacks, with vertical drags going to onPull and
 * flings going to onRelease. Upward drags are taken before the child scrolls, which pushes a
 * pulled indicator back first. Downward drags use only what the child left over. Horizontal
 * movement is never consumed.
 */
package evdavo.taobaibai.base.widget

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class SwipeRefreshNestedScrollConnection(
    private val onPull: (pullDelta: Float) -> Float,
    private val onRelease: suspend (Float) -> Float,
    private val enabled: Boolean,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled) return Offset.Zero
        if (source == NestedScrollSource.Drag && available.y < 0) {
            return Offset(0f, onPull(available.y))
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (!enabled) return Offset.Zero
        if (source == NestedScrollSource.Drag && available.y > 0) {
            return Offset(0f, onPull(available.y))
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Whatever onRelease returns is claimed as consumed vertical velocity, and the child keeps
        // the rest.
        return Velocity(0f, onRelease(available.y))
    }
}
