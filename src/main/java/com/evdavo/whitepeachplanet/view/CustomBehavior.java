/*
 * Extends AppBarLayout's behavior to be able to cut off its fling animation. It uses reflection to
 * place its own OverScroller in the private scroller field of an ancestor class, then keeps that
 * same object in its own field. Initialization is lazy: the Context constructor runs it right
 * away, and the touch and nested-scroll hooks retry it until it succeeds, which also covers the
 * no-arg constructor. On each nested pre-scroll and on each ACTION_DOWN, a running fling is
 * aborted before the parent handles the event.
 */
package com.evdavo.whitepeachplanet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {
    public static final String TAG = "CustomBehavior";
    public OverScroller scroller;
    /**
     * Set to true only after the reflective write succeeds. Each hook checks it to decide whether
     * to retry.
     */
    public boolean initialized = false;

    public CustomBehavior() {
        super();
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor initializes right away. The no-arg path relies on the hooks' lazy
        // call.
        initScroller(context);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (!initialized) {
            initScroller(coordinatorLayout.getContext());
        }
        
        // 停止惯性滚动和嵌套滚动
        stopFlingAndNestedScroll(target, type);
        
        // The parent runs after the abort, so this scroll step's dy is consumed from a stopped bar
        // rather than one still flinging.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        if (!initialized) {
            initScroller(coordinatorLayout.getContext());
        }
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }
    
    /**
     * 停止惯性滚动和嵌套滚动
     */
    public final void stopFlingAndNestedScroll(@NonNull View target, int type) {
        // 停止可能的惯性滚动
        if (scroller != null && scroller.computeScrollOffset()) {
            // computeScrollOffset returns true while the animation is running, and it also
            // advances the animation. abortAnimation stops it at its final position.
            scroller.abortAnimation();
            Log.d(TAG, "Aborted AppBarLayout fling animation");
        }
        
        // 对于非触摸（惯性）滚动，停止嵌套滚动
        if (type == 1) {
            // 检查AppBarLayout是否在顶部
            if (getTopAndBottomOffset() == 0) {
                // 停止嵌套滚动
                ViewCompat.stopNestedScroll(target, type);
                // Reached only for type 1, which is ViewCompat.TYPE_NON_TOUCH, and only while the
                // offset is 0. Stopping the target's non-touch nested scroll there halts the
                // scrolling child's fling.
                Log.d(TAG, "Stopped nested scroll at top position");
            }
        }
    }

    public final void initScroller(Context context) {
        // scroller is assigned only after the field has been set, so after a lookup failure this
        // block runs again on a later call.
        if (scroller == null && !initialized) {
            try {
                // 创建自定义的 OverScroller
                OverScroller newScroller = new OverScroller(context);
                
                // 使用反射将自定义的 Scroller 设置给 AppBarLayout.Behavior 祖先类 HeaderBehavior 的 scroller 变量
                Field field = getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
                // The field is looked up three levels above the runtime class, so subclassing
                // CustomBehavior would search a different class.
                field.setAccessible(true); // 设置字段可访问
                // Writes into this instance's inherited field. Later flings started by the parent
                // class then run on newScroller, which the abort calls in this class can reach.
                field.set(this, newScroller); // 设置字段的值为自定义的 Scroller
                // If the lookup fails, scroller stays null. isFlinging then returns false and
                // every abort branch does nothing.
                scroller = newScroller;
                initialized = true;
                Log.d(TAG, "OverScroller initialized successfully");
            } catch (NoSuchFieldException e) {
                Log.e(TAG, "Failed to find scroller field", e);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Failed to access scroller field", e);
            } catch (Exception e) {
                Log.e(TAG, "Unexpected error during scroller initialization", e);
            }
        }
    }
    
    /**
     * 检查是否正在进行惯性滚动
     */
    public boolean isFlinging() {
        // isFinished is false while an animation is in progress, so this is also false before
        // initialization succeeds.
        return scroller != null && !scroller.isFinished();
    }
    
    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        if (!initialized) {
            initScroller(parent.getContext());
        }
        
        // 在触摸事件开始时停止惯性滚动
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch stops a running fling before the parent decides whether to intercept.
            if (scroller != null && !scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }
        
        return super.onInterceptTouchEvent(parent, child, ev);
    }
    
    /**
     * 手动停止惯性滚动（供外部调用）
     */
    public void stopFling() {
        // Unlike stopFlingAndNestedScroll, this does not advance the scroller before aborting.
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
            Log.d(TAG, "Manually stopped fling animation");
        }
    }
}
