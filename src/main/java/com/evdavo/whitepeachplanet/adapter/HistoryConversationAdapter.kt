/*
 * Binds each history conversation entry to a list row: tints the message bubble by the entry's
 * selection flag, sets its text, and forwards row taps to the replaceable itemCallClick callback.
 * A time label and spacer appear only on the first row or when a row's formatted time differs from
 * the row above.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.formatTime
import com.evdavo.whitepeachplanet.ext.setSafeClickListener
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.model.entity.HistoryConversationBean
import com.hjq.shape.view.ShapeTextView

class HistoryConversationAdapter :
    BaseQuickAdapter<HistoryConversationBean, BaseViewHolder>(R.layout.item_history_conversation) {

    var itemCallClick: (position: Int, item: HistoryConversationBean) -> Unit = { _, _ -> }

    override fun convert(holder: BaseViewHolder, item: HistoryConversationBean) {
        val position = holder.bindingAdapterPosition
        val tvTime = holder.getView<TextView>(R.id.Ol)
        val tvContent = holder.getView<ShapeTextView>(R.id.Lq)
        val vSpace = holder.getView<View>(R.id.n9)
        // The selection flag picks one of two color resources, which is painted into the shape
        // drawable's solid fill.
        val color = context.getColor(if (item.isSelect) R.color.v1 else R.color.t1)
        tvContent.shapeDrawableBuilder.setSolidColor(color).intoBackground()
        if (position == 0) {
            vSpace.setVisible(false)
            tvTime.setVisible(true)
            tvTime.text = formatTime(item.createTime)
        } else {
            val preItem = getItem(position - 1)
            // Times are compared as formatted strings, so formatTime's granularity decides
            // grouping; rows whose createTime formats identically to the previous row hide both
            // time and spacer.
            if (formatTime(item.createTime) == formatTime(preItem.createTime)) {
                //同一时间不显示
                vSpace.setVisible(false)
                tvTime.setVisible(false)
            } else {
                vSpace.setVisible(true)
                tvTime.setVisible(true)
                tvTime.text = formatTime(item.createTime)
            }
        }
        tvContent.text = item.msgContent
        holder.itemView.setSafeClickListener {
            itemCallClick(position, item)
        }
    }

    /**
     * Calling with no argument resets the callback to a no-op.
     */
    fun replaceItemCallClick(
        itemCallClick: (position: Int, item: HistoryConversationBean) -> Unit
        = { _, _ -> }
    ) {
        this.itemCallClick = itemCallClick
    }


}
