/*
 * Builds tabs for a MagicIndicator CommonNavigator from titles, where the selected tab is marked
 * by a drawable background instead of an indicator line. Each CustomPagerTitleView swaps its
 * background as the navigator calls onSelected and onDeselected. Taps send the tab index to
 * positionCallback.
 */
package com.evdavo.whitepeachplanet.`fun`

import android.content.Context
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

open class TabMsgNavigatorAdapter(var titles: MutableList<String>, var positionCallback: PositionCallback) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Returning null leaves the navigator without an indicator, so the background set in
     * onSelected is the only selection mark.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        LinePagerIndicator(context)
        return null
    }


    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return CustomPagerTitleView(context).apply {
            setNormalColor(context.getColor(R.color.L))
            setSelectedColor(context.getColor(R.color.q))
            text = titles[index]

            setDebouncedClickWithDefaults {
                positionCallback.onPositionSelected(index)
            }
        }
    }

    inner class CustomPagerTitleView(context: Context) : SimplePagerTitleView(context) {
        /**
         * The super call runs first so SimplePagerTitleView applies its normal color, then the
         * background is cleared to undo the one set in onSelected.
         */
        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setBackgroundResource(R.drawable.s)
        }
    }

}
