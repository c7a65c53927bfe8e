/*
 * Binds community banner pages for a banner view. Each page loads the banner picture with Glide
 * into a rounded image, falling back to an error drawable. A debounced click first reports the
 * banner and its position to the optional callback, then routes the banner link. A corner-mark
 * label is shown only when corner marks are enabled and the mark is non-empty.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.WebViewActivity
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import com.evdavo.whitepeachplanet.utils.PushIntentUtils
import com.evdavo.whitepeachplanet.view.RounderImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class CommunityBannerAdapter(
    val communityFlag: Boolean = true,
    val onCallback: ((CommunityBanner, Int) -> Unit)? = null,
) : BaseBannerAdapter<CommunityBanner>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.L3

    override fun bindData(
        holder: BaseViewHolder<CommunityBanner>?,
        data: CommunityBanner,
        position: Int,
        pageSize: Int
    ) {
        holder?.apply {
            (this.findViewById(R.id.K4) as RounderImageView?)?.apply {
                Glide.with(this)
                    .load(data.pic)
                    .error(R.drawable.N)
                    .into(this)

                this.setDebouncedClickWithDefaults {
                    onCallback?.invoke(data, position)
                    // A null link stops after the callback, so no page or scheme is opened.
                    data.linkURL?.run {
                        // Links starting with "http" (which also covers "https") open in the web
                        // view; any other non-null link goes to handleScheme.
                        if (this.startsWith("http")) {
                            // A link without "?" gets "?time=" plus the current milliseconds, and
                            // one that already has a query gets "&time=" instead. This makes the
                            // opened URL differ on each click.
                            val url =
                                "${this}${if (this.contains("?")) "&time=${System.currentTimeMillis()}" else "?time=${System.currentTimeMillis()}"}"
                            WebViewActivity.start(it.context, "活动页", url)
                        } else {
                            PushIntentUtils.handleScheme(it.context, this)
                        }
                    }
                }
            }
        }

        holder?.apply {
            val tvCorner = this.findViewById(R.id.Lk) as TextView?
            tvCorner?.apply {
                this.text = data.cornerMark
                // With communityFlag false the label stays hidden even when a mark exists,
                // although its text is still set above.
                this.visibility = if (communityFlag && data.cornerMark.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
