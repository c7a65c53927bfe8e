/*
 * Opens the user page for id "10004" the way the app does. AstrologerActivity.start is called from
 * a SettingActivity, and the intent it starts is captured through Robolectric and used to build
 * AstrologerActivity. Once the nickname has loaded, the test checks the introduction and the tag
 * adapter's data.
 */
package com.evdavo.whitepeachplanet.profile

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A user's page shows the profile the backend keeps for that user: name, introduction, tags. */
@RunWith(AppTestRunner::class)
class UserProfileTest {
    @Test
    fun aUsersPageShowsTheirNameIntroductionAndTags() {
        TestSession.login()
        // Only needed as a started activity to launch from; it is never made visible.
        val from = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        AstrologerActivity.start(from, "10004")
        val intent = TestSession.waitFor { shadowOf(from).nextStartedActivity }
        val page = Robolectric.buildActivity(AstrologerActivity::class.java, intent).setup().visible().get()
        val main = page.binding!!.incMain

        TestSession.waitUntil { main.tvNickName.text.toString() == "每日星象君" }
        assertEquals("每天一条星象速报。", main.tvIntroduce.text.toString())
        assertEquals(listOf("每日运势"), page.tagsAdapter.data)
    }
}
