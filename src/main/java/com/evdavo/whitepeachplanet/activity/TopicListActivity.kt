/*
 * Shows a list of topics that can be pulled to refresh and scrolled to load more, backed by
 * TopicViewModel. initView wires the back button, item taps that open TopicDetailActivity, and the
 * refresh layout's callbacks to viewModel.reRefresh and loadMore, then asks for the first page.
 * initData observes topicListLiveData, whose pair either replaces or extends the one shared
 * adapter's items. It then closes whichever refresh or load-more indicator matches that result.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.TopicListAdapter
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.TopicActivityLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.viewmodel.TopicViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TopicListActivity : BaseViewModelActivity<TopicActivityLayoutBinding, TopicViewModel>() {
    val adapter = TopicListAdapter()
    override fun getLayoutResId(): Int {
        return R.layout.topic_activity_layout
    }

    /** The layout's own title bar (back) stands in for the base one. */
    override fun hasTitleBar() = false

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // first: whether the list is replaced, second: the loaded items
        viewModel.topicListLiveData.observe(this){
            // A true flag means the result came from a refresh, so the old items are dropped and
            // the list is replaced rather than extended.
            if(it.first){
                adapter.getItems().clear()
            }
            // With 20 items shown, a load-more result of (false, 10 items) leaves 30 items, while
            // a refresh result of (true, 10 items) leaves 10.
            adapter.getItems().addAll(it.second)
            // The whole list is redrawn after every change, which is why the lint warning is
            // suppressed on this method.
            adapter.notifyDataSetChanged()
            // The same flag picks the indicator to close, so the refresh indicator ends only for
            // refresh results and the load-more indicator only for appended pages.
            if(it.first){
                binding?.smart?.finishRefresh()
            }else{
                binding?.smart?.finishLoadMore()
            }
        }
    }

    override fun initView() {
        binding?.backImg?.setDebouncedClickWithDefaults{
            finish()
        }
        binding?.topicRv?.let {
            adapter.setItemClickListener {
                // Here `it` is the tapped position, used as an index into the adapter's items, not
                // the RecyclerView from the enclosing let.
                TopicDetailActivity.start(this,adapter.getItems()[it].id)
            }
            it.adapter = adapter
        }
        binding?.smart?.let {
            it.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.loadMore()

                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.reRefresh()
                }
            })
        }
        // The first page is requested only after the listeners are attached.
        viewModel.reRefresh()
    }
}
