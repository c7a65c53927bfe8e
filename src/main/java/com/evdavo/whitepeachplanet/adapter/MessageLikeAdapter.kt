/*
 * Binds like notifications to rows the same way MessageAtAdapter does. The row shows an avatar
 * that opens AstrologerActivity for the sender, "点赞了你" with the formatted time, and the received
 * content or a removal notice. Row and content taps go to detailClick with the current position
 * and item.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldanix.client.common.util.formatPostTime
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.databinding.AdapterMessageLikeBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean
import com.evdavo.whitepeachplanet.model.entity.MessageTypeEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.loadRoundedImage
import evdavo.taobaibai.net.utils.Utils

class MessageLikeAdapter(
    private var detailClick: (adapterPosition:Int,itemData: MessageCommunityItemBean) -> Unit,
):BaseQuickAdapter<MessageCommunityItemBean, BaseViewHolder>(R.layout.adapter_message_like) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MessageCommunityItemBean) {
        val binding = DataBindingUtil.bind<AdapterMessageLikeBinding>(holder.itemView)
            ?: AdapterMessageLikeBinding.bind(holder.itemView)
        binding.data = item
        binding.executePendingBindings()
        loadRoundedImage(context, item.avatar, binding.ivHead)
        //头像点击，跳转到相应的星僧
        binding.ivHead.setDebouncedClickWithDefaults { AstrologerActivity.start(Utils.getContext(),item.senderId.toString(), LoginUtils.isCurrentUserId(item.senderId.toString()))
        }
        binding.tvMessageTime.text = "点赞了你 ${formatPostTime(item.createTime)}"
        if(item.isContentDelete()){
            //原评论已被删除
            binding.tvMessageReceive.renderHtml("原评论已被删除", false) {
                detailClick(holder.layoutPosition, item)
            }
        }else{
            // Only this branch sets the view visible; the deleted-content branch leaves visibility
            // as the layout or binding set it.
            binding.tvMessageReceive.setVisibility(View.VISIBLE)
            // This branch uses receivedContent rather than content, and isDelete swaps it for a
            // fixed notice.
            val content = if(item.isDelete()) "该内容已被删除" else item.receivedContent
            binding.tvMessageReceive.renderHtml(content, false) {
                detailClick(holder.layoutPosition, item)
            }
        }
        // This is reset on each bind because rows are recycled: TRENDS_LIKES items are cut to one
        // line, and other types allow 500.
        if (item.messageType == MessageTypeEnum.TRENDS_LIKES.data) {
            binding.tvMessageReceive.maxLines = 1
        } else {
            binding.tvMessageReceive.maxLines = 500
        }

        //整体点击区域
        holder.itemView.setDebouncedClickWithDefaults {
            // layoutPosition is read at tap time, so the callback gets the row's current position
            // even after earlier rows were inserted or removed.
            detailClick(holder.layoutPosition, item)
        }
    }
}
