/*
 * Declares, as properties only, the views and bindings an article content screen shares, with no
 * behavior of its own. Each abstract property must be overridden by every concrete subclass. Each
 * open nullable one defaults to null and may stay unset, so callers must null-check those before
 * use.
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
import com.evdavo.whitepeachplanet.view.InterceptClickFragment
import com.evdavo.whitepeachplanet.view.PayButtonWidget
import com.evdavo.whitepeachplanet.view.compose.UserTagView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class AbstractContentView {

    /**
     * Abstract non-null properties have no default, so a concrete subclass that omits one does not
     * compile.
     */
    abstract var rootLayout: FrameLayout
    /**
     * composeView is the only abstract property that is nullable, so a subclass must declare it
     * yet may leave it null.
     */
    abstract var composeView: ComposeView?
    abstract var refreshLayout: SmartRefreshLayout
    abstract var listView: RecyclerView
    open var titleView: TextView? = null
    abstract var userTagView: UserTagView
    open var headView: View? = null
    open var footView: View? = null
    abstract var imageView: ImageView
    open var subtitleView: TextView? = null
    abstract var titleTextView: TextView
    open var avatarView: ImageView? = null
    abstract var nameView: TextView
    open var dateView: TextView? = null
    open var titleBinding: LayoutTitleBinding? = null
    open var headBinding: LayoutArticleDetailHeadBinding? = null
    abstract var fragment: InterceptClickFragment
    abstract var container: ViewGroup
    open var scrollView: NestedScrollView? = null
    open var likeView: TextView? = null
    open var payButton: PayButtonWidget? = null
    open var emptyView: View? = null
    open var bottomView: View? = null
    open var recyclerView: RecyclerView? = null
    open var progressView: View? = null
    open var noteView: TextView? = null
    abstract var sheetView: View
    open var replyView: TextView? = null

}
