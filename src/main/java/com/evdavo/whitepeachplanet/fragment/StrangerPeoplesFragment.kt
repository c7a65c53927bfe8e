/*
 * Shows stranger conversations in a swipeable list fed by the view model's strangerLiveData.
 * Fetches start on resume, on any RefreshMsg event, and on ComFromMsg events tagged with fromTag.
 * Each result is sorted by recency, then either installs a new SlideAdapter2 on the first non-null
 * delivery or replaces that adapter's list. Any open swiped row is reset on pause and on event
 * refreshes.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.SlideAdapter2
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingFragment
import com.evdavo.whitepeachplanet.bean.entity.GlobalStateBean
import com.evdavo.whitepeachplanet.databinding.FragmentStrangersBinding
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.entity.ComFromMsg
import com.evdavo.whitepeachplanet.model.entity.EMConversationBean
import com.evdavo.whitepeachplanet.model.entity.RefreshMsg
import com.evdavo.whitepeachplanet.viewmodel.AllFriendsViewMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StrangerPeoplesFragment :
    BaseViewModelLoadingFragment<FragmentStrangersBinding, AllFriendsViewMode>() {
    val fromTag = "stranger"
    /**
     * Stays true until a non-null result builds the adapter, so a null first result leaves
     * creation to a later delivery.
     */
    private var firstLoad2 = true
    var adapter: SlideAdapter2? = null

    override fun getLayoutId2(): Int = R.layout.fragment_strangers
    override fun initViews() {
        binding?.apply {
            rlView.layoutManager = LinearLayoutManager(requireActivity())
        }
    }

    private fun showConversations(result: List<EMConversationBean>?) {
        Log.i(Constants.appName, " stranger-" + result?.size)
        result?.let {
            val currentTime = System.currentTimeMillis();
            // Most recent conversation first
            val sortedData = result.sortedBy { currentTime - (it.conversation?.lastMessage?.localTime() ?: 0L) }
            when (firstLoad2) {
                true -> {
                    adapter = SlideAdapter2(sortedData.toMutableList())
                    adapter?.fireVisible = false
                    binding?.rlView?.adapter = adapter
                    firstLoad2 = false
                }
                false -> {
                    adapter?.setList(sortedData.toMutableList())
                    adapter?.fireVisible = false
                    adapter?.notifyDataSetChanged()

                }
            }
        }
        // Runs even after the list is shown, so an empty refresh both clears the adapter and posts
        // startEvent.
        if (result.isNullOrEmpty()) {
            viewModel.startEvent.postValue(Unit)
        }
    }

    override fun onLoadingShown() {
        // While loading, the state layout shows the empty-content view instead of a spinner.
        binding?.stateLayout?.showEmpty(GlobalStateBean.emptyNoContentsData)
    }

    override fun onLoadingHidden() {
        binding?.stateLayout?.showContent()
    }

    override fun initView() {
        viewModel.strangerLiveData.observe(this) { result ->
            showConversations(result)
        }
    }

    override fun onLoadError(throwable: Throwable) {}

    override fun onResume() {
        super.onResume()
        Log.i(Constants.appName , " onResume-strangerFragment")
        // Refetches on every resume, so returning to this screen reloads the list.
        viewModel.fetchStrangers(requireContext())
    }

    override fun onPause() {
        super.onPause()
        Log.i(Constants.appName, " onPause-strangerFragment")
        binding?.rlView?.resetOpenedItem()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshMsg) {
        Log.i(Constants.appName, "新消息刷新-stranger")
        binding?.rlView?.resetOpenedItem()
        viewModel.fetchStrangers(requireContext())
    }

    /*切换tab,进行刷新数据操作*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventAllFriend(event: ComFromMsg) {
        // Events carrying any other tag are ignored.
        if (event.strFrom == fromTag) {
            Log.i(Constants.appName, "切换tab刷新-消息来源:" + fromTag)
            viewModel.fetchStrangers(requireContext())
            binding?.rlView?.resetOpenedItem()
        }
    }
}
