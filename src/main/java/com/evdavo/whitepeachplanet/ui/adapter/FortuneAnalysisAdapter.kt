/*
 * Banner adapter that shows fate cards as pages, each wrapped in a SmartDrawerLayout linked to one
 * shared card view. On bind, the drawer offset is reset unless resetPosition returns true for that
 * page. The drawer is then bound to the card view and its visible rectangle. Finally the card
 * picture and description are loaded.
 */
package com.evdavo.whitepeachplanet.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.FateCard
import com.evdavo.whitepeachplanet.ui.widget.SmartDrawerLayout
import com.evdavo.whitepeachplanet.utils.GlideUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class FortuneAnalysisAdapter(val cardView:View, val resetPosition: (position: Int) -> Boolean) : BaseBannerAdapter<FateCard>() {

    /**
     * Measured once on first use, so every page shares the card view's visible area as it was at
     * that moment.
     */
    val visibleRect by lazy {
        Rect().apply { cardView.getLocalVisibleRect(this)}
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.d0
    }

    override fun bindData(
        holder: BaseViewHolder<FateCard>,
        data: FateCard?,
        position: Int,
        pageSize: Int
    ) {
        val drawerLayout = holder.findView<SmartDrawerLayout>(R.id.U1)
        val cardImage =
            holder.findView<AppCompatImageView>(R.id.k0)
        val tvFortuneTitle =
            holder.findView<AppCompatTextView>(R.id.g2)

        if (!resetPosition(position)){
            drawerLayout.resetOffset()
        }

        // The lambda calls resetPosition again each time the drawer invokes it, so it gets the
        // current answer rather than the one from bind time.
        drawerLayout.bindTarget(cardView, visibleRect) { resetPosition(position) }

        GlideUtils.loadUrl(cardImage, data?.cardPic)
        // With no data the title is set to null, which a TextView shows as empty.
        tvFortuneTitle.text = data?.cardDesc
    }


}
