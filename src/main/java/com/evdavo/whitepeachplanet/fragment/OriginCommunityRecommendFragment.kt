/*
 * Shows recommended original articles in a pull-to-refresh list backed by ArticleViewModel.
 * initView shows a skeleton, builds the adapter, requests the first page and observes
 * originContentArticles, whose emissions all pass through onDataLoaded to replace or append the
 * list and advance page. A pull-to-refresh, or a CommunityRefreshEvent naming this class, resets
 * page to 1 and reloads. The fragment is registered on EventBus from onCreate to onDestroy, and
 * article action updates observed from onAttach are applied to the adapter once it exists.
 */
package com.evdavo.whitepeachplanet.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.ActivityArticleFollowBinding
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse
import com.evdavo.whitepeachplanet.model.entity.CommunityRefreshEvent
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest
import com.evdavo.whitepeachplanet.model.entity.UserBean
import com.evdavo.whitepeachplanet.model.entity.toVeil
import com.evdavo.whitepeachplanet.model.event.VeilEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.ArticleViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import evdavo.taobaibai.net.utils.DebugConstant
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OriginCommunityRecommendFragment :
    BaseViewModelFragment<ActivityArticleFollowBinding, ArticleViewModel>() {
    var adapter: MultiArticleAdapter? = null
    var topicId: String? = null
    var users = arrayListOf<UserBean>()
    var collection: CollectionResponse.Collection? = null
    /**
     * Number of the next page to request; reset to 1 on refresh and incremented after each
     * non-null result, so after a first page of 10 items it holds 2.
     */
    var page = 1
    var successCallback: SuccessCallback? = null

    companion object {
        @JvmStatic
        fun newInstance(sortType: Int, topicId: String): OriginCommunityRecommendFragment {
            val fragment = OriginCommunityRecommendFragment()
            val args = Bundle()
            args.putInt("sort_type", sortType)
            args.putString("topicId", topicId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This can run before initView creates the adapter, in which case the safe call drops the
        // update.
        ArticleActionUpdateUtils.observeArticleAction(this) { pair ->
            adapter?.let { ArticleActionUpdateUtils.applyArticleAction(it, pair) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainRefreshEvent(model: CommunityRefreshEvent) {
        // Events carry a target class name, so only events whose name matches this class's simple
        // name trigger a reload.
        if (model.className == OriginCommunityRecommendFragment::class.java.simpleName){
            page = 1
            loadData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.e
    }

    override fun initView() {
        // Shows the skeleton layout until onDataLoaded calls showContent after the first page
        // arrives.
        binding?.stateLayoutRecommend?.showLoading(R.layout.l6.toVeil(true))
        EventBus.getDefault().post(VeilEvent(true))

        binding?.recyclerview?.layoutManager = LinearLayoutManager(context)

            binding?.recyclerview?.itemAnimator = null

            adapter = MultiArticleAdapter(itemClickCallback = {
                    model,pos,like->
                articleItemClick(model,pos,like)
            })
        adapter!!.setSelectAll(true)
            binding?.recyclerview?.adapter = adapter
            binding?.smart2?.setOnRefreshListener { onSmartRefresh(it) }
            binding?.smart2?.setEnableLoadMore(false)

            loadData()

            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed;
            // a value the LiveData already holds is delivered when observation starts.
            viewModel.originContentArticles.observe(viewLifecycleOwner) { onDataLoaded(it) }
    }

    /**
     * Builds an ArticleIntentBundle from the clicked article and its adapter position, then opens
     * the detail screen; the like flag is not used here.
     */
    fun articleItemClick(model: ArticleResponse.Article, pos: Int,x: Boolean) {
        val bundle = ArticleIntentBundle(
            articleId = model.id,
            articleUserId = model.userId,
            shortOrLongArticle = model.shortOrLongArticle,
            position = pos
        )
        ArticleDetailActivity.launch(requireContext(), bundle)
    }

    override fun initData(savedInstanceState: Bundle?) {}

    fun loadData() {
        // Requests the current page with a page size of 10; Kotlin's toLong throws
        // NumberFormatException if the stored user id is not numeric.
        val request = LongTextRequest(page, 10, "", LoginUtils.getUserId().toLong())
        viewModel.loadOriginContent(request)
    }

   private fun onSmartRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    private fun onDataLoaded(list: List<ArticleResponse.Article>?) {
        Log.i("OneFragment", "$list")
            // Ends the refresh spinner before any checks, so it stops even when the list is null.
            binding?.smart2?.finishRefresh()
        // A null list leaves the adapter and page unchanged.
        if (list != null) {
            // The first page replaces all content, which lets refreshes and refresh events rebuild
            // the list rather than append to it.
            if (page == 1) {
                successCallback?.onSuccess()
                if (list.isEmpty()) {
                    // For an empty first page, the list is cleared and an inflated placeholder
                    // with an image and text is set as the adapter's empty view.
                    adapter?.setList(emptyList())
                    val emptyView = LayoutInflater.from(context)
                        .inflate(
                            R.layout.F2,
                            binding?.recyclerview,
                            false
                        )
                    emptyView.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    val imv = emptyView.findViewById<ImageView>(R.id.r6)
                    val tv = emptyView.findViewById<TextView>(R.id.nl)

                    imv.setImageResource(R.mipmap.Cd)
                    tv.text = "暂无推荐内容"
                    adapter?.setEmptyView(emptyView)
                } else {
                    adapter?.setList(list)
                }
                page++
                // Hide the skeleton once the first page is shown (delayed in debug builds)
                viewModel.launchWithDefaults {
                    // The delay runs inside the coroutine, so in debug builds the skeleton stays
                    // for 1.5 seconds without blocking the main thread.
                    if(DebugConstant.isDebug()) delay(1500L)
                    binding?.stateLayoutRecommend?.showContent()

                    }
                binding?.recyclerview?.scrollToPosition(0)
            } else {
                // Pages after the first are appended to what the adapter already holds.
                page++
                adapter?.addData(list)
            }
        }
        // The page counter has already been incremented, so an empty first page gives page 2 with
        // an empty list and triggers no-more-data; a null first page leaves page at 1 and calls
        // finishLoadMore(false).
        if (page > 1 && list.isNullOrEmpty())binding?.smart2?.finishLoadMoreWithNoMoreData() else binding?.smart2?.finishLoadMore(false)
    }
}
