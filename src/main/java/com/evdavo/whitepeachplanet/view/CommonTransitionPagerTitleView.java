package com.evdavo.whitepeachplanet.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * The plain tab title: its colour blends between the normal and selected colours as its page is
 * entered or left.
 */
public class CommonTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public CommonTransitionPagerTitleView(Context context) {
        super(context);
    }
}
