/*
 * Lists plain text options for a dialog, colouring the first row, the remove-from-group label and
 * all other rows differently. The divider is hidden only under the last row. Both colour and
 * divider are set on every bind because rows are reused.
 */
package com.evdavo.whitepeachplanet.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.Constants

class SimpleTextDialogAdapter2(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_text_dialog, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<TextView>(R.id.tv_item_text)

        view.text = item
        // Position is looked up from the item's value rather than from the holder.
        val index = getItemPosition(item)
        // The first-row colour takes precedence, even if that row is the remove-from-group label.
        if (index == 0) {
            view.setTextColor(context.getColor(R.color.dialog_text_first))
        } else if (item == Constants.removeFromGroupLabel) {
            view.setTextColor(context.getColor(R.color.dialog_text_special))
        } else {
            view.setTextColor(context.getColor(R.color.dialog_text_normal))
        }
        // With one option, that row is both first and last, so it gets the first-row colour and no
        // divider.
        if (index == data.size - 1) {
            holder.setGone(R.id.view_divider, true)
        } else {
            holder.setGone(R.id.view_divider, false)
        }
    }
}
