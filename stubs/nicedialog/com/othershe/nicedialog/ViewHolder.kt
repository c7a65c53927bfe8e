// Stand-in for NiceDialog's ViewHolder (com.othershe.nicedialog, JitPack-only, not served): holds
// the dialog's root view for convertView.
package com.othershe.nicedialog

import android.view.View

class ViewHolder private constructor(val convertView: View) {

    companion object {
        /** Creates a holder for [view]. */
        @JvmStatic
        fun create(view: View): ViewHolder = ViewHolder(view)
    }
}
