/*
 * Shows a paged list of articles whose mode comes from the "code" argument: a favorite folder,
 * discussions banned from reply, a team list, or a default list. initView reads the arguments and
 * wires pull-to-refresh and load-more to one of two request methods. It then sets up the header
 * for the mode and sends the first request. Both view-model observers then replace or append
 * adapter data. pageIndex is the shared state that ties these together: refresh resets it to 1,
 * load-more increments it, and the observers read it to choose between replacing and appending.
 */
package com.evdavo.whitepeachplanet.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.FavoriteArticleActivity
import com.evdavo.whitepeachplanet.activity.PublishDynamicActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.bean.enums.PublishArticleTypeEnum
import com.evdavo.whitepeachplanet.databinding.ActivityArticle1Binding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.FinishFreshGroupEvent
import com.evdavo.whitepeachplanet.`fun`.RefreshCollectionEvent
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse
import com.evdavo.whitepeachplanet.model.entity.UserBean
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.ArticleViewModel
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The two type arguments fix what `binding` and `viewModel` refer to throughout the class.
 */
class OneFragment @JvmOverloads constructor() : BaseViewModelFragment<ActivityArticle1Binding, ArticleViewModel>() {

    /**
     * 文章列表
     */
    var recyclerView: RecyclerView? = null

    /**
     * 列表适配器
     */
    var adapter: MultiArticleAdapter? = null

    /**
     * 启动器
     */
    var launcher: ActivityResultLauncher<Intent>? = null

    //列表数据集
    var articles = arrayListOf<ArticleResponse.Article>()

    /**
     * Sent as "current" in every request. A result that arrives while this is 1 replaces the list,
     * and any higher value appends. It is reset by refresh, applySortType and
     * RefreshCollectionEvent, and incremented by load-more.
     */
    var pageIndex = 1
    /**
     * Holds null only when there is no arguments bundle. A missing "code" key yields 0, which
     * matches no branch of the mode switch below.
     */
    var pageType : Int? = null

    var userBeans : ArrayList<UserBean> = arrayListOf()

    /**
     * Filled from the "bean" argument in favorite mode only.
     */
    var collection: CollectionResponse.Collection? = null
    /**
     * Built with toString on a nullable id, so a null id or collection becomes the text "null".
     */
    var favoriteId : String = ""
    /**
     * Sent with article requests and also passed to the detail screen. It is set only in reply and
     * team modes.
     */
    var teamId: String? = null
    var partitionId: String? = null
    var sortType: Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * The accessors return the private mode codes so their values can be read outside the class.
     */
    companion object {
        private const val MODE_REPLY = 4
        private const val MODE_FAVORITE = 2
        private const val MODE_TEAM = 3
        private const val MODE_DEFAULT = 1
        fun replyModeValue() = MODE_REPLY  //被禁止回复的文章
        fun favoriteModeValue() = MODE_FAVORITE //收藏文章
        fun teamModeValue() = MODE_TEAM  //圈子中的文章列表
        fun defaultModeValue() = MODE_DEFAULT  //默认文章列表
    }

    override fun initView() {
        val bundle = arguments
        pageType = bundle?.getInt("code")
        binding?.apply {
            recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            tvLeft.setDebouncedClickWithDefaults {
                launcher?.launch(PublishDynamicActivity.createIntent(requireContext(), ArticleTypeEnum.APP_SHORT_ARTICLE.type, PublishArticleTypeEnum.NORMAL_TEXT.type))
            }
            tvTitle.setDebouncedClickWithDefaults {
            }
            // Both callbacks pick the request by pageType. Favorite mode uses the favorite
            // endpoint, and every other mode uses requestArticles.
            smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Incremented before the request, so after page 1 a load-more sends current=2
                    // and the observer appends the result.
                    pageIndex++
                    if (pageType != MODE_FAVORITE) {
                        requestArticles()
                    } else {
                        requestFavoriteArticles()
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageIndex = 1
                    if (pageType != MODE_FAVORITE) {
                        requestArticles()
                    } else {
                        requestFavoriteArticles()
                    }
                }
            })
        }
        //初始化列表适配器
        recyclerView = binding?.recyclerview
        // The third callback argument is forwarded as isCommentClick. teamId is null outside the
        // reply and team modes.
        adapter = MultiArticleAdapter(itemClickCallback = { article, pos, likeChanged ->
            val articleIntentBundle = ArticleIntentBundle(
                articleId = article.id,   articleUserId = article.userId, position = pos, shortOrLongArticle = article.shortOrLongArticle,
                teamId = teamId, isCommentClick = likeChanged
            )
            ArticleDetailActivity.launch(requireContext(), articleIntentBundle)
        })

        binding?.apply {
            recyclerview.adapter = adapter
            rlTitle.visibility = View.VISIBLE
        }
        // MODE_DEFAULT has no branch here, so in that mode nothing loads until a refresh is
        // triggered.
        when(pageType) {
            MODE_FAVORITE -> {
                // The cast targets a non-null type, so a missing "bean" argument throws here.
                collection = bundle?.getSerializable("bean") as CollectionResponse.Collection
                binding?.apply {
                    pblTop.visibility = View.VISIBLE
                    tvLeft.visibility = View.GONE
                    tvRight.visibility = View.GONE
                    llBack.visibility = View.VISIBLE
                    tvTitle.text = collection?.name
                }
                favoriteId = collection?.id.toString()
                binding?.llBack?.setDebouncedClickWithDefaults {
                    // The back button assumes the host is FavoriteArticleActivity. When its flag
                    // is true, it returns titleText and subtitleText with result code
                    // Constants.viewTypeSeven before finishing.
                    if ((context as FavoriteArticleActivity).flag == true) {
                        val intent = Intent().apply {
                            putExtra("baseFavoriteId", (context as FavoriteArticleActivity).titleText)
                            putExtra("newFavoriteId", (context as FavoriteArticleActivity).subtitleText)
                        }
                        (context as Activity).setResult(Constants.viewTypeSeven, intent)
                    }
                    (context as Activity).finish()
                }
                requestFavoriteArticles()
            }

            MODE_REPLY -> {
                teamId = bundle?.getString("teamId")
                binding?.apply {
                    tvLeft.visibility = View.GONE
                    tvRight.visibility = View.GONE
                    llBack.visibility = View.VISIBLE
                    tvTitle.text = "已被禁止回复的讨论"
                    llBack.setDebouncedClickWithDefaults {
                        (context as Activity).finish()
                    }
                }
                requestArticles()
            }

            MODE_TEAM -> {
                // Team mode shows only the first page of 10; pull-to-refresh still reloads it.
                binding?.smart?.setEnableLoadMore(false)
                teamId = bundle?.getString("teamId")
                partitionId = bundle?.getString("partId")
                // Yields 0 when the key is absent, so team requests always send a sortType while a
                // bundle exists.
                sortType = bundle?.getInt("sortType")
                binding?.rlTitle?.visibility = View.GONE
                requestArticles()
            }
        }
        // Article actions reported elsewhere are applied to this adapter for as long as the view
        // lifecycle lasts.
        ArticleActionUpdateUtils.observeArticleAction(viewLifecycleOwner) { pair ->
            adapter?.let { ArticleActionUpdateUtils.applyArticleAction(it, pair) }
        }

        //收藏文章列表观察
        viewModel.favoriteArticles.observe(viewLifecycleOwner){itb ->
            binding?.apply {
                smart.finishRefresh()
                smart.finishLoadMore()
            }
            if(pageIndex == 1) {
                // An empty first page clears the list and shows a freshly inflated empty view with
                // the favorites message.
                if (itb.isNullOrEmpty()) {
                    adapter?.setList(emptyList())
                    val emptyView = LayoutInflater.from(context).inflate(R.layout.F2 , null)
                    val imageView = emptyView.findViewById<ImageView>(R.id.r6)
                    val textView = emptyView.findViewById<TextView>(R.id.nl)
                    imageView.setImageResource(R.mipmap.Cd)
                    textView.text = "暂时还没有收藏哦~"
                    adapter?.setEmptyView(emptyView)
                } else {
                    articles.clear()
                    articles.addAll(itb)
                    adapter!!.setList(articles)
                }
            } else {
                // A later page is appended straight to the adapter without touching the articles
                // field.
                adapter!!.addData(itb)
            }
        }

        //文章列表观察
        viewModel.myArticles.observe(viewLifecycleOwner) {articles ->
            Log.i("OneFragment", articles.toString())
            binding?.apply {
                smart.finishRefresh()
                smart.finishLoadMore()
            }

            // Posted on every team-mode result, whether the page is empty or not.
            if (pageType == MODE_TEAM) {
                EventBus.getDefault().post(FinishFreshGroupEvent())
            }
            if(pageIndex == 1) {
                if (articles.isEmpty()) {
                    adapter?.setList(emptyList())
                    val emptyView = LayoutInflater.from(context).inflate(R.layout.F2 , null)
                    val imageView = emptyView.findViewById<ImageView>(R.id.r6)
                    val textView = emptyView.findViewById<TextView>(R.id.nl)
                    imageView.setImageResource(R.mipmap.Cd)
                    textView.text = "暂时还没有文章哦~"
                    adapter?.setEmptyView(emptyView)
                } else {
                    this.articles.clear()
                    this.articles.addAll(articles)
                    adapter!!.setList(this.articles)
                }
            } else {
                adapter!!.addData(articles)
            }
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.c
    }

    override fun initViews() {

    }

    /**
     * Turning this on is what lets onMessageEvent receive events.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * autoRefresh ends in onRefresh, which resets pageIndex again and reissues the request for the
     * current mode.
     */
    @Subscribe
    fun onMessageEvent(event: RefreshCollectionEvent) {
        //需要刷新文章列表
        pageIndex = 1
        binding?.apply {
            smart.autoRefresh()
        }
    }

    /**
     * current, size=10 and userId are always sent. teamId, partitionId and sortType are sent only
     * when set, and replyStatus=1 only in reply mode. For example, team mode with sortType 2 on
     * page 1 sends current=1, size=10, userId, teamId, partitionId if present, and sortType=2.
     */
    private fun requestArticles() {
        val map = hashMapOf<String, Any>()
        map["current"] = pageIndex
        map["size"] = 10
        map["userId"] = LoginUtils.getUserId()

        teamId?.let {
            map["teamId"] = it
        }
        if (partitionId != null) {
            map["partitionId"] = partitionId!!
        }
        if (sortType != null) {
            map["sortType"] = sortType!!
        }
        if (pageType == MODE_REPLY) {
            map["replyStatus"] = 1
        }
        val requestBody = BaseViewModel.createRequestBody(map)
        viewModel.loadMyArticles(requestBody)
    }

    /**
     * Sends only paging and favoriteId, so it depends on favoriteId having been set in favorite
     * mode.
     */
    fun requestFavoriteArticles() {
        val map = hashMapOf<String, Any>()
        map["current"] = pageIndex
        map["size"] = 10
        map["favoriteId"] = favoriteId
        val requestBody = BaseViewModel.createRequestBody(map)
        viewModel.loadFavoriteContent(requestBody)
    }

    /**
     * A null type keeps the previous sortType but still reloads page 1. It always uses
     * requestArticles, whatever the mode.
     */
    fun applySortType(type: Int?) {
        type?.let { sortType = it }
        pageIndex = 1
        requestArticles()
    }

}
