/*
 * Shows the conversations of the "intimate" tab in a swipeable list and keeps it current. A reload
 * through viewModel.fetchDataAndProcess with tabKey is triggered on resume, on any RefreshMsg, and
 * on a ComFromMsg whose strFrom is "intimate". The results come back through intimateLiveData,
 * which initViews observes, sorts and pushes into a SlideAdapter2. The fragment registers with the
 * default EventBus in onCreate so that its main-thread subscribers receive those messages, and any
 * swiped-open row is reset on pause and around reloads.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.SlideAdapter2
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingFragment
import com.evdavo.whitepeachplanet.bean.entity.GlobalStateBean
import com.evdavo.whitepeachplanet.databinding.FragmentIntimateFriendsBinding
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.entity.ComFromMsg
import com.evdavo.whitepeachplanet.model.entity.RefreshMsg
import com.evdavo.whitepeachplanet.viewmodel.AllFriendsViewMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IntimatefriendsFragment : BaseViewModelLoadingFragment<FragmentIntimateFriendsBinding, AllFriendsViewMode>() {

    override fun getLayoutId2(): Int = R.layout.k3

    override fun onResume() {
        super.onResume()
        Log.i(Constants.appName," onResume-IntimatefriendsFragment")
        // Reloads every time the fragment returns to the foreground, so the list reflects changes
        // made while another screen was shown.
        viewModel.fetchDataAndProcess(tabKey,requireContext())
    }

    override fun onLoadingShown() {
        binding?.stateLayout?.showEmpty(GlobalStateBean.emptyNoContentsData)
    }

    override fun onLoadError(throwable: Throwable) {
    }

    override fun onLoadingHidden() {
        binding?.stateLayout?.showContent()
    }

    override fun initView() {
    }

    var adapter: SlideAdapter2? = null
    /**
     * Stays true until the first non-empty list arrives; an empty first result leaves it set, so
     * the adapter is created by the first list that actually has rows.
     */
    private var isFirstLoad: Boolean = true
    /**
     * Key passed to the view model on every fetch; ComFromMsg is matched against the same literal.
     */
    val tabKey = "intimate"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before the views exist, lets the @Subscribe methods below receive
        // RefreshMsg and ComFromMsg on the main thread.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: RefreshMsg) {
        Log.i(Constants.appName,"新消息信消息挚友")
        // Closes any swiped-open row before the list is reloaded, so stale open state is not
        // carried onto new rows.
        binding?.rlView?.resetOpenedItem()
        viewModel.fetchDataAndProcess(tabKey,requireContext())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventAllFriend(msg: ComFromMsg) {
        if(msg.strFrom=="intimate"){
            Log.i(Constants.appName,"切换tab intimatefriends")
            viewModel.fetchDataAndProcess(tabKey,requireContext())
            binding?.rlView?.resetOpenedItem()
        }
    }

    override fun initViews() {
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.rlView?.layoutManager = layoutManager
        viewModel.intimateLiveData.observe(viewLifecycleOwner, Observer { rxDatalist ->
            Log.i(Constants.appName, " intimatefriends-" + rxDatalist?.size)
            if (!rxDatalist.isNullOrEmpty()) {
                val currentTime = System.currentTimeMillis()
                // 按最后一条消息时间排序，最新的在前
                val sortedList = rxDatalist.sortedByDescending { it.conversation?.lastMessage?.localTime() }
                if (isFirstLoad) {
                    adapter = SlideAdapter2(sortedList.toMutableList())
                    adapter?.fireVisible = true
                    binding?.rlView?.adapter = adapter
                    isFirstLoad = false
                } else {
                    // Later lists replace the adapter's contents and redraw every row instead of
                    // creating a new adapter.
                    adapter?.setList(sortedList.toMutableList())
                    adapter?.fireVisible = true
                    adapter?.notifyDataSetChanged()
                }
            }else{
                // An empty or null result attaches a fresh empty adapter and posts startEvent on
                // the view model.
                adapter = SlideAdapter2(mutableListOf())
                binding?.rlView?.adapter = adapter
                viewModel.startEvent.postValue(Unit)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        Log.i(Constants.appName," onPause-IntimatefriendsFragment")
        // Leaves no row swiped open once the fragment stops being visible.
        binding?.rlView?.resetOpenedItem()
    }
}
