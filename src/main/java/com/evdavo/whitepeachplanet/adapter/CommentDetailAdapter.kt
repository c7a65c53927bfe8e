/*
 * Binds each reply row of a comment thread from a ChildReply: text, avatar, author badges, the
 * reply target and an optional astrologer icon. Taps go outward through lambdas the host must
 * assign before any row is bound, because reading an unassigned lateinit property throws. Liking
 * builds a LikeRequest but leaves the state change to the host. The more button opens an action
 * sheet that offers delete to the reply's own author and report to everyone else.
 */
package com.evdavo.whitepeachplanet.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View

import coil.load
import coil.transform.RoundedCornersTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.teldanix.client.common.util.formatTimeAgo
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.activity.ComplaintActivity
import com.evdavo.whitepeachplanet.databinding.AdapterCommentDetailBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils

/*
 * 评论详情的列表适配器
 */
class CommentDetailAdapter(list: ArrayList<ChildReply>,
                           var articleUserId: Long, //当前这篇文章的作者的id
                           var commentList: ArrayList<ChildReply>,
                           val shortOrLongArticle: Int, //文章类型
                           val scContentReplyId: String) //文章评论id
    : BaseQuickAdapter<ChildReply, BaseDataBindingHolder<AdapterCommentDetailBinding>>(R.layout.adapter_comment_detail, list) {

    /**
     * Chosen when the tapped row's isLiked is already true. The adapter never flips isLiked
     * itself, so the host must update the item and rebind the row for the next tap to pick
     * likeCallback.
     */
    lateinit var cancelLikeCallback: ((LikeRequest, ChildReply, position: Int) -> Unit) //取消点赞回调
    lateinit var likeCallback: ((LikeRequest, ChildReply, position: Int) -> Unit) //点赞回调
    var dialog: Dialog? = null
    var successCallback: SuccessCallback? = null
    /**
     * Called only after the user confirms in the sheet dialog; removing the row and notifying the
     * adapter is left to the host.
     */
    lateinit var deleteCallback: (ChildReply, position: Int) -> Unit //删除回调
    /**
     * Read only while binding the last item, so changing it shows or hides the footer only after
     * that row is rebound.
     */
    var hasMore: Boolean = false
    lateinit var headClickListener: (ChildReply) -> Unit //头像点击回调
    /**
     * Invoked at report time, so the complaint type reflects host state when the user picks
     * report, not when the row was bound.
     */
    lateinit var complainTypeProvider: () -> Int

    var childReplies: ArrayList<ChildReply> = ArrayList()

    override fun convert(holder: BaseDataBindingHolder<AdapterCommentDetailBinding>, item: ChildReply) {
        holder.dataBinding?.data = item
        // Applies the binding's own expressions immediately, so the explicit view assignments
        // below are not later overwritten by them.
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding?.tvTime?.visibility = View.GONE
        holder.dataBinding?.tvTime?.text = formatTimeAgo(item.createTime)
        holder.dataBinding?.tvName?.text = item.replyNickname
        holder.dataBinding?.tvLike?.text = item.getLikeText()
        holder.dataBinding?.ivDian?.isSelected = item.isLiked
        holder.dataBinding?.tvContent?.let { tvContent ->
            tvContent.renderHtml(item.content, false) {
                // holder.layoutPosition is read at click time, so the position stays correct after
                // rows above are inserted or removed.
                getOnItemClickListener()?.onItemClick(this@CommentDetailAdapter, tvContent, holder.layoutPosition)
            }
        }
        holder.dataBinding?.ivHead?.load(item.avatar) {
            transformations(RoundedCornersTransformation(8f))
        }
        holder.dataBinding?.ivHead?.setDebouncedClick {
            headClickListener(item)
        }

        // Both branches set visibility because holders are recycled and would otherwise keep the
        // previous row's badge.
        if (item.replyUserId == articleUserId) {
            holder.dataBinding?.imgCommentAuthor?.visibility = View.VISIBLE
        } else {
            holder.dataBinding?.imgCommentAuthor?.visibility = View.GONE
        }
        // A non-empty refNickname means this reply answers another user; the name and that user's
        // author badge are shown, otherwise all three views are hidden.
        if (!TextUtils.isEmpty(item.refNickname)) {
            holder.dataBinding?.tvReply?.visibility = View.VISIBLE
            holder.dataBinding?.tvReplyName?.visibility = View.VISIBLE
            holder.dataBinding?.tvReplyName?.text = item.refNickname
            if (item.refUserId == articleUserId) {
                holder.dataBinding?.imgReplyAuthor?.visibility = View.VISIBLE
            } else {
                holder.dataBinding?.imgReplyAuthor?.visibility = View.GONE
            }
        } else {
            holder.dataBinding?.tvReply?.visibility = View.GONE
            holder.dataBinding?.tvReplyName?.visibility = View.GONE
            holder.dataBinding?.imgReplyAuthor?.visibility = View.GONE
        }
        // With five replies and hasMore true, only the row whose item equals data.last(), the
        // fifth, shows the footer.
        holder.dataBinding?.noMoreDataTextView?.visibility = if (item == data.last() && hasMore) View.VISIBLE else View.GONE
        // The icon appears only when both fields are set and buildAstrolabeRole returns a role.
        if (item.astrologerFlag != null && item.astrologerType != null) {
            holder.dataBinding?.ivAstrolabe?.let { iv ->
                val role = buildAstrolabeRole(item.astrologerFlag!!, item.astrologerType!!)
                if (role == null) {
                    iv.visibility = View.GONE
                } else {
                    iv.visibility = View.VISIBLE
                    role.icon?.let { icon ->
                        holder.dataBinding?.ivAstrolabe?.setImageResource(icon)
                    }
                }
            }
        } else {
            holder.dataBinding?.ivAstrolabe?.visibility = View.GONE
        }

        /**
         * 点赞
        */
        holder.dataBinding?.llDian?.setDebouncedClick {
            // Built fresh on every tap, so it carries the user currently logged in through
            // LoginUtils and the item's current fields.
            val likeRequest = LikeRequest(
                    item.scContentId,
                    2,//评论标识
                    item.id,  //评论ID
                    LoginUtils.getUserId().toLong(),
                    LoginUtils.getNickname(),
                    item.replyUserId,
                    item.replyNickname,
                    shortOrLongArticle,
                    item.content,
                    scContentReplyId,
                    articleUserId
            )

            //判断是否点赞
            if (item.isLiked) {
                //已点赞，取消点赞
                cancelLikeCallback(likeRequest, item, holder.layoutPosition)
            } else {
                //点赞
                likeCallback(likeRequest, item, holder.layoutPosition)
            }
        }

        //举报或删除
        holder.dataBinding?.ivMore?.setDebouncedClick {
            //弹窗
            val dialog = DialogUtils.instance.showStringActionSheet(context, if (LoginUtils.isCurrentUser(item.replyUserId)) Constants.deleteOnly else Constants.reportOnly, object : DialogUtils.onActionSheetClick {
                // Only index 0 acts; whether it means delete or report follows the same
                // isCurrentUser test that chose the sheet's items, repeated here at click time.
                override fun onItemClick(position: Int) {
                    when (position) {
                        0 -> {
                            if (LoginUtils.isCurrentUser(item.replyUserId)) {
                                //删除评论
                                DialogUtils.instance.showTextSureDialog(context, "是否确定删除这个评论", object : SuccessCallback {
                                    override fun onSuccess() {
                                        deleteCallback(item, holder.layoutPosition)
                                    }
                                })
                            } else {
                                // The request travels as the "bean" extra; the outcome returns to
                                // the host activity under ComplaintActivity.requestCode. The cast
                                // requires the adapter's context to be an Activity, or it throws
                                // ClassCastException.
                                val complaintRequest = ComplaintRequest()
                                complaintRequest.scContentId = item.scContentId
                                complaintRequest.type = 2  //2是评论
                                complaintRequest.keyId = item.id  // 评论ID
                                complaintRequest.complaintUserId = LoginUtils.getUserId().toLong()
                                complaintRequest.complaintNickname = LoginUtils.getNickname()
                                complaintRequest.complaintType = complainTypeProvider()
                                (context as Activity).startActivityForResult(
                                        Intent(context, ComplaintActivity::class.java)
                                                .putExtra("bean", complaintRequest),
                                        ComplaintActivity.getRequestCode())
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
            // The sheet is shown only if showStringActionSheet returned a dialog.
            dialog?.show()
        }
    }
}
