/*
 * Sets up a vertical RecyclerView layout on the binding and fills groupChats with six fixed
 * SearchGroupChatBean entries, then logs them. The list is a field, so its contents stay with the
 * fragment between calls to initViews.
 */
package com.evdavo.whitepeachplanet.fragment

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.SearchGroupChatFragmentBinding
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.entity.SearchGroupChatBean
import com.evdavo.whitepeachplanet.viewmodel.SearchDynamicAllViewMode

class SearchGroupChatFragment : BaseViewModelFragment<SearchGroupChatFragmentBinding, SearchDynamicAllViewMode>() {

    /**
     * Mutable backing list, which starts empty. initViews refills it.
     */
    var groupChats:MutableList<SearchGroupChatBean> = arrayListOf()
    override fun getLayoutId2(): Int {
        return R.layout.N5
    }

    override fun initViews() {
        // Vertical and not reversed, so the first item is drawn at the top.
        var layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
        mBinding?.rcvView?.layoutManager = layoutManager

        // Clearing first means repeated initViews calls do not pile up entries; without it, a
        // second call would leave twelve.
        groupChats.clear()
        groupChats.add(SearchGroupChatBean("", "回旋镖小组", "小组简介", "1"))
        groupChats.add(SearchGroupChatBean("", "回旋镖小组", "小组简介", "1"))
        groupChats.add(
            SearchGroupChatBean(
                "", "回旋镖小组", "小组简介", "1"))
        groupChats.add(SearchGroupChatBean("", "回旋镖小组", "你的斧头掉了，是这把金斧头，还是那把银斧头",
            "1"
        ))
        groupChats.add(SearchGroupChatBean("", "我是最帅的人没有之一的哦", "小组简介", "1"))
        groupChats.add(SearchGroupChatBean("", "回旋镖小组", "小组简介", "1"))
        // Prints the list through its toString, tagged with Constants.appName.
        Log.i(Constants.appName, "setadapterGroupChat  $groupChats")
    }

    override fun initView() {

    }

}
