/*
 * Article detail screen for astrolabe content, built on ArticleDetailActivity and backed by
 * AstrolabeArticleViewModel. It hides the head area and the right title button, turns pay off and
 * makes the adapter selectable. The title bar shows the intent bundle's title, which initData
 * reads only after initView has stored it in articleTitle, and renderArticle later replaces it
 * with the loaded article's non-null title. Stored comment and reply ids reach the comment detail
 * screen only for the parent comment.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeArticleViewModel

open class AstrolabeArticleDetailActivity : ArticleDetailActivity() {
    /**
     * Lazy, so the view model is created on the first read of viewModel, not when the activity is
     * built.
     */
    private val viewModelLazy2 = this.viewModels<AstrolabeArticleViewModel>()
    open override val viewModel: AstrolabeArticleViewModel get() = viewModelLazy2.value

    var articleTitle: String? = null

    override fun scrollToComments() {
        super.scrollToComments()
        // Position 0 is highlighted only when the screen was opened for a particular parent
        // comment.
        if (viewModel.parentCommentId != null) articleAdapter?.highlightPosition(0)
    }

    override fun initView() {
        super.initView()
        articleTitle = intentBundle?.title
    }

    val defaultSortType: Int
        get() = 1

    override fun initAdapter() {
        super.initAdapter()
        articleAdapter?.selectable = true
    }

    override fun isPayEnabled(): Boolean = false

    companion object {
        @JvmStatic
        fun createIntent(context: Context, articleIntentBundle: ArticleIntentBundle): Intent {
            return Intent(context, AstrolabeArticleDetailActivity::class.java)
                .putExtra("intentBundle", articleIntentBundle)
        }

        @JvmStatic
        fun start(context: Context, articleIntentBundle: ArticleIntentBundle) {
            context.startActivity(createIntent(context, articleIntentBundle))
        }
    }

    override fun initData() {
        super.initData()
        contentView?.run {
            headBinding?.headRoot?.visibility = View.GONE
            titleBinding?.rightBtn1?.visibility = View.GONE
            (articleTitle ?: return@run).let { titleBinding?.tvTitle?.text = it }
        }
    }

    override fun openCommentDetail(item: Comment, i: Int) {
        // Only the parent comment gets the stored comment and reply ids. Any other comment gets ""
        // for both, so its detail screen targets nothing in particular.
        val (first, second) = if (item.id == viewModel.parentCommentId
        ) viewModel.commentId to viewModel.replyId else "" to ""
        AstrolabeCommentDetailActivity.launch(
            this,
            item,
            articleUserId,
            articleTypeEnum.type,
            i,
            first,
            second
        )
    }

    override fun renderArticle(item: ArticleResponse.Article) {
        super.renderArticle(item)
        renderer?.loadContent()

        // A null article title leaves the title from the intent bundle in place.
        with(item) { contentView?.titleBinding?.tvTitle?.text = title ?: return@with }
    }
}
