/*
 * Shows a paged list of recommended articles for one chart entry, built from the arguments stored
 * by newInstance. initView sets up the RecyclerView adapter and a load-more listener that bumps
 * page and requests again. initData sends the first request and observes
 * viewModel.xingYunArticles: page 1 replaces the list or shows an inline empty view, and later
 * pages append. EventBus events either reset to page 1 and re-request, or scroll to the top.
 * Article actions from ArticleActionUpdateUtils are applied to the live adapter, which is dropped
 * in onDestroyView.
 */
package com.evdavo.whitepeachplanet.fragment.astrolabe

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.evdavo.whitepeachplanet.model.entity.XPJDContentRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDEvent
import com.evdavo.whitepeachplanet.model.entity.XPJDRecommendRequest
import com.evdavo.whitepeachplanet.model.entity.XPReadRefreshEvent
import com.evdavo.whitepeachplanet.model.entity.toVeil
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import org.greenrobot.eventbus.Subscribe

@StabilityInferred(parameters = 0)
class AstrolabeRecommendReadFragment : BaseViewModelFragment<FragmentAstrolabeRecommendReadBinding, AstrolabeViewModel>() {
    companion object {
        /**
         * A null Int argument is stored as 0, and both arrays go in through putSerializable so
         * that phases and features can cast them back.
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
    /**
     * Set in initView and cleared in onDestroyView. Every use goes through ?., so callbacks that
     * arrive while no view exists do nothing.
     */
    var adapter: MultiArticleAdapter? = null
    /**
     * A 1-based page number sent with each request. The observer compares it to 1 to decide
     * between replacing the list and appending to it.
     */
    var page = 1
    /**
     * Falls back to -1 only when arguments is null. A fragment made by newInstance reads at least
     * 0 here, because a null position is stored as 0.
     */
    val position by lazy {
        arguments?.getInt("position") ?: -1
    }
    val name by lazy {
        arguments?.getString("name") ?: ""
    }
    val signName by lazy {
        arguments?.getString("signName") ?: ""
    }
    val house by lazy {
        arguments?.getInt("house") ?: 0
    }
    val score by lazy {
        arguments?.getInt("score") ?: 0
    }
    /**
     * A missing or differently typed value yields an empty array, so requestRecommend sends an
     * empty phase list instead of throwing.
     */
    val phases by lazy {
        (arguments?.getSerializable("phase") as? Array<AstrolabeResponse.Phase>) ?: emptyArray()
    }
    val features by lazy {
        (arguments?.getSerializable("features") as? Array<AstrolabeSettingResponse.Planet>) ?: emptyArray()
    }

    /**
     * Sends name, signName, house as a string, the mapped phases, the current page and a page size
     * of 10. For example, house 3 on page 2 gives "3", 2, 10. Results come back through
     * viewModel.xingYunArticles, not as a return value.
     */
    private fun requestRecommend() {
        viewModel.getXingPanRecommendContent(XPJDRecommendRequest(
            name, signName, "$house", phases.map { XPJDContentRequest.XPJDPhase(it.phase, it.name) }, page, 10
        ))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, before any view exists. Actions that arrive while adapter is
        // null are skipped.
        ArticleActionUpdateUtils.observeArticleAction(this) {
            adapter?.let { adapter -> ArticleActionUpdateUtils.applyArticleAction(adapter, it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerview?.adapter = null
        adapter = null
    }

    override fun getLayoutId(): Int {
        return R.layout.a3
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        requestRecommend()
        // The loading veil stays until the page-1 branch of the observer calls showContent. Later
        // pages never show it again.
        binding?.stateLayoutRecommend?.showLoading(R.layout.B6.toVeil(true, 15, true))
        viewModel.xingYunArticles.observe(viewLifecycleOwner) {
            Log.i("OneFragment", "$it")
            // Runs for every emission, including null, so the load-more spinner always stops.
            binding?.smart2?.finishLoadMore()
            if (it != null) {
                if (page == 1) {
                    if (it.isEmpty()) {
                        adapter?.setList(emptyList())
                        // Inflated with no parent, so layoutParams are set by hand to give the
                        // empty view full width.
                        val layout = LayoutInflater.from(context).inflate(R.layout.I2, null)
                            .apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                        val ivEmpty = layout.findViewById<ImageView>(R.id.V6)
                        val tvEmpty = layout.findViewById<TextView>(R.id.om)
                        val tvReload = layout.findViewById<TextView>(R.id.Xl)
                        ivEmpty.setImageResource(R.mipmap.C0)
                        tvEmpty.text = "暂无推荐内容"
                        tvEmpty.setTextColor(getColorRes(R.color.P))
                        tvEmpty.textSize = 16f
                        tvReload.setVisible(true)
                        adapter?.setEmptyView(layout)
                    } else {
                        adapter?.setList(it)
                    }
                    viewModel.launchUI {
                        binding?.stateLayoutRecommend?.showContent()
                    }
                    // Page 1 replaces the whole list, so the scroll position is reset with it.
                    binding?.recyclerview?.scrollToPosition(0)
                } else {
                    // Later pages are appended. An empty result adds nothing, and the check below
                    // then ends paging.
                    adapter?.addData(it)
                }
            }
            // An empty or null result on a later page takes the finishRefreshWithNoMoreData() branch; page 1 always takes
            // setNoMoreData(false), even when empty.
            if (it.isNullOrEmpty() && page > 1) {
                binding?.smart2?.finishRefreshWithNoMoreData()
            } else {
                binding?.smart2?.setNoMoreData(false)
            }
        }
    }

    override fun initView() {
        binding?.apply {
            recyclerview.apply {
                isNestedScrollingEnabled = true
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = MultiArticleAdapter { model, pos, isComment ->
                    articleItemClick(model, pos, isComment)
                }.apply {
                    setSelectAll(false)
                    setShowCheckbox(false)
                }.also { this@AstrolabeRecommendReadFragment.adapter = it }
            }
            // Load the next page when scrolled to the bottom
            smart2.setOnLoadMoreListener {
                // page is incremented before the request, so the observer sees page > 1 and
                // appends the result.
                page++
                requestRecommend()
            }
            // Pull-to-refresh is off. A fresh page-1 load comes only from initData or
            // XPReadRefreshEvent.
            smart2.setEnableRefresh(false)
        }
    }

    /**
     * Opens the detail screen with the article's id, user id and type, plus the tapped list
     * position and whether the comment area was tapped.
     */
    fun articleItemClick(model: ArticleResponse.Article, pos: Int, isComment: Boolean) {
        ArticleDetailActivity.launch(
            requireContext(), ArticleIntentBundle(
                articleId = model.id,
                articleUserId = model.userId,
                articleType = model.shortOrLongArticle,
                position = pos,
                isCommentClick = isComment
            )
        )
    }

    @Subscribe
    fun onEventListener(event: XPJDEvent) {
        // Only the fragment whose position argument equals event.itemPosition reacts, and only
        // when event.position is the scroll-top constant. Every other subscriber ignores the
        // event.
        if (position == event.itemPosition && event.position == XPJDInfoFragment.POSITION_SCROLL_TOP) {
            // 滑动到顶部
            binding?.nsvView?.scrollTo(0, 0)
        }
    }

    @Subscribe
    fun onReadRefreshEventListener(event: XPReadRefreshEvent) {
        // Resetting to 1 sends the result through the page-1 branch, which replaces the list and
        // scrolls the RecyclerView to the top.
        page = 1
        requestRecommend()
    }
}
