package com.evdavo.whitepeachplanet.messaging

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MessageActivity
import com.evdavo.whitepeachplanet.fragment.MessageSystemFragment
import com.evdavo.whitepeachplanet.fragment.NewsAndAddressFragment
import com.evdavo.whitepeachplanet.model.enums.MessageViewEnum
import com.evdavo.whitepeachplanet.view.MessageCountView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** F5: the message icon opens the notices; a new system notice is counted and listed. */
@RunWith(AppTestRunner::class)
class NotificationsTest {
    @Test
    fun aNewSystemNoticeIsCountedAndListed() {
        val me = MessagingTestKit.loginAs()
        MessagingTestKit.operatorNotice(me, "社区公约更新", "新版社区公约已生效。")

        val main = MessagingTestKit.messagesTab()
        val tab = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<NewsAndAddressFragment>().firstOrNull()?.binding }
        tab.messageView.performClick()
        val intent = TestSession.waitFor { shadowOf(main).nextStartedActivity }
        val notices = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().visible().get()
        val counts = notices.findViewById<MessageCountView>(com.evdavo.whitepeachplanet.R.id.message_count_view)

        TestSession.waitUntil { counts.mBinding.viewMessageNoticeNew.text.toString() == "1" }
        counts.performTabClick(MessageViewEnum.NOTICE.type)
        val list = TestSession.waitFor {
            notices.supportFragmentManager.fragments.filterIsInstance<MessageSystemFragment>().firstOrNull()
                ?.takeIf { it.messageAdapter.data.isNotEmpty() }
        }
        assertEquals(listOf("社区公约更新"), list.messageAdapter.data.map { it.title })
    }
}
