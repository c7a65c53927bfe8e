/*
 * Detects the soft keyboard opening and closing by watching the height of the window's visible
 * frame. The constructor hooks a global layout listener onto the decor view, and each layout pass
 * runs checkKeyboard. checkKeyboard compares the new height with the last recorded one and calls
 * the listener set through setListener.
 */
package com.evdavo.whitepeachplanet.utils.input

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * 键盘显示隐藏监听
 */
class SoftKeyBoardListener(activity: Activity) {
    var listener: OnSoftKeyBoardChangeListener? = null
    var decorView: View? = null
    var previousHeight = 0

    companion object {
        /**
         * 往页面添加监听键盘显示隐藏
         */
        fun setListener(
            activity: Activity,
            listener: OnSoftKeyBoardChangeListener
        ) {
            // The new instance stays reachable through the layout listener that its constructor
            // registered, so the caller does not need to keep a reference to it.
            attachKeyboardListeners(
                SoftKeyBoardListener(activity),
                listener
            )
        }

        private fun attachKeyboardListeners(
            softKeyBoardListener: SoftKeyBoardListener,
            listener: OnSoftKeyBoardChangeListener
        ) {
            softKeyBoardListener.listener = listener
        }

        private fun checkKeyboard(listener: SoftKeyBoardListener) {
            val r = Rect()

            /**
             * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
             * 通过decorview获取到程序显示的区域，包括标题栏，但不包括状态栏。
             */
            listener.decorView!!.getWindowVisibleDisplayFrame(r)
            val height = r.height()
            // A zero previousHeight means nothing has been recorded yet, so the first non-zero
            // height is only stored and no event fires.
            if (listener.previousHeight == 0) {
                listener.previousHeight = height
                return
            }
            if (listener.previousHeight == height) {
                return
            }
            // Changes of 200 pixels or less are ignored and previousHeight is not updated.
            // Starting from 1800, a drop to 1000 reports shown(800) and stores 1000, and a later
            // return to 1800 reports hidden(800).
            if (listener.previousHeight - height > 200) { //这个可以自定义

                listener.listener?.onKeyboardShown(listener.previousHeight - height)
                listener.previousHeight = height
                return
            }
            if (height - listener.previousHeight > 200) {
                listener.listener?.onKeyboardHidden(height - listener.previousHeight)
                listener.previousHeight = height
                return
            }
        }
    }

    init {
        decorView = activity.window.decorView
        decorView!!.viewTreeObserver.addOnGlobalLayoutListener { checkKeyboard(this@SoftKeyBoardListener) }
    }

    interface OnSoftKeyBoardChangeListener {
        fun onKeyboardShown(height: Int)
        fun onKeyboardHidden(height: Int)
    }


}
