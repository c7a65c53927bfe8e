/*
 * Pager tab title that scales itself between mMinScale and full size as its page is entered or
 * left, on top of the colour change from its parent class. It calls ExtKt.setTextStyle with 1 on
 * enter and with 0 on leave.
 */
package com.evdavo.whitepeachplanet.view;

import android.content.Context;

import com.evdavo.whitepeachplanet.ext.ExtKt;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The scale is linear, from mMinScale at enterPercent 0 to 1 at enterPercent 1; with 0.75,
        // halfway gives 0.875. onLeave runs the same line in reverse.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
        ExtKt.setTextStyle(this, 1);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 退出
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
        ExtKt.setTextStyle(this, 0);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

}
