/*
 * Shows a paged list of recommended articles for the HPJDPhase values passed in the fragment
 * arguments. initRecyclerView, called from initData, builds the list, stores the adapter and wires
 * load-more to advance page. initView sends the first request and observes viewModel.articles; it
 * replaces the list when page is 1 and appends otherwise. Article action updates reach the adapter
 * only while it exists, and an EventBus event can scroll the page back to the top.
 */
package com.evdavo.whitepeachplanet.fragment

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
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.databinding.FragmentAstrolabeRecommendReadBinding
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.HPJDPhase
import com.evdavo.whitepeachplanet.model.entity.HPJDRecommendRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDEvent
import com.evdavo.whitepeachplanet.model.entity.toVeil
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import org.greenrobot.eventbus.Subscribe

class AstrolabeDoubleRecommendReadFragment : BaseViewModelFragment<FragmentAstrolabeRecommendReadBinding, AstrolabeViewModel>() {

    /**
     * Bundle.getInt returns 0 when the key is absent, so -1 applies only when there are no
     * arguments at all; newInstance never writes this key.
     */
    val position by lazy {
        arguments?.getInt("position") ?: -1
    }
    /**
     * On API 33 and above this uses the typed getter, and below that a deprecated call with a safe
     * cast. A missing or mistyped array becomes empty, so requestPage always has a list to send.
     */
    val phases by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArray("phase", HPJDPhase::class.java) ?: arrayOf()
            } else {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                it.getParcelableArray("phase") as? Array<HPJDPhase> ?: arrayOf()
            }
        } ?: arrayOf()
    }
    var page = 1
    var adapter: MultiArticleAdapter? = null
    companion object {

        /**
         * A null phases list stores a null array, which the phases property then reads as empty.
         */
        fun newInstance( phases: List<HPJDPhase>?): Fragment = AstrolabeDoubleRecommendReadFragment().apply {
            arguments = Bundle().apply {
                putParcelableArray("phase", phases?.toTypedArray())
            }
        }
    }
    /**
     * Opens the detail screen with the article's id, author id and short-or-long flag, plus the
     * list position that was clicked.
     */
    fun articleItemClick(model: ArticleResponse.Article, position: Int, isHideMask:Boolean) {
        val bundle = ArticleIntentBundle(
            articleId = model.id,
            articleUserId = model.userId,
            shortOrLongArticle = model.shortOrLongArticle,
            position = position,
        )
        ArticleDetailActivity.launch(requireContext(), bundle)
    }

    fun requestPage() {
        // Page size is fixed at 10. page is 1 on the first call and is raised by the load-more
        // listener before each later call.
        val request = HPJDRecommendRequest(phases.toList(), page, 10)
        viewModel.getHePanRecommendContent(request)
    }

    fun initRecyclerView(){
        binding?.run {
            recyclerview.run {
                isNestedScrollingEnabled = true
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Inside recyclerview.run, adapter refers to the RecyclerView property, so the
                // apply block also stores the instance in the fragment's field. The observer and
                // the action callback work through that field.
                adapter = MultiArticleAdapter(itemClickCallback = { model, position, isHideMask -> articleItemClick(model, position, isHideMask) }).apply {
                    setSelectAll(false)
                    setShowCheckbox(false)
                    this@AstrolabeDoubleRecommendReadFragment.adapter = this
                }
            }
            smart2.run {
                setOnLoadMoreListener {
                    // Incrementing before the request makes the observer see page above 1, so the
                    // results are appended instead of replacing the list.
                    page++
                    requestPage()
                }
                // Only load-more paging is used; pull-to-refresh is off.
                setEnableRefresh(false)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Updates are skipped while adapter is null, which is before initRecyclerView runs and
        // after onDestroyView.
        ArticleActionUpdateUtils.observeArticleAction(this) { model ->
            adapter?.let { ArticleActionUpdateUtils.applyArticleAction(it, model) }
        }
    }

    override fun initView() {
        requestPage()

        // The loading skeleton stays until the first result calls showContent.
        binding?.stateLayoutRecommend?.showLoading(R.layout.l6.toVeil(true, 15, true, 0))
        viewModel.articles.observe(viewLifecycleOwner){
            Log.i("OneFragment", it?.toString().toString())
            // This runs for every emission, including null, so the load-more spinner always stops.
            binding?.smart2?.finishLoadMore()
            if (it != null) {
                // On the first page an empty result clears the list and installs a blank view with
                // a message; a non-empty result replaces the list.
                if (page == 1) {
                    if (it.isEmpty()) {
                        adapter?.setList(emptyList())

                        val emptyView = LayoutInflater.from(context).inflate(R.layout.F2, null)
                        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        val ivLabResultBlank = emptyView.findViewById<ImageView>(R.id.r6)
                        val tvLabResultBlank = emptyView.findViewById<TextView>(R.id.nl)
                        val tvResultBlankJump = emptyView.findViewById<TextView>(R.id.Xk)

                        ivLabResultBlank.setImageResource(R.mipmap.N7)
                        tvLabResultBlank.text = "暂无推荐内容"
                        tvLabResultBlank.setTextColor(getColorRes(R.color.L))
                        tvLabResultBlank.textSize = 16f
                        tvResultBlankJump.setVisible(true)
                        adapter?.setEmptyView(emptyView)
                    } else {
                        adapter?.setList(it)
                    }
                    viewModel.launchWithDefaults {
                        binding?.stateLayoutRecommend?.showContent()
                    }
                    // After replacing the list, it scrolls back to the first item.
                    binding?.recyclerview?.scrollToPosition(0)
                } else {
                    adapter?.addData(it)
                }
            }

            // For example, if page 3 comes back empty, the footer shows that there is no more
            // data. An empty or null first page instead resets the no-more-data state.
            if (it.isNullOrEmpty() && page > 1) {
                binding?.smart2?.finishRefreshWithNoMoreData()
            } else {
                binding?.smart2?.setNoMoreData(false)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.X2

    /**
     * Both references to the adapter are dropped once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerview?.let { it.adapter = null }
        adapter = null
    }

    @Subscribe
    fun onEventListener(event: XPJDEvent) {
        // Scrolls only when the event targets this fragment's position and carries the
        // scroll-to-top code.
        if (position == event.itemPosition && event.position == XPJDInfoFragment.SCROLL_TO_TOP) {
            binding?.nsvView?.scrollTo(0, 0)
        }
    }
}
