/*
 * Shows a bottom sheet that offers to close or to resend. onCreateDialog builds a plain Dialog,
 * and onCreateView inflates the layout and wires both buttons with debounced clicks. The resend
 * action comes from the constructor. After the system recreates the fragment, it falls back to the
 * empty default Runnable.
 */
package com.evdavo.whitepeachplanet.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.getDrawableRes

class ResendDialogFragment(
    val runnable: Runnable = Runnable {}
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 加载布局
        val view = inflater.inflate(R.layout.F5, container, false)

        val closeButton = view.findViewById<View>(R.id.B0)

        closeButton.setDebouncedClickWithDefaults {
            dismiss()
        }

        val resendButton = view.findViewById<View>(R.id.mf)
        resendButton.setDebouncedClickWithDefaults{
            // The dismiss is issued before the resend work starts, so anything runnable shows does
            // not stack on this sheet.
            dismiss()
            runnable.run() // 重新发送
        }
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // requestFeature has to happen before any content is set on the window, which is why it
        // comes first here.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(evdavo.taobaibai.base.R.drawable.i.getDrawableRes())
        // A full-width sheet at the bottom edge: the decor is installed first, so its floating
        // default size does not replace this one.
        dialog.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        return dialog
    }
}
