/*
 * Lists DocumentCardViews vertically and keeps at most one selected by matching each card's tag,
 * the item id, against selectedId. Writing selectedId notifies selectedChangeListener and updates
 * isSelected on every child, so selection changes go through that property.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem

class SelectGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    var selectedChangeListener: ((id: String) -> Unit)? = null
    private val allowDeselect = true
    private val emptyId = ""
    private var selectedId = emptyId
    set(value) {
        field = value
        selectedChangeListener?.invoke(value)
        children.forEach {
            it.isSelected = it.tag == value
        }
    }
    init {
        orientation = VERTICAL
    }

    fun addItemViews(records: List<DocumentEntityItem>, curId:String?){
        // The setter runs before the new cards exist, so the listener fires with the initial id
        // and only earlier children are updated; each new card sets its own state below.
        selectedId = curId ?: emptyId
        records.forEach { item->
            val card = DocumentCardView(context).apply {
                this.tag = item.id
                isSelected = this.tag == curId
                setDebouncedClickWithDefaults{
                    // Taps change nothing until a listener is set. A tap matching the current
                    // selection clears it to emptyId; otherwise the item's id, or emptyId when
                    // null, becomes selected.
                    if (selectedChangeListener != null){
                        selectedId = if (allowDeselect && selectedId == it.tag){
                            emptyId
                        } else {
                            item.id ?: emptyId
                        }
                    }
                }
            }
            addView(card, createItemLayoutParams())
            card.setBgDrawableRes(R.drawable.s0)
            card.bind(item, ::isShowDeleteProvider,{""}){false}
        }
    }
    open fun isShowDeleteProvider() = false
    open fun createItemLayoutParams() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    /**
     * Renamed for the JVM because the selectedChangeListener property already generates a setter
     * with the same signature.
     */
    @JvmName("setSelectedChangeListenerOf")
    fun setSelectedChangeListener(listener: ((id: String) -> Unit)? = null) {
        selectedChangeListener = listener
    }
}
