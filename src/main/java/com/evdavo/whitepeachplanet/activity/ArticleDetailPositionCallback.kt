/*
 * Turns a tap on a comment into a reply flow. The tap first passes the adapter's lock gate, then
 * opens a reply dialog, then sends a reply request through the activity's view model. The callback
 * writes replyDialog, selectedComment and selectedPosition onto the activity, so those fields
 * reflect the latest tap and reply.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.adapter.ArticleDetailAdapter
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.utils.LoginUtils

class ArticleDetailPositionCallback(private val adapter: ArticleDetailAdapter, private val activity: ArticleDetailActivity) : PositionCallback {

    override fun onPositionSelected(position: Int) {
        // If the adapter does not run this block, no dialog opens.
        adapter.runIfUnlocked {
            showReplyDialog(activity, position)
        }
    }


    private fun showReplyDialog(activity: ArticleDetailActivity, position: Int) {
        val dialog = DialogUtils.instance.showMessageReplyDialog(
            activity,
            "回复 " + activity.articleAdapter?.data?.get(position)?.replyNickname
        ) { atList: List<AtUser>, comment: String ->
            submitReply(activity, position, atList, comment)
        }
        // Kept on the activity so code there can reach the open dialog.
        activity.replyDialog = dialog
    }

    private fun submitReply(activity: ArticleDetailActivity, position: Int, atList: List<AtUser>, commentText: String) {
        // The comment is re-read from the adapter at submit time, so it is whatever sits at that
        // position when the user sends, not when the dialog opened.
        activity.selectedComment = activity.articleAdapter?.data?.get(position)
        activity.selectedPosition = position

        // Null fields of the selected comment fall back to empty strings or zero, and the avatar
        // comes from LoginUtils.avatar.
        val reply = ChildReply(
            activity.selectedComment?.content ?: "",
            activity.selectedComment?.createTime ?: "",
            "",
            activity.selectedComment?.likeCount ?: 0,
            "",
            0L,
            activity.selectedComment?.replyNickname ?: "",
            activity.selectedComment?.replyUserId ?: 0L,
            activity.selectedComment?.scContentId ?: "",
            activity.selectedComment?.id ?: "",
            "",
            LoginUtils.avatar,
            false
        )
        activity.viewModel.replyComment(
            activity.articleId,
            reply.scContentReplyId,
            reply,
            commentText,
            activity.articleTypeEnum.type,
            activity.articleUserId.toString(),
            atList,
            activity.article?.contentType
        )
    }
}
