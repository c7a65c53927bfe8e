/*
 * Banner adapter that shows each fate card as a page with its picture and description, in a plain
 * layout without a drawer. resetPosition is called for each bound position, and its result is not
 * used.
 */
package com.evdavo.whitepeachplanet.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.FateCard
import com.evdavo.whitepeachplanet.utils.GlideUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class FortuneAnalysisNewAdapter(val cardView:View, val resetPosition: (position: Int) -> Boolean) : BaseBannerAdapter<FateCard>() {

    val visibleRect by lazy {
        Rect().apply { cardView.getLocalVisibleRect(this)}
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.e0
    }

    override fun bindData(
        holder: BaseViewHolder<FateCard>,
        data: FateCard?,
        position: Int,
        pageSize: Int
    ) {
        val cardImage =
            holder.findView<AppCompatImageView>(R.id.k0)
        val tvFortuneTitle =
            holder.findView<AppCompatTextView>(R.id.g2)

        // Adds 25 pixels of extra space between lines with a multiplier of 1, so each line is the
        // font's height plus 25 pixels. It is set again on every bind.
        tvFortuneTitle.setLineSpacing(25f, 1f)

       resetPosition(position)
        GlideUtils.loadUrl(cardImage,data?.cardPic)
        tvFortuneTitle.text = data?.cardDesc
    }


}
