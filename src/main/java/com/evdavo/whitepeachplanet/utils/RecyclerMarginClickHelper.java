/*
 * Turns taps on a RecyclerView that no child consumes, such as empty space around items, into
 * click callbacks. The RecyclerView's OnTouchListener feeds a GestureDetector, and the detector's
 * single-tap-up callback calls the listener with the RecyclerView as the view.
 */
package com.evdavo.whitepeachplanet.utils;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerMarginClickHelper {
    @SuppressLint("ClickableViewAccessibility")
    public static void setMarginClickListener(final RecyclerView recyclerView, final View.OnClickListener listener) {
        // A null view or a null listener means nothing is attached.
        if (recyclerView == null || listener == null) {
            return;
        }
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning false keeps the detector from claiming the touch, so the RecyclerView
                // still receives and handles the gesture itself.
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Fires on the up event of a single tap. Returning false leaves that event to the
                // RecyclerView as well.
                listener.onClick(recyclerView);
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

        });
        // Replaces any OnTouchListener already set on this RecyclerView. This listener sees only
        // events that reach the RecyclerView itself, not those a child consumed.
        recyclerView.setOnTouchListener((v, event) ->
            dispatchTouchToDetector(detector, v, event)
        );
    }

    public static boolean dispatchTouchToDetector(GestureDetector detector, View v, MotionEvent event) {
        // Only RecyclerView touches are forwarded. For any other view false is returned, so its
        // own touch handling proceeds.
        if (v instanceof RecyclerView) {
            return detector.onTouchEvent(event);
        }
        return false;
    }
}
