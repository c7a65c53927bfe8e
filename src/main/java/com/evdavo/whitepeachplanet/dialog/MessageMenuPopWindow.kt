/*
 * Wraps an inflated menu layout in a focusable PopupWindow that closes on an outside touch. Only
 * rows whose constants appear in contentList are shown, and each row's debounced click calls one
 * listener method. showAnchored centers the popup above the anchor when there is room, otherwise
 * below, and hides the unused arrow.
 */
package com.evdavo.whitepeachplanet.dialog

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.view.TriangleView

/**
 * 创建自定义布局PopuWindow
 */
class MessageMenuPopWindow(contentView: View, contentList: List<Int>) :
    PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT) {
    var listener: PopClickListener? = null

    init {
        this.isFocusable = true
        this.isOutsideTouchable = true

        contentView.run {
            val firstItemRoot = findViewById<ConstraintLayout>(R.id.Rd)
            val secondItemRoot =findViewById<ConstraintLayout>(R.id.y2)
            val thirdItemRoot=findViewById<ConstraintLayout>(R.id.kf)
            // Rows pair by constant, not by variable name: y2 is shown for ITEM_FIRST and its
            // click calls onFirstItemSelected, while Rd goes with ITEM_SECOND.
            secondItemRoot.isVisible = contentList.contains(ITEM_FIRST)
            firstItemRoot.isVisible = contentList.contains(ITEM_SECOND)
            thirdItemRoot.isVisible = contentList.contains(ITEM_THIRD)
            findViewById<View>(R.id.Rd).setDebouncedClickWithDefaults {
                onSecondItemClick(it)
            }
            findViewById<View>(R.id.y2).setDebouncedClickWithDefaults {
                onFirstItemClick(it)
            }
            findViewById<View>(R.id.kf).setDebouncedClickWithDefaults {
                onThirdItemClick(it)
            }
        }

    }

    private fun onFirstItemClick(view: View) {
        listener?.onFirstItemSelected()
    }

    private fun onSecondItemClick(view: View) {
        listener?.onSecondItemSelected()
    }
    private fun onThirdItemClick(view: View) {
        listener?.onThirdItemSelected()
    }

    fun showAnchored(anchorView: View) {
        val triangleViewTop: TriangleView = contentView.findViewById(R.id.zi)
        val triangleViewBottom: TriangleView = contentView.findViewById(R.id.i0)

        // Measured without limits because the popup is not laid out yet; its natural size drives
        // the placement.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight

        // 获取 Anchor View 的尺寸和位置
        val anchorWidth = anchorView.width
        val anchorHeight = anchorView.height
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        // 获取可用屏幕区域
        val windowRect = Rect()
        anchorView.getWindowVisibleDisplayFrame(windowRect)
        // True when the room above the anchor is less than the popup height minus its top arrow,
        // so the popup drops below the anchor.
        val isTop=(location[1] -windowRect.top)<popupHeight-triangleViewTop.height
        var y=0
        if (isTop){
            triangleViewBottom.visibility= View.GONE
        }else{
            triangleViewTop.visibility= View.GONE
    // showAsDropDown starts at the anchor's bottom, so moving up by anchor plus popup height puts
    // the popup just above the anchor.
    y-=(anchorHeight+popupHeight)

        }

        // 计算气泡的位置
        val xOffset = (anchorWidth / 2) - (popupWidth / 2)
        // A 100 px anchor and 300 px popup give an x offset of 50 - 150 = -100, which centers the
        // popup on the anchor.
        this.showAsDropDown(
            anchorView, xOffset,
           y
        )
    }

    /**
     * PopuWindow的点击事件监听
     */
    interface PopClickListener {
        fun onFirstItemSelected()
        fun onSecondItemSelected()
        fun onThirdItemSelected()
    }
    companion object{
        const val ITEM_FIRST=0
        const val ITEM_SECOND=1
        const val ITEM_THIRD=2
    }
}
