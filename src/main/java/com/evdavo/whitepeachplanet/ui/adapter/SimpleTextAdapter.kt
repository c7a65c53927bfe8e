/*
 * Registers SimpleTextEntity rows on a BindingAdapter; each row shows its text in its own colour
 * and reports taps to a callback the caller supplies.
 */
package com.evdavo.whitepeachplanet.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.drake.brv.BindingAdapter
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.SimpleTextEntity

fun BindingAdapter.addSimpleTextAdapter(
    onItemClick:(Int,SimpleTextEntity) -> Unit
){
    addType<SimpleTextEntity>(R.layout.Z)
    onBind {
        bindData(getModel<SimpleTextEntity>(), onItemClick)
    }
}

fun BindingAdapter.BindingViewHolder.bindData(
    model: SimpleTextEntity,
    callback: (Int, SimpleTextEntity) -> Unit
) {
    findView<AppCompatTextView>(R.id.k3).run {
        text = model.data
        setTextColor(model.colorInt)
        setDebouncedClickWithDefaults {
            // modelPosition is read when the click happens, so the reported position matches the
            // row's place at that moment.
            callback(this@bindData.modelPosition, model)
        }
    }
}
