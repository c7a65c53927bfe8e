/*
 * Binds each DrawMenuBean row into item_draw_menu and groups rows by menuType. Neighbouring items
 * drive the layout: top spacing comes from the previous row and the divider from the next. Clicks
 * go to a replaceable callback that gets both the resolved label and its string resource id.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.entity.DrawMenuBean
import com.evdavo.whitepeachplanet.ext.dp
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.view.DotTextView

class DrawMenuAdapter :
    BaseQuickAdapter<DrawMenuBean, BaseViewHolder>(R.layout.item_draw_menu) {

    /**
     * The default does nothing, so clicks before setOnItemCallClick are silently dropped.
     */
    var itemCallClick: (menuName: String, menuNameRes: Int) -> Unit = { _, _ -> }

    fun setOnItemCallClick(itemCallClick: (menuName: String, menuNameRes: Int) -> Unit = { _, _ -> }) {
        this.itemCallClick = itemCallClick
    }

    override fun convert(holder: BaseViewHolder, item: DrawMenuBean) {
        val pos = holder.bindingAdapterPosition
        val tvName = holder.getView<AppCompatTextView>(R.id.In)
        val rlContent = holder.getView<RelativeLayout>(R.id.hb)
        val tvNumber = holder.getView<DotTextView>(R.id.Jl)
        val viewXian = holder.getView<View>(R.id.n9)
        tvName.text = context.getString(item.menuName)
        tvName.setCompoundDrawablesWithIntrinsicBounds(item.menuImage, 0, 0, 0)
        // Reassigning layoutParams applies the changed margin. The cast assumes the parent
        // provides margin params.
        rlContent.layoutParams = rlContent.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            // For example, menuType 4 after menuType 4 gets 0, while menuType 3 after menuType 4
            // gets 8dp.
            this.topMargin =
                if (pos == 0 || (getItem(pos - 1).menuType == 4 && item.menuType == 4)) 0 else 8f.dp
        }
        // The divider shows on the last row of each run of equal menuType.
        viewXian.setVisible(
            pos == (itemCount - 1) || getItem(pos + 1).menuType != item.menuType
        )
        tvNumber.setVisible(item.menuType == 3 && item.number > 0)
        // The count is set even when the badge is hidden.
        tvNumber.setNum(item.number)
        holder.itemView.setDebouncedClick {
            itemCallClick.invoke(context.getString(item.menuName), item.menuName)
        }
    }
}
