/*
 * Bottom dialog holding a wheel of Int items, with cancel and complete buttons. The caller sets
 * title, rightText, items, selectedIndex and selectListener. initData copies them into the layout,
 * so changes made after it runs are not applied by this code.
 */
package com.evdavo.whitepeachplanet.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.util.Consumer
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.SingleSelectPickerLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.github.gzuliyujiang.dialog.BottomDialog

class SingleSelectPicker(activity: Activity) : BottomDialog(activity) {

    lateinit var binding: SingleSelectPickerLayoutBinding

    var title: String? = null
    var rightText: String? = null
    var selectedIndex = 0
    /**
     * Receives the wheel's current item when the complete view is tapped; cancel dismisses without
     * calling it.
     */
    var selectListener: Consumer<Int>? = null
    var items: MutableList<Int> = ArrayList()


    override fun createContentView(): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.single_select_picker_layout, null, false)
        return binding.getRoot()
    }

    override fun initData() {
        // binding is assigned only in createContentView(), so this needs createContentView() to have run first, or the lateinit
        // access throws.
        super.initData()
        binding.cancelView.setDebouncedClickWithDefaults {
            dismiss()
        }
        binding.completeView.setDebouncedClickWithDefaults {
            // The wheel's current item is cast to Int? before it is handed to the listener, and
            // the dialog then closes.
            val currentItem = binding.wheelView.currentItem as Int?
            selectListener?.accept(currentItem!!)
            dismiss()
        }

        // selectedIndex is a position within items that the wheel starts on.
        binding.wheelView.setData(items, selectedIndex)
        binding.rightTv.text = rightText
        binding.titleTv.text = title
    }

}
