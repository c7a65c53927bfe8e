/*
 * Shows the "all_friends" tab as a list of members' chats, ordered with the most recent first.
 * Data moves in two stages. The view model's allFriendsLiveData supplies members, which are sorted
 * by their latest message. The sorted list goes to getLastChatMessage, and chatMessagesLiveData
 * then supplies the rows the adapter renders. A refetch happens on every resume, on a tab-switch
 * event naming this tab, and on any refresh event.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.util.Log
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.SlideAdapter2
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingFragment
import com.evdavo.whitepeachplanet.bean.entity.GlobalStateBean
import com.evdavo.whitepeachplanet.databinding.FragmentAllFriendsBinding
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.entity.ComFromMsg
import com.evdavo.whitepeachplanet.model.entity.RefreshMsg
import com.evdavo.whitepeachplanet.viewmodel.AllFriendsViewMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllFriendsFragment : BaseViewModelLoadingFragment<FragmentAllFriendsBinding, AllFriendsViewMode>() {
    /**
     * Starts empty. Its rows are replaced whenever chatMessagesLiveData emits.
     */
    var adapter = SlideAdapter2(mutableListOf())
    /**
     * Must equal ComFromMsg.strFrom for a tab-switch event to trigger a refetch.
     */
    val tabKey = "all_friends"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here lets events arrive before the view exists.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
       val mAllFriendsLiveData = viewModel.allFriendsLiveData
        // Using viewLifecycleOwner removes this observer when the view is destroyed.
        mAllFriendsLiveData.observe(viewLifecycleOwner) {
            // Most recent conversation first, measured against one shared timestamp
            val currentTimeMillis = System.currentTimeMillis()
            // A member without a last message sorts last. Example: messages 5 s and 60 s old give
            // keys 5000 and 60000, so the 5 s one sorts first. A null list still reaches
            // getLastChatMessage as an empty list.
            val sortedList = it?.sortedBy { Member ->
                currentTimeMillis - (Member.conversation?.lastMessage?.localTime() ?: 0L)
            } ?: emptyList()
            // The result does not come back here. It arrives through chatMessagesLiveData below.
            viewModel.getLastChatMessage(sortedList)
        }
        observeData(viewModel.chatMessagesLiveData) { sortedList ->
            adapter.setList(sortedList)
            // Every row is redrawn, because the whole list may have been reordered.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onLoadingHidden() {
        binding?.stateLayout?.showContent()
    }

    /**
     * 显示 Loading
     */
    override fun onLoadingShown() {
        binding?.stateLayout?.showEmpty(GlobalStateBean.emptyNoContentsData)
    }

    /**
     * 出现错误
     */
    override fun onLoadError(throwable: Throwable) {
    }

    /**
     * MAIN delivery runs the view-model call on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ComFromMsg) {
        if (event.strFrom == tabKey) {

            Log.i(Constants.appName, "切换tab-AllFriendsFragmnet-刷新")
            viewModel.fetchDataAndProcess(tabKey, requireContext())
        }

    }
    /**
     * Refetches on every RefreshMsg, whatever its source. The literal key equals tabKey.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageRefreshEvent(event: RefreshMsg) {
            Log.i(Constants.appName, "新消息-AllFriendsFragmnet")
            viewModel.fetchDataAndProcess("all_friends", requireContext())
    }
    override fun getLayoutId2(): Int {
        return R.layout.fragment_all_friends
    }

    override fun initViews() {
        Log.i(Constants.appName, " initView-AllFriendsFragmnet")

        viewModel.fcreshClientConversations(requireContext())
        adapter.fireVisible = true
        adapter.editMode = true
        // The adapter's flags are set before it is attached to the list view.
        binding?.rlView?.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        Log.i(Constants.appName, " onResume-AllFriendsFragmnet")
        // Each return to the foreground reloads the data.
        viewModel.fetchDataAndProcess(tabKey, requireContext())
    }

    override fun onPause() {
        super.onPause()
        Log.i(Constants.appName, " onPause-AllFriendsFragmnet")
    }
}
