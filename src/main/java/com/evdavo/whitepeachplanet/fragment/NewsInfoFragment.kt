/*
 * Shows three child contact lists in a ViewPager2 that changes page only through its TabLayout,
 * and turns incoming chat messages into EventBus posts. initViews builds the pages and tabs.
 * onResume posts a ComFromMsg naming the list on the visible page. initView registers a chat
 * message listener that onDestroyView removes again. Any non-null batch of received messages
 * becomes one RefreshMsg(true) post, and subscribers elsewhere decide what to reload.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseFragment
import com.evdavo.whitepeachplanet.databinding.FragmentNewsInfoBinding
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.model.entity.ComFromMsg
import com.evdavo.whitepeachplanet.model.entity.RefreshMsg
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import org.greenrobot.eventbus.EventBus
import unnamed.ViewPager2Adapter

@StabilityInferred(parameters = 0)
class  NewsInfoFragment :  BaseFragment<FragmentNewsInfoBinding>(){
    /**
     * Titles are indexed by page position, so their order must match the fragments list built in
     * initViews.
     */
    val tabTitles = arrayOf("全部", "挚友", "陌生人")
    var fragments = ArrayList<Fragment>()
    //分别为陌生人 全部好友 亲密好友 群聊
    val strangerType = "stranger"
    val allFriendsType = "all_friends"
    val intimateType = "intimate"
    val groupType = "group"

    override fun getLayoutId2(): Int { return R.layout.v3 }
    
    @SuppressLint("ResourceType")
    override fun initViews() {  
        Log.i(Constants.TAG, "NewsInfoFragment - initView")
        // The order here fixes page positions 0, 1 and 2, which onResume maps to allFriendsType,
        // intimateType and strangerType.
        fragments = ArrayList(arrayOf(
            AllFriendsFragment(),
            IntimatefriendsFragment(),
            StrangerPeoplesFragment()
        ).asList())

        getBinding()?.viewPager?.adapter = ViewPager2Adapter(fragments,requireActivity())
        // With swiping turned off, the page changes only when a tab is selected.
        getBinding()?.viewPager.run {
            this?.setUserInputEnabled(false)
        }
        for( i in tabTitles.indices){
            getBinding()?.tabLayout.run { this?.addTab( getBinding()?.tabLayout?.newTab()!!.setText(tabTitles[i])) }
        }
        // The mediator keeps tabs and pages in step and labels tab i with tabTitles[i].
        TabLayoutMediator(getBinding()?.tabLayout!!, getBinding()?.viewPager!! ) { tab, position ->
            tab.setText(tabTitles[position])
        }.attach()
        getBinding()?.tabLayout?.setTabTextColors(getColorRes(R.color.L), getColorRes(R.color.t1));

        getBinding()?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passing false jumps straight to the page without animating, so tapping tab 2
                // from tab 0 never shows page 1 on the way.
                getBinding()?.viewPager?.setCurrentItem(tab.position, false)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {  }
            override fun onTabReselected(tab: TabLayout.Tab?) {  }
        })
    }
    
    override fun onResume() {
        Log.i(Constants.TAG, "NewsInfoFragment - onResume")
        // Each resume tells the visible list to reload. A null binding or position matches no
        // branch, so nothing is posted.
        when(getBinding()?.viewPager?.currentItem){
            0 -> {  Log.i(Constants.TAG, "newsinfotwo-->allfriends ")
                EventBus.getDefault().post(ComFromMsg(allFriendsType))
            }
            1 -> {  Log.i(Constants.TAG, "newsinfotwo-->intimate ")
                EventBus.getDefault().post(ComFromMsg(intimateType)) }
            2 -> {  Log.i(Constants.TAG, "newsinfotwo-->stranger ")
                EventBus.getDefault().post(ComFromMsg(strangerType)) }
            3 -> {  Log.i(Constants.TAG, "newsinfotwo-->stranger ")
                EventBus.getDefault().post(ComFromMsg(strangerType)) }
        }
        super.onResume()
    }


    /**
     * The listener is kept in a field so that the same instance can be removed in onDestroyView.
     */
    private val messageListener = EMMessageListener { messages -> onMessagesReceived(messages) }

    override fun initView() { 
        EMClient.getInstance().chatManager().addMessageListener(messageListener)

    }

    companion object {

        /**
         * The message contents are ignored: any non-null list, even an empty one, posts exactly
         * one RefreshMsg(true).
         */
        fun onMessagesReceived(messages: MutableList<com.hyphenate.chat.EMMessage>?) {
            if(messages !=null){
                EventBus.getDefault().post(RefreshMsg(true))
                Log.i(Constants.TAG, "handleMsgReceivehandleMsgReceive")
            }
        }
    } 

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        
        // Removing the listener with the view stops message callbacks once this screen's view is
        // gone.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
    }

}
