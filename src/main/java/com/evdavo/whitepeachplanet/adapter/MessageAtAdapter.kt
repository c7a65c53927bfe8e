/*
 * Binds mention notifications to rows. Each row shows the sender's avatar, a line naming where the
 * mention happened with its formatted time, and the content or a removal notice. Avatar taps open
 * AstrologerActivity for the sender. Row and content taps go to detailClick with the current
 * position and item.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldanix.client.common.util.formatPostTime
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.databinding.AdapterMessageAtBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean
import com.evdavo.whitepeachplanet.model.entity.MessageTypeEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.loadRoundedImage
import evdavo.taobaibai.net.utils.Utils

class MessageAtAdapter(
    private var detailClick: (adapterPosition:Int,itemData: MessageCommunityItemBean) -> Unit
):BaseQuickAdapter<MessageCommunityItemBean, BaseViewHolder>(R.layout.adapter_message_at) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MessageCommunityItemBean) {
        val binding = DataBindingUtil.bind<AdapterMessageAtBinding>(holder.itemView)
            ?: AdapterMessageAtBinding.bind(holder.itemView)
        binding.data = item
        // Runs the layout's bindings now, so a pending binding pass cannot later replace the
        // values set explicitly below.
        binding.executePendingBindings()
        loadRoundedImage(context, item.avatar, binding.ivHead)
        //头像点击，跳转到相应的星僧
        binding.ivHead.setDebouncedClickWithDefaults { AstrologerActivity.start(Utils.getContext(),item.senderId.toString(),LoginUtils.isCurrentUserId(item.senderId.toString()))
        }
        // A TRENDS_MENTION item gives "在动态中@了你 " plus the formatted time. A null or unknown type
        // gives an empty label, "在中@了你 ...".
        binding.tvMessageTime.text = "在${getMessageTypeLabel(item.messageType)}中@了你 ${formatPostTime(item.createTime)}"
        // isContentDelete is checked before isDelete, so the comment-removed notice wins when both
        // hold.
        if(item.isContentDelete()){
            //原评论已被删除
            binding.tvMessageReceive.renderHtml("原评论已被删除", false) {
                detailClick(holder.layoutPosition, item)
            }
        }else{
            val content = if(item.isDelete()) "该内容已被删除" else item.content
            binding.tvMessageReceive.renderHtml(content, false) {
                detailClick(holder.layoutPosition, item)
            }
        }
        if (item.messageType == MessageTypeEnum.TRENDS_MENTION.data) {
            // This is set on every bind because rows are recycled: 动态 mentions get one line, and
            // others allow 500.
            binding.tvMessageReceive.maxLines = 1
        } else {
            binding.tvMessageReceive.maxLines = 500
        }

        //整体点击区域
        holder.itemView.setDebouncedClickWithDefaults {
            detailClick(holder.layoutPosition, item)
        }
    }

    /**
     * The three comment mention types share one label, and null or unrecognised codes return an
     * empty string.
     */
    fun getMessageTypeLabel(messageType:String?) = when (messageType) {
        MessageTypeEnum.TRENDS_MENTION.data -> "动态"
        MessageTypeEnum.ARTICLE_MENTION.data -> "文章"
        MessageTypeEnum.COMMENT_MENTION.data, MessageTypeEnum.XINGPAN_COMMENT_MENTION.data, MessageTypeEnum.FATETAG_COMMENT_MENTION.data -> "评论"
        else -> ""
    }
}
