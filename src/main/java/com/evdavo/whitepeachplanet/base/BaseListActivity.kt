package com.evdavo.whitepeachplanet.base

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity

/**
 * A titled page holding one pull-to-refresh list. Subclasses supply the adapter, request a page
 * in requestData and pass each loaded page to showData; page 1 replaces the list, later pages
 * append to it.
 */
abstract class BaseListActivity<T, VM : BaseViewModel> : BaseViewModelActivity<ViewDataBinding, VM>() {

    val recyclerView: RecyclerView by lazy {
        RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@BaseListActivity) }
    }

    val refreshLayout: SmartRefreshLayout by lazy {
        SmartRefreshLayout(this).apply {
            addView(recyclerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    lateinit var listAdapter: BaseQuickAdapter<T, *>

    private var page = 1

    protected open val pageSize = 20

    abstract fun createAdapter(): BaseQuickAdapter<T, *>

    abstract fun requestData(page: Int, limit: Int)

    abstract fun loadData()

    open fun getPageTitle(): String = ""

    open fun getTitleText(): String = getPageTitle()

    override fun getLayoutResId(): Int = 0

    /**
     * There is no layout file: the list goes under the title bar, where the base class would
     * inflate the layout.
     */
    override fun setContentView(layoutResID: Int) {
        parentLinearLayout.addView(
            refreshLayout,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun initView() {
        titleBar?.titleTextView?.text = getTitleText()
        listAdapter = createAdapter()
        recyclerView.adapter = listAdapter
        refreshLayout.setOnRefreshListener {
            page = 1
            requestData(page, pageSize)
        }
        refreshLayout.setOnLoadMoreListener {
            requestData(page + 1, pageSize)
        }
    }

    override fun initData() {
        loadData()
        requestData(page, pageSize)
    }

    /**
     * Shows a loaded page; a page shorter than pageSize ends loading more.
     */
    fun showData(list: List<T>) {
        if (refreshLayout.isRefreshing || page == 1 && listAdapter.data.isEmpty()) {
            listAdapter.setList(list)
            page = 1
        } else {
            listAdapter.addData(list)
            page++
        }
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        refreshLayout.setEnableLoadMore(list.size >= pageSize)
    }
}
