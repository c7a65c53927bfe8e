/*
 * Lists one team's discussions fetched with replyStatus 1, under a title marking them as closed to
 * replies, on top of a generic paged-list base. launch puts the team id in the intent. requestData
 * asks GroupViewModel for each page. loadData feeds the view model's articles LiveData into
 * showData and applies article-action updates to the same adapter. Tapping an item opens its
 * detail with the team id and list position. Long-pressing an item hides a badge view in that row.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.base.BaseListActivity
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel

class BanCommonActivity : BaseListActivity<ArticleResponse.Article, GroupViewModel>() {

    companion object {

        @JvmStatic
        fun launch(context: Context, teamId: String?) {
            val intent = Intent(context, BanCommonActivity::class.java).apply {
                putExtra("teamId", teamId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only inside createAdapter. Reading it earlier, as loadData's action observer does,
     * throws.
     */
    lateinit var multiArticleAdapter: MultiArticleAdapter
    /**
     * Lazy defers reading the intent until first use, once the activity has its intent. A missing
     * teamId extra becomes an empty string.
     */
    private val teamIdLazy: String by lazy { intent.getStringExtra("teamId").orEmpty() }
    private val pageTitleText: String = "已被禁止回复的讨论"

    override fun createAdapter(): BaseQuickAdapter<ArticleResponse.Article, *> {
        return MultiArticleAdapter(
            itemClickCallback = { model, position, isLongComments ->
                openArticleDetail(model, position, isLongComments)
            }
        ).also { multiArticleAdapter = it }.apply {
            setItemLongClickListener { helper, item ->
                hideBanBadge(helper, item)
            }
        }
    }

    override fun requestData(page: Int, limit: Int) {
        // The page number is passed as page, with replyStatus fixed at 1.
        getCurrentViewModel().refreshArticleList(
            page = page,
            teamId = getTeamId(),
            replyStatus = 1
        )
    }

    override fun loadData() {
        // The !! throws if the LiveData ever emits null.
        observeLiveData(getCurrentViewModel().articles) { list -> showData(list!!) }
        ArticleActionUpdateUtils.observeArticleAction(this) { model ->
            ArticleActionUpdateUtils.applyArticleAction(multiArticleAdapter, model)
        }
    }

    override fun getPageTitle(): String = pageTitleText

    fun getTeamId(): String = teamIdLazy

    private fun openArticleDetail(model: ArticleResponse.Article, position: Int, isLongComments: Boolean) {
        ArticleDetailActivity.launch(
            context = this,
            articleIntentBundle = ArticleIntentBundle(
                articleId = model.id,
                articleUserId = model.userId,
                shortOrLongArticle = model.shortOrLongArticle,
                position = position,
                teamId = getTeamId(),
                isCommentClick = isLongComments
            )
        )
    }

    /**
     * The safe call leaves rows whose layout has no k1 view untouched.
     */
    private fun hideBanBadge(helper: BaseViewHolder, item: ArticleResponse.Article) {
        helper.itemView.findViewById<LinearLayout>(R.id.k1)?.visibility = View.GONE
    }
}
