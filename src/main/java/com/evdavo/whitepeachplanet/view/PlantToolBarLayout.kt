/*
 * A vertical LinearLayout that, by default, puts a spacer the height of the status bar above its
 * XML children and gives it the first child's background. The flags are read in init, before any
 * children exist. The spacer is inserted in onFinishInflate, once the inflated children are
 * attached. A second flag sets the minimum height to the screen height.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import evdavo.taobaibai.base.R

class PlantToolBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var showStatusBarView: Boolean = true
    init {
        orientation = LinearLayout.VERTICAL
        attrs?.let {
            readAttributes(it)
        }
    }

    private fun createStatusBarView(): View {
        // Assumes at least one child: with none, getChildAt returns null and reading its
        // background throws.
        val firstChild = getChildAt(0)
        val background = firstChild.background
        return View(context).also { it.background = background }
    }

    private fun readAttributes(
        set: AttributeSet
    ) {
        val array = context.obtainStyledAttributes(set, R.styleable.a)

        val heightFull = array.getBoolean(R.styleable.b, false)
        // Defaults to true, so the spacer is added unless the attribute turns it off.
        showStatusBarView = array.getBoolean(R.styleable.c, true)

        if (heightFull) {
            minimumHeight = context.resources.displayMetrics.heightPixels
        }
        // Reading happens before recycle, since the TypedArray must not be used after it.
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (showStatusBarView) {
            // Index 0 places the spacer above all inflated children, pushing them below the status
            // bar.
            addView(
                createStatusBarView(),
                0,
                LayoutParams(LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(context))
            )
        }
    }
}
