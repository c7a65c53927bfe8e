/*
 * Detects soft keyboard show and hide by re-reading the height of the window's visible frame on
 * every global layout pass of the Activity's decor view. The first pass only records a baseline
 * height. A later pass reports a change only when the height moves by more than 200 pixels, then
 * takes the new height as the baseline. A shrink calls onKeyboardShown and a growth calls
 * onKeyboardHidden, each with the size of the change.
 */
package com.evdavo.whitepeachplanet.utils.input;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘状态监听工具类
 */
public class SoftKeyBoardListenerJava {

    public interface OnSoftKeyBoardChangeListenerJava {
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }

    public View decorView;
    /**
     * Zero means no baseline yet. It changes only on the first pass and when a change over 200 px
     * is reported.
     */
    public int lastHeight;
    public OnSoftKeyBoardChangeListenerJava listener;

    // 设置一个监听器
    public final void setListener(OnSoftKeyBoardChangeListenerJava listener) {
        this.listener = listener;
    }

    public SoftKeyBoardListenerJava(final Activity activity) {
        // 获取Activity的根视图
        decorView = activity.getWindow().getDecorView();
        // 给view 注册监听者，（偏移量）
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 可视区域高度
                Rect rect = new Rect();
                // The visible frame excludes space covered by system windows such as the keyboard,
                // so its height drops while the keyboard is open.
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                System.out.println(height + "");
                // 第一次检测 没有键盘的高度
                if (lastHeight == 0) {
                    lastHeight = height;
                    return;
                }
                // 高度一样，不是键盘的弹起或者回退的原因。
                if (lastHeight == height) {
                    return;
                }
                //比较每次的高度差，高度变小  说明是键盘的弹起
                if (lastHeight - height > 200) {
                    // Example: a drop from 1920 to 1100 reports onKeyboardShown(820). A 150 px
                    // shift is ignored and the old baseline stays, so several small shifts are
                    // measured against that same baseline until together they pass 200.
                    if (listener != null) {
                        listener.onKeyboardShown(lastHeight - height);
                    }
                    lastHeight = height;
                    return;
                }
                //比较每次的高度差，高度变大  说明是键盘的回退
                if (height - lastHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(height - lastHeight);
                    }
                    lastHeight = height;
                    return;
                }
            }
        });
    }

    // 监听软键盘弹起和回退的事件
    public static void attachListener(Activity activity, OnSoftKeyBoardChangeListenerJava listener) {
        // The created object is not kept by the caller. The global layout listener registered on
        // the decor view holds the reference that keeps it working.
        new SoftKeyBoardListenerJava(activity).setListener(listener);
    }
}
