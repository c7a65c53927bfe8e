// Stand-in for AndroidPicker's OnWheelChangedListener (com.github.gzuliyujiang.wheelview.contract).
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** The wheel moved by offset pixels from its resting place. */
    default void onWheelScrolled(WheelView view, int offset) {
    }

    /** The wheel came to rest on position. */
    default void onWheelSelected(WheelView view, int position) {
    }

    /** The scroll state changed: 0 idle, 1 dragging. */
    default void onWheelScrollStateChanged(WheelView view, int state) {
    }

    /** A cyclic wheel passed its end. */
    default void onWheelLoopFinished(WheelView view) {
    }
}
