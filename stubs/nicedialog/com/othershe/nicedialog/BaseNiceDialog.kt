// Stand-in for NiceDialog's BaseNiceDialog (com.othershe.nicedialog, JitPack-only, not served): a
// DialogFragment that inflates its layout layoutId and hands it to convertView through a ViewHolder.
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
    protected var layoutId: Int = 0

    /** Binds the inflated layout. */
    abstract fun convertView(holder: ViewHolder, dialog: BaseNiceDialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layoutId, container, false)
        convertView(ViewHolder.create(view), this)
        return view
    }

    /** Shows the dialog under a tag made from the current time. */
    open fun show(manager: FragmentManager): BaseNiceDialog {
        show(manager, System.currentTimeMillis().toString())
        return this
    }
}
