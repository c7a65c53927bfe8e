/*
 * Bottom sheet that shows a one-column wheel of labels taken from SingleProvider items and reports
 * the chosen item back. show stores the default label and any new provider list before opening.
 * initData fills the wheel and preselects defaultValue, and confirming maps the wheel position
 * back to the provider at that index.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.app.Activity
import com.evdavo.biz.R
import com.evdavo.biz.databinding.DialogRelationPickerBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.enums.SingleProvider

open class SinglePickerDialog<T>(activity: Activity) :
    BaseBottomDialog<DialogRelationPickerBinding>(activity) {

    override fun getLayoutId(): Int = R.layout.dialog_relation_picker

    var title: String? = null
    var defaultValue: String? = null

    var providers: List<SingleProvider<T>>? = null

    var selectCallback: ((T?, Int) -> Unit)? = null

    fun show(
        defaultValue: String? = null,
        providers: List<SingleProvider<T>>? = null,
    ) {
        this.defaultValue = defaultValue
        // A null argument keeps the providers set earlier, so a reopened dialog reuses its last
        // list.
        providers?.let {
            this.providers = it
        }
        show()
    }

    override fun initData() {
        mBinding.also {
            // The title is set only while the wheel still has no data, that is before the first
            // setData.
            if (it.wvWheel.getData().isEmpty()) {
                title?.also { v ->
                    it.tvPickerTitle.text = v
                }
            }
            providers?.also { v ->
                it.wvWheel.setData(v.map { v -> v.string() })
            }
            it.wvWheel.setDefaultValue(defaultValue)
        }
    }

    override fun initView() {
        mBinding.also { binding ->
            binding.tvPickerSure.setDebouncedClickWithDefaults {
                val position = binding.wvWheel.getCurrentPosition()
                // getOrNull gives null data when providers is null or the position lies outside
                // it; the position is still passed on.
                val data = providers?.getOrNull(position)?.data()
                selectCallback?.invoke(data, position)
                dismiss()
            }
        }
    }

}
