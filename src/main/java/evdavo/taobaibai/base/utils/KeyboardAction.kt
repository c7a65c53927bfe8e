/*
 * Default keyboard methods for any implementing class; each one returns silently when the view is
 * null or the input method service is unavailable.
 */
package evdavo.taobaibai.base.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

interface KeyboardAction {
    fun showKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager? ?: return

        // SHOW_FORCED asks for the keyboard even without an explicit user request.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun hideKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager? ?: return

        // Hiding relies on the view's window token.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun toggleKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager? ?: return

        // Toggling uses the view only for its context and flips the keyboard's current state.
        imm.toggleSoftInput(0, 0)
    }

}
