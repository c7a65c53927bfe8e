/*
 * Swipe-to-reveal row. The first child is the content and sets the measured size; the other
 * children form a menu laid out just outside it, to the right when leftSwipe is true and to the
 * left otherwise. Dragging scrolls the whole layout between 0 and menuWidth (negative for right
 * swipe). On release, a fling faster than 1000 px/s or a drag past 40% of menuWidth animates the
 * menu open; otherwise it animates closed. Two static fields are shared by every instance:
 * viewCache holds the open or opening row, so touching another row closes it first, and
 * anyTouching lets only one row run a gesture at a time. dispatchTouchEvent scrolls the row and
 * decides open or closed, while onInterceptTouchEvent takes events from the children once a drag
 * starts or when a tap should close the menu.
 */
package com.evdavo.whitepeachplanet.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

public class SwipeMenuLayout extends ViewGroup {
    public static final String TAG = "slide/SwipeMenuLayout";
    /**
     * Pointer id captured on ACTION_DOWN and used to read that pointer's velocity on release.
     */
    public int pointerId;
    /**
     * Raw position of the previous event; each ACTION_MOVE scrolls by the distance from it and
     * then replaces it.
     */
    public PointF downPoint = new PointF();
    /**
     * swipeThreshold is 40% of menuWidth and is recomputed in onMeasure; maxChildHeight is the
     * tallest visible child.
     */
    public int swipeThreshold, maxChildHeight;
    public VelocityTracker velocityTracker;
    public View contentView;
    public int touchSlop, maxVelocity;
    /**
     * ignoreTouch is set on ACTION_DOWN in iOS style when another row had to be closed. For the
     * rest of that gesture, moves do not scroll and every event is intercepted from the children.
     */
    public boolean swipeEnabled, ignoreTouch, open;//open=菜单是否已打开
    /**
     * clickable turns false once a drag passes the touch slop, so the release is not handled as a
     * tap that closes the menu.
     */
    public boolean clickable = true, leftSwipe;
    public CloseViewListener closeListener;
    public boolean iosStyle;
    /**
     * Raw position of ACTION_DOWN, kept for the whole gesture to measure total travel.
     */
    public PointF touchDownPoint = new PointF();
    /**
     * Set on ACTION_UP or ACTION_CANCEL: true when the finger ended more than the touch slop away
     * horizontally from where it went down.
     */
    public boolean moved;
    public ValueAnimator closeAnimator, openAnimator;
    /**
     * True from an accepted ACTION_DOWN until its ACTION_UP or ACTION_CANCEL in any instance;
     * while it is set, every other row refuses to start a gesture.
     */
    public static boolean anyTouching;


    /**
     * The row whose menu is open or opening. openMenu sets it, and closeMenu, closeCachedMenu and
     * detaching clear it.
     */
    public static SwipeMenuLayout viewCache;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Used by the animator end callbacks to update open.
     */
    public static void  setOpen(SwipeMenuLayout view,boolean open){
        view.open = open;
    }
    public static SwipeMenuLayout getViewCache() {
        return viewCache;
    }

    /**
     * 初始化触摸阈值、最大滑动速度以及默认的滑动配置
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Touch slop and maximum fling velocity come from the platform configuration for this
        // context, already scaled to the screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();

        swipeEnabled = true;
        iosStyle = false;
        leftSwipe = true;
    }

    public boolean isIosStyle() {
        return iosStyle;
    }

    public boolean isLeftSwipe() {
        return leftSwipe;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {


        // Margin params are required because onMeasure and remeasureMatchParentChildren cast every
        // child's params to MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /**
     * 关闭被缓存的viewCache
     */
    public void closeCachedMenu() {
        // Runs only when this instance is the cached open row, and closes it at once without
        // animation; stopping running animators first keeps them from scrolling it back.
        if (this == viewCache) {
            cancelAnimators();
            viewCache.scrollTo(0, 0);
            viewCache = null;
        }
    }

    /**
     * 释放速度追踪VelocityTracker
     */
    public final void releaseVelocityTracker() {

        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public SwipeMenuLayout setIosStyle(boolean iosStyle) {
        this.iosStyle = iosStyle;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        return this;
    }

    /**
     * Animates scrollX back to 0 over 300 ms and turns long-click on the content back on. The
     * returned flag is read before the animation ends, so it is true when the menu was open at the
     * call; dispatchTouchEvent uses it to keep the closing release from reaching the children.
     * Cancelling the animator, as cancelAnimators does, also runs onAnimationEnd, so open is
     * cleared and closeListener is called then too.
     */
    public boolean closeMenu() {
        viewCache = null;
        if (contentView != null) {
            contentView.setLongClickable(true);
        }
        cancelAnimators();
        closeAnimator = ValueAnimator.ofInt(getScrollX(), 0);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        closeAnimator.setInterpolator(new AccelerateInterpolator());
        closeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setOpen(SwipeMenuLayout.this,false);
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });

        closeAnimator.setDuration(300).start();

        return open;
    }

    /**
     * Marks this row as the open one before animating scrollX to menuWidth for left swipe, or to
     * -menuWidth otherwise, with an overshoot over 300 ms. Long-click on the content stays off
     * while it is open.
     */
    public void openMenu() {
        // 打开菜单，使其弹出来，则应该缓存此菜单
        viewCache = this;
        if (contentView != null) {
            contentView.setLongClickable(false);
        }
        cancelAnimators();
        openAnimator = ValueAnimator.ofInt(getScrollX(),
                leftSwipe ? menuWidth : -menuWidth);
        openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        openAnimator.setInterpolator(new OvershootInterpolator());
        openAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setOpen(SwipeMenuLayout.this,true);
            }
        });
        openAnimator.setDuration(300).start();
    }

    /**
     * Called before either animation starts, so two animators never drive scrollX at once.
     */
    public final void cancelAnimators() {
        if (closeAnimator != null && closeAnimator.isRunning()) {
            closeAnimator.cancel();
        }
        if (openAnimator != null && openAnimator.isRunning()) {
            openAnimator.cancel();
        }
    }

    // 以确定的高度重新测量高度为MATCH_PARENT的子View
    public final void remeasureMatchParentChildren(int childCount, int widthMeasureSpec) {
        // Gives MATCH_PARENT children this layout's final height, which onMeasure took from the
        // tallest child. Each child's width is pinned to its measured width for the call and then
        // restored, so only its height changes; margins are subtracted from the exact height.
        final int myHeight = getMeasuredHeight();
        final int heightSpec = MeasureSpec.makeMeasureSpec(myHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (lp.height != MarginLayoutParams.MATCH_PARENT) {
                continue;
            }

            final int oldWidth = lp.width;
            lp.width = child.getMeasuredWidth();

            measureChildWithMargins(child, widthMeasureSpec, 0, heightSpec, 0);
            lp.width = oldWidth;
        }
    }

    /**
     * Obtains the tracker lazily and feeds it every event seen by dispatchTouchEvent;
     * releaseVelocityTracker recycles it at the end of each gesture.
     */
    public final void trackVelocity(final MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    @Override
    public boolean performLongClick() {
        // Long click is refused once the row has been scrolled more than the touch slop.
        if (Math.abs(getScrollX()) > touchSlop) {
            return false;
        }
        return super.performLongClick();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.dispatchTouchEvent(ev);
        }
        trackVelocity(ev);
        final VelocityTracker tracker = velocityTracker;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                moved = false;
                clickable = true;
                ignoreTouch = false;
                // Another row is mid-gesture: declining ACTION_DOWN means this view receives none
                // of the rest of this gesture.
                if (anyTouching) {
                    return false;
                }
                anyTouching = true;
                downPoint.set(ev.getRawX(), ev.getRawY());
                touchDownPoint.set(ev.getRawX(), ev.getRawY());
                /*view缓存不为空的时候点击空白处则view缓存不空时，点击其他地方关闭开着的侧滑菜单*/
                if (viewCache != null) {
                    // A different row is open: its close starts here, and in iOS style the rest of
                    // this gesture is swallowed.
                    if (viewCache != this) {
                        viewCache.closeMenu();
                        if (iosStyle) {
                            ignoreTouch = true;
                        }
                    }
                    // Whenever some row is open, here or elsewhere, the parent is told not to take
                    // this gesture over.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                pointerId = ev.getPointerId(0);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (ignoreTouch) {
                    break;
                }
                // dx is positive when the finger moves left, and scrolling by it moves the content
                // left to reveal a menu on the right. Once the finger has moved more than 10 px
                // since the last event, or the row is scrolled more than 10 px, the parent may no
                // longer intercept.
                float dx = downPoint.x - ev.getRawX();
                if (Math.abs(dx) > 10 || Math.abs(getScrollX()) > 10) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // 关键点
                if (Math.abs(dx) > touchSlop) {
                    clickable = false;
                }
                scrollBy((int) (dx), 0);//添加手指拖动效果
                // Clamp to [0, menuWidth] for left swipe and to [-menuWidth, 0] otherwise.
                // Example: menuWidth 200, scrollX 180 and a 40 px move to the left give 220,
                // clamped to 200.
                if (leftSwipe) {
                    if (getScrollX() < 0) {
                        scrollTo(0, 0);
                    }
                    if (getScrollX() > menuWidth) {
                        scrollTo(menuWidth, 0);
                    }
                } else {
                    if (getScrollX() < -menuWidth) {
                        scrollTo(-menuWidth, 0);
                    }
                    if (getScrollX() > 0) {
                        scrollTo(0, 0);
                    }
                }
                // Keep the latest point so the next move scrolls only by the new distance.
                downPoint.set(ev.getRawX(), ev.getRawY());
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // moved uses the total distance from ACTION_DOWN, not the last move.
                if (Math.abs(ev.getRawX() - touchDownPoint.x) > touchSlop) {

                    moved = true;
                } else {
                    moved = false;
                }
                boolean doNothing = false;
                if (!ignoreTouch) {
                    // Velocity is in pixels per second, capped at the platform maximum; a negative
                    // value means the finger was moving left.
                    tracker.computeCurrentVelocity(1000, maxVelocity);
                    float xVelocity = tracker.getXVelocity(pointerId);
                    // A fling faster than 1000 px/s is decided by direction alone: moving the way
                    // that reveals the menu opens it, the other way closes it.
                    if (Math.abs(xVelocity) > 1000.0f) {
                        if (xVelocity < -1000.0f) {
                            if (leftSwipe) {
                                openMenu();
                            } else {
                                doNothing = closeMenu();
                            }
                        } else {
                            if (leftSwipe) {
                                doNothing = closeMenu();
                            } else {
                                openMenu();
                            }
                        }
                    } else {
                        // A slower release is decided by position. Example: menuWidth 200 gives
                        // swipeThreshold 80, so a release at scrollX 90 opens and at 70 closes.
                        if (Math.abs(getScrollX()) > swipeThreshold) {

                            openMenu();
                        } else {
                            doNothing = closeMenu();
                        }
                    }
                }
                releaseVelocityTracker();
                // Frees the shared gesture lock so any row can start the next gesture.
                anyTouching = false;
                // closeMenu reported that the menu was open, so this release only closes it and is
                // not passed on.
                if (doNothing) {
                    return true;
                }
            }
            break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    // ev.getX() is measured from this view's left edge without its scroll, so for
                    // left swipe the content shows where x < width - scrollX. Example: width 400
                    // and scrollX 200 make x 150 a tap on the content and x 300 a tap on the menu.
                    // A tap on the content while the menu is open past the slop is intercepted,
                    // and it closes the menu if it was not a drag.
                    if (leftSwipe) {
                        if (getScrollX() > touchSlop && ev.getX() < getWidth() - getScrollX()) {
                            if (clickable) {
                                closeMenu();
                            }
                            return true;
                        }
                    } else {
                        // Right-swipe mirror: the content shows where x > -scrollX.
                        if (-getScrollX() > touchSlop && ev.getX() > -getScrollX()) {
                            if (clickable) {
                                closeMenu();
                                return true;
                            }
                            return true;
                        }
                    }
                    // A release after a drag is also kept from the children.
                    if (moved) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Once the finger has travelled more than the touch slop since ACTION_DOWN,
                    // the gesture is taken from the children, which then receive ACTION_CANCEL.
                    if (Math.abs(ev.getRawX() - touchDownPoint.x) > touchSlop) {

                        return true;
                    }
            }
            // After closing another row in iOS style, every event of the gesture is kept from the
            // children.
            if (ignoreTouch) {

                return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    //菜单宽度
    public int menuWidth;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        // Child 0, the content, is placed at the left padding. For left swipe, later children
        // follow it rightwards past the measured width; otherwise they stack leftwards from the
        // left padding into negative x. In both cases they lie outside the view's bounds until it
        // scrolls, and GONE children take no space.
        int left = 0 + getPaddingLeft();
        int right = 0 + getPaddingLeft();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                if (i == 0) {
                    child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                            getPaddingTop() + child.getMeasuredHeight());
                    left += child.getMeasuredWidth();
                } else {
                    if (!leftSwipe) {
                        child.layout(right - child.getMeasuredWidth(), getPaddingTop(), right,
                                getPaddingTop() + child.getMeasuredHeight());
                        right = right - child.getMeasuredWidth();
                    } else {
                        child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                                getPaddingTop() + child.getMeasuredHeight());
                        left += child.getMeasuredWidth();
                    }

                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Marks this view and every child clickable, so a touch on any of them consumes
        // ACTION_DOWN and the rest of the gesture keeps arriving.
        setClickable(true);
        menuWidth = maxChildHeight = 0;
        final int childCount = getChildCount();
        // MATCH_PARENT children need a second pass only when this layout's height is not fixed,
        // because then the tallest child decides the height.
        final boolean measureMatchParentChildren =
                MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
        boolean hasMatchParentChild = false;
        int maxWidth = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            child.setClickable(true);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                final ViewGroup.MarginLayoutParams lp =
                        (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
                if (measureMatchParentChildren && lp.height == LayoutParams.MATCH_PARENT) {
                    hasMatchParentChild = true;
                }
                // Child 0 is the content and sets the width; the widths of later visible children
                // add up to menuWidth. Example: widths 300, 80 and 120 give a width of 300 plus
                // padding and a menuWidth of 200.
                if (i > 0) {
                    menuWidth += child.getMeasuredWidth();
                } else {
                    contentView = child;
                    maxWidth = child.getMeasuredWidth();
                }
            }
        }

        setMeasuredDimension(maxWidth + getPaddingLeft() + getPaddingRight(),
                maxChildHeight + getPaddingTop() + getPaddingBottom());
        // Integer arithmetic rounds down: menuWidth 200 gives 80, and 15 gives 6.
        swipeThreshold = menuWidth * 4 / 10;

        if (hasMatchParentChild) {
            remeasureMatchParentChildren(childCount, widthMeasureSpec);
        }
    }

    public void setSwipeEnable(final boolean swipeEnable) {
        this.swipeEnabled = swipeEnable;
    }

    @Override
    public void onDetachedFromWindow() {
        // If this row is the open one, its close starts and the shared cache is cleared, so the
        // static field does not keep a detached view.
        if (this == viewCache) {
            viewCache.closeMenu();
            viewCache = null;
        }
        super.onDetachedFromWindow();
    }

    public interface CloseViewListener {
        void onClose();
    }

    public void setCloseViewListener(CloseViewListener closeViewListener) {
        this.closeListener = closeViewListener;
    }
}
