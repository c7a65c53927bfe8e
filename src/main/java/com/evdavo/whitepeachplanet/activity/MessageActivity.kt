/*
 * initView wires the tab bar to showTab, binds MessageCenter's live counts to it and opens the tab
 * named by the intent; initData then asks for every count. Tab fragments are built lazily, cached
 * by tab value in fragments and swapped into message_container. A ClearMessageCountEvent, handled
 * on the main thread, triggers a narrower count refresh.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityMessageBinding
import com.evdavo.whitepeachplanet.`fun`.ClearMessageCountEvent
import com.evdavo.whitepeachplanet.fragment.MessageAtFragment
import com.evdavo.whitepeachplanet.fragment.MessageConsultFragment
import com.evdavo.whitepeachplanet.fragment.MessageLikeFragment
import com.evdavo.whitepeachplanet.fragment.MessageReplyFragment
import com.evdavo.whitepeachplanet.fragment.MessageSystemFragment
import com.evdavo.whitepeachplanet.model.enums.MessageCenterTypeEnums
import com.evdavo.whitepeachplanet.model.enums.MessageViewEnum
import com.evdavo.whitepeachplanet.utils.shared.MessageCenter
import com.evdavo.whitepeachplanet.view.MessageCountView
import evdavo.taobaibai.base.basemvvm.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息通知: one tab per notice kind (service, replies, @mentions, likes, system) in the order of
 * MessageViewEnum, with the unread counts of MessageCenter on the tabs.
 */
class MessageActivity : BaseActivity<ActivityMessageBinding>() {

    companion object {
        const val TAB_KEY = "tab"

        @JvmStatic
        fun start(context: Context?, tab: Int = MessageViewEnum.SERVICE.type) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, MessageActivity::class.java).putExtra(TAB_KEY, tab))
        }

        @JvmStatic
        fun launch(context: Context) = start(context)
    }

    /**
     * Indexed by the tab value itself, so each MessageViewEnum type must lie between 0 and
     * entries.size - 1.
     */
    private val fragments = arrayOfNulls<Fragment>(MessageViewEnum.entries.size)

    override fun getLayoutResId(): Int = R.layout.W

    override fun isEventBusEnabled(): Boolean = true

    override fun initView() {
        titleBar?.setTitle("消息通知")
            ?.setRightText("设置") { startActivity(Intent(this, MessageSettingActivity::class.java)) }
        val countView = findViewById<MessageCountView>(R.id.message_count_view)
        // Set before performTabClick below, so the initial tab's click already reaches showTab.
        countView.clickCallBack = ::showTab
        MessageCenter.getInstance().observe(this) { countView.bindCounts(it) }
        // With no tab extra, the SERVICE tab opens.
        countView.performTabClick(intent.getIntExtra(TAB_KEY, MessageViewEnum.SERVICE.type))
    }

    override fun initData() {
        MessageCenter.getInstance().refreshCounts(MessageCenterTypeEnums.ALL)
    }

    private fun showTab(tab: Int) {
        // A cached fragment is reused. SERVICE and any unlisted value fall to
        // MessageConsultFragment, so SERVICE.type builds a consult fragment once and reuses it
        // afterwards.
        val fragment = fragments[tab] ?: when (tab) {
            MessageViewEnum.REPLY.type -> MessageReplyFragment()
            MessageViewEnum.AT.type -> MessageAtFragment()
            MessageViewEnum.LIKE.type -> MessageLikeFragment()
            MessageViewEnum.NOTICE.type -> MessageSystemFragment()
            else -> MessageConsultFragment()
        }.also { fragments[tab] = it }
        // replace drops whatever fragment the container held. commit runs asynchronously and
        // throws if state was already saved.
        supportFragmentManager.beginTransaction().replace(R.id.message_container, fragment).commit()
    }

    /**
     * A tab read its notices (the server then clears their count): refresh the counts shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearMessageCount(event: ClearMessageCountEvent) {
        // Refreshes only MESSAGE_COUNT, not ALL as initData does.
        MessageCenter.getInstance().refreshCounts(MessageCenterTypeEnums.MESSAGE_COUNT)
    }
}
