// Stand-in for NiceDialog's BaseNiceDialog (com.othershe.nicedialog, JitPack-only, not served): a
// DialogFragment that inflates its layout K3 and hands it to x3 through a ViewHolder.
package com.othershe.nicedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseNiceDialog : DialogFragment() {

    /** The dialog's layout. */
    @JvmField
    @LayoutRes
    protected var K3: Int = 0

    /** Binds the inflated layout. */
    abstract fun x3(holder: ViewHolder, dialog: BaseNiceDialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(K3, container, false)
        x3(ViewHolder.a(view), this)
        return view
    }

    /** Shows the dialog under a tag made from the current time. */
    open fun H3(manager: FragmentManager): BaseNiceDialog {
        show(manager, System.currentTimeMillis().toString())
        return this
    }
}
