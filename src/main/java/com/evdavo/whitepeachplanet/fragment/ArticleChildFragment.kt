/*
 * Shows a paged, vertically scrolling list of articles, loaded through one of three view-model
 * calls chosen by user id, content flag and topic. initData copies the arguments written by
 * newInstance into fields, and requestData reads them to build each request. initView builds the
 * adapter, sends the first request and observes three LiveData streams, all of which feed
 * showArticles. The page field is shared state: load-more raises it before requesting, and
 * showArticles replaces the list when it is 1 and appends otherwise. Article action events are
 * applied to the same adapter.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.databinding.FragmentFreshRecycleviewBinding
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest
import com.evdavo.whitepeachplanet.model.entity.TopicLongTextRequest
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.ArticleViewModel
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel

import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment

class ArticleChildFragment : BaseViewModelFragment<FragmentFreshRecycleviewBinding, ArticleViewModel>() {
    companion object {
        const val SORT_NEWEST = 1
        const val SORT_HOTTEST = 2
        const val SORT_NONE = 0

        const val CONTENT_FLAG_TEXT = 1
        const val CONTENT_FLAG_VIDEO = 2

        fun newInstance(
            sortType: Int,
            topicId: String?,
            userId: Long?,
            contentFlag: Int = CONTENT_FLAG_TEXT,
            singleMode: Boolean = false
        ): ArticleChildFragment {
            val fragment = ArticleChildFragment()
            val args = Bundle()
            args.putInt("sortType", sortType)
            args.putString("topicId", topicId)
            args.putInt("contentFlag", contentFlag)
            args.putBoolean("singleMode", singleMode)
            // The user id is only stored when non-null, so initData's getLong falls back to 0,
            // which requestData treats as "no user".
            if (userId != null) {
                args.putLong("userId", userId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * One-based page counter, shared by requestData for the request and by showArticles to decide
     * between replacing and appending.
     */
    var page = 1
    private var sortType = 1
    private lateinit var topicId: String
    var userId: Long = 0
    var contentFlag = CONTENT_FLAG_TEXT
    /**
     * Lazy, so arguments are read on first access and must already be set by then.
     */
    val singleMode by lazy { readSingleModeFlag() }
    /**
     * 首页数据加载成功回调
     */
    var successCallback: SuccessCallback? = null

    var adapter: MultiArticleAdapter? = null
    private fun readSingleModeFlag(): Boolean {
        return arguments?.getBoolean("singleMode", false) ?: false
    }

    /**
     * The hideKeyboard flag is forwarded as isCommentClick, and the list index becomes the
     * position in the detail bundle.
     */
    fun articleItemClick(
        article: ArticleResponse.Article,
        index: Int,
        hideKeyboard: Boolean
    ) {
        val data = ArticleIntentBundle(
            article.id,
            article.userId,
            shortOrLongArticle = article.shortOrLongArticle,
            position = index,
            isCommentClick = hideKeyboard,
            singleMode = singleMode
        )

        ArticleDetailActivity.launch(requireContext(), data)
    }

    override fun getLayoutId(): Int {
        return R.layout.f3
    }

    override fun initView() {
        binding?.recyclerview?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        adapter = MultiArticleAdapter(itemClickCallback = ::articleItemClick).apply {
            // In single mode the adapter allows multi-select, and clicked items open with
            // singleMode set.
            setEditMode(singleMode)
        }
        adapter?.setShowCheckbox(false)
        binding?.recyclerview?.adapter = adapter
        requestData(contentFlag)

        viewModel.topicArticles.observe(viewLifecycleOwner) { data ->
            showArticles(data)
        }
        viewModel.longContentArticles.observe(viewLifecycleOwner) { data ->
            showArticles(data)
        }
        viewModel.topicLongContentArticles.observe(viewLifecycleOwner) { data ->
            data?.let { showArticles(it) }
        }

        // Each load-more advances the page by one and repeats the current content type, e.g. after
        // page 1 the next request asks for page 2 with size 10.
        binding?.smart?.setOnLoadMoreListener { refreshLayout ->
            page++
            requestData(contentFlag)
        }

        binding?.smart?.setEnableRefresh(false)

        ArticleActionUpdateUtils.observeArticleAction(this) {
            adapter?.let { adapter ->
                ArticleActionUpdateUtils.applyArticleAction(adapter, it)
            }
        }
    }

    /**
     * Passing firstInit resets to page 1, so the next result replaces the list instead of being
     * appended.
     */
    fun requestData(contentFlag: Int, firstInit: Boolean = false) {
        if (firstInit) {
            page = 1
        }

        // A non-zero user id takes precedence over both contentFlag and topic, and in this branch
        // the contentFlag field is left unchanged.
        if (userId != 0L) {
            viewModel.loadLongContent(
                LongTextRequest(
                    page, 10, "",
                    userId, sortType
                )
            )
        } else {
            this.contentFlag = contentFlag
            // topicId is lateinit, so initData must have set it before any request reaches these
            // branches.
            if (contentFlag == CONTENT_FLAG_TEXT) {
                viewModel.loadTopicArticles(BaseViewModel.mapToRequestBody(hashMapOf<String, Any>().apply {
                    put("current", page)
                    put("size", 10)
                    // The topic filter is only added when a topic is set. Otherwise the request
                    // covers all topics.
                    if (!TextUtils.isEmpty(topicId)) {
                        put("subjectTalkId", topicId)
                    }
                    put("sortType", sortType)
                }))
            } else {
                // Without a topic, long content is requested with only the page and size, no topic
                // or sort.
                if (TextUtils.isEmpty(topicId)) {
                    viewModel.loadLongContent(
                        LongTextRequest(
                            page, 10, ""
                        )
                    )
                } else {
                    viewModel.loadTopicLongContent(
                        TopicLongTextRequest(
                            page,
                            10,
                            topicId,
                            sortType
                        )
                    )
                }
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // getInt and getLong return 0 for a missing key, so the fallbacks after ?: only apply when
        // arguments is null.
        contentFlag = arguments?.getInt("contentFlag") ?: CONTENT_FLAG_TEXT

        sortType = arguments?.getInt("sortType") ?: 0
        topicId = arguments?.getString("topicId") ?: ""
        userId = arguments?.getLong("userId") ?: 0
    }

    /**
     * Ends any pending refresh or load-more animation before applying the data, whichever of the
     * three streams it came from.
     */
    fun showArticles(data: List<ArticleResponse.Article>) {
        binding?.smart?.finishRefresh()
        binding?.smart?.finishLoadMore()
        // Only a first-page result notifies successCallback and may replace the list.
        if (page == 1) {
            successCallback?.onSuccess()
            // An empty first page clears the list and installs a freshly inflated empty-state view
            // with an image and message.
            if (data.isEmpty()) {
                adapter?.setList(listOf())
                val emptyView =
                    LayoutInflater.from(context).inflate(R.layout.F2, null)
                val empty: ImageView = emptyView.findViewById(R.id.r6)
                val tvEmpty: TextView = emptyView.findViewById(R.id.nl)
                empty.setImageResource(R.mipmap.Cd)
                tvEmpty.setText("暂时还没有文章哦~")
                adapter?.setEmptyView(emptyView)
            } else {
                adapter!!.setList(data)
            }

        } else {
            // Later pages are appended to the existing list. An empty later page adds nothing and
            // shows no empty view.
            adapter!!.addData(data)
        }
    }

}
