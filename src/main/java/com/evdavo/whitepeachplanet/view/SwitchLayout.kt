/*
 * A two-option toggle that inflates its own layout with a left and a right label and tracks one
 * selected side, starting on the left. Each debounced click anywhere on the view flips the side,
 * restyles both labels and then passes the new side string to itemClickListener. The selected
 * label gets the highlight drawable and one text color, while the other label loses its background
 * and gets the second color.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes

class SwitchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // 点击监听器，回调当前选择的一侧
    var itemClickListener: Consumer<String>? = null
    /**
     * Only ever set to SIDE_LEFT or SIDE_RIGHT; updateStyles treats any value other than SIDE_LEFT
     * as the right side.
     */
    private var selectedSide: String = SIDE_LEFT
    private val leftTextView: TextView
    private val rightTextView: TextView

    companion object {
        const val SIDE_LEFT = "left"
        const val SIDE_RIGHT = "right"
        /**
         * The side is flipped and restyled before the listener runs, so the listener gets the side
         * that is now selected: a click while on left delivers "right".
         */
        private fun toggleSide(layout: SwitchLayout, view: View) {
            // 处理双边点击事件
            layout.selectedSide = if (layout.selectedSide == SIDE_LEFT) {
                SIDE_RIGHT
            } else {
                SIDE_LEFT
            }
            layout.updateStyles()
            layout.itemClickListener?.accept(layout.selectedSide)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.Y5, this, true)
        background = getDrawableRes(R.drawable.S4)
        // 初始化左右两边
        leftTextView = findViewById(R.id.E8) // 左边文本
        rightTextView = findViewById(R.id.Df) // 右边文本

        // 添加点击事件
        this.setDebouncedClickWithDefaults {
            toggleSide(this, it)
        }
        // The labels must be found first, because updateStyles uses them; this call draws the
        // initial left selection before any click.
        updateStyles() // 更新样式
    }


    private fun updateStyles() {
        if (selectedSide == SIDE_LEFT) {
            leftTextView.background = getDrawableRes(R.drawable.T4)
            leftTextView.setTextColor(getColorRes(R.color.j))

            rightTextView.background = null
            rightTextView.setTextColor(getColorRes(R.color.L))
        } else {
            leftTextView.background = null
            leftTextView.setTextColor(getColorRes(R.color.L))

            rightTextView.background = getDrawableRes(R.drawable.T4)
            rightTextView.setTextColor(getColorRes(R.color.j))
        }
    }
}
