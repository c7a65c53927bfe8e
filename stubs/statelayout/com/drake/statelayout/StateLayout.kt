// Stand-in for StateLayout (com.drake.statelayout, JitPack-only, not served): a FrameLayout that
// shows its own children as the content, or an inflated empty, error or loading view instead.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private enum class Status { EMPTY, ERROR, LOADING }

    /** A block that takes the state view as a parameter instead of as its receiver. */
    fun interface StateListener {
        fun invoke(view: View, tag: Any?)
    }

    private val stateViews = HashMap<Status, View>()
    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null
    private var onLoading: (View.(Any?) -> Unit)? = null
    private var onContent: (View.(Any?) -> Unit)? = null

    fun onEmpty(block: View.(tag: Any?) -> Unit) {
        onEmpty = block
    }

    fun onEmpty(block: StateListener) {
        onEmpty = { block.invoke(this, it) }
    }

    fun onError(block: View.(tag: Any?) -> Unit) {
        onError = block
    }

    fun onError(block: StateListener) {
        onError = { block.invoke(this, it) }
    }

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, StateConfig.emptyLayout, onEmpty ?: StateConfig.onEmpty, tag)

    fun showError(tag: Any? = null) = show(Status.ERROR, StateConfig.errorLayout, onError ?: StateConfig.onError, tag)

    fun showLoading(tag: Any? = null) =
        show(Status.LOADING, StateConfig.loadingLayout, onLoading ?: StateConfig.onLoading, tag)

    /** Hides every state view, shows the children that are content and runs the content block. */
    fun showContent(tag: Any? = null) {
        var content: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isState = stateViews.containsValue(child)
            child.visibility = if (isState) View.GONE else View.VISIBLE
            if (!isState && content == null) content = child
        }
        (onContent ?: StateConfig.onContent)?.invoke(content ?: this, tag)
    }

    private fun show(status: Status, layout: Int, block: (View.(Any?) -> Unit)?, tag: Any?) {
        val view = stateViews.getOrPut(status) {
            LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === view) View.VISIBLE else View.GONE
        }
        block?.invoke(view, tag)
    }
}
