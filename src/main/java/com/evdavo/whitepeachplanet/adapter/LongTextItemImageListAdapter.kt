package com.evdavo.whitepeachplanet.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.Image

/**
 * Images under a long-article card. data holds the ones shown; allImages keeps every image of the
 * article when only some are shown.
 */
class LongTextItemImageListAdapter : BaseQuickAdapter<Image, BaseViewHolder>(R.layout.item_long_text_image) {

    val allImages = mutableListOf<Image>()

    override fun convert(holder: BaseViewHolder, item: Image) {
        Glide.with(holder.itemView.context)
            .load(item.url)
            .into(holder.itemView as ImageView)
    }
}
