/*
 * Shows a paginated, pull-to-refresh list of long articles and keeps its rows in step with events
 * sent from other screens. Every load goes through requestArticles, which sends the current page
 * to ArticleViewModel. Results come back through the longContentArticles observer into
 * onArticleListLoaded, which picks between replacing rows, appending them, the empty state and the
 * retry layout. The page field is the shared state: refresh resets it to 1, load-more increments
 * it before requesting, and a null result rolls it back. EventBus subscriptions, registered in
 * initView and removed in onDestroy, insert new articles and patch like and comment counts in
 * place by adapter position.
 */
package com.evdavo.whitepeachplanet.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.PublishDynamicActivity
import com.evdavo.whitepeachplanet.activity.SearchActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.bean.enums.PublishArticleTypeEnum
import com.evdavo.whitepeachplanet.databinding.ActivityLongTextListBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.enums.ArticleActionEnums
import com.evdavo.whitepeachplanet.model.entity.ArticleAddEvent
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.CommentsNums
import com.evdavo.whitepeachplanet.model.entity.ContentState
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest
import com.evdavo.whitepeachplanet.model.entity.toVeil
import com.evdavo.whitepeachplanet.model.enums.SearchTypeEnum
import com.evdavo.whitepeachplanet.model.event.MainPageRefresh
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.ArticleViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LongTextListPoxyFragment : BaseViewModelFragment<ActivityLongTextListBinding, ArticleViewModel>() {

    /**
     * Page numbers start at 1, and page must be set before requestArticles, which reads it at call
     * time.
     */
    private var page = 1
    private val pageSize = 10

    /**
     * A row click opens the article detail screen with the row's id, author id, long/short flag
     * and adapter position.
     */
    private val articleAdapter = MultiArticleAdapter("") { model, position, formButton ->
        val bundle = ArticleIntentBundle(
            articleId = model.id,
            articleUserId = model.userId,
            shortOrLongArticle = model.shortOrLongArticle,
            position = position
        )
        ArticleDetailActivity.launch(requireContext(), bundle)
    }

    override fun initView() {
        // The skeleton placeholder stays until the first result reaches onArticleListLoaded, which
        // calls showContent.
        binding?.stateLayout?.showLoading(R.layout.j6.toVeil(true, 15, true))
        requestArticles()
        // Registration happens here and unregistration in onDestroy, so the subscriber methods
        // below receive events only between those two calls.
        EventBus.getDefault().register(this)
        ArticleActionUpdateUtils.observeArticleAction(viewLifecycleOwner) {
            applyArticleAction(it)
        }
        viewModel.longContentArticles.observe(viewLifecycleOwner) {
            onArticleListLoaded(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onArticleAdd(event: ArticleAddEvent) {
        // A newly published article goes in at the top, and the list scrolls up to show it.
        articleAdapter.addData(0, event.article)
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun getLayoutId2(): Int {
        return R.layout.P
    }

    override fun initViews() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // With no item animator, the notifyItemChanged calls below redraw rows without the default
        // change animation.
        binding?.recyclerView?.itemAnimator = null
        binding?.recyclerView?.adapter = articleAdapter
        // The publish button is shown only when LoginUtils.isAstrologer() returns true.
        binding?.topAddImg?.visibility = if (LoginUtils.isAstrologer()) View.VISIBLE else View.GONE
        binding?.topAddImg?.setDebouncedClickWithDefaults(action = ::openPublishDynamic)
        binding?.searchEdit?.setDebouncedClickWithDefaults(action = ::openSearch)
        binding?.smartLayout?.setOnRefreshListener {
            onRefreshList(it)
        }
        binding?.smartLayout?.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    private fun openSearch(view: View) {
        SearchActivity.launch(requireContext(), SearchTypeEnum.LONG_ARTICLE)
    }

    private fun onRefreshList(layout: RefreshLayout) {
        page = 1
        requestArticles()
    }

    private fun onLoadMore(layout: RefreshLayout) {
        // The page is incremented before the request so the new number is sent;
        // onArticleListLoaded undoes this if the result is null.
        page++
        requestArticles()
    }

    /**
     * Reloads whatever page number is current, which after a failure is the rolled-back value.
     */
    private fun retryLoad(view: View) {
        requestArticles()
    }

    private fun onArticleListLoaded(list: List<ArticleResponse.Article>?) {
        // Both indicators are stopped on every result, because either a refresh or a load-more may
        // have started the request.
        binding?.smartLayout?.finishRefresh()
        binding?.smartLayout?.finishLoadMore()
        binding?.stateLayout?.showContent(R.layout.j6)
        if (list != null) {
            // Load-more stays enabled only after a full page: 10 items keep it on, while 7 turn it
            // off, so a short page ends paging.
            val isFull = isFullPage(list)
            binding?.smartLayout?.setEnableLoadMore(isFull)
            articleAdapter.setEditMode(!isFull)
            if (list.isEmpty()) {
                // Only the first page swaps the list for the empty state; an empty or failed later
                // page keeps the rows already shown.
                if (page == 1) binding?.stateLayout?.showEmpty(
                    ContentState(
                        R.mipmap.Cd,
                        getString(R.string.B2),
                        0.3f
                    )
                )
                if (articleAdapter.data.size > 0 && !isFull) {
                    // When a short or empty later page ends paging, the last existing row is
                    // rebound so it reflects the edit-mode change just set.
                    articleAdapter.notifyItemChanged(articleAdapter.data.size - 1)
                }
            } else {
                // Passing 0 clears any leftover error or empty view on page 1 before rows are
                // shown.
                showEmptyState(0)
                if (page == 1) {
                    // Page 1 replaces the whole list, so a refresh drops all earlier pages; later
                    // pages are appended.
                    articleAdapter.setList(list)
                } else {
                    articleAdapter.addData(list)
                }
            }
        } else {
            // A failed request undoes the page increment, never going below 1. Because
            // showEmptyState checks page after this rollback, a failed page 2 becomes page 1 and
            // so also shows the retry layout.
            page = (page - 1).coerceAtLeast(1)
            showEmptyState(R.layout.K1)
        }
    }

    private fun isFullPage(list: List<ArticleResponse.Article>?): Boolean {
        // A null list gives false, because null compared with 10 is not equal.
        return list?.size == pageSize
    }

    private fun requestArticles() {
        val request = LongTextRequest(
            page,
            pageSize,
            "",
            LoginUtils.getUserId().toLong(),
            1
        )
        // Nothing is returned here; the response arrives later through the longContentArticles
        // observer set up in initView.
        viewModel.loadLongContent(request)
    }

    private fun showEmptyState(@LayoutRes layoutId: Int) {
        if (page == 1) {
            // These guards stop inflation once the fragment is detached or its binding is gone,
            // since requireContext would throw.
            if (!isAdded()) return
            if (binding == null) return
            // Clearing first keeps at most one state view in the container; a layoutId of 0 only
            // clears it.
            binding?.exceptionEmptyLayout?.removeAllViews()
            if (layoutId != 0) {
                val inflate =
                    LayoutInflater.from(requireContext()).inflate(layoutId, binding?.exceptionEmptyLayout, false)
                if (layoutId == R.layout.K1) {
                    // Only the retry layout gets a click handler, and it reloads the current page.
                    inflate.findViewById<View>(R.id.hf).setDebouncedClickWithDefaults(action = ::retryLoad)
                }
                binding?.exceptionEmptyLayout?.addView(inflate)
            }
        }
    }

    private fun openPublishDynamic(view: View) {
        startActivity(
            PublishDynamicActivity.createIntent(
                requireContext(),
                ArticleTypeEnum.APP_LONG_ARTICLE.type,
                PublishArticleTypeEnum.NORMAL_TEXT.type
            )
        )
    }

    private fun applyArticleAction(pair: Pair<ArticleActionEnums, ArticleResponse.Article>) {
        // Adapter updates for the article actions observed in initView are handed to
        // ArticleActionUpdateUtils.
        ArticleActionUpdateUtils.applyArticleAction(articleAdapter, pair)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMessageCount(evMsg: CommentsNums) {
        Log.i(Constants.appName, "ints @== " + evMsg.commentsNums)
        // The two flags are independent, so one event can update both the like state and the reply
        // count of the same row.
        val isChange = evMsg.isChangeLike
        val isNumChange = evMsg.isCommentNumChange
        if (isChange) {
            val position = evMsg.position
            val isLike = evMsg.isLiked
            // The event position indexes adapter data directly and assumes that row is an Article.
            // A list that changed since the event was sent can hit the wrong row; a position past
            // its end is ignored.
            val article = articleAdapter.data.getOrNull(position) ?: return
            article.isLiked = isLike
            // For example, likeCount 5 becomes 6 when isLiked is true, and 4 when it is false.
            if (isLike) article.likeCount += 1 else article.likeCount -= 1
            articleAdapter.notifyItemChanged(position)
        }
        if (isNumChange) {
            val position = evMsg.position
            val commentsNums = evMsg.commentsNums
            val article = articleAdapter.data.getOrNull(position) ?: return
            article.replyCount = commentsNums
            articleAdapter.notifyItemChanged(position)
        }
    }

    @Subscribe
    fun updatePageRefresh(refresh: MainPageRefresh) {
        // Intentionally left empty.
    }
}
