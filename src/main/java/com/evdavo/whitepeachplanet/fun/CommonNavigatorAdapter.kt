/*
 * Supplies a pager's tab strip: one title for each string in list, and each title reports its
 * index to positionCallback when clicked. A rounded line indicator sits under the current tab. The
 * indicator library uses getCount for the number of tabs, getTitleView to build each tab, and
 * getIndicator for the underline.
 */
package com.evdavo.whitepeachplanet.`fun`

import android.content.Context

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.view.CommonTransitionPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 功能描述: tab导航适配器
 */
open class CommonNavigatorAdapter(var list: List<String>, var positionCallback:PositionCallback) :
    net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter(){



    override fun getCount(): Int {
        return list.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {

        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY makes the line use the fixed lineWidth set below rather than the width of
        // the title.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = dpToPx(16F,context)
        indicator.setColors(context.getColor(R.color.M))
        indicator.roundRadius = 8F

        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        val posview = CommonTransitionPagerTitleView(context)

        posview.normalColor = context.getColor(R.color.Z0) //正常颜色
        posview.selectedColor = context.getColor(R.color.h) //选中的颜色
        posview.textSize=17F
        posview.text = list[index] //设置的tab文案
        // Each title captures its own index, so the callback reports which tab was tapped.
        posview.setDebouncedClickWithDefaults{
            positionCallback.onPositionSelected(index)
        }
        // Adds 30 pixels of horizontal padding on each side; setPadding takes raw pixels, not dp.
        posview.setPadding(30,0,30,0)

        return posview
    }


}
