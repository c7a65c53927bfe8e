/*
 * Configurable variant of the tab adapters: titles change scale between minScale and full size
 * through ScaleTransitionPagerTitleView, and the indicator draws indicatorDrawable instead of a
 * plain line. Constructor defaults give 18f text, a 0.75 minimum scale, 13 px side padding and a
 * 16 dp indicator width. getTitleView and getIndicator read the current property values on each
 * call, so changing them affects only views built afterwards.
 */
package com.evdavo.whitepeachplanet.`fun`

import android.content.Context
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsF
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.view.DrawablePagerIndicator
import com.evdavo.whitepeachplanet.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class TabNavigatorAdapter(
    var titles: MutableList<String>,
    var positionCallback: PositionCallback,
    private var indicatorDrawable: Int = R.drawable.m3,
    var titleTextSize: Float = 18f,
    var minScale: Float = 0.75f,
    var titleViewHorizontal: Int = 13,
    val lineWidth: Float = 16F) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return DrawablePagerIndicator(context).apply {
            setDrawableRes(indicatorDrawable)
            mode = 2
            // The label selects the adapter's lineWidth, not the indicator's; with the default 16F
            // this passes 16 dp converted to pixels.
            setLineWidth(this@TabNavigatorAdapter.lineWidth.dpToPixelsF(context))
            setColors(context.getColor(R.color.M))
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTransitionPagerTitleView(context).apply {
            setNormalColor(context.getColor(R.color.Z0))
            setSelectedColor(context.getColor(R.color.h))
            textSize = titleTextSize
            text = titles[index]
            setMinScale(this@TabNavigatorAdapter.minScale)
            setDebouncedClickWithDefaults {
                positionCallback.onPositionSelected(index)
            }
            // View.setPadding takes pixels, so titleViewHorizontal is used unscaled on both sides.
            setPadding(titleViewHorizontal,0, titleViewHorizontal, 0)
        }
    }

    override fun getTitleWeight(context: Context?, index: Int): Float {
        return super.getTitleWeight(context, index)
    }

}
