/*
 * Shows the user's blacklist in a pull-to-refresh list with paging and a per-row delete action,
 * backed by MessageViewModel. initData subscribes to four LiveData streams and starts the first
 * load, while initView builds the title bar, the refresh layout and the adapter. Full loads arrive
 * through blackList into updateList, and further pages arrive through blackListMore into
 * appendList. refreshResult tells the refresh layout which spinner to stop. A removal reported
 * through blackRemoved triggers a fresh load rather than an edit to the adapter, and updateList
 * and appendList rely on messageAdapter having been created in initRecyclerView.
 */
package com.evdavo.whitepeachplanet.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.MessageBlackListAdapter
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityMessageBlackListBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.BlackListItemBean
import com.evdavo.whitepeachplanet.model.entity.RefreshResult
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.viewmodel.MessageViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

// 黑名单页面
class MessageBlackListActivity : BaseViewModelActivity<ActivityMessageBlackListBinding, MessageViewModel>() {

    /** RecyclerView 的适配器 */
    lateinit var messageAdapter: MessageBlackListAdapter

    // 布局
    override fun getLayoutResId(): Int = R.layout.activity_message_black_list

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    // 观察数据
    override fun initData() {
        // 黑名单列表
        viewModel.blackList.observe(this) {
            updateList(it)
        }

        // 黑名单更多
        viewModel.blackListMore.observe(this) {
            appendList(it)
        }

        // 刷新结果
        viewModel.refreshResult.observe(this) {
            handleRefreshResult(it)
        }

        // 黑名单移除
        viewModel.blackRemoved.observe(this) {
            // Any emission, true or false, reloads the whole list through reloadOnChange.
            reloadOnChange(it)
        }

        // 加载数据
        viewModel.loadBlackList()
    }

    // 初始化视图
    override fun initView() {
        initTitle()
        initRecyclerView()
    }

    /**
     * Forwards the tapped item to the view model as the adapter's delete callback; this activity
     * picks up the change through the blackRemoved reload.
     */
    private fun deleteClick(item: BlackListItemBean) {
        viewModel.removeFromBlackList(item)
    }

    //       初始化 RecyclerView
    private fun initRecyclerView() {
        getBinding()?.let { binding ->
            binding.refreshLayout.apply {
                setOnRefreshListener(::onRefreshRequested)
                setOnLoadMoreListener(::onLoadMoreRequested)
                // Lets the refresh layout ask for the next page on its own when the list is
                // scrolled to the end, which lands in onLoadMoreRequested.
                setEnableAutoLoadMore(true)
            }

            binding.rvList.apply {
                layoutManager = LinearLayoutManager(context)
                messageAdapter = MessageBlackListAdapter(::deleteClick)
                adapter = messageAdapter
                messageAdapter.setEmptyView(R.layout.layout_empty_view)
                // Reads back the empty layout that was just set and swaps in the
                // blacklist-specific text; the safe calls skip this if the layout or tv_empty is
                // absent.
                messageAdapter.emptyLayout?.findViewById<TextView>(R.id.tv_empty)
                    ?.setText(getString(R.string.empty_black_list))
            }
        }
    }

    private fun initTitle() {
        getBinding()?.title?.let { title ->
            title.tvTitle.text = "黑名单"
            title.llBack.setDebouncedClickWithDefaults { onBackClicked(it) }
        }
    }

    private fun onBackClicked(it: View) = finish()

    //       刷新回调
    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        viewModel.loadBlackList(RefreshTypeEnum.REFRESH)
    }

    //       加载更多回调
    private fun onLoadMoreRequested(refreshLayout: RefreshLayout) {
        viewModel.loadBlackList(RefreshTypeEnum.LOAD_MORE)
    }

    //       处理刷新结果
    private fun handleRefreshResult(refreshResult: RefreshResult) {
        when (refreshResult.refreshTypeEnum) {
            RefreshTypeEnum.REFRESH -> getBinding()?.refreshLayout?.finishRefresh()
            RefreshTypeEnum.LOAD_MORE -> {
                // Ends the load-more state with no delay and as a success; noMoreData is the
                // negation of hasMore, so hasMore = false turns off further paging in the layout.
                getBinding()?.refreshLayout?.finishLoadMore(0, true, !refreshResult.hasMore)
            }
        }
    }

    //       处理数据变更
    private fun reloadOnChange(removed: Boolean) {
        // The removed flag is not read; the list reloads with the view model's default load type,
        // the same call as the first load in initData.
        viewModel.loadBlackList()
    }

    //       更新列表
    private fun updateList(list: List<BlackListItemBean>?) {
        // Whole-list results go through setList, and a null list is passed straight through.
        messageAdapter.setList(list)
    }

    //       追加列表
    private fun appendList(list: List<BlackListItemBean>) {
        messageAdapter.addData(list)
    }
}
