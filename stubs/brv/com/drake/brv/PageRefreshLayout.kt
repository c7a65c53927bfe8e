// Stand-in for BRV's PageRefreshLayout (com.drake.brv, JitPack-only, not served): a
// SmartRefreshLayout whose content is wrapped in a StateLayout, so it can show empty, error,
// loading and content states.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent

class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    companion object {
        /** The first page index every PageRefreshLayout counts from. */
        var startIndex = 1
    }

    var stateLayout: StateLayout? = null
        private set

    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null) {
            val index = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(index)
            val state = StateLayout(context)
            state.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(state, index, params)
            stateLayout = state
        }
        super.onFinishInflate()
    }

    fun showError(tag: Any?) {
        finishRefresh(false)
        finishLoadMore(false)
        stateLayout?.showError(tag)
    }

    fun showEmpty(tag: Any?) {
        finishRefresh()
        finishLoadMore()
        stateLayout?.showEmpty(tag)
    }

    fun showLoading(tag: Any?) {
        stateLayout?.showLoading(tag)
    }

    /** Ends any refresh or load, marks whether more pages follow and shows the content. */
    fun showContent(hasMore: Boolean) {
        finishRefresh()
        finishLoadMore()
        setNoMoreData(!hasMore)
        stateLayout?.showContent()
    }
}
