/*
 * Binds AstrologerRecommendGoods items to item_chat_recommend cards through BaseQuickAdapter's
 * convert, and adds drag support through DraggableModule. The card background and the type label's
 * color both come from the item's secondTypeName, so items with the same second type share colors.
 * editMode only decides whether the delete view shows, and nothing here rebinds rows when it
 * changes.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.AstrologerRecommendGoods
import com.evdavo.whitepeachplanet.utils.getTypeAccentColor
import com.evdavo.whitepeachplanet.utils.getTypeBackgroundColor
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeView

class AdvisoryRecommendGoodsAdapter :
    BaseQuickAdapter<AstrologerRecommendGoods, BaseViewHolder>(R.layout.item_chat_recommend),
    DraggableModule {

    /**
     * Read only inside convert, so rows already on screen keep their old delete state until they
     * are rebound.
     */
    var editMode: Boolean = false

    override fun convert(holder: BaseViewHolder, item: AstrologerRecommendGoods) {
        val vLayoutMain = holder.getView<ShapeConstraintLayout>(R.id.vLayoutMain)
        val vType = holder.getView<TextView>(R.id.vType)
        val vName = holder.getView<TextView>(R.id.vName)
        val vSend = holder.getView<TextView>(R.id.vSend)
        val vDesc = holder.getView<TextView>(R.id.vGoodsDesc)
        val vMsgType = holder.getView<TextView>(R.id.vMsgType)
        val vDelete = holder.getView<ShapeView>(R.id.vDelete)

        vLayoutMain.shapeDrawableBuilder.setSolidColor(getTypeBackgroundColor(item.secondTypeName)).intoBackground()
        vType.text = item.secondTypeName
        vType.setTextColor(getTypeAccentColor(item.secondTypeName))

        vName.text = item.goodsName
        vSend.text = item.getDeliverTypeStr()
        // The price is shown through plain toString, with no formatting.
        vMsgType.text = item.price.toString()
        vDesc.text = item.description
        // INVISIBLE keeps the delete view's space, so the card layout does not shift when edit
        // mode toggles.
        vDelete.visibility = if(editMode) View.VISIBLE else View.INVISIBLE
    }
}
