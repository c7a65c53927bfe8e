/*
 * Supplies a MagicIndicator CommonNavigator with one tab per string in titles, an
 * HXLinePagerIndicator bar and ColorBoldTitleView titles. Taps report the tab index through
 * positionCallback. getCount, getTitleView and getIndicator read titles and resources on each
 * call, so titles must not shrink while the navigator still asks for old indices.
 */
package com.evdavo.whitepeachplanet.`fun`

import android.content.Context
import android.graphics.Color
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsF
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.view.HXLinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class TabCommunityAdapter(var titles: MutableList<String>, var positionCallback: PositionCallback) : CommonNavigatorAdapter()  {
    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return HXLinePagerIndicator(context).apply {
            mode = 2
            // Line width and height are given in dp and converted to pixels for this context, so
            // the bar keeps its size on any screen density.
            setLineWidth(24f.dpToPixelsF(context))
            // 线段颜色
            setColors(context.getColor(R.color.R0))
            // 线段的高度
            setLineHeight(3f.dpToPixelsF(context))
            // 设置圆角
            roundRadius = 8f
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorBoldTitleView(context).apply {
            // 未选择 的颜色
            setNormalColor(Color.parseColor("#606875"))
            // 被选择的颜色
            setSelectedColor(context.getColor(R.color.s))
            // 字体大小
            textSize = 14f
            // 标题文本
            text = titles[index]

            // The captured index goes to the callback; the adapter itself never changes the
            // selected page.
            setDebouncedClickWithDefaults {
                positionCallback.onPositionSelected(index)

            }

            // Clears any padding the title view set, so the navigator's layout alone spaces the
            // tabs.
            setPadding(0, 0, 0, 0)
        }
    }
}
