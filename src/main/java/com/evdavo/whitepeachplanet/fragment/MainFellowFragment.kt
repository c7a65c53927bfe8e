/*
 * Shows a paged article list from MainViewModel inside a pull-up-to-load layout with
 * pull-to-refresh turned off. initView puts a placeholder over the list, requests page 1 and
 * observes two LiveData streams: teenArticles replaces the whole list and moreTeenArticles appends
 * to it. The page field is shared by load-more, which increments it before requesting, and by a
 * MainRefreshEvent naming this class, which resets it to 1 and reloads. Article actions reported
 * through ArticleActionUpdateUtils are applied to the adapter in place, and tapping a row opens
 * ArticleDetailActivity.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingFragment
import com.evdavo.whitepeachplanet.databinding.ActivityArticleFollowBinding
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.MainRefreshEvent
import com.evdavo.whitepeachplanet.model.entity.toVeil
import com.evdavo.whitepeachplanet.model.enums.ArticleActionEnums
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.MainViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import evdavo.taobaibai.net.utils.DebugConstant
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFellowFragment : BaseViewModelLoadingFragment<ActivityArticleFollowBinding, MainViewModel>() {
    override fun getLayoutId(): Int = R.layout.e

    /**
     * Invoked after each full list replacement, never after an appended page.
     */
    var successCallback: SuccessCallback? = null

    var adapter:  MultiArticleAdapter? = null

    /**
     * Must run before data arrives, since every load callback reaches the list only through
     * adapter and does nothing while it is null.
     */
    fun initRecyclerView(binding: ActivityArticleFollowBinding) = binding.run {
        smart2.setEnableRefresh(false)
        smart2.setOnLoadMoreListener { onLoadMore(it) }
        recyclerview.layoutManager = LinearLayoutManager(requireContext())
        adapter = MultiArticleAdapter(
            itemClickCallback = { article, position, isRecommend ->
                itemClick(article, position, isRecommend)
            }
        ).apply {
            setSelectAll(true)
            setItemLongClickListener { helper, article ->
                showExtraView(helper, article)
            }
        }

        recyclerview.adapter = adapter
    }

    /**
     * Loading and error states install the same inflated layout as the adapter's empty view, each
     * call inflating a fresh instance.
     */
    override fun onLoadingShown() {
        // 使用 LayoutInflater 将自定义布局填充到空视图中
        val emptyV = LayoutInflater.from(requireActivity()).inflate(evdavo.taobaibai.base.R.layout.b, binding?.recyclerview, false)
        emptyV.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        adapter?.setEmptyView(emptyV)
    }

    override fun onLoadError(throwable: Throwable) {
        // 使用 LayoutInflater 将自定义布局填充到空视图中
        val emptyV = LayoutInflater.from(requireActivity()).inflate(evdavo.taobaibai.base.R.layout.b, binding?.recyclerview, false)
        emptyV.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        adapter?.setEmptyView(emptyV)
    }

    override fun onLoadingHidden() {
        if (adapter != null && (adapter?.headerLayoutCount ?: 0) > 0) {
            adapter?.removeEmptyView()
        }
    }

    /**
     * Page number last requested: starts at 1, grows by one per pull-up, and returns to 1 only on
     * a matching MainRefreshEvent.
     */
    var page = 1
    fun loadData(){
        viewModel.loadTeenArticles(page)
    }
    override fun initViews() {if (binding != null) initRecyclerView(binding!!)}


    override fun initView() {
        // 开启加载占位
        binding?.stateLayoutRecommend?.showLoading(
            R.layout.l6.toVeil(true, 15)
        )
        // 开始加载
        viewModel.loadTeenArticles(page)
        // 关闭加载占位
        viewModel.launchWithDefaults {
            // The placeholder is removed by a coroutine on the view model's scope, not by the data
            // arriving; debug builds keep it for 4.5 seconds, other builds drop it as soon as the
            // coroutine runs.
            if (DebugConstant.isDebug()) {
                // 调试时延迟结束占位,实机立马结束
                delay(4500L)
            }
            binding?.stateLayoutRecommend?.showContent(R.layout.l6) // 关闭加载占位
        }

        // 监听刷新
        viewModel.teenArticles.observe(viewLifecycleOwner) { articlesList ->
            onDataLoaded(articlesList)
        }
        // 监听加载更多
        viewModel.moreTeenArticles.observe(viewLifecycleOwner) { articles ->
            onMoreDataLoaded(articles)
        }

        ArticleActionUpdateUtils.observeArticleAction(viewLifecycleOwner) { model: Pair<ArticleActionEnums, ArticleResponse.Article> ->
            onArticleActionUpdated(model)
        }
    }

    private fun onDataLoaded(articlesList: List<ArticleResponse.Article>?) {
        adapter?.setList(articlesList) // 设置数据列表
        // A null or empty first page marks the footer as having no more data, so load-more stops
        // firing until a later non-empty full load clears the flag.
        binding?.smart2?.setNoMoreData(articlesList.isNullOrEmpty())
        successCallback?.onSuccess()
        // 跳转列表到顶部
        binding?.recyclerview?.scrollToPosition(0)
    }

    private fun onMoreDataLoaded(articles: List<ArticleResponse.Article>?) {
        // Example: if page 3 returns nothing, the footer is marked as having no more data and
        // finishRefreshWithNoMoreData is called; if page 3 returns ten articles, they are appended
        // and the no-more-data flag is cleared.
        binding?.smart2?.finishLoadMore()
        if (articles.isNullOrEmpty()) {
            binding?.smart2?.setNoMoreData(true)
        } else {
            adapter?.addData(articles)
        }
        if (articles.isNullOrEmpty() && page > 1) {
            // 没有更多了
            binding?.smart2?.finishRefreshWithNoMoreData()
        } else {
            binding?.smart2?.setNoMoreData(false)
        }
    }

    private fun onArticleActionUpdated(model: Pair<ArticleActionEnums, ArticleResponse.Article>) {
        // Does nothing before the adapter exists.
        adapter?.let { ad ->
            ArticleActionUpdateUtils.applyArticleAction(ad, model)
        }
    }

    /** 上拉加载 */
    private fun onLoadMore(it: RefreshLayout) {
        // The counter advances before the request, so the value sent is the page being fetched;
        // from page 1 the first pull-up asks for page 2.
        page++
        viewModel.loadMoreTeenArticles(page)
    }

    private fun showExtraView(helper: BaseViewHolder, article: ArticleResponse.Article) {
        helper.itemView.findViewById<LinearLayout>(R.id.v4)?.visibility = View.VISIBLE
    }

    fun itemClick(
        it: ArticleResponse.Article, // article
        position: Int,
        isRecommend: Boolean
    ) {
        // Position is the adapter position of the tapped row.
        val bundle = ArticleIntentBundle(
            articleId = it.id,
            articleUserId = it.userId,
            shortOrLongArticle = it.shortOrLongArticle,
            position = position
        )
        ArticleDetailActivity.launch(requireContext(), bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than its view's, so the event can arrive
        // without a view; onMainRefreshEvent touches only page and the view model, never the
        // binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainRefreshEvent(model: MainRefreshEvent) {
        // Matching is by simple class name; the reload's result returns through teenArticles,
        // replacing the list and scrolling to the top.
        if (model.className.equals(MainFellowFragment::class.java.simpleName)) {
            page = 1
            loadData()
        }
    }
}
