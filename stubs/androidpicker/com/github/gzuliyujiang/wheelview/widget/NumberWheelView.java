// Stand-in for AndroidPicker's NumberWheelView (com.github.gzuliyujiang.wheelview.widget): a wheel
// whose items are the whole numbers of a range.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends WheelView {
    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Items min, min + step, ... up to max; the item selected before stays selected if still there. */
    public void setRange(int min, int max, int step) {
        Object old = currentItem;
        List<Integer> items = new ArrayList<>();
        for (int value = min; value <= max; value += Math.max(step, 1)) {
            items.add(value);
        }
        int index = items.indexOf(old);
        setData(items, Math.max(index, 0));
    }
}
