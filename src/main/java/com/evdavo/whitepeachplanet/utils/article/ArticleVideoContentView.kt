/*
 * Presents the video article detail layout through the AbstractContentView slots, filling thirteen
 * of them once, at construction. Unlike the normal article layout, the body container, title,
 * image, tag and icon views come from the top-level binding, and only the comment views come from
 * viewComments. Slots such as headBinding, scrollView and payButton are not assigned here.
 */
package com.evdavo.whitepeachplanet.utils.article

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.databinding.ViewArticleVideoDetailBinding
import com.evdavo.whitepeachplanet.view.InterceptClickFragment
import com.evdavo.whitepeachplanet.view.compose.UserTagView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 视频文章评论区
 */
class ArticleVideoContentView(val mBinding: ViewArticleVideoDetailBinding) : AbstractContentView() {

    override var container: ViewGroup = mBinding.flContent
    override var sheetView: View = mBinding.viewComments.replyLayout
    override var listView: RecyclerView = mBinding.viewComments.rvComment
    override var refreshLayout: SmartRefreshLayout = mBinding.viewComments.smart
    override var nameView: TextView = mBinding.viewComments.tvReplyNum
    /**
     * dateView is filled with the like-icon text view tvLikeIcon.
     */
    override var dateView: TextView? = mBinding.tvLikeIcon
    override var fragment: InterceptClickFragment = mBinding.articleStateLayout
    override var rootLayout: FrameLayout = mBinding.viewComments.commentStateView
    override var imageView: ImageView = mBinding.ivTitle
    override var userTagView: UserTagView = mBinding.llAstrologer
    /**
     * avatarView is filled with the like-icon image ivLikeIcon.
     */
    override var avatarView: ImageView? = mBinding.ivLikeIcon
    override var composeView: ComposeView? = mBinding.viewComments.composeView
    override var titleTextView: TextView = mBinding.tvName

}
