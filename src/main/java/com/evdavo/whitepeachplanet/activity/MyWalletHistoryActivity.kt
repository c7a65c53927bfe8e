/*
 * Shows a paged list of recharge records. The pull-to-refresh layout either resets to page 1 or
 * advances the page, then asks MyWalletModel for that page. The observer on
 * rechargeRecordsLiveData ends both the refresh and load-more animations, then replaces or appends
 * the list. The page field is shared between the listener and the observer, so it must be updated
 * before each request is made.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.WalletHistoryAdapter
import com.evdavo.whitepeachplanet.databinding.ActivityMyWalletHistoryBinding
import com.evdavo.whitepeachplanet.viewmodel.MyWalletModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import evdavo.taobaibai.base.basemvvm.BaseLoadingActivity

/**
 * 钱包历史页面
 */
class MyWalletHistoryActivity: BaseLoadingActivity<ActivityMyWalletHistoryBinding, MyWalletModel>(){
    var adapter: WalletHistoryAdapter = WalletHistoryAdapter(arrayListOf())
    /**
     * Page 1 means the next result replaces the adapter's contents; any higher value, such as 2
     * after one load-more, means it is appended.
     */
    var page = 1
    override fun getLayoutResId(): Int {
        return R.layout.f0
    }

    override fun initData() {
        currentViewModel.rechargeRecordsLiveData.observe(this){
            binding?.smart?.finishRefresh()
            binding?.smart?.finishLoadMore()
            if (page == 1) {
                adapter.setList(it)
            } else {
                adapter.addData(it)
            }
        }
        // This is the initial request for page 1; later pages are requested only from the refresh
        // layout's listener.
        currentViewModel.rechargeRecord(page)
    }

    override fun showError(isReload: Boolean, errorMsg: String) {
    }

    override fun showEmpty(msg: String) {
        binding?.stateLayout?.showEmpty("")
    }

    override fun showLoading2(loadingMsg: String) {
    }

    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding?.smart?.setNoMoreData(true)
        } else {
            binding?.smart?.setNoMoreData(false)
        }
        binding?.stateLayout?.showContent()
    }

    override fun initView() {
        titleBar?.setTitle("变动记录")
        binding?.recycleview?.adapter=adapter
        binding?.smart?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                currentViewModel.rechargeRecord(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                currentViewModel.rechargeRecord(page)
            }

        })


    }
}
