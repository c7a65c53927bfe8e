/*
 * Supplies the tab title views for a MagicIndicator navigator. Each position gets a
 * ScaleTransitionPagerTitleView that shows titles[position] at the given text size, with fixed
 * normal and selected colors. A debounced tap on it reports that position through the
 * PositionCallback.
 */
package com.evdavo.whitepeachplanet.adapter

import android.content.Context
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.TabNavigatorAdapter
import com.evdavo.whitepeachplanet.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The list is copied into a new mutable list for the base class, so later changes to the caller's
 * list are not seen here.
 */
class TopicTabNavigatorAdapter(val textSize: Float, list: List<String>, positionCallback: PositionCallback) :
    TabNavigatorAdapter(list.toMutableList(), positionCallback) {
    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
        simplePagerTitleView.normalColor = context.getColor(R.color.Z0)
        simplePagerTitleView.selectedColor = context.getColor(R.color.h)
        simplePagerTitleView.textSize = textSize
        simplePagerTitleView.setText(titles[position])
        simplePagerTitleView.setDebouncedClickWithDefaults {
            positionCallback.onPositionSelected(position)
        }
        // setPadding takes pixels, so this is 8px on each side whatever the screen density.
        simplePagerTitleView.setPadding(8, 0, 8, 0)

        return simplePagerTitleView
    }
}
