/*
 * Draws one star per Boolean in the list, selected for true and unselected for false. For example,
 * [true, true, false] shows two filled stars then one empty; changing the score means changing the
 * list and notifying the adapter.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterCommentStarBinding

/**
 * 星星的评论分数选择的控件
 */

class CommentStarAdapter(list: ArrayList<Boolean>) : BaseQuickAdapter<Boolean, BaseDataBindingHolder<AdapterCommentStarBinding>>(R.layout.adapter_comment_star, list) {
    override fun convert(holder: BaseDataBindingHolder<AdapterCommentStarBinding>, item: Boolean) {
        if (item) {
            holder.dataBinding?.ivStar?.setImageResource(R.mipmap.ic_star_selected)
        } else {
            holder.dataBinding?.ivStar?.setImageResource(R.mipmap.ic_star_unselected)
        }
    }
}
