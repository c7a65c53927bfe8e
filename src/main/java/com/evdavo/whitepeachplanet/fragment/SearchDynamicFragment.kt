/*
 * Shows the dynamic (article) results of a search: a row of sort tabs, a collapsible panel of star
 * and direction filters, and a paged article list with load-more. Every request is built by
 * buildRequestBody from the current page, the search context taken from the arguments, sortType
 * and the two stored filter lists, then sent through viewModel.searchDynamics. The dynamicList
 * observer uses page to choose between replacing and appending the list. Tab clicks and the
 * confirm button call reloadData, which restarts at page 1, while load-more increments page. The
 * filter adapters report selections back through the two onSelectionChanged callbacks, which only
 * store the lists until the next request.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.adapter.SearchFiltDirectionAdapter
import com.evdavo.whitepeachplanet.adapter.SearchFiltStarAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.SearchDynamicFragmentBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickListenerWithDefaults
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.evdavo.whitepeachplanet.viewmodel.SearchDynamicAllViewMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import okhttp3.RequestBody

/**
 * 搜索结果中的动态列表页面
 * - 排序标签
 * - 星座和方向筛选区域
 * - 加载更多
 */
class SearchDynamicFragment :
    BaseViewModelFragment<SearchDynamicFragmentBinding, SearchDynamicAllViewMode>(), SearchFiltStarAdapter.OnItemContentClickListener, SearchFiltDirectionAdapter.OnItemDirtionClickListener,
    View.OnClickListener {


    /**
     * Created in initView; the safe calls elsewhere do nothing until then.
     */
    private var starAdapter: SearchFiltStarAdapter? = null
    private var directionAdapter: SearchFiltDirectionAdapter? = null
    var articleAdapter: MultiArticleAdapter? = null
    /**
     * Called on every first-page result, whether or not it has records.
     */
    var successCallback: SuccessCallback? = null

    var searchKeyword: String? = null
    private var searchContext: String? = null
    /**
     * Sort code sent as "sort"; the tab branches in onClick set 0 to 4, and the starting 0 matches
     * rbHome being pre-selected.
     */
    private var sortType = 0
    /**
     * Replaced by the adapter callbacks and read only when the next request body is built.
     */
    private var directionFilters: List<String> = ArrayList()
    private var starFilters: List<String> = ArrayList()

    /**
     * One-based page sent as "current"; it must be set before each request, because the observer
     * compares it to 1 to decide between replacing and appending.
     */
    var page = 1

    companion object {
        const val SEARCH_CONTEXT_KEY = "searchContext"

        /**
         * The context stored here is read back in initViews; a fragment created any other way has
         * a null context and sends an empty search string.
         */
        fun newInstance(searchContext: String): SearchDynamicFragment {
            val fragment = SearchDynamicFragment()
            val args = Bundle()
            args.putString(SEARCH_CONTEXT_KEY, searchContext)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.M5
    }

    override fun initViews() {
        searchContext = arguments?.getString(SEARCH_CONTEXT_KEY)
        binding?.layoutTab?.apply {
           // Pre-selected so the visible tab agrees with the default sortType 0.
           rbHome.isSelected=true
            rbHome.setDebouncedClickListenerWithDefaults(listener = this@SearchDynamicFragment)
            rbNewUp.setDebouncedClickListenerWithDefaults(listener = this@SearchDynamicFragment)
            rbLooks.setDebouncedClickListenerWithDefaults(listener = this@SearchDynamicFragment)
            rbComments.setDebouncedClickListenerWithDefaults(listener = this@SearchDynamicFragment)
            rbCollections.setDebouncedClickListenerWithDefaults(listener = this@SearchDynamicFragment)
        }    // 点击筛选区域空白处不消失
        binding?.clFilter?.setDebouncedClickWithDefaults {
            binding?.recyclerview?.isClickable = true
            binding?.recyclerview?.isFocusable = true
        }
        // 重置按钮
        binding?.llReservation?.setDebouncedClickWithDefaults {

            // 重置所有筛选
            starAdapter?.selectedList?.clear()
            // Only the adapters' selections are cleared and redrawn; no request is sent, and
            // results change only when confirm or a tab calls reloadData.
            directionAdapter?.selectedItems?.clear()
            starAdapter?.notifyDataSetChanged()
            directionAdapter?.notifyDataSetChanged()
        }
        // 确定按钮
        binding?.llDetrice?.setDebouncedClickWithDefaults {
            // 折叠筛选
            binding?.clFilter?.visibility = View.INVISIBLE
            // Restores the collapsed look (colour L, icon va) and then reloads from page 1, so
            // selected filters take effect only here.
            binding?.layoutTab?.viewLine?.visibility = View.VISIBLE
            binding?.shadowView?.visibility = View.INVISIBLE
            binding?.layoutTab?.tvFilter?.setTextColor(ContextCompat.getColor(requireContext(), R.color.L))
            binding?.layoutTab?.ivFliter?.setImageResource(R.mipmap.va)
            reloadData()
        }
        // 阴影区域点击折叠
        binding?.shadowView?.setDebouncedClickWithDefaults {
            // Collapses the panel without sending a request and without touching the filter label
            // colour or icon.
            binding?.clFilter?.visibility = View.INVISIBLE
            binding?.layoutTab?.viewLine?.visibility = View.VISIBLE
            binding?.shadowView?.visibility = View.INVISIBLE
        }
        
        // 筛选切换
        binding?.layoutTab?.llFilter?.setDebouncedClickWithDefaults {
            // The panel's visibility is the open or closed state; colour p and icon wa mark the
            // open look, L and va the closed one.
            if (binding?.clFilter?.visibility == View.VISIBLE) {
                hideFilterPanel()
                binding?.layoutTab?.tvFilter?.setTextColor(ContextCompat.getColor(requireContext(),R.color.L))
                binding?.layoutTab?.ivFliter?.setImageResource(R.mipmap.va)
            } else {
                showFilterPanel()
                binding?.layoutTab?.tvFilter?.setTextColor(ContextCompat.getColor(requireContext(),R.color.p))
                binding?.layoutTab?.ivFliter?.setImageResource(R.mipmap.wa)
            }
        }
    }

    override fun initView() {
        // Both filter grids use four columns.
        binding?.rvStar?.layoutManager = GridLayoutManager(requireContext(), 4)

         starAdapter = SearchFiltStarAdapter(requireContext(), mutableListOf<String>(), this)
        binding?.rvStar?.adapter = starAdapter
        binding?.rvDirection?.layoutManager = GridLayoutManager(requireContext(), 4)
        directionAdapter = SearchFiltDirectionAdapter(requireContext(),mutableListOf<String>(),this)
        binding?.rvDirection?.adapter = directionAdapter
        // The first request goes out with page 1, sort 0 and empty filter lists, before the filter
        // options have loaded.
        val requestBody = buildRequestBody(
            page,
            searchContext ?: "",
            sortType,
            starFilters,
            directionFilters
        )
        viewModel.searchDynamics(requestBody)
        // Each emission first applies additional to the adapter, then calls finishLoadMore so the
        // footer spinner stops whatever the result.
        viewModel.dynamicList.observe(this) {
            it?.additional?.let { additional ->
                articleAdapter?.setSelectedIds(additional)
            }

            binding?.smart2?.finishLoadMore()
            // For example, after reloadData a page 1 with zero records shows the empty view and
            // turns load-more off, while a page 1 with records replaces the list and turns it on;
            // a page 3 result is appended instead.
            if (page == 1) {
                successCallback?.onSuccess()
                if (it?.records.isNullOrEmpty()) {
                    articleAdapter?.setList(emptyList())
                    // 设置空视图
                    val emptyView = LayoutInflater.from(context)
                        .inflate(R.layout.F2, null)
                    emptyView.findViewById<ImageView>(R.id.r6)
                        .setImageResource(R.mipmap.Cd)
                    emptyView.findViewById<View>(R.id.nl).let { textView ->
                        (textView as TextView).text = "暂时还没有动态哦~"
                    }
                    articleAdapter?.setEmptyView(emptyView)
                    binding?.smart2?.setEnableLoadMore(false)
                } else {
                    // The non-null assertion is reached only when records is non-null and
                    // non-empty.
                    articleAdapter?.setList(it?.records!!)
                    binding?.smart2?.setEnableLoadMore(true)
                }
            } else {
                // A null records list on a later page leaves the current list unchanged.
                it?.records?.let { records -> articleAdapter?.addData(records) }
            }
        }
        binding?.recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        articleAdapter =
            MultiArticleAdapter(itemClickCallback = ::articleItemClick)
        binding?.recyclerview?.adapter = articleAdapter
        binding?.smart2?.setOnLoadMoreListener{
            onLoadMore(it)
        }
        // Pull-to-refresh is off, so only the tabs and the confirm button restart from page 1.
        binding?.smart2?.setEnableRefresh(false)

        // The returned option lists fill both adapters through the observer below.
        viewModel.loadXingZuoAndDirection()

        viewModel.xingZuoAndDirection.observe(this) {
            starAdapter?.updateData(it.xingzuo)
            directionAdapter?.updateData(it.direction)
        }

        // Article action updates are tied to the view lifecycle and applied to the list adapter
        // once it exists.
        ArticleActionUpdateUtils.observeArticleAction(viewLifecycleOwner) { pair ->
            articleAdapter?.let { adapter ->
                ArticleActionUpdateUtils.applyArticleAction(
                    adapter,
                    pair
                )
            }
        }
    }

    /**
     * For example, page 1 becomes 2 and the same keyword, sort and filters are sent again.
     */
    private fun onLoadMore(it: RefreshLayout) {
        page += 1
        val body = buildRequestBody(page, searchContext ?: "",sortType,starFilters,directionFilters)
        viewModel.searchDynamics(body)
    }

    /**
     * i is passed on as the item's list position.
     * isComment asks the detail page to scroll to the comments.
     */
    fun articleItemClick(model: ArticleResponse.Article, i: Int, isComment:Boolean) {
        val articleIntentBundle = ArticleIntentBundle(
            model.id,
            model.userId,
            shortOrLongArticle = model.shortOrLongArticle,
            position = i,
            isCommentClick = isComment,
        )
        ArticleDetailActivity.launch(requireContext(), articleIntentBundle)
    }

    override fun onClick(v: View?) {
        // Each branch clears the tabs (which also closes the filter panel), marks one tab, sets
        // its sort code from 0 to 4 and reloads from page 1.
        when (v?.id) {
            R.id.je -> {
                resetTabSelection()
                binding?.layoutTab?.rbHome?.isSelected=true
                sortType=0
                reloadData()
            }
            R.id.le -> {
                resetTabSelection()
                binding?.layoutTab?.rbNewUp?.isSelected=true
                sortType=1
                reloadData()
            }
            R.id.ke -> {
                resetTabSelection()
                binding?.layoutTab?.rbLooks?.isSelected=true

                sortType=2
                reloadData()
            }
            R.id.ie -> {
                resetTabSelection()
                binding?.layoutTab?.rbComments?.isSelected=true
                sortType=3
                reloadData()
            }
            R.id.he -> {
                resetTabSelection()
                binding?.layoutTab?.rbCollections?.isSelected=true
                sortType=4
                reloadData()
            }
        }
    }

    /**
     * 清除所有标签的选中状态
     */
    private fun clearTabSelection() {
        binding?.layoutTab?.apply {
            rbHome.isSelected = false
            rbNewUp.isSelected = false
            rbLooks.isSelected = false
            rbComments.isSelected = false
            rbCollections.isSelected = false
        }
    }
    private fun reloadData() {
        // Reset before the request so the observer treats the response as a first page and
        // replaces the list.
        page = 1
        val body = buildRequestBody(1, searchContext ?: "",sortType,starFilters,directionFilters)
        viewModel.searchDynamics(body)
    }
   /**
    * The tab underline is hidden while the panel and its shadow are shown.
    */
   private fun showFilterPanel() {
            binding?.clFilter?.visibility = View.VISIBLE
            binding?.layoutTab?.viewLine?.visibility = View.INVISIBLE
            binding?.shadowView?.visibility = View.VISIBLE
        }
        private fun hideFilterPanel() {
            binding?.clFilter?.visibility = View.INVISIBLE
            binding?.layoutTab?.viewLine?.visibility = View.VISIBLE
            binding?.shadowView?.visibility = View.INVISIBLE
        }
          /**
     * 重置标签状态
     */
    private fun resetTabSelection() {
        // 清除所有标签选中状态
        clearTabSelection()
        
      // Switching tabs closes the panel and restores the closed look of the filter label and icon.
      hideFilterPanel()
        binding?.layoutTab?.tvFilter?.setTextColor(ContextCompat.getColor(requireContext(),R.color.L))
        binding?.layoutTab?.ivFliter?.setImageResource(R.mipmap.va)
    }
     private fun buildRequestBody(page: Int, keyword: String,sortType:Int,direction:List<String>,Constellation:List<String>): RequestBody {
        // For example, page 2, keyword "abc" and sort 1 give current 2, size 10, listType 1,
        // searchCriteria "abc" and sort 1; page size is always 10.
        val jsonObject =
            hashMapOf<String, Any>(
                "current" to page,
                "size" to 10,
                "listType" to 1,
                "searchCriteria" to keyword,
                "sort" to sortType,
                "direction" to direction,
                "constellation" to Constellation
            )

        // The map is converted by the shared base view model helper into the body sent to
        // searchDynamics.
        return BaseViewModel.createRequestBody(
            jsonObject
        )
    }
     override fun onSelectionChanged(filtList: List<String>) {

         // Stores the selection only; no request is sent until confirm, a tab or load-more.
         starFilters= filtList
    }

    override fun onSelectionChanged2(filtList: MutableList<String>) {
        // Same as the star callback: the list is kept for the next request body.
        directionFilters= filtList
    }

}
