/*
 * Binds report cards that show a rounded image, a short title and a subtitle. Each card's
 * horizontal margins are set by its position, so a row of several cards has 14 dp at both outer
 * edges and 12 dp between neighbours.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.model.entity.HomeReportBean
import com.evdavo.whitepeachplanet.utils.loadRoundedMipmapImage
import com.evdavo.whitepeachplanet.view.RounderImageView

class IndividualityReportAdapter : BaseQuickAdapter<HomeReportBean, BaseViewHolder>(
    R.layout.Y3
){
    override fun convert(holder: BaseViewHolder, item: HomeReportBean) {

        val itemFrame = holder.getView<FrameLayout>(R.id.H3)

        val reportImage = holder.getView<RounderImageView>(R.id.g6)
        val titleView = holder.getView<TextView>(R.id.Gp)
        val subTitleView = holder.getView<TextView>(R.id.np)

        loadRoundedMipmapImage(reportImage.context, item.reportImg, reportImage)
        titleView.text = item.simplifyTitle
        subTitleView.text = item.simplifySubTitle

        // The existing layout params are changed in place, which requires the item frame's params
        // to be a MarginLayoutParams; otherwise the cast throws.
        val params = itemFrame.layoutParams as ViewGroup.MarginLayoutParams

        // The first matching branch wins. With three items, position 0 gets start 14 and end 0,
        // position 1 gets start 12 and end 0, and position 2 gets start 12 and end 14. With a
        // single item, position 0 takes the first branch, so its end margin stays 0.
        when(holder.absoluteAdapterPosition) {
            0 -> {
                params.marginStart = dpToPx(14f, itemFrame.context).toInt()
                params.marginEnd = 0
            }
            // itemCount is read at bind time, so a card bound as the last one keeps its 14 dp end
            // margin until it is bound again.
            itemCount-1 -> {
                params.marginStart = dpToPx(12f, itemFrame.context).toInt()
                params.marginEnd = dpToPx(14f, itemFrame.context).toInt()
            }
            else -> {
                params.marginStart = dpToPx(12f, itemFrame.context).toInt()
                params.marginEnd = 0
            }
        }

    }
}
