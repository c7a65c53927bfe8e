/*
 * Shows a paged list of recommended articles for one astrolabe entry, built from the values that
 * newInstance stores in the arguments. The lazy properties read those arguments once. loadData
 * sends them as a request, with the current page and a page size of 10, to AstrolabeViewModel, and
 * its xingYunArticles LiveData hands each result to onDataLoaded. Page 1 replaces the list or
 * shows an empty view, and later pages are appended. Load-more raises page, a refresh event resets
 * it to 1, and article actions and EventBus scroll events are applied to the same adapter.
 */
package com.evdavo.whitepeachplanet.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.databinding.FragmentAstrolabeRecommendReadBinding
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.entity.toVeil
import com.evdavo.whitepeachplanet.model.entity.XPJDContentRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDEvent
import com.evdavo.whitepeachplanet.model.entity.XPJDRecommendRequest
import com.evdavo.whitepeachplanet.model.entity.XPReadRefreshEvent
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import org.greenrobot.eventbus.Subscribe
import kotlin.Pair

class AstrolabeRecommendReadFragment :
    BaseViewModelFragment<FragmentAstrolabeRecommendReadBinding, AstrolabeViewModel>() {

    /**
     * Created in initRecyclerView and set to null in onDestroyView, so every use goes through a
     * safe call.
     */
    var adapter: MultiArticleAdapter? = null

    /**
     * The 1-based page sent with each request. onLoadMore raises it, XPReadRefreshEvent resets it,
     * and onDataLoaded uses page == 1 to choose between replacing and appending.
     */
    var page: Int = 1

    val position by lazy { initPosition() }
    val name: String by lazy { initName() }
    val signName: String by lazy { initSignName() }
    val house: Int by lazy { initHouse() }
    val score: Int by lazy { initScore() }
    val phases: Array<AstrolabeResponse.Phase> by lazy { initPhases() }
    val features: Array<AstrolabeSettingResponse.Planet> by lazy { initPlanets() }

    /**
     * Bundle.getInt gives 0 for a missing key, so -1 is returned only when there is no arguments
     * bundle at all.
     */
    private fun initPosition(): Int {
        return arguments?.getInt("position") ?: -1
    }

    private fun initName(): String {
        return arguments?.getString("name") ?: ""
    }

    private fun initSignName(): String {
        return arguments?.getString("signName") ?: ""
    }

    private fun initHouse(): Int {
        return arguments?.getInt("house") ?: 0
    }

    private fun initScore(): Int {
        return arguments?.getInt("score") ?: 0
    }

    private fun initPhases(): Array<AstrolabeResponse.Phase> {
        // The safe cast turns a missing value, or one of another type, into an empty array, so
        // loadData then sends an empty phase list.
        return (arguments?.getSerializable("phase") as? Array<AstrolabeResponse.Phase>) ?: emptyArray()
    }

    private fun initPlanets(): Array<AstrolabeSettingResponse.Planet> {
        return (arguments?.getSerializable("features") as? Array<AstrolabeSettingResponse.Planet>) ?: emptyArray()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on attach, possibly before the adapter exists; onArticleUpdate drops updates
        // while adapter is null.
        ArticleActionUpdateUtils.observeArticleAction(this) { onArticleUpdate(it) }
    }

    override fun isEventBusEnabled() = true

    override fun getLayoutId(): Int {
        return R.layout.X2
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadData()
        // The loading state stays up until a page-1 result calls showContent in onDataLoaded.
        getBinding()?.stateLayoutRecommend?.showLoading(R.layout.l6.toVeil(true, 15, true))
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed, when
        // the adapter is also cleared.
        viewModel.xingYunArticles.observe(viewLifecycleOwner) {
            onDataLoaded(it)
        }

    }

    /**
     * 加载数据
     */
    private fun loadData() {
        val phaseList = phases.map { XPJDContentRequest.XPJDPhase(it.phase, it.name) }
        // For example, house 7 is sent as "7", and each phase keeps its phase and name.
        val request = XPJDRecommendRequest(
            name,
            signName,
            house.toString(),
            phaseList,
            page,
            10,
        )
        viewModel.getXingPanRecommendContent(request)
    }

    private fun onDataLoaded(data: List<ArticleResponse.Article>?) {
        Log.i("OneFragment", "$data")

        // Called for every result, including null, so the load-more footer always stops.
        getBinding()?.smart2?.finishLoadMore()

        if (data != null) {
            if (page == 1) {
                if (data.isEmpty()) {
                    // The list is cleared first so that the empty view set below is the thing
                    // shown.
                    adapter?.setList(listOf())
                    val emptyView = LayoutInflater.from(context)
                        .inflate(R.layout.F2, null)
                    emptyView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val img = emptyView.findViewById<ImageView>(R.id.r6)
                    val title = emptyView.findViewById<TextView>(R.id.nl)
                    val btnSure = emptyView.findViewById<TextView>(R.id.Xk)
                    img.setImageResource(R.mipmap.N7)
                    title.text = "暂无推荐内容"
                    title.setTextColor(getColorRes(R.color.L))
                    title.textSize = 16f
                    btnSure.setVisible(true)
                    adapter?.setEmptyView(emptyView)
                } else {
                    adapter?.setList(data)
                }
                // Only page-1 results switch the state layout; when later pages arrive it is
                // already showing content.
                viewModel.launchUI {
                    getBinding()?.stateLayoutRecommend?.showContent()
                }
                // After a reload the list returns to its first item.
                getBinding()?.recyclerview?.scrollToPosition(0)

            } else {
                adapter?.addData(data)
            }
        }

        // An empty or null result on page 3 marks no more data. On page 1 the flag is reset
        // instead, so load-more stays available.
        if (data.isNullOrEmpty() && page > 1) {
            getBinding()?.smart2?.finishRefreshWithNoMoreData()
        } else {
            getBinding()?.smart2?.setNoMoreData(false)

        }
    }

    /**
     * page is raised before loadData so the request asks for the next page, for example from 2 to
     * 3.
     */
    private fun onLoadMore(it: RefreshLayout) {
        page++
        loadData()
    }


    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        getBinding()?.apply {
            recyclerview.isNestedScrollingEnabled = true
            recyclerview.layoutManager = LinearLayoutManager(recyclerview.context, RecyclerView.VERTICAL, false)
            // A click on any item opens its detail screen through articleItemClick.
            adapter = MultiArticleAdapter(itemClickCallback = { article, type, checkState ->
                articleItemClick(article, type, checkState)
            })
            adapter?.setSelectAll(false)
            adapter?.setShowCheckbox(false)
            recyclerview.adapter = adapter

            smart2.setOnLoadMoreListener { onLoadMore(it) }
            // Pull-to-refresh is off, so page 1 is reloaded only through XPReadRefreshEvent.
            smart2.setEnableRefresh(false)
        }
    }

    /**
     * The click's type value goes into the bundle as position.
     */
    fun articleItemClick(article: ArticleResponse.Article, type: Int, isVip: Boolean) {
        val bundle = ArticleIntentBundle(
            articleId = article.id,
            articleUserId = article.userId,
            shortOrLongArticle = article.shortOrLongArticle,
            position = type,
        )
        ArticleDetailActivity.launch(requireContext(), bundle)
    }

    private fun onArticleUpdate(model: Pair<com.evdavo.whitepeachplanet.model.enums.ArticleActionEnums, ArticleResponse.Article>) {
        // The shared utility applies the action, with its article, to the current adapter.
        adapter?.let { ArticleActionUpdateUtils.applyArticleAction(it, model) }
    }

    @Subscribe
    fun onEventListener(event: XPJDEvent) {
        // The event must match both this fragment's position and the SCROLL_TO_TOP value. The
        // scroll is applied to nsvView.
        if (position == event.itemPosition && event.position == XPJDInfoFragment.SCROLL_TO_TOP) {
            getBinding()?.nsvView?.scrollTo(0, 0)
        }
    }

    @Subscribe
    fun onReadRefreshEventListener(event: XPReadRefreshEvent) {
        // No filter is applied, so each instance with EventBus active reloads from page 1 and
        // replaces its list.
        page = 1
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The RecyclerView's adapter is detached before the field is cleared.
        getBinding()?.recyclerview?.let {
            it.adapter = null
        }
        adapter = null
    }

    companion object {
        /**
         * A null Int argument is stored as 0. Null strings and arrays are stored as they are, and
         * the init functions later turn them into "" and empty arrays.
         */
        fun newInstance(
            position: Int?,
            name: String?,
            signName: String?,
            house: Int?,
            score: Int?,
            phase: Array<AstrolabeResponse.Phase>?,
            features: Array<AstrolabeSettingResponse.Planet>?
        ): Fragment = AstrolabeRecommendReadFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position ?: 0)
                putString("name", name)
                putString("signName", signName)
                putInt("house", house ?: 0)
                putInt("score", score ?: 0)
                putSerializable("phase", phase)
                putSerializable("features", features)
            }
        }
    }

}
