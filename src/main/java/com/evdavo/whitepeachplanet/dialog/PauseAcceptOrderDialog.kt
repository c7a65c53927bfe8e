/*
 * Shows a fixed layout in a centered dialog that is 80% of the screen width, with a transparent
 * background and a close view that dismisses it.
 */
package com.evdavo.whitepeachplanet.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.getScreenWidth
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults

class PauseAcceptOrderDialog : DialogFragment() {
    /**
     * 弹窗宽度比屏幕宽度
     */
    override fun onStart() {
        // Window attributes are set after super.onStart, once the dialog and its window exist.
        // They are written back through window.attributes so they take effect.
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Clearing the decor padding here and setting a transparent background below let
                // the layout itself define the visible edges.
                window.decorView.setPadding(0, 0, 0, 0)
                val layoutParams = window.attributes
                // The width is 80% of the screen width, truncated. For example, 1080 px gives 864
                // px, and 1081 px also gives 864 px because 864.8 is truncated.
                layoutParams.width =  (requireContext().getScreenWidth() * 0.8).toInt()
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER
                window.attributes = layoutParams
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ivClose = view.findViewById<View>(R.id.yh)
        ivClose.setDebouncedClickWithDefaults { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.j5, container, false)
    }

}
