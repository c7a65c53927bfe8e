/*
 * Binds one reply-notification row per MessageCommunityItemBean. convert attaches a data binding
 * to the recycled item view, loads the sender avatar and shows the post time. It then picks one of
 * two layouts: a deleted-original layout, or a full layout with the reply text, the quoted
 * received content and a reply button. Tapping the avatar opens AstrologerActivity for the sender.
 * Tapping the row or its rendered text calls detailClick, and the reply button calls replyClick,
 * each with the row's current layout position.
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
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.databinding.AdapterMessageReplyBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.loadRoundedImage
import evdavo.taobaibai.net.utils.Utils

class MessageReplyAdapter(
    var replyClick: (position: Int, data: MessageCommunityItemBean) -> Unit,
    var detailClick: (position: Int, data: MessageCommunityItemBean) -> Unit,
) :
    BaseQuickAdapter<MessageCommunityItemBean, BaseViewHolder>(R.layout.n1, null) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MessageCommunityItemBean) {
        // If DataBindingUtil yields no binding for this view, the generated class's bind is used
        // instead, so binding is non-null from here on.
        var binding = DataBindingUtil.bind<AdapterMessageReplyBinding>(holder.itemView)
        if (binding == null) {
            binding = AdapterMessageReplyBinding.bind(holder.itemView)
        }
        binding.setData(item)
        binding.executePendingBindings()
        //头像
        loadRoundedImage(context, item.avatar, binding.ivHead)
        binding.ivHead.setDebouncedClickWithDefaults {
            //点击头像
            AstrologerActivity.start(
                Utils.getContext(),
                item.senderId.toString(),
                LoginUtils.isCurrentUserId(item.senderId.toString())
            )
        }
        //时间
        binding.tvMessageTime.text = "回复了你 ${formatPostTime(item.createTime)}"
        //如果展示的是删除的评论
        if (item.isContentDelete()) {
            // The received text and reply button are hidden here, so the else branch must make
            // them visible again when a recycled row is reused.
            binding.tvMessageReceive.visibility = View.GONE
            binding.tvMessageReplay.visibility = View.GONE
            binding.tvMessageContent.renderHtml(
                "原评论已被删除", false
            ) {
                // layoutPosition is read when the click happens rather than at bind time, so it
                // reflects the row's current place after inserts or removals.
                detailClick(holder.layoutPosition, item)
            }
        } else {
            binding.tvMessageReceive.visibility = View.VISIBLE
            // A deleted reply keeps this layout but shows placeholder text instead of
            // item.content.
            val replayText = if (item.isDelete()) "该内容已被删除" else item.content
            if (item.replyType == ArticleTypeEnum.APP_SHORT_ARTICLE.type) {
                // Short-article replies are capped to one line. Every other type is set back to
                // 500 lines, so a recycled row does not keep the one-line cap.
                binding.tvMessageReceive.maxLines = 1
            } else {
                binding.tvMessageReceive.maxLines = 500
            }
            //回复内容
            binding.tvMessageContent.renderHtml(replayText, false) {
                detailClick(holder.layoutPosition, item)
            }
            //答复内容
            binding.tvMessageReceive.renderHtml(item.receivedContent, false) {
                detailClick(holder.layoutPosition, item)
            }
            //回复按钮展示
            binding.tvMessageReplay.setDebouncedClickWithDefaults {
                replyClick(holder.layoutPosition, item)
            }
            // The reply button is hidden for a deleted reply, so replyClick cannot be triggered
            // for it.
            binding.tvMessageReplay.visibility = if (item.isDelete()) View.GONE else View.VISIBLE
        }

        //点击整行
        binding.clRoot.setDebouncedClickWithDefaults {
            detailClick(holder.layoutPosition, item)
        }
    }
}
