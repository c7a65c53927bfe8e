/*
 * Shows a paged list of recommended articles for the phases passed in through the fragment
 * arguments. initView sets up the list, its adapter and load-more paging, and initData sends the
 * first request and observes the view model's article list. Each result either replaces the list
 * (page 1, with an empty view when nothing comes back) or is appended (later pages). The shared
 * pageNum field ties requests to results, so it must be increased before requestData is called.
 * Taps open the article detail screen, and EventBus events can scroll the view back to the top.
 */
package com.evdavo.whitepeachplanet.fragment.astrolabe

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.databinding.FragmentAstrolabeRecommendReadBinding
import com.evdavo.whitepeachplanet.ext.changeVisibility
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.toVeil
import com.evdavo.whitepeachplanet.model.entity.HPJDPhase
import com.evdavo.whitepeachplanet.model.entity.HPJDRecommendRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDEvent
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import org.greenrobot.eventbus.Subscribe

/**
 * 星盘推荐列表
 */
class AstrolabeDoubleRecommendReadFragment :
    BaseViewModelFragment<FragmentAstrolabeRecommendReadBinding, AstrolabeViewModel>() {
    companion object {

        /**
         * 创建实例
         */
        fun newInstance(hpjdPhase: List<HPJDPhase>?): Fragment {
            val fragment = AstrolabeDoubleRecommendReadFragment()
            val bundle = Bundle().apply {
                // The list is stored as a parcelable array under "phase"; a null list stores null,
                // which phases later turns into an empty array.
                putParcelableArray("phase", hpjdPhase?.toTypedArray())
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * On API 33 and later this uses the typed getter; older versions filter the untyped array by
     * element type. Missing arguments or a missing key give an empty array, so requests always
     * send a list.
     */
    val phases: Array<HPJDPhase> by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arguments?.getParcelableArray("phase", HPJDPhase::class.java)
            }

            else -> arguments?.getParcelableArray("phase")?.filterIsInstance<HPJDPhase>()?.toTypedArray()
        } as Array<HPJDPhase>? ?: emptyArray()
    }
    val position: Int by lazy { arguments?.getInt("position") ?: -1 }
    var adapter: MultiArticleAdapter? = null
    var pageNum: Int = 1


    @Subscribe
    fun onEventListener(event: XPJDEvent) {
        // The event only applies when it targets this fragment's position and carries the
        // scroll-to-top code; every other event is ignored.
        if (this.position == event.itemPosition && event.position == XPJDInfoFragment.POSITION_SCROLL_TOP) {
            binding?.nsvView?.scrollTo(0, 0)
        }
    }


    private fun initRecyclerView() {
        val binding = binding ?: return
        binding.recyclerview.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter is also stored in the fragment field, so the observer and the
            // article-action updates can reach it later.
            adapter = MultiArticleAdapter(itemClickCallback = ::articleItemClick).apply {
                this.setSelectAll(false)
                this@apply.setShowCheckbox(false)
                this@AstrolabeDoubleRecommendReadFragment.adapter = this
            }
            binding.smart2.apply {
                setOnLoadMoreListener {
                    // pageNum is raised first so the request asks for the next page; for example,
                    // from page 1 the next request uses current = 2.
                    pageNum++
                    requestData()
                }
                // Pull-to-refresh is off, so pageNum only ever grows after the initial load.
                setEnableRefresh(false)
            }
        }
    }


    override fun isEventBusEnabled(): Boolean {
        // Returning true turns on EventBus registration, which onEventListener needs in order to
        // receive events.
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.a3
    }

    override fun initView() {
        initRecyclerView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first request uses pageNum 1, and a placeholder loading layout is shown until
        // content arrives.
        requestData()
        binding?.stateLayoutRecommend?.showLoading(R.layout.B6.toVeil(true, 15, true))
        viewModel.articles.observe(viewLifecycleOwner) { list ->
            Log.i("OneFragment", list.toString())
            // Load-more is finished on every emission, including null ones, so the footer stops
            // spinning whatever comes back.
            binding?.smart2?.finishLoadMore()
            list?.let {
                // Page 1 replaces the adapter contents and shows the state layout's content; later
                // pages only append.
                if (pageNum == 1) {
                    if (list.isEmpty()) {
                        adapter?.setList(listOf())
                        val emptyView = LayoutInflater.from(context)
                            .inflate(R.layout.I2, null).apply {
                                layoutParams =
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                            }
                        emptyView.findViewById<ImageView>(R.id.V6).setImageResource(R.mipmap.C0)
                        emptyView.findViewById<TextView>(R.id.om).apply {
                            text = "暂无推荐内容"
                            setTextColor(getColorRes(R.color.P))
                            textSize = 16f
                        }
                        emptyView.findViewById<TextView>(R.id.Xl).changeVisibility(true)
                        adapter?.setEmptyView(emptyView)
                    } else {
                        adapter?.setList(list)
                    }
                    viewModel.launchUI {
                        binding?.run {
                            stateLayoutRecommend.showContent()
                        }
                    }
                    // After the first page replaces the list, the view returns to the top item.
                    binding?.recyclerview?.scrollToPosition(0)
                } else {
                    adapter?.addData(list)

                }
            }
            // An empty or null result on any page after the first marks the end of the data; for
            // example, if page 3 returns nothing, loading stops. Any other result clears the
            // no-more flag.
            if (list.isNullOrEmpty() && pageNum > 1) {
                binding?.smart2?.finishRefreshWithNoMoreData()
            } else {
                binding?.smart2?.setNoMoreData(false)
            }
        }
    }


    /**
     * 打开帖子详情
     */
    fun articleItemClick(model: ArticleResponse.Article, position: Int, comment: Boolean) {
        val bundle = ArticleIntentBundle(
            articleId = model.id,
            articleUserId = model.userId,
            articleType = model.shortOrLongArticle,
            position = position,
            isCommentClick = comment
        )
        ArticleDetailActivity.launch(requireContext(), bundle)
    }


    /**
     * 请求数据
     */
    fun requestData() {
        // Each page asks for 10 items for all phases.
        val request = HPJDRecommendRequest(
            phaseList = phases.toList(),
            current = pageNum,
            size = 10
        )
        viewModel.getHePanRecommendContent(request)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The observer is tied to this fragment; updates are applied only while an adapter exists.
        ArticleActionUpdateUtils.observeArticleAction(this) { model ->
            adapter?.let { ArticleActionUpdateUtils.applyArticleAction(it, model) }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The recycler view and the field both drop the adapter when the view is destroyed; the
        // later callbacks null-check the adapter first.
        binding?.recyclerview?.adapter = null
        adapter = null
    }

}
