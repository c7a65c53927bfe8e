/*
 * Shows the user's browsing history as a paged article list backed by HistoryViewModel. initData
 * asks for the first page, and pull-to-refresh asks again. The historyList observer replaces all
 * rows and ends the refresh. Load-more asks for the next page, and the moreHistoryList observer
 * appends it and ends the load-more, flagging the end when a page is empty. Article actions
 * reported through ArticleActionUpdateUtils are applied to the rows already shown, and a row tap
 * opens ArticleDetailActivity.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldanix.client.common.util.formatTimeAgo
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityBrowserHistoryBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.HistoryViewModel

class BrowserHistoryActivity :
    BaseViewModelActivity<ActivityBrowserHistoryBinding, HistoryViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BrowserHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initView; the observers and the article-action callback all write into this one
     * adapter.
     */
    lateinit var browserAdapter: MultiArticleAdapter

    override fun getLayoutResId(): Int {
        return R.layout.n
    }

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {
        // Only requests the first page; its rows reach the list through the historyList observer.
        viewModel.refresh()
    }

    override fun initView() {

        setupTitle()


        // A tap on a row opens its detail page at the row's position.
        browserAdapter = MultiArticleAdapter { article, viewType, isFromHotRecommendation ->

            val bundle = ArticleIntentBundle(
                articleId = article.id,
                articleUserId = article.userId,
                shortOrLongArticle = article.shortOrLongArticle,
                position = viewType
            )
            ArticleDetailActivity.launch(this, bundle)
        }

        // In this callback, the view with id v4 is made visible and Db is laid out horizontally
        // for the holder. The browse time is shown as relative text only when the item has one, so
        // a null time leaves zp untouched.
        browserAdapter.setItemLongClickListener { holder, item ->
            holder.itemView.findViewById<LinearLayout>(R.id.v4)?.visibility = View.VISIBLE
            holder.getViewOrNull<LinearLayout>(R.id.Db)?.orientation = LinearLayout.HORIZONTAL

            // 浏览时间
            item.browseTime?.let { time ->
                holder.itemView.findViewById<TextView>(R.id.zp)?.apply {
                    visibility = View.VISIBLE
                    text = formatTimeAgo(time)
                }
            }
        }

        binding?.apply {
            rvList.layoutManager = LinearLayoutManager(this@BrowserHistoryActivity)
            rvList.adapter = browserAdapter

            smart.setOnRefreshListener { refreshLayout ->
                binding?.smart?.setNoMoreData(false)
                viewModel.refresh()
            }

            smart.setOnLoadMoreListener {
                viewModel.loadNextPage()
            }
        }


        //监听刷新列表
        viewModel.historyList.observe(this) { list ->
            browserAdapter.setList(list)
            // Called on every emission, so the refresh spinner stops even when the list is
            // unchanged.
            binding?.smart?.finishRefresh()
        }

        viewModel.moreHistoryList.observe(this) { list ->

            binding?.smart?.finishLoadMore(0, true, list.isNullOrEmpty())

            // finishLoadMore receives whether this page came back empty before the rows are appended. The
            // emitted list must be non-null.
            browserAdapter.addData(list!!)
        }

        // Each reported article action is applied to the rows browserAdapter currently holds.
        ArticleActionUpdateUtils.observeArticleAction(this) {
            ArticleActionUpdateUtils.applyArticleAction(browserAdapter, it)
        }



    }

    /**
     * Sets the title text and makes the back button close this screen.
     */
    fun setupTitle() {
        binding?.apply {
            title.tvTitle.text = "历史记录"
            title.llBack.setDebouncedClickWithDefaults {
                finish()
            }
        }
    }
}
