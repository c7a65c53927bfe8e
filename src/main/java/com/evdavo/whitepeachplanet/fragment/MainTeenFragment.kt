/*
 * Shows a single-tab list of teen-mode articles with pull-to-refresh and load-more paging, backed
 * by MainViewModel. A refresh request replaces the adapter's list from teenArticles, and a
 * load-more request appends results from moreTeenArticles. The page counter is shared by both
 * swipe listeners. The observers set up in initView write into the adapter that initData creates,
 * so the adapter must exist before either LiveData delivers a value. Tapping an article opens its
 * detail screen, and the mode icon opens the teen-mode toggle screen.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.teen.TeenToggerActivatedActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.databinding.FragmentMainTeenBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.TabNavigatorAdapter
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.MainViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MainTeenFragment: BaseViewModelFragment<FragmentMainTeenBinding, MainViewModel>() {

    /**
     * Page number of the last request sent; refresh resets it to 1 and load-more increments it
     * before asking.
     */
    private var page = 1
    /**
     * Assigned only in initData; if an observer fires before that, the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var multiArticleAdapter: MultiArticleAdapter

    override fun initView() {
        // Initial load asks for page 1 with 10 items, matching the value that page starts at.
        val longTextRequest = LongTextRequest(1, 10, "", LoginUtils.getUserId().toLong())
        viewModel.loadTeenContentList(longTextRequest)
        observeData(viewModel.teenArticles) { articles ->
            binding?.refreshLayout?.finishRefresh()
            multiArticleAdapter.setList(articles)
        }
        observeData(viewModel.moreTeenArticles) { articles ->
            binding?.refreshLayout?.finishLoadMore()
            // A null or empty page marks the end of the list so the footer stops offering more;
            // any non-empty page re-enables loading.
            if (articles.isNullOrEmpty()) {
                binding?.refreshLayout?.setNoMoreData(true)
            } else {
                binding?.refreshLayout?.setNoMoreData(false)
            }
            articles?.let { multiArticleAdapter.addData(it) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.apply {
            rvTeenContent.layoutManager = LinearLayoutManager(requireContext())
            multiArticleAdapter = MultiArticleAdapter(itemClickCallback = ::itemClick)
            rvTeenContent.adapter = multiArticleAdapter

            val commonNavigator = CommonNavigator(context)
            val tabs = arrayOf("推荐").toMutableList()
            // Only one tab is built, so the selection callback has no other tab to switch to.
            val adapter = TabNavigatorAdapter(tabs, object : PositionCallback {
                override fun onPositionSelected(position: Int) {
                }
            })
            commonNavigator.adapter = adapter
            tabLayout.navigator = commonNavigator
            refreshLayout.setOnRefreshListener {
                page = 1
                val longTextRequest = LongTextRequest(page, 10, "", LoginUtils.getUserId().toLong())
                viewModel.loadTeenContentList(longTextRequest)
            }
            refreshLayout.setOnLoadMoreListener {
                // Incremented before the request, so after a refresh (page 1) the first load-more
                // asks for page 2, the next one page 3, and so on.
                page++
                val longTextRequest = LongTextRequest(page, 10, "", LoginUtils.getUserId().toLong())
                viewModel.loadMoreTeenContentList(longTextRequest)
            }
            ivTeenMode.setDebouncedClickWithDefaults {
                TeenToggerActivatedActivity.start(requireContext())
            }
        }
    }

    /**
     * Forwards the article id, author id, short/long type and list position to the detail screen;
     * the selected flag is not used.
     */
    private fun itemClick(article: ArticleResponse.Article, listPos: Int, selected: Boolean) {
        ArticleDetailActivity.launch(requireContext(), ArticleIntentBundle(
            article.id,
            article.userId,
            shortOrLongArticle = article.shortOrLongArticle,
            position = listPos
        ))
    }

    override fun getLayoutId(): Int {
        return R.layout.o3
    }
}
