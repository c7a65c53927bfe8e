/*
 * Shows a paged list of recommended articles, loaded through ArticleViewModel into a
 * MultiArticleAdapter. initView builds the list and loading skeleton and hooks pull-up load-more
 * to getArticleList(true). initData subscribes to viewModel.originContentArticles before asking
 * for the first page. Each result either replaces the list (when page is 1, with an empty-state
 * view for no items) or is appended, and the load-more footer is then updated. The shared counter
 * page holds the next page to request; a MainRefreshEvent naming this class sets it back to 1 and
 * reloads.
 */
package com.evdavo.whitepeachplanet.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.FragmentMainRecommendBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.`fun`.MainRecommendFragmentLoadMoreCallback
import com.evdavo.whitepeachplanet.`fun`.PreferenceSetCallBack
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest
import com.evdavo.whitepeachplanet.model.entity.MainRefreshEvent
import com.evdavo.whitepeachplanet.model.entity.UserBean
import com.evdavo.whitepeachplanet.model.entity.toVeil
import com.evdavo.whitepeachplanet.model.event.VeilEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.ArticleViewModel
import evdavo.taobaibai.net.utils.DebugConstant
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainRecommendFragment : BaseViewModelFragment<FragmentMainRecommendBinding, ArticleViewModel>() {

    companion object {
        const val TAG = "MainRecommendFragment"
        @JvmStatic
        fun newInstance(sortType: Int, topicId: String) =
            MainRecommendFragment().apply {
                arguments = Bundle().apply {
                    putInt("sort_type", sortType)
                    putString("topicId", topicId)
                }
            }
    }

    /**
     * Created in initView, so it stays null until the view exists; callers must check for null.
     */
    var articleAdapter: MultiArticleAdapter? = null

    var collection: CollectionResponse.Collection? = null
    var topicId: String? = null
    var successCallback: SuccessCallback? = null
    /**
     * Stays false until the first result arrives, so load-more cannot request a page before the
     * first page is shown.
     */
    private var dataLoaded = false
    private var preferenceSetCallBack: PreferenceSetCallBack? = null

    private var loadMoreCallback: MainRecommendFragmentLoadMoreCallback? = null

    var userList = ArrayList<UserBean>()

    /**
     * Next page to request, counted from 1. Trace: the first load asks for 1 and, on a non-null
     * result, page becomes 2; load-more asks for 2, appends it, and page becomes 3. A null result
     * leaves page unchanged, so the next request repeats the same page.
     */
    var page = 1

    /**
     * Passes the article's id, author id, short/long kind and list position to
     * ArticleDetailActivity.
     */
    private fun articleItemClick(articleResponse: ArticleResponse.Article, position: Int, needHideFolder: Boolean) {
        val articleIntentBundle = ArticleIntentBundle(
            articleId = articleResponse.id,
            articleUserId = articleResponse.userId,
            shortOrLongArticle = articleResponse.shortOrLongArticle,
            position = position
        )

        requireContext().let { ArticleDetailActivity.launch(it, articleIntentBundle) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs in onAttach, before initView creates the adapter, so any action that arrives
        // before then is dropped rather than applied.
        ArticleActionUpdateUtils.observeArticleAction(this@MainRecommendFragment) { info ->
            if (articleAdapter != null) {
                ArticleActionUpdateUtils.applyArticleAction(
                    articleAdapter!!,
                    info
                )
            }
        }
    }

    private fun getArticleList(isRefresh: Boolean = false) {
        Log.d(TAG, "getArticleList: $page")
        // Load-more is ignored until the first page has loaded; refresh and the initial load call
        // with isRefresh false and skip this check.
        if (isRefresh && !dataLoaded) return

        // A page size of 10 matches the size check further down that decides whether more pages
        // may exist.
        val data = LongTextRequest(
            current = page,
            size = 10,
            title = "",
            userId = LoginUtils.getUserId().toLong()
        )
        viewModel.loadOriginContent(data)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Bound to the view lifecycle, so emissions stop when the view is destroyed.
        viewModel.originContentArticles.observe(viewLifecycleOwner) {
            Log.i("OneFragment", it.toString())
            // Runs on every emission, whether the result is null or empty.
            loadMoreCallback?.onLoadMore()
            dataLoaded = true
            // delay is a suspend call, so the success block runs as a coroutine launched by the
            // view model.
            viewModel.launchWithDefaults(
                onSuccess = {
                    successCallback?.onSuccess()
                    delay(300)
                    if (it != null) {
                        if (page != 1) { //不是第一页，执行正常加载
                            page++
                            articleAdapter?.addData(it)
                        } else {
                            // Clears a no-more-data state left by an earlier last page, so
                            // load-more works again after a refresh.
                            binding?.smart?.setNoMoreData(false)
                            if (it.isEmpty()) {
                                articleAdapter?.setList(emptyList())
                                // Inflated without a parent, so the root has no layout params;
                                // they are set next to span the full width.
                                val rootView = LayoutInflater.from(getContext()).inflate(
                                    R.layout.D3,
                                    null
                                )
                                rootView.layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                val basicLayout = rootView.findViewById<ConstraintLayout>(R.id.P1)
                                // Keeps the empty state at least 280dp tall even when its content
                                // is shorter.
                                basicLayout.minHeight = dpToPixelsI(
                                    280,
                                    requireContext()
                                )
                                val imageView = rootView.findViewById<ImageView>(R.id.r6)
                                val textView = rootView.findViewById<TextView>(R.id.nl)
                                val recommendButton = rootView.findViewById<TextView>(R.id.Zn)
                                imageView.setImageResource(R.mipmap.N7)
                                textView.text = "暂无推荐内容"
                                recommendButton.setDebouncedClick {
                                    // Does nothing if no PreferenceSetCallBack has been set.
                                    preferenceSetCallBack?.onPreferenceSet()
                                }

                                // 设置空状态视图
                                articleAdapter?.setEmptyView(rootView)
                            } else {
                                articleAdapter?.setList(it)
                            }

                            // After the first page, page is 2, so the next load-more appends
                            // instead of replacing.
                            page++
                            if (DebugConstant.isDebug()) delay(1500)
                            // The loading skeleton is only replaced here, in the first-page path.
                            binding?.stateLayoutRecommend?.showContent()
                            binding?.recyclerview?.scrollToPosition(0)
                        }

                    }

                    if (!it.isNullOrEmpty() && it.size >= 10) {
                        // A full page of 10 or more items means more may follow. Fewer items, an
                        // empty list or null marks the footer as having no more data; for example,
                        // 7 items ends paging.
                        Log.d(TAG, "initData: finishLoadMore " + it.size)
                        binding?.smart?.finishLoadMore()
                    } else {
                        Log.d(TAG, "initData: finishLoadMoreWithNoMoreData " + it?.size)
                        binding?.smart?.finishLoadMoreWithNoMoreData()
                    }
                }
            )
        }
        getArticleList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainRefreshEvent(model: MainRefreshEvent) {
        // Refresh events are matched by simple class name, so events meant for other screens are
        // ignored.
        if (model.className == MainRecommendFragment::class.java.simpleName) {
            Log.d(TAG, "onMainRefreshEvent: $page")
            binding?.smart?.closeHeaderOrFooter()
            binding?.recyclerview?.apply {
                // Deferred with post, so the header or footer is closed before page resets to 1
                // and the reload starts.
                post {
                    page = 1
                    binding?.recyclerview?.scrollToPosition(0)
                    binding?.smart?.setNoMoreData(false)
                    getArticleList()
                }
            }

        }
    }

    override fun getLayoutId() = R.layout.n3

    override fun initView() {
        binding?.apply {
            // Shows a skeleton list until the first page arrives, then announces through VeilEvent
            // that the veil is on.
            stateLayoutRecommend.showLoading(R.layout.l6.toVeil(true, 7))
            EventBus.getDefault().post(VeilEvent(true))
            recyclerview.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                articleAdapter = MultiArticleAdapter(
                    itemClickCallback = { item, position, data ->
                        articleItemClick(item, position, data)
                    },
                )
                articleAdapter?.setSelectAll(true)
                adapter = articleAdapter
            }
            // Asks for the current value of page, which the observer has already advanced past the
            // last loaded page.
            smart.setOnLoadMoreListener {
                getArticleList(true)
            }
        }
    }

    fun setOnLoadMoreCallback(callBack: MainRecommendFragmentLoadMoreCallback) {
        loadMoreCallback = callBack
    }

    fun setOnPreferenceSetCallBack(callBack: PreferenceSetCallBack) {
        preferenceSetCallBack = callBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime rather than the view's, so refresh events can
        // arrive while there is no view; the binding?. calls then skip the view work.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
