/*
 * Lists groups for the category given by the "code" argument and opens a group's screen when an
 * item is tapped. Pull-to-refresh, load-more and a FreshGroupEvent each ask GroupViewModel for the
 * team list. A single observer of groupListResult applies every result to the adapter. EventBus is
 * registered when initView runs and unregistered in onDestroy.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.adapter.GroupAdapter
import com.evdavo.whitepeachplanet.databinding.FragmentGroupAllBinding
import com.evdavo.whitepeachplanet.`fun`.FreshGroupEvent
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Deprecated("页面修改")
@StabilityInferred(parameters = 0)
class GroupChildFragment : BaseViewModelFragment<FragmentGroupAllBinding, GroupViewModel>() {
    /**
     * Null only when there are no arguments, and a missing key already reads as 0. Every load
     * sends it as code ?: 0.
     */
    var code : Int? = null
    /**
     * Starts empty, and results from groupListResult fill it.
     */
    var adapter = GroupAdapter(arrayListOf())
    var page = 1
    override fun initView(){
        EventBus.getDefault().register(this)
    }
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initData(savedInstanceState: Bundle?) {
        //得到fragment参数
        code = arguments?.getInt("code")
        binding?.recyclerview?.adapter = adapter
        // The clicked item is cast to Group, and its teamId opens GroupActivity.
        adapter.setOnItemClickListener { adapter, view, position ->
            val group : Group = adapter.data[position] as Group
            GroupActivity.start(requireContext(),group.teamId)
        }
        // These listeners move the page counter and request that page of this tab's list.
        // Indicators are finished when groupListResult emits.
        binding?.smart?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page = page + 1
                // Tagged LOAD_MORE, so the observer appends this result.
                viewModel.loadTeamList(RefreshTypeEnum.LOAD_MORE, code ?: 0, "")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // Tagged REFRESH, so the observer replaces the list with this result.
                viewModel.loadTeamList(RefreshTypeEnum.REFRESH, code ?: 0, "")
            }
        })
        val result = viewModel.groupListResult
        // A refresh replaces the list and a load-more appends its page. Both indicators are
        // finished on any result, since one observer serves refresh and load-more.
        result.observe(viewLifecycleOwner, Observer {
                if (it.first == RefreshTypeEnum.REFRESH) adapter.setList(it.second) else adapter.addData(it.second.orEmpty())
                binding?.smart?.finishRefresh()
                binding?.smart?.finishLoadMore()
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_all
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posted the event. Each
     * FreshGroupEvent reloads the list as a refresh.
     */
    @Subscribe
    fun onMessageEvent(freshGroupEvent: FreshGroupEvent) {
        page = 1
        viewModel.loadTeamList(RefreshTypeEnum.REFRESH, code ?: 0, "")
    }


}
