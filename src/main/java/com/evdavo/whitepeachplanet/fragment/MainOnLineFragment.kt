/*
 * Shows the home online rooms in a two-column grid with load-more paging, and opens a voice
 * connection as a guest when a room is tapped. initData wires the adapter, the load-more listener
 * and an observer on viewModel.onlineRooms. Each emitted list first sets the footer state, then
 * either replaces or extends the adapter data depending on viewModel.onlineRoomPage. The fragment
 * registers with the default EventBus in onCreate, so a MainRefreshEvent naming this class can
 * scroll the grid to the top and reload.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.connection.ConnectionMainActivity
import com.evdavo.whitepeachplanet.adapter.OnLineRoomAdapter
import com.evdavo.whitepeachplanet.databinding.FragmentMainOnlineBinding
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.HomeOnLineRoom
import com.evdavo.whitepeachplanet.model.entity.MainRefreshEvent
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.evdavo.whitepeachplanet.viewmodel.MainViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import evdavo.taobaibai.net.utils.GsonUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainOnLineFragment : BaseViewModelFragment<FragmentMainOnlineBinding, MainViewModel>() {

    /**
     * Inflated with no parent, so layout parameters declared on the layout's root are not applied;
     * the adapter shows this view when it has no items.
     */
    fun createEmptyView(): View {
        return LayoutInflater.from(context).inflate(R.layout.v4, null)!!
    }

    private fun onRoomItemClick(
        adapterClickMillis: Ref.LongRef,
        onLineRoomAdapter: OnLineRoomAdapter,
        fragment: MainOnLineFragment,
        @Suppress("UNUSED_PARAMETER") adapter: BaseQuickAdapter<*, *>,
        @Suppress("UNUSED_PARAMETER") view: View,
        position: Int
    ) {
        // Ignore clicks within 2 seconds of the previous one
        val currentTimeMillis = System.currentTimeMillis()
        // Debounce example: last accepted click at 10000 ms and a new one at 11500 ms gives 1500 <
        // 2000, so the new click is dropped and the timestamp is kept.
        if (currentTimeMillis - adapterClickMillis.element < 2000) {
            return
        }
        adapterClickMillis.element = currentTimeMillis
        val item = onLineRoomAdapter.getItem(position)
        // Any room handed to this callback is serialized to JSON and passed to
        // ConnectionMainActivity with the GUEST role.
        PageJumpHelper.joinVoiceConnection(item.astrologerUserId, true) { room: AstrologerVoiceRoom ->
            ConnectionMainActivity.launch(
                fragment.requireContext(),
                VoiceConnectionBundle(
                    GsonUtils.toJson(room),
                    VoiceConnectionRole.GUEST
                )
            )
        }
    }

    /**
     * Load-more handler; the RefreshLayout argument is unused, and this call passes true, unlike
     * the calls in initView and scrollToTopAndRefresh.
     */
    private fun onRefreshLoad(fragment: MainOnLineFragment, it: RefreshLayout) {
        fragment.viewModel.loadHomeOnlineRooms(true)
    }

    private fun onRoomListChanged(
        fragment: MainOnLineFragment,
        binding: FragmentMainOnlineBinding,
        onLineRoomAdapter: OnLineRoomAdapter,
        list: List<HomeOnLineRoom>?
    ) {
        fragment.viewModel.launchWithDefaults {
            // The list must not be null. A list of 10 or more ends load-more normally; an empty
            // first page clears the no-more flag; any other case, e.g. 4 items or an empty later
            // page, marks no more data.
            if (list!!.isNotEmpty() && list.size >= 10) {
                binding.smart.finishLoadMore()
            } else if (list.isEmpty() && fragment.viewModel.onlineRoomPage == 1) {
                fragment.binding?.smart?.setNoMoreData(false)
                binding.smart.finishLoadMore()
            } else {
                binding.smart.finishLoadMoreWithNoMoreData()
            }
            // The adapter data is applied 300 ms after the footer state has been set.
            delay(300)
            // The first page replaces the adapter data, later pages are appended
            if (fragment.viewModel.onlineRoomPage == 1) {
                onLineRoomAdapter.setNewInstance(list as MutableList<HomeOnLineRoom>)
            } else {
                onLineRoomAdapter.addData(list)
            }
        }
    }

    /**
     * Clears the no-more-data flag before reloading so that load-more works again after the
     * reload.
     */
    private fun scrollToTopAndRefresh(fragment: MainOnLineFragment) {
        fragment.binding?.rvOnLine?.scrollToPosition(0)
        fragment.binding?.smart?.setNoMoreData(false)
        fragment.viewModel.loadHomeOnlineRooms()
    }

    override fun initView() {
        viewModel.loadHomeOnlineRooms()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        EventBus.getDefault().register(this)
    }

    override fun initData(bundle: Bundle?) {
        val binding = this.binding ?: return
        // Two items per row.
        val linearLayoutManager = GridLayoutManager(requireContext(), 2)
        val onLineRoomAdapter = OnLineRoomAdapter()
        onLineRoomAdapter.setEmptyView(createEmptyView())
        binding.rvOnLine.setLayoutManager(linearLayoutManager)
        binding.rvOnLine.setAdapter(onLineRoomAdapter)
        // With no item animator and a fixed size, replacing or appending data does not animate
        // rows.
        binding.rvOnLine.setItemAnimator(null)
        binding.rvOnLine.setHasFixedSize(true)
        // Holds the last accepted click time across clicks; it starts at 0, so the first click
        // always passes.
        val longRef = Ref.LongRef()
        val fragment = this
        onLineRoomAdapter.setOnItemClickListener { adapter, view, i ->
            onRoomItemClick(longRef, onLineRoomAdapter, fragment, adapter, view, i)
        }
        binding.smart.setOnLoadMoreListener { onRefreshLoad(fragment, it) }
        observeData(viewModel.onlineRooms) { list ->
            onRoomListChanged(fragment, binding, onLineRoomAdapter, list)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.m3
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainRefreshEvent(model: MainRefreshEvent) {
        // Events are matched by simple class name, so only events naming this fragment trigger a
        // refresh.
        if (model.className == MainOnLineFragment::class.java.simpleName) {
            binding?.smart?.closeHeaderOrFooter()
            // Posted to the RecyclerView so the scroll and reload run after the header or footer
            // close call has been made.
            binding?.rvOnLine?.post { scrollToTopAndRefresh(this) }
        }
    }
}
