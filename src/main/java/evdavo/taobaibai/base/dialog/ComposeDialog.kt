/*
 * Base DialogFragment whose content is a Compose function. onCreateDialog builds a plain Dialog
 * with the given theme and sizes and places its window from overridable getters. onCreateView
 * wraps the subclass Content in a ComposeView under the theme providers, Material typography and
 * PlanetRippleTheme. onViewCreated then hands off to onDialogViewCreated, and a lambda set with
 * setOnDismissListener runs after each dismissal. The file-level suppression allows the deprecated
 * LocalRippleTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package evdavo.taobaibai.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import evdavo.taobaibai.base.R
import evdavo.taobaibai.base.compose.PlanetRippleTheme
import evdavo.taobaibai.base.compose.themeProviders
import evdavo.taobaibai.base.compose.getTypography

abstract class ComposeDialog(
    @StyleRes val themeResId: Int = R.style.ComposeDialogTheme
) : DialogFragment() {

    /**
     * Set in onCreateView, so getComposeView before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var composeView: ComposeView

    @Composable
    abstract fun Content()


    open fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    open fun onDialogViewCreated() {}

    open fun getAnimationStyle(): Int {
        return R.style.DialogAnimation
    }

    fun setComposeView(view: ComposeView) {
        composeView = view
    }

    fun getComposeView(): ComposeView {
        return composeView
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    private var dismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismiss handling.
        dismissListener?.invoke()
    }

    fun show2(fragment: FragmentManager) {
        // The subclass's simple class name becomes the fragment tag, so dialogs of the same class
        // share one tag.
        show(fragment, this@ComposeDialog.javaClass.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        // Captures the fragment, because inside apply and the nested lambdas this refers to the
        // ComposeView.
        val dialog = this
        val view = ComposeView(context).apply {
            setContent {
                CompositionLocalProvider(
                    *themeProviders()
                ) {
                    MaterialTheme(
                        typography = getTypography()
                    ) {
                        // Nested innermost, so Content sees this ripple setting over any value the
                        // outer layers provide for the same local.
                        CompositionLocalProvider(LocalRippleTheme provides PlanetRippleTheme) {
                            dialog.Content()
                        }
                    }
                }
            }
        }
        setComposeView(view)
        return getComposeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onDialogViewCreated()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), themeResId)
        // Both the back press and a tap outside the window cancel the dialog.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.also { window ->
            window.setDimAmount(0.5f)
            // Clears the decor padding so content can reach the window edges at the default
            // MATCH_PARENT width.
            window.decorView.setPadding(0, 0, 0, 0)
            window.setWindowAnimations(getAnimationStyle())
            window.setLayout(getWidth(), getHeight())
            window.setGravity(
                getGravity()
            )
        }
        return dialog
    }
}
