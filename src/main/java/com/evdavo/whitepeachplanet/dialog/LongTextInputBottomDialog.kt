/*
 * A bottom sheet dialog fragment whose content is only an inflated layout, with no state,
 * arguments or behavior of its own.
 */
package com.evdavo.whitepeachplanet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdavo.whitepeachplanet.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LongTextInputBottomDialog() : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.K4, container, false)
    }
}
