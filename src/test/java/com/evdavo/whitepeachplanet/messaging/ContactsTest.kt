package com.evdavo.whitepeachplanet.messaging

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.fragment.AddressBookFragment
import com.evdavo.whitepeachplanet.fragment.NewsAndAddressFragment
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.MOON_ID
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.MOON_NAME
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_ID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** F1: the Messages tab's contacts list shows the people who follow me and whom I follow. */
@RunWith(AppTestRunner::class)
class ContactsTest {
    @Test
    fun theContactsTabListsMutualFollowersOnly() {
        val phone = TestSession.newPhone()
        val me = MessagingTestKit.loginAs(phone)
        MessagingTestKit.loginAs(MessagingTestKit.seedPhone(MOON_ID))
        MessagingTestKit.follow(me)
        MessagingTestKit.loginAs(phone)
        MessagingTestKit.follow(MOON_ID)
        MessagingTestKit.follow(STAR_ID)

        val main = MessagingTestKit.messagesTab()
        val tab = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<NewsAndAddressFragment>().firstOrNull()?.binding }
        tab.viewPager.setCurrentItem(1, false)
        val contacts = TestSession.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<NewsAndAddressFragment>().first()
                .childFragmentManager.fragments.filterIsInstance<AddressBookFragment>().firstOrNull()?.takeIf { it.contacts.isNotEmpty() }
        }

        assertEquals(listOf(MOON_NAME), contacts.contacts.map { it.nickname })
    }
}
