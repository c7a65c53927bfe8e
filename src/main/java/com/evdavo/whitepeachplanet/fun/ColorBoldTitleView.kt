/*
 * A pager tab title whose text colour blends between the normal and selected colours as the page
 * scrolls. Its boldness does not blend: it switches only when the tab becomes selected or
 * deselected.
 */
package com.evdavo.whitepeachplanet.`fun`

import android.content.Context
import android.graphics.Typeface

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 功能描述: 选中时加粗、颜色随滑动渐变的标题
 */
class ColorBoldTitleView(context: Context?) : SimplePagerTitleView(context) {


    private fun setBoldText(isBold: Boolean) {
        if (isBold) {
            this.setTypeface(Typeface.DEFAULT_BOLD) // 加粗
        } else {
            this.setTypeface(Typeface.DEFAULT)
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setBoldText(false)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // When the tab is being left, the colour fades from selected toward normal; at a
        // leavePercent of 0.5 it is halfway between the two.
        this.setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setBoldText(true)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // This mirrors onLeave: an enterPercent of 0 gives the normal colour and 1 gives the
        // selected colour.
        this.setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
    }

}
