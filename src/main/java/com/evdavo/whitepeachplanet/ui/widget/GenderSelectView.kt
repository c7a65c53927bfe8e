/*
 * Two-choice gender picker that keeps one selected value and redraws both sides from it. Tapping
 * either side stores that value, redraws, and then notifies the callback; setGender stores a value
 * without notifying. refreshViews derives every selected flag and head icon from the stored value
 * alone, so a null value clears both sides.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ViewGenderSelectBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClicks
import com.evdavo.whitepeachplanet.model.enums.GenderEnums

@Suppress("unused")
class GenderSelectView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    var callback: ((GenderEnums) -> Unit)? = null

    var mBinding: ViewGenderSelectBinding? = null
    private var gender: GenderEnums? = null

    private fun setGenderDefault(value: GenderEnums?) {
        // Redraws only when the value changes, so setGender(null) on a new view leaves the
        // layout's default states untouched.
        if (gender != value) {
            gender = value
            refreshViews()
        }
    }

    fun bindClicks(binding: ViewGenderSelectBinding) {
        // The side view and its icon share one debounced handler. The callback fires even when
        // that side is already selected, although no redraw happens then.
        setDebouncedClicks(binding.viewFemale, binding.ivGenderFemale) {
            setGenderDefault(GenderEnums.FEMALE)
            callback?.invoke(GenderEnums.FEMALE)
        }
        setDebouncedClicks(binding.viewMale, binding.ivGenderMale) {
            setGenderDefault(GenderEnums.MALE)
            callback?.invoke(GenderEnums.MALE)
        }
    }

    fun setGender(enums: GenderEnums?) {
        setGenderDefault(enums)
    }

    init {
        // Property initializers above run first, so gender is already null when the click handlers
        // are bound here.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_gender_select, this, true)
        mBinding?.let { initBinding(it) }
    }

    fun setOnGenderClickListener(callback: (GenderEnums) -> Unit) {
        this.callback = callback
    }

    fun initBinding(binding: ViewGenderSelectBinding) {
        bindClicks(binding)
    }

    fun refreshViews() {
        mBinding?.apply {
            viewMale.isSelected = gender == GenderEnums.MALE
            ivGenderMale.isSelected = gender == GenderEnums.MALE
            tvGenderMale.isSelected = gender == GenderEnums.MALE
            // The head icon is shown only for the selected side; a null value hides both.
            ivGenderMaleHead.visibility = when (gender) {
                GenderEnums.MALE -> View.VISIBLE
                else -> View.GONE
            }
            viewFemale.isSelected = gender == GenderEnums.FEMALE
            ivGenderFemale.isSelected = gender == GenderEnums.FEMALE
            tvGenderFemale.isSelected = gender == GenderEnums.FEMALE
            ivGenderFemaleHead.visibility = when (gender) {
                GenderEnums.FEMALE -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
