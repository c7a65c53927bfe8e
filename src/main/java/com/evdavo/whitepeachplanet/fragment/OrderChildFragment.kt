/*
 * Shows one paged order list, filtered by the status and user role passed in the arguments. It
 * loads through OrderViewModel and reloads when an EventBus RefreshEvent carries a matching
 * status. initViews reads the arguments, wires the adapter, pull-to-refresh and load-more, and
 * observes the view model's first-page and more-page results. refresh and loadFirstPage reset page
 * to 1 before asking the view model. refreshPending marks a first-page request that has produced
 * no result yet: refresh sets it when no view model exists, initView runs the load when it is set,
 * and the first-page observer clears it whether the load succeeded or failed.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.OrderDetailActivity
import com.evdavo.whitepeachplanet.adapter.OrderAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingFragment
import com.evdavo.whitepeachplanet.bean.entity.GlobalStateBean
import com.evdavo.whitepeachplanet.databinding.FragmentGroupAllBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.bindGlobalState
import com.evdavo.whitepeachplanet.model.entity.OrderListItem
import com.evdavo.whitepeachplanet.model.event.RefreshEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.OrderViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@StabilityInferred(parameters = 0)
class OrderChildFragment : BaseViewModelLoadingFragment<FragmentGroupAllBinding, OrderViewModel>() {

    /**
     * This is the order status from the arguments, and also the value that RefreshEvent.status
     * must equal for this list to reload.
     */
    var status = 0
    var refreshPending = false  // 标记是否有刷新请求等待

    /**
     * The adapter starts with an empty list and is filled only by the two observers in initViews.
     */
    var adapter = OrderAdapter(arrayListOf())
    /**
     * The page number is 1-based. It is raised before each load-more and stepped back when that
     * load fails.
     */
    var page = 1
    /** 用户角色，从 Arguments 中获取，用于列表项的角色区分 */
    var userRole = ""

    override fun onLoadingShown() {
        getBinding()?.stateLayout?.apply {
            showEmpty(GlobalStateBean.emptyNoOrderData.apply { this.bias = 0.4f })
        }
    }

    override fun onLoadError(throwable: Throwable) {
        getBinding()?.stateLayout?.apply {
            showError(GlobalStateBean.errorNoOrderData)
        }
    }

    override fun onLoadingHidden() {
        getBinding()?.stateLayout?.apply {
            showContent()
        }
    }


    override fun initView() {
        // 初始显示空态（避免未加载时空白）
        getBinding()?.stateLayout?.apply {
            // The bias of 0.4f is set on the empty-state bean just before it is shown.
            showEmpty(GlobalStateBean.emptyNoOrderData.apply { this.bias = 0.4f })
        }

        // 检查是否有待处理的刷新请求（在 ViewModel 准备好后立即加载）
        if (refreshPending) {
            // This runs the load that initViews or refresh marked as pending.
            loadFirstPage()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册 EventBus
        EventBus.getDefault().register(this)
    }

    /**
     * 加载第一页数据（重置分页）
     */
    fun loadFirstPage() {
        page = 1
        viewModel.loadOrderList(page, LoginUtils.userId.toLong(), status, userRole)
    }
    /**
     * 公开的刷新方法
     * 重置页码并重新请求数据
     */
    fun refresh() {
        // Without a view model the request is deferred rather than dropped.
        if (hasViewModel()) {
            page = 1
            viewModel.loadOrderList(page, LoginUtils.userId.toLong(), status, userRole)
        } else {
            // ViewModel 未准备好，标记等待刷新，在 initView 中执行
            refreshPending = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 注销 EventBus
        EventBus.getDefault().unregister(this)
    }
    /**
     * 接收刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshEvent) {
        // 检查是否是当前 Fragment 需要刷新（通过 status 值匹配）
        // 只有在没有待处理刷新时才执行，避免重复请求
        if (event.status == status && !refreshPending) {
            refresh()
        }
    }
    override fun getLayoutId2(): Int = R.layout.h3


    override fun initViews() {
        // 标记有初始刷新请求待处理
        refreshPending = true
        // The guard is needed because onCreate may already have registered this instance, and
        // EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // getInt gives 0 when the key is absent. The !! throws only when no arguments bundle is
        // set at all.
        status = arguments?.getInt("status")!!
        // 获取用户角色（从 Fragment Arguments 传入）
        userRole = arguments?.getString("userRole").toString()
        // Because of toString, a missing role arrives here as the text "null", and that text is
        // then passed to the adapter and to every load.
        adapter.role = userRole
        getBinding()?.recyclerview?.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as OrderListItem
            // Only items with an orderId open the detail screen, but every clicked item is marked
            // read and its row is redrawn.
            item.orderId?.let {
                OrderDetailActivity.startWithRole(requireContext(), it, userRole)
            }
            item.setRead()
            adapter.notifyItemChanged(position)
        }

        getBinding()?.smart?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, after page 1, load-more asks for page 2. If that load fails, the
                // observer sets page back to 1, so the next attempt asks for page 2 again.
                page++
                viewModel.loadOrderList(page, LoginUtils.userId.toLong(), status, userRole)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.loadOrderList(page, LoginUtils.userId.toLong(), status, userRole)

            }
        })
//        初始化状态管理器绑定
        getBinding()?.stateLayout?.apply {
            // A debounced click on the view found by id in the error layout reloads the list from
            // page 1.
            onError { data ->
                bindGlobalState(data)
                findViewById<View>(R.id.mj).setDebouncedClickWithDefaults {
                    loadFirstPage()
                }
            }
        }
        // 订阅第一页数据
        viewModel.firstPageOrders.observe(viewLifecycleOwner) { (isSuccess, orders) ->
            refreshPending = false  // 标记刷新完成（成功或失败都要清除标记）
            getBinding()?.smart?.finishRefresh(isSuccess)  // 刷新完成（成功/失败都收口）

            // 设置数据
            adapter.setList(orders)
        }

        // 订阅加载更多数据
        viewModel.morePageOrders.observe(viewLifecycleOwner) { (isSuccess, orders) ->
            getBinding()?.smart?.finishLoadMore(0, isSuccess, isSuccess && orders.isEmpty())  // 加载更多完成（成功/失败都收口）
            // finishLoadMore above gets zero delay and reports no more data only when a successful
            // load returned an empty list. A failed load steps the page back instead.
            if (!isSuccess) page--

            adapter.addData(orders)
        }
    }

}
