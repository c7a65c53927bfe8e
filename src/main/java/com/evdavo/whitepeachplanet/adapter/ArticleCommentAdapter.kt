/*
 * Lists the child replies under one parent Comment, binding each reply through data binding.
 * CommentUtils.setChildReplyText then builds the reply text using articleUserId. Both that text's
 * callback and a tap on the whole row call detailClick with the holder's current layout position,
 * the reply and the parent comment. isPayLock goes to every row's content view through setLock.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterCommentBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.`fun`.DeleteCommentCallback
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.utils.CommentUtils

class ArticleCommentAdapter(list: ArrayList<ChildReply>,
                            val  parentComment:Comment,
                            articleUserId : Long,val isPayLock:Boolean
,val detailClick: (position:Int, reply: ChildReply,parentComment:Comment) -> Unit
    ):
    BaseQuickAdapter<ChildReply, BaseDataBindingHolder<AdapterCommentBinding>>(R.layout.adapter_comment,list) {

    var deleteCallback :DeleteCommentCallback? = null
    var articleUserId:Long = 0

    init {
        // The constructor value is copied into a mutable property so callers can change it after
        // creation.
        this.articleUserId = articleUserId
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterCommentBinding>, item: ChildReply) {
        holder.dataBinding?.setData(item)
        holder.dataBinding!!.executePendingBindings()
        val contentTv = holder.dataBinding?.commentContentTv!!

        CommentUtils.setChildReplyText(contentTv, item, articleUserId,{
            detailClick.invoke( holder.layoutPosition, item,parentComment)
        })
        // Runs after the reply text is built, so the lock state is applied to the finished
        // content.
        holder.dataBinding?.commentContentTv?.setLock(isPayLock)


        // Set again on every bind, replacing the earlier listener, so a recycled holder reports
        // the reply it now shows.
        holder.itemView.setDebouncedClick {
            detailClick.invoke( holder.layoutPosition, item,parentComment)
        }
    }
}
