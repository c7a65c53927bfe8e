/*
 * Shows a sort menu in a PopupWindow anchored to parent and dims the host window while the menu is
 * open. The anchor's vertical position in the window picks the drop offset, which triangle view is
 * visible and which image the foot view shows. Each option dismisses the popup, then passes its
 * CommentSortEnums value to clickCall. The dismiss listener restores full window alpha.
 */
package com.evdavo.whitepeachplanet.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.PopupWindow
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.enums.CommentSortEnums

class PopupWindowUtils {

    companion object {

        @SuppressLint("MissingInflatedId")
        fun showSortPopup(
            context: Context,
            window: Window,
            parent: View,
            clickCall: (CommentSortEnums) -> Unit
        ) {
            val location = IntArray(2)
            parent.getLocationInWindow(location)
            val view = LayoutInflater.from(context).inflate(R.layout.q0, null)
            val popupWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            // With top 500, which exceeds 400, the code gives offset -350, image R.mipmap.c and
            // only the I1 view visible. With top 300, it gives offset 30, R.mipmap.b and the J1
            // view.
            val top = location.getOrNull(1)?:0
            val offset = if ((top) > 400) -350 else 30
            val res = if ((top) > 400) R.mipmap.c else R.mipmap.b
            val foot = view.findViewById<ImageView>(R.id.x0)
            val leftTriangle = view.findViewById<View>(R.id.J1)
            val rightTriangle = view.findViewById<View>(R.id.I1)

            leftTriangle.visibility = if ((top) <= 400) View.VISIBLE else View.GONE
            rightTriangle.visibility = if ((top) > 400) View.VISIBLE else View.GONE

            foot.setImageResource(res)
            // The window alpha set here stays at 0.4 until the dismiss listener below resets it.
            val attributes = window.attributes
            attributes.alpha = 0.4f
            window.attributes = attributes

            // Gravity.END aligns the popup with the anchor's end edge. The offset shifts it
            // vertically, in pixels.
            popupWindow.showAsDropDown(parent, 0, offset, Gravity.END)

            val adds = view.findViewById<View>(R.id.B3)
            // Dismissing first lets the dismiss listener undim the window before the caller reacts
            // to the choice.
            adds.setDebouncedClickWithDefaults {
                popupWindow.dismiss()
                clickCall.invoke(CommentSortEnums.SORT_BY_LIKE)
            }

            val effects = view.findViewById<View>(R.id.C3)
            effects.setDebouncedClickWithDefaults {
                popupWindow.dismiss()
                clickCall.invoke(CommentSortEnums.SORT_BY_TIME)
            }

            // This re-reads window.attributes and writes alpha 1 back, undoing the dimming applied
            // before the popup was shown.
            popupWindow.setOnDismissListener {
                val wd = window.attributes
                wd.alpha = 1f
                window.attributes = wd
            }
        }
    }
}
