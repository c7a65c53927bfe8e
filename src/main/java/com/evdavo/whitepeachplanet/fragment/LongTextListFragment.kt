/*
 * Shows a paged list of long-form articles, either for all content or for one topic, and opens a
 * detail screen when an item is clicked. newInstance stores the sort type and topic id in the
 * arguments. requestArticles reads them back to pick the view model call, and both of the view
 * model's LiveData streams feed showArticles. The page counter is shared across these steps:
 * load-more raises it before requesting, a failed load rolls it back, and state views are shown
 * only on page 1.
 */
package com.evdavo.whitepeachplanet.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.FragmentLongTextListBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest
import com.evdavo.whitepeachplanet.model.entity.TopicLongTextRequest
import com.evdavo.whitepeachplanet.viewmodel.ArticleViewModel
import kotlin.jvm.JvmStatic

class LongTextListFragment : BaseViewModelFragment<FragmentLongTextListBinding, ArticleViewModel>() {

    override fun getLayoutId2(): Int = R.layout.l3
    companion object {
        @JvmStatic
        fun newInstance(sortType: Int, topicId: String): LongTextListFragment {
            val fragment = LongTextListFragment()
            val bundle = Bundle()
            bundle.putInt("sort_type", sortType)
            bundle.putString("topicId", topicId)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    var resultLauncher: ActivityResultLauncher<Intent>? = null
    var recyclerView: RecyclerView? = null

    var successCallback: SuccessCallback? = null

    val articleAdapter = MultiArticleAdapter("", this::articleItemClick)

    var page = 1
    private val pageSize = 10

    /**
     * Builds the detail-screen bundle from the clicked article and its list position, then
     * launches ArticleDetailActivity with it.
     */
    fun articleItemClick(model: ArticleResponse.Article, itemPos: Int, opera: Boolean) {
        val data = ArticleIntentBundle(
            articleId = model.id,
            articleUserId = model.userId,
            shortOrLongArticle = model.shortOrLongArticle,
            position = itemPos
        )
        ArticleDetailActivity.launch(
            requireContext(),
            data
        )
    }

    /**
     * A page counts as full only when it holds exactly pageSize items. For example, 10 keeps
     * loading more enabled, while 7 or 0 ends paging; null counts as not full.
     */
    private fun isFullPage(list: List<ArticleResponse.Article>?): Boolean {
        if(list == null) return false
        return (list.size == pageSize)
    }

    private fun requestArticles() {
        val bundle = getArguments()

        val sortType = bundle?.getInt("sort_type") ?: 0

        // 从 bundle 中获取 topicId
        val topicId = bundle?.getString("topicId")?:""
        // An empty topic id, including a missing argument, requests the general long-text list;
        // otherwise the topic request also carries sortType, which defaults to 0.
        if (TextUtils.isEmpty(topicId)) {
            val request = LongTextRequest(page, pageSize, "")
            viewModel.loadLongContent(request)
        } else {
            val request = TopicLongTextRequest(page, pageSize, topicId, sortType)
            viewModel.loadTopicLongContent(request)
        }

        // The listener is installed again on every request. Each load-more increments page first,
        // so requestArticles always asks for the page after the last one requested.
        binding?.smart2?.setOnLoadMoreListener {
            page++
            requestArticles()
        }
    }

    private fun showArticles(list: List<ArticleResponse.Article>?) {
        // Both spinners are stopped on every result, whichever of refresh or load-more started it.
        binding?.smart2?.finishRefresh()
        binding?.smart2?.finishLoadMore()
        if (list != null) {
            val isFullPage = isFullPage(list)
            // A short page disables further loading, and the same condition, inverted, is passed
            // to setEditMode.
            binding?.smart2?.setEnableLoadMore(isFullPage)
            articleAdapter.setEditMode(!isFullPage)
            if (list.isEmpty()) {
                showStateView(R.layout.Q4)
                //如果是第二页，没有数据要把上一页的结束显示打开
                if (articleAdapter.data.size > 0 && !isFullPage) {
                    articleAdapter.notifyItemChanged(articleAdapter.data.size - 1)
                }
            } else {
                showStateView(0)
                // Page 1 replaces the adapter contents; later pages are appended.
                if (page == 1) {
                    articleAdapter.setList(list)
                } else {
                    articleAdapter.addData(list)
                }
            }
        } else {
            // A null list is treated as a failed load. The counter steps back so the next
            // load-more retries the same page, clamped at 1: for example, 3 becomes 2, and 1 stays
            // 1.
            page--
            page = Math.max(page, 1)
            showStateView(R.layout.K1)
        }
    }


    private fun showStateView(layoutId: Int) {
        // State views only ever cover the first page; on later pages the existing rows stay
        // visible and nothing is inflated.
        if (page != 1) return
        binding?.exceptionEmptyLayout?.removeAllViews()
        // A layoutId of 0 means content only, so the container is simply left empty.
        if (layoutId != 0) {
            val stateView = LayoutInflater.from(getContext())
                .inflate(layoutId, binding?.exceptionEmptyLayout, false)
            // Only the K1 layout gets a debounced retry handler, which repeats the request for the
            // current page.
            if (layoutId == R.layout.K1) {
                stateView.findViewById<View>(R.id.hf).setDebouncedClick {
                    requestArticles()
                }
            }
            binding?.exceptionEmptyLayout?.addView(stateView)
        }
    }

    /**
     * 初始化数据
     */
    override fun initView() {
        // The request is sent before the observers are attached; LiveData still delivers the
        // latest value once they are.
        requestArticles()
        viewModel.longContentArticles.observe(viewLifecycleOwner) { list ->
            showArticles(list)
        }
        viewModel.topicLongContentArticles.observe(viewLifecycleOwner) { list ->
            showArticles(list)
        }
    }

    override fun initViews() {
        recyclerView = binding?.recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = articleAdapter
        // Pull-to-refresh is disabled, so this list only grows through load-more or a retry.
        binding?.smart2?.setEnableRefresh(false)
    }

}
