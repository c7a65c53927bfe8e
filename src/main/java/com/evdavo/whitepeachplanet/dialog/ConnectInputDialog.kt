/*
 * Shows a comment-reply input dialog that reports its measured height to the caller and logs
 * soft-keyboard changes. initView attaches two listeners to the input field: an IME visibility
 * observer and initKeyBoard's height tracker. It then posts a read of the root height, passed
 * through pxToDpInt to keyBoardCall, and finally focuses the input. initKeyBoard uses a per-frame
 * inset animation callback on Android 11 and later and a plain insets listener before that, and
 * both report the current keyboard height to the given function.
 */
package com.evdavo.whitepeachplanet.dialog

import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.DialogCommentReplyBinding
import com.evdavo.whitepeachplanet.ext.observeImeInsetsWithDefaults
import com.evdavo.whitepeachplanet.ext.pxToDpInt

class ConnectInputDialog(val keyBoardCall: (height: Int) -> Unit) : BaseDialogFragment<DialogCommentReplyBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_comment_reply
    }

    override fun initView() {
        mBinding.etInput?.let { input ->
            input.observeImeInsetsWithDefaults(
                onImeVisibility = { visible -> logKeyboardAnimation(visible) },
            )
            initKeyBoard(input) { height ->
                logKeyboardHeight(height)
            }
        }

        // Posted so it runs after layout; read directly inside initView, the root height would
        // still be 0.
        mBinding.root.post {
            val dialog = this
            keyBoardCall.invoke(
                dialog
                    .mBinding
                    .root
                    .height
                    .pxToDpInt(
                        dialog
                            .requireContext()
                    )
            )
        }

        mBinding.etInput.requestFocus()
    }

    override fun onPrepare() {
    }

    private fun logKeyboardAnimation(visible: Boolean) {
        Log.e("height", "keyBoardAnimal $visible")
    }



    private fun logKeyboardHeight(height: Int) {
        Log.e("height", "keyBoardAnimal $height")
    }

    private fun initKeyBoard(view: View, function: (height: Int) -> Unit) {
        // Shared by both branches and holds the last height reported.
        var posBottom = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // DISPATCH_MODE_STOP keeps the animation from being dispatched on to this view's
            // children.
            val listener: WindowInsetsAnimation.Callback = object: WindowInsetsAnimation.Callback(
                WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP
            ) {

                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>
                ): WindowInsets {
                    val imeInsets = insets.getInsets(WindowInsets.Type.ime())
                    val navigationBarsInsets = insets.getInsets(WindowInsets.Type.navigationBars())
                    // Keyboard height above the navigation bar.
                    val softHeight = imeInsets.bottom - navigationBarsInsets.bottom
                    // For example, a 900 px IME inset over a 130 px navigation bar reports 770;
                    // when the IME inset is 0 the result can be negative.
                    posBottom = softHeight
                    function.invoke(posBottom)
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimation) {
                    super.onEnd(animation)
                    // Acts only when the finished animation included the IME inset type.
                    if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
                        ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime())
                    }
                }
            }
            view.setWindowInsetsAnimationCallback(listener)
        } else {
            // Before Android 11 the height arrives once per insets change, and the navigation bar
            // is not subtracted.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                posBottom = imeInsets.bottom
                function.invoke(posBottom)
                // Returning the insets unconsumed lets the view's children still receive them.
                insets
            }
        }
    }
}
