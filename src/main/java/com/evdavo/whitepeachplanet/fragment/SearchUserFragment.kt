/*
 * Shows paged user search results for a search text passed in the fragment arguments, asking the
 * view model with a page number and text rather than a request body. initViews sets up the list,
 * divider and item clicks. initView requests page 1, observes viewModel.userList and asks for the
 * next page on load-more. handlePageData checks the shared pageIndex to replace the list on page 1
 * and append afterward.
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
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.adapter.SearchUserAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.SearchUserFragmentBinding
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.SearchUserBean
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.DividerItemDecoration
import com.evdavo.whitepeachplanet.viewmodel.SearchDynamicAllViewMode

class SearchUserFragment : BaseViewModelFragment<SearchUserFragmentBinding, SearchDynamicAllViewMode>() {
    private var userAdapter: SearchUserAdapter? = null
    private var searchContext: String? = null
    /**
     * Current page, starting at 1 and increased by one per load-more.
     */
    var pageIndex = 1
    var successCallback: SuccessCallback? = null

    /**
     * Applies one page of users. The search text and the response's additional list are handed to
     * the adapter as keywords before any rows are set.
     */
    private fun handlePageData(pageResult: BasePageData<SearchUserBean>?) {
        Log.i(Constants.appName, "team = $pageResult")
        binding?.smart2?.finishLoadMore()
        userAdapter?.userIdKeyword = searchContext ?: ""
        // A null additional sets the nickname keywords to null rather than keeping older ones.
        userAdapter?.nicknameKeywords = pageResult?.additional?.toMutableList()
        if (pageIndex == 1) {
            // Called only for the first page, even when it is empty.
            successCallback?.onSuccess()
            if (pageResult?.records.isNullOrEmpty()) {
                userAdapter?.setList(arrayListOf())
                // Empty first page: show a placeholder view
                LayoutInflater.from(context).inflate(R.layout.F2, null).apply {
                    val icon = findViewById<ImageView>(R.id.r6)
                    val title = findViewById<TextView>(R.id.nl)
                    icon.setImageResource(R.mipmap.Cd)
                    title.text = "暂时还没有用户哦~"
                    userAdapter?.setEmptyView(this)
                }
                // An empty first page turns off load-more, since no later pages are expected.
                binding?.smart2?.setEnableLoadMore(false)
            } else {
                userAdapter?.setList(pageResult?.records!!.toMutableList())
            }
        } else {
            // Later pages are appended, and a null records list adds nothing.
            pageResult?.records?.let { userAdapter?.addData(it.toMutableList()) }
        }
    }

    override fun initView() {
        // An absent search text is sent as an empty string.
        viewModel.searchUsers(pageIndex, searchContext ?: "")
        viewModel.userList.observe(this, Observer {
            handlePageData(it)
        })
        binding?.smart2?.setOnLoadMoreListener {
            // Incremented before the call, so the response is treated as a later page and
            // appended.
            pageIndex++
            viewModel.searchUsers(pageIndex, searchContext ?: "")
        }
        // Only load-more is used, and pull-to-refresh is off.
        binding?.smart2?.setEnableRefresh(false)
    }

    override fun getLayoutId2() = R.layout.R5

    override fun initViews() {
        // Set by newInstance and also passed to the adapter as the user id keyword in
        // handlePageData.
        searchContext = arguments?.getString(KEY_SEARCH_CONTEXT)
        val layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding?.rcvView?.layoutManager = layoutManager
        userAdapter = SearchUserAdapter(arrayListOf())
        userAdapter?.setOnItemClickListener { adapter, view, position ->
            val userBean = adapter.data[position] as SearchUserBean
            context?.let {
                // Opens the profile with the id as a string, plus whether LoginUtils treats it as
                // the signed-in user.
                AstrologerActivity.start(it,
                    userBean.userId.toString(), LoginUtils.isCurrentUser(userBean.userId))
            }
        }
        binding?.rcvView?.adapter = userAdapter
        binding?.rcvView?.addItemDecoration(
            DividerItemDecoration(requireContext(), 0.5f,
            283F, "#EDEEF2", true))
    }

    companion object {
        const val KEY_SEARCH_CONTEXT = "searchContext"

        /**
         * Stores the search text in the arguments, where initViews reads it.
         */
        fun newInstance(searchContext: String): SearchUserFragment {
            val fragment = SearchUserFragment()
            val args = Bundle()
            args.putString(KEY_SEARCH_CONTEXT, searchContext)
            fragment.arguments = args
            return fragment
        }
    }
}
