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
    var adapter: WalletHistoryAdapter = WalletHistoryAdapter(mutableListOf())
    var page = 1
    override fun getLayoutResId(): Int {
        return R.layout.f0
    }

    override fun initData() {
        currentViewModel.rechargeRecordLiveData.observe(this){
            binding?.smart?.B()
            binding?.smart?.e()
            // Page 1 replaces the list, which covers both the first load and a pull-to-refresh.
            // Later pages append, so one observer serves both cases.
            if (page == 1) {
                adapter.setList(it)
            } else {
                adapter.addData(it)
            }
        }
        // The first request always uses page 1, so the first result replaces the adapter's empty
        // list.
        currentViewModel.loadRechargeRecord(page)
    }

    override fun showError(isReload: Boolean, errorMsg: String) {
    }

    override fun showEmpty(msg: String) {
        binding?.stateLayout?.y("")
    }

    override fun showLoading2(loadingMsg: String) {
    }

    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding?.smart?.b(true)
        } else {
            binding?.smart?.b(false)
        }
        binding?.stateLayout?.x()
    }

    override fun initView() {
        titleBar?.setTitle("变动记录")
        binding?.recycleview?.adapter=adapter
        binding?.smart?.W(object : OnRefreshLoadMoreListener {
            override fun n0(p0: RefreshLayout) {
                // Resetting to 1 makes the observer replace the list instead of appending to stale
                // data.
                page = 1
                currentViewModel.loadRechargeRecord(page)
            }

            override fun A0(p0: RefreshLayout) {
                // The page number goes up before the request, so the observer sees a page above 1
                // and appends the results.
                page++
                currentViewModel.loadRechargeRecord(page)
            }

        })


    }
}
