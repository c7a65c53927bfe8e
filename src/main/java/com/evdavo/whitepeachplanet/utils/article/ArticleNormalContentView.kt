/*
 * Presents the normal article and tabloid detail layout through the view slots that
 * AbstractContentView declares, so code written against that base type can reach this layout's
 * views. Each slot is filled once, at construction, from the view binding. Most views come from
 * the nested viewComments binding and its head section; only the title and the state layout come
 * from the top-level binding. Some slots hold views unlike their slot names, so check the binding
 * field, not the slot name, before changing a slot.
 */
package com.evdavo.whitepeachplanet.utils.article

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.databinding.LayoutArticleDetailHeadBinding
import com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding
import com.evdavo.whitepeachplanet.databinding.ViewArticleNormalDetailBinding
import com.evdavo.whitepeachplanet.view.InterceptClickFragment
import com.evdavo.whitepeachplanet.view.PayButtonWidget
import com.evdavo.whitepeachplanet.view.compose.UserTagView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * desc   : 普通文章、小报数据
 */
class ArticleNormalContentView(val mBinding: ViewArticleNormalDetailBinding) : AbstractContentView() {


    /**
     * The article body container sits inside the comments section here, unlike the video layout,
     * whose container is top-level.
     */
    override var container: ViewGroup = mBinding.viewComments.flContent
    override var sheetView: View = mBinding.viewComments.replyLayout
    override var listView: RecyclerView = mBinding.viewComments.rvComment
    /**
     * Comes from the top-level binding rather than viewComments.
     */
    override var titleBinding: LayoutTitleBinding? = mBinding.title
    override var refreshLayout: SmartRefreshLayout = mBinding.viewComments.smart
    override var nameView: TextView = mBinding.viewComments.tvReplyNum
    /**
     * The same head binding also supplies titleTextView, likeView, imageView and userTagView
     * below.
     */
    override var headBinding: LayoutArticleDetailHeadBinding? = mBinding.viewComments.head
    override var scrollView: NestedScrollView? = mBinding.viewComments.scrollView
    /**
     * The state layout is taken from the top-level binding, outside the comments section.
     */
    override var fragment: InterceptClickFragment = mBinding.articleStateLayout
    override var rootLayout: FrameLayout = mBinding.viewComments.commentStateView
    override var titleTextView: TextView = mBinding.viewComments.head.tvName
    /**
     * likeView is filled with the head's tvFollow view.
     */
    override var likeView: TextView? = mBinding.viewComments.head.tvFollow
    override var imageView: ImageView = mBinding.viewComments.head.ivHead
    override var userTagView: UserTagView = mBinding.viewComments.head.llTag
    override var payButton: PayButtonWidget? = mBinding.viewComments.payArticleBtn
    /**
     * emptyView is filled with the comment divider view.
     */
    override var emptyView: View? = mBinding.viewComments.viewCommentDivider
    override var recyclerView: RecyclerView? = mBinding.viewComments.rvTags
    /**
     * progressView is filled with the head group container, clHeadGroup.
     */
    override var progressView: View? = mBinding.viewComments.clHeadGroup
    /**
     * noteView is filled with headConstellationTextView.
     */
    override var noteView: TextView? = mBinding.viewComments.headConstellationTextView
    override var composeView: ComposeView? = mBinding.viewComments.composeView
    override var replyView: TextView? = mBinding.viewComments.tvCommentSort

}
