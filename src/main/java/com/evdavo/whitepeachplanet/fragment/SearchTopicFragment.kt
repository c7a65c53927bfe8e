/*
 * Shows paged topic search results for a search text passed in through the fragment arguments.
 * initViews reads that text and wires up the list and item clicks. initView sends the first
 * request, observes viewModel.topicList, and on load-more increases pageIndex and requests again.
 * Every response goes through handlePageData, which checks the shared pageIndex to either replace
 * the list (page 1) or append to it.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.TopicDetailActivity
import com.evdavo.whitepeachplanet.adapter.SearchTopicAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.SearchTopicFragmentBinding
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.SearchTopicBean
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.evdavo.whitepeachplanet.viewmodel.SearchDynamicAllViewMode
import okhttp3.RequestBody

class SearchTopicFragment : BaseViewModelFragment<SearchTopicFragmentBinding, SearchDynamicAllViewMode>() {
    private var topicAdapter: SearchTopicAdapter? = null
    private var searchContext: String? = null
    /**
     * Page number sent as "current". It starts at 1 and grows by one per load-more, so after two
     * load-mores it is 3 and handlePageData appends.
     */
    var pageIndex = 1
    /**
     * Notified only when a first-page response arrives, whether or not it has records.
     */
    var successCallback: SuccessCallback? = null

    /**
     * Applies one page response to the adapter. A non-null additional list becomes the adapter's
     * keywords, while a null one leaves earlier keywords in place.
     */
    private fun handlePageData(pageResult: BasePageData<SearchTopicBean>?) {
        Log.i(Constants.appName, "team = $pageResult")
        pageResult?.additional?.let { topicAdapter?.keywords = it.toMutableList() }
        // Ends the load-more spinner on every response, including first and empty pages.
        binding?.smart2?.finishLoadMore()
        if (pageIndex == 1) {
            successCallback?.onSuccess()
            if (pageResult?.records.isNullOrEmpty()) {
                topicAdapter?.setList(arrayListOf())
                // Empty first page: show a placeholder view
                LayoutInflater.from(context).inflate(R.layout.F2, null).apply {
                    val icon = findViewById<ImageView>(R.id.r6)
                    val title = findViewById<TextView>(R.id.nl)
                    icon.setImageResource(R.mipmap.Cd)
                    title.text = "暂时还没有话题哦~"
                    topicAdapter?.setEmptyView(this)
                }
                // With no first-page records there is nothing further to page through, so
                // load-more is turned off.
                binding?.smart2?.setEnableLoadMore(false)
            } else {
                topicAdapter?.setList(pageResult?.records!!.toMutableList())
            }
        } else {
            // Later pages are appended, and a null records list adds nothing.
            pageResult?.records?.let { topicAdapter?.addData(it.toMutableList()) }
        }
    }

    override fun initView() {
        val body = buildRequestBody(pageIndex, searchContext ?: "")
        viewModel.searchTopics(body)
        // Observation is tied to this fragment's lifecycle.
        viewModel.topicList.observe(this, Observer {
            handlePageData(it)
        })
        binding?.smart2?.setOnLoadMoreListener {
            // The index is raised before the request, so handlePageData treats the response as a
            // later page.
            pageIndex++
            val body = buildRequestBody(pageIndex, searchContext ?: "")
            viewModel.searchTopics(body)
        }
        // Only load-more paging is offered, and pull-to-refresh is off.
        binding?.smart2?.setEnableRefresh(false)
    }

    /**
     * Builds the search request map with current as the page, size fixed at 10 and searchCriteria
     * as the text. For example, page 2 of "abc" gives current=2, size=10, searchCriteria=abc.
     */
    private fun buildRequestBody(pageIndex: Int, search: String): RequestBody =
        BaseViewModel.createRequestBody(HashMap<String, Any>().apply {
            this["current"] = pageIndex
            this["size"] = 10
            this["searchCriteria"] = search
        })

    override fun getLayoutId2() = R.layout.Q5

    override fun initViews() {
        // Reads the text stored by newInstance. It is null when the fragment was made without
        // arguments.
        searchContext = arguments?.getString(KEY_SEARCH_CONTEXT)
        val layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding?.rcvView?.layoutManager = layoutManager
        topicAdapter = SearchTopicAdapter(mutableListOf())
        topicAdapter?.setOnItemClickListener { _, view, position ->
            val topicBean = topicAdapter?.data?.get(position)
            topicBean?.let { TopicDetailActivity.start(requireContext(), it.id) }
        }
        binding?.rcvView?.adapter = topicAdapter
    }

    companion object {
        const val KEY_SEARCH_CONTEXT = "searchContext"

        /**
         * Puts the search text in the arguments so initViews can read it back under
         * KEY_SEARCH_CONTEXT.
         */
        fun newInstance(searchContext: String): SearchTopicFragment {
            val fragment = SearchTopicFragment()
            val args = Bundle()
            args.putString(KEY_SEARCH_CONTEXT, searchContext)
            fragment.arguments = args
            return fragment
        }
    }
}
