// Stand-in for AndroidPicker's OnWheelChangedListener (com.github.gzuliyujiang.wheelview.contract).
// The app implements it both under the short names a/b/c/d and under the long ones; each long name
// hands on to its short one, so either kind of implementation hears the wheel.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** The wheel moved by offset pixels from its resting place. */
    default void onWheelScrolled(WheelView view, int offset) {
        b(view, offset);
    }

    /** The wheel came to rest on position. */
    default void onWheelSelected(WheelView view, int position) {
        d(view, position);
    }

    /** The scroll state changed: 0 idle, 1 dragging. */
    default void onWheelScrollStateChanged(WheelView view, int state) {
        c(view, state);
    }

    /** A cyclic wheel passed its end. */
    default void onWheelLoopFinished(WheelView view) {
        a(view);
    }

    default void a(WheelView view) {
    }

    default void b(WheelView view, int offset) {
    }

    default void c(WheelView view, int state) {
    }

    default void d(WheelView view, int position) {
    }
}
