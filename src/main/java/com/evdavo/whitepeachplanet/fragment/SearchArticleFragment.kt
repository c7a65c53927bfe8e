/*
 * Shows article search results for one search text as a paged list, with a row of sort tabs and a
 * drop-down filter panel holding two multi-select grids. The sort tab, filter selections and page
 * number live in fields, and every request is built from them by buildRequestBody and sent through
 * the view model's searchArticles. The articleList observer replaces the list for page 1 and
 * appends for later pages. Filter options are loaded from the view model into the two grid
 * adapters, and the adapters report selections back through the listener callbacks. Choosing a
 * sort tab or applying filters restarts at page 1, scrolling to the bottom fetches the next page,
 * and tapping an article opens ArticleDetailActivity.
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
import com.evdavo.whitepeachplanet.databinding.SearchArticleFragmentBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickListenerWithDefaults
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.enums.SearchTypeEnum
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.evdavo.whitepeachplanet.viewmodel.SearchDynamicAllViewMode
import okhttp3.RequestBody

/**
 * Acts as its own listener for both filter grids and for the five sort tabs, so
 * onSelectionChanged, onSelectionChanged2 and onClick are called back by those views.
 */
class SearchArticleFragment : BaseViewModelFragment<SearchArticleFragmentBinding, SearchDynamicAllViewMode>(),
SearchFiltStarAdapter.OnItemContentClickListener,SearchFiltDirectionAdapter.OnItemDirtionClickListener,View.OnClickListener {

    private var starAdapter: SearchFiltStarAdapter? = null
    private var directionAdapter:SearchFiltDirectionAdapter? = null
    var articleAdapter: MultiArticleAdapter? = null
    var successCallback:SuccessCallback?=null
    private lateinit var mIntentType: SearchTypeEnum
    private var searchContext: String? = null
    var searchKeyword: String? = null
    /**
     * One-based page index sent as "current"; set back to 1 before each fresh search and
     * incremented before each load-more request.
     */
    var pageNumber = 1
    /**
     * Sort code from 0 to 4, set by onClick and sent as "sort".
     */
    private var sortType=0
    /**
     * Changed only by onSelectionChanged and onSelectionChanged2, so each request uses the last
     * selections the adapters reported.
     */
    private var starList: List<String> = ArrayList()
    private var directionList: List<String> = ArrayList()

    fun showFilterPanel() {
        binding?.clFilter?.visibility= View.VISIBLE
        binding?.layoutTab?.viewLine?.visibility = View.INVISIBLE
        binding?.shadowView?.visibility = View.VISIBLE
    }

    fun hideFilterPanel() {
        binding?.clFilter?.visibility= View.INVISIBLE
        binding?.layoutTab?.viewLine?.visibility = View.VISIBLE
        binding?.shadowView?.visibility = View.INVISIBLE
    }

    /**
     * Puts the tab row back in its unselected state (no tab selected, panel hidden, filter label
     * and icon in their closed look) so the caller can then mark exactly one tab.
     */
    private fun resetTabSelection() {
        clearTabSelection()
        hideFilterPanel()
        binding?.layoutTab?.tvFilter?.setTextColor(ContextCompat.getColor(requireContext(), R.color.L))
        binding?.layoutTab?.ivFliter?.setImageResource(R.mipmap.va)
    }

    private fun clearTabSelection() {
        binding?.layoutTab?.rbHome?.isSelected = false
        binding?.layoutTab?.rbNewUp?.isSelected = false
        binding?.layoutTab?.rbLooks?.isSelected = false
        binding?.layoutTab?.rbComments?.isSelected = false
        binding?.layoutTab?.rbCollections?.isSelected = false
    }
   override fun initViews(){
       // The keys read here match the companion constants, so the fragment must be created through
       // newInstance or with the same arguments; with no type argument the non-null cast throws.
       searchContext =  arguments?.getString("searchContext")
       mIntentType = arguments?.getSerializable("TAG_SEARCH_TYPE") as SearchTypeEnum
       binding?.layoutTab?.let {
           it.rbHome.isSelected = true
           it.rbHome.setDebouncedClickListenerWithDefaults(listener = this)
           it.rbNewUp.setDebouncedClickListenerWithDefaults(listener = this)
           it.rbLooks.setDebouncedClickListenerWithDefaults(listener = this)
           it.rbComments.setDebouncedClickListenerWithDefaults(listener = this)
           it.rbCollections.setDebouncedClickListenerWithDefaults(listener = this)
       }
       //空白处拦截触摸事件
       binding?.clFilter?.setDebouncedClickWithDefaults {
           binding?.recyclerview?.isClickable = true
           binding?.recyclerview?.isFocusable = true
       }
       //重置按钮被点击
       binding?.llReservation?.setDebouncedClickWithDefaults {
           // Only clears what the grids show as selected; the fields used in requests change only
           // when the adapters report a new selection.
           starAdapter?.selectedList?.clear()
           directionAdapter?.selectedItems?.clear()
           starAdapter?.notifyDataSetChanged()
           directionAdapter?.notifyDataSetChanged()
       }
           //执行筛选按钮被点击
       binding?.llDetrice?.setDebouncedClickWithDefaults {
           // Applying filters closes the panel and restarts from page 1 so results from before the
           // filter change are not mixed in.
           hideFilterPanel()
           reloadFirstPage()
       }
       binding?.shadowView?.setDebouncedClickWithDefaults {
           hideFilterPanel()
       }
       // Long-article searches get no filter entry at all, so the panel can't be opened for them.
       if (mIntentType == SearchTypeEnum.LONG_ARTICLE){
           binding?.layoutTab?.llFilter?.visibility = View.GONE
       }
       binding?.layoutTab?.llFilter?.setDebouncedClickWithDefaults{
           // The panel's current visibility decides the toggle, and the filter label colour and
           // icon are switched to match.
           val isVisible = binding?.clFilter?.visibility == View.VISIBLE
           if(!isVisible){
               showFilterPanel()
               binding?.layoutTab?.tvFilter?.setTextColor(ContextCompat.getColor(requireContext(),R.color.Q))
               binding?.layoutTab?.ivFliter?.setImageResource(R.mipmap.wa)
           }else{
               hideFilterPanel()
               binding?.layoutTab?.tvFilter?.setTextColor(ContextCompat.getColor(requireContext(),R.color.L))
               binding?.layoutTab?.ivFliter?.setImageResource(R.mipmap.va)
           }

       }

       // Starts the fetch of filter options; the observer below fills both grids when they arrive.
       viewModel.loadXingZuoAndDirection()
       //筛选数据填充
       viewModel.xingZuoAndDirection.observe(this) { respones ->
           starAdapter?.updateData(respones.xingzuo)
           // Observed with the fragment itself as owner, not its view lifecycle; the safe calls
           // skip the update if an adapter has not been created yet.
           directionAdapter?.updateData(respones.direction)
       }

   }
    /**
     * Builds the JSON search body: a fixed page size of 10 and listType 2, plus the page, search
     * text, sort code and the two filter lists under the "direction" and "constellation" keys.
     */
    private fun buildRequestBody(page: Int, searchCriteria: String,sort : Int,direction: List<String>,constellation: List<String>): RequestBody {
        val map: MutableMap<String, Any> = HashMap()
        map["current"] = page
        map["size"] = 10
        map["listType"] = 2
        map["searchCriteria"] = searchCriteria
        map["sort"] = sort
        map["direction"] = direction
        map["constellation"] = constellation

        return BaseViewModel.createRequestBody(map)
    }

    override  fun initView(){
        // Both filter grids use four columns and start with empty mutable lists that updateData
        // fills later.
        binding?.rvStar?.layoutManager = GridLayoutManager(requireContext(), 4)
        starAdapter = SearchFiltStarAdapter(requireContext(), emptyList<String>().toMutableList(), this)
        binding?.rvStar?.adapter = starAdapter
        binding?.rvDirection?.layoutManager = GridLayoutManager(requireContext(), 4)
        directionAdapter = SearchFiltDirectionAdapter(requireContext(), emptyList<String>().toMutableList(), this)
        binding?.rvDirection?.adapter = directionAdapter
        // Sends the first-page request as soon as the view is set up, with empty filters and sort
        // 0 unless those fields were already changed.
        val requestBody = buildRequestBody(pageNumber,searchContext ?: "",sortType,starList,directionList)
        viewModel.searchArticles(requestBody)
        //文章列表数据填充
        viewModel.articleList.observe(viewLifecycleOwner){ response ->
            response?.additional?.let { articleAdapter?.setSelectedIds(it) }
            // Ends the footer loading state for every response, whether it is a first page or a
            // later one.
            binding?.smart2?.finishLoadMore()
            // Page 1 means a fresh search, so the list is replaced and the caller's
            // successCallback is told; later pages are appended.
            if (pageNumber == 1) {
                successCallback?.onSuccess()
                //判空
                if (response?.records.isNullOrEmpty()) {
                    articleAdapter?.setList(emptyList()) // 清空列表，触发 emptyView 显示
                    // Builds the empty-state view on each empty first-page result, with a fixed
                    // image and message, and turns off load-more so an empty search can't page.
                    val emptyView =
                        LayoutInflater.from(context)
                            .inflate(R.layout.F2, null)
                    val ivEmptyPhp =
                        emptyView.findViewById<ImageView>(R.id.r6)
                    val tvErrorInfo = emptyView.findViewById<TextView>(R.id.nl)
                    ivEmptyPhp.setImageResource(R.mipmap.Cd)
                    tvErrorInfo.text = "暂时还没有文章哦~"
                    articleAdapter?.setEmptyView(emptyView)
                    binding?.smart2?.setEnableLoadMore(false)
                } else {
                    // Not null here: the check above returned false, so both response and records
                    // exist.
                    articleAdapter?.setList(response?.records!!) // 有数据：正常设置
                    binding?.smart2?.setEnableLoadMore(true)
                }
            } else {
                // A later page with null records adds nothing, but pageNumber stays advanced.
                response?.records?.let { articleAdapter?.addData(it) }
            }
        }

        binding?.recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
        articleAdapter = MultiArticleAdapter { article, type, isCollect ->
            articleItemClick(article,type,isCollect)
        }
        binding?.recyclerview?.adapter = articleAdapter
        // Increments pageNumber before building the body, so after page 1 the next pull asks for
        // page 2 with the same search text, sort and filters.
        binding?.smart2?.setOnLoadMoreListener {
            pageNumber++
            val requestBody = buildRequestBody(pageNumber,searchContext ?: "",sortType,starList,directionList)
            viewModel.searchArticles(requestBody)
        }
        binding?.smart2?.setEnableRefresh(false) // 禁用下拉刷新
        binding?.smart2?.setEnableLoadMore(true) // 启用上拉加载更新
        // Feeds article action updates from elsewhere into this list's adapter while the view is
        // alive.
        ArticleActionUpdateUtils.observeArticleAction(viewLifecycleOwner) { model ->
            articleAdapter?.let { ArticleActionUpdateUtils.applyArticleAction(it, model) }
        }
    }

    /**
     * Shared by tab clicks and the apply-filter button: resets paging so the observer treats the
     * response as a new list.
     */
    private fun reloadFirstPage() {
        pageNumber = 1
        val requestBody = buildRequestBody(pageNumber,searchContext ?: "",sortType,starList,directionList)
        viewModel.searchArticles(requestBody)
    }

    /**
     * 查看文章
     */
    fun articleItemClick(model: ArticleResponse.Article, type:Int, isCollect:Boolean) {
        // type is the item's position in the list.
        val bundle = ArticleIntentBundle(
            articleId = model.id,
            articleUserId = model.userId,
            shortOrLongArticle = model.shortOrLongArticle,
            position = type,
        )
        // Passes id, author id, article kind and list position to the detail screen.
        ArticleDetailActivity.launch(requireContext(), bundle)
    }

    override fun getLayoutId2() = R.layout.L5

    /**
     * Called by the first grid's adapter with its current selection; the list is stored for the
     * next request, which is not sent here.
     */
    override fun onSelectionChanged(filtList: List<String>) {
        starList = filtList
    }

    /**
     * Called by the second grid's adapter; stored the same way and only sent when a reload or
     * load-more happens.
     */
    override fun onSelectionChanged2(filtList: MutableList<String>) {
        directionList = filtList
    }

    override fun onClick(v: View?) {
        // Each branch clears every tab, marks one, sets its sort code and reloads page 1; a click
        // from any other view id does nothing.
        when (v?.id) {
            // 主页（综合）
            R.id.je -> {
                resetTabSelection()
                binding?.layoutTab?.rbHome?.isSelected = true
                sortType = 0 // 按综合排序
                reloadFirstPage()
            }

            // 最新上传
            R.id.le -> {
                resetTabSelection()
                binding?.layoutTab?.rbNewUp?.isSelected = true
                sortType = 1 // 按最新上传排序
                reloadFirstPage()
            }

            // 最多浏览
            R.id.ke -> {
                resetTabSelection()
                binding?.layoutTab?.rbLooks?.isSelected = true
                sortType = 2 // 按最多浏览排序
                reloadFirstPage()
            }

            // 最多评论
            R.id.ie -> {
                resetTabSelection()
                binding?.layoutTab?.rbComments?.isSelected = true
                sortType = 3 // 按最多评论排序
                reloadFirstPage()
            }

            // 最多收藏
            R.id.he -> {
                resetTabSelection()
                binding?.layoutTab?.rbCollections?.isSelected = true
                sortType = 4 // 按最多收藏排序
                reloadFirstPage()
            }

        }
    }

    companion object{
        const val searchContextKey = "searchContext"
        const val searchTypeKey = "TAG_SEARCH_TYPE"
        /**
         * Puts the search text and search type under the same keys that initViews reads back.
         */
        fun newInstance(searchContext: String, intentType: SearchTypeEnum): SearchArticleFragment {
            val fragment = SearchArticleFragment()
            val args = Bundle()
            args.putString(searchContextKey, searchContext)
            args.putSerializable(searchTypeKey, intentType)
            fragment.arguments = args
            return fragment
        }

    }

}
