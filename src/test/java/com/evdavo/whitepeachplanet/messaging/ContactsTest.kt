package com.evdavo.whitepeachplanet.messaging

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.databinding.RecycleItemSlideMenu2Binding
import com.evdavo.whitepeachplanet.fragment.AddressBookFragment
import com.evdavo.whitepeachplanet.fragment.AllFriendsFragment
import com.evdavo.whitepeachplanet.fragment.IntimatefriendsFragment
import com.evdavo.whitepeachplanet.fragment.NewsAndAddressFragment
import com.evdavo.whitepeachplanet.fragment.NewsInfoFragment
import com.evdavo.whitepeachplanet.fragment.StrangerPeoplesFragment
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_ID
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_NAME
import com.hyphenate.chat.EMClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The Messages tab's conversations and contacts lists. */
@RunWith(AppTestRunner::class)
class ContactsTest {
    /** The contacts list, reached by a finger on its tab, shows the people who follow me and whom I follow, one without a birthday drawn too. */
    @Test
    fun theContactsTabListsMutualFollowersOnly() {
        val phone = TestSession.newPhone()
        val me = MessagingTestKit.loginAs(phone)
        val friend = MessagingTestKit.loginAs()
        MessagingTestKit.follow(me)
        MessagingTestKit.loginAs(phone)
        MessagingTestKit.follow(friend)
        MessagingTestKit.follow(STAR_ID)

        val main = MessagingTestKit.messagesTab()
        TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<NewsAndAddressFragment>().firstOrNull()?.binding }
        ConsultTestKit.tapWord(main.window.decorView, "通讯录")
        val contacts = TestSession.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<NewsAndAddressFragment>().first()
                .childFragmentManager.fragments.filterIsInstance<AddressBookFragment>().firstOrNull()?.takeIf { it.contacts.isNotEmpty() }
        }

        assertEquals(listOf(friend), contacts.contacts.map { it.userId })
        ConsultTestKit.row(contacts.vb!!.rlView, 0)
    }

    /** Whether the backend counts a message from [from] to [to] today. */
    private fun wrote(from: String, to: String) =
        ConsultTestKit.backendRows("msgDays").any { it.getString("fromUserId") == from && it.getString("toUserId") == to }

    /** The name shown on each drawn row of a conversation list. */
    private fun drawnNames(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        DataBindingUtil.getBinding<RecycleItemSlideMenu2Binding>(ConsultTestKit.row(list, it))!!.tvNames.text.toString()
    }

    /** A user who wrote me and whom I wrote back shows, drawn, in all, close friends and strangers. */
    @Test
    fun eachConversationTabDrawsItsRows() {
        val phone = TestSession.newPhone()
        val me = MessagingTestKit.loginAs(phone)
        MessagingTestKit.loginAs(MessagingTestKit.seedPhone(STAR_ID))
        MessagingTestKit.say(me, "", "你好")
        TestSession.waitUntil { wrote(STAR_ID, me) }
        EMClient.getInstance().logout(true)
        MessagingTestKit.loginAs(phone)
        MessagingTestKit.say(STAR_ID, STAR_NAME, "你好呀")
        TestSession.waitUntil { wrote(me, STAR_ID) }
        // A chat opened and left without a word leaves an empty conversation, which the lists sort too.
        MessagingTestKit.openChat(MessagingTestKit.MOON_ID, MessagingTestKit.MOON_NAME)
        TestSession.waitUntil { EMClient.getInstance().chatManager().getConversation("u${MessagingTestKit.MOON_ID}") != null }

        val main = MessagingTestKit.messagesTab()
        val outer = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<NewsAndAddressFragment>().firstOrNull() }
        val pages = TestSession.waitFor { outer.childFragmentManager.fragments.filterIsInstance<NewsInfoFragment>().firstOrNull()?.getBinding() }.viewPager
        val fragments = { main.supportFragmentManager.fragments }
        fun showsStar(index: Int, list: () -> RecyclerView?) {
            pages.setCurrentItem(index, false)
            TestSession.waitUntil { list()?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }?.let { STAR_NAME in drawnNames(it) } == true }
        }

        showsStar(0) { fragments().filterIsInstance<AllFriendsFragment>().firstOrNull()?.binding?.rlView }
        showsStar(1) { fragments().filterIsInstance<IntimatefriendsFragment>().firstOrNull()?.binding?.rlView }
        showsStar(2) { fragments().filterIsInstance<StrangerPeoplesFragment>().firstOrNull()?.binding?.rlView }
    }
}
