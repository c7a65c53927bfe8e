package com.evdavo.whitepeachplanet.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The line indicator that the app's own indicators build on; subclasses draw the line rect that
 * LinePagerIndicator computes.
 */
public class LinePagerIndicatorEx extends LinePagerIndicator {
    public LinePagerIndicatorEx(Context context) {
        super(context);
    }
}
