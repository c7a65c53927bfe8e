/*
 * Shows the paid articles for a user id passed in the launching intent. The base list class calls
 * requestData for each page, and the view model publishes results through myPayArticles, which
 * loadData observes and passes to showData. Article action events edit the adapter stored by
 * createAdapter, so that method must run before any event arrives or the lateinit field throws.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.base.BaseListActivity
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.enums.ArticleActionEnums
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.ArticleViewModel

class PayArticleListActivity(private val title: String = "付费文章") :
    BaseListActivity<ArticleResponse.Article, ArticleViewModel>() {

    /**
     * Lazy because the activity's intent can only be read after creation; the extra is read once,
     * on the first page request, then reused.
     */
    private val userIdLazy = lazy { resolveUserId() }
    private lateinit var multiArticleAdapter: MultiArticleAdapter

    override fun getTitleText(): String = title

    override fun requestData(page: Int, pageSize: Int) {
        getViewModel().loadMyPayArticles(page, payUserId())
    }

    override fun createAdapter(): BaseQuickAdapter<ArticleResponse.Article, *> {
        // Position and pay flag are ignored; only the article's id, author and short/long type go
        // to the detail screen.
        val adapter = MultiArticleAdapter { model, position, pay ->
            val bundle = ArticleIntentBundle(
                articleId = model.id,
                articleUserId = model.userId,
                shortOrLongArticle = model.shortOrLongArticle
            )
            ArticleDetailActivity.launch(getActivityContext(this), bundle)
        }
        // A long press makes that holder's item_layout non-clickable, and this class never sets it
        // back.
        adapter.setItemLongClickListener { holder, _ ->
            disableItemClick(holder)
        }
        multiArticleAdapter = adapter
        return adapter
    }

    override fun loadData() {
        observeLiveData(getViewModel().myPayArticles, ::onListLoaded)
        ArticleActionUpdateUtils.observeArticleAction(this, ::onArticleUpdated)
    }

    private fun disableItemClick(viewHolder: BaseViewHolder) {
        viewHolder.getView<View>(R.id.item_layout).isClickable = false
    }

    private fun onListLoaded(list: List<ArticleResponse.Article>?) {
        // A null emission throws NullPointerException here instead of showing an empty list.
        showData(list!!)
    }

    private fun onArticleUpdated(model: Pair<ArticleActionEnums, ArticleResponse.Article>) {
        ArticleActionUpdateUtils.applyArticleAction(multiArticleAdapter, model)
    }

    private fun payUserId(): String = userIdLazy.value

    /**
     * A missing extra becomes an empty string and is passed to loadMyPayArticles as is.
     */
    private fun resolveUserId(): String =
        intent.getStringExtra(USER_ID_EXTRA).orEmpty()

    companion object {
        const val USER_ID_EXTRA = "USER_ID"

        // Lets Java callers invoke start on the class without going through Companion.
        @JvmStatic
        fun start(context: Context, astrologerUserId: String) {
            val intent = Intent(context, PayArticleListActivity::class.java)
            intent.putExtra(USER_ID_EXTRA, astrologerUserId)
            context.startActivity(intent)
        }
    }
}
