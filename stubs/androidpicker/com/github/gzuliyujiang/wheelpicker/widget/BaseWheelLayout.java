// Stand-in for AndroidPicker's BaseWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): a row of
// wheels. It inflates layout provideLayoutRes() (0: none), lets onInit() find or make the wheels and
// onAttributeSet() read the XML attributes, then listens to every wheel of provideWheelViews(). The
// curtain and bold settings go to all its wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelLayout extends LinearLayout implements OnWheelChangedListener {
    public BaseWheelLayout(Context context) {
        this(context, null);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int layout = provideLayoutRes();
        if (layout != 0) {
            inflate(context, layout, this);
        }
        onInit(context);
        onAttributeSet(context, attrs);
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setOnWheelChangedListener(this);
        }
    }

    /** Layout holding the wheels, 0 when onInit() makes them. */
    protected abstract int provideLayoutRes();

    /** Finds or makes the wheels. */
    protected abstract void onInit(Context context);

    /** Reads the XML attributes. */
    protected void onAttributeSet(Context context, AttributeSet attrs) {
    }

    /** The wheels this layout listens to. */
    public List<WheelView> provideWheelViews() {
        return new ArrayList<>();
    }

    public void setSelectedTextBold(boolean bold) {
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setSelectedTextBold(bold);
        }
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setCurtainEnabled(enabled);
        }
    }

    public void setCurtainColor(int color) {
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setCurtainColor(color);
        }
    }

    public void setCurtainRadius(float radius) {
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setCurtainRadius(radius);
        }
    }

    static int intOf(Object item) {
        return item instanceof Integer ? (Integer) item : 0;
    }
}
