/*
 * Exercises teen mode under Robolectric. The first test walks the set-up flow. tvKnow on
 * TeenToggerActivatedActivity starts TeenPwdActivity, entering four digits starts a second one
 * titled "确认密码", and the matching entry turns LoginUtils.isTeen() on. A TeenPwdActivity opened
 * with TYPE_CLOSE then refuses a wrong code with "密码错误" and turns the mode off with the right one.
 * The second test stores today and a cumulative time in shared preferences and starts TeenService
 * with a noon and then a 22:00 timestamp, collecting the TeenEvent statuses posted on EventBus.
 */
package com.evdavo.whitepeachplanet.profile

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.teen.TeenPwdActivity
import com.evdavo.whitepeachplanet.activity.teen.TeenToggerActivatedActivity
import com.evdavo.whitepeachplanet.TestSession.lastToast
import com.evdavo.whitepeachplanet.model.enums.TeenTypeEnum
import com.evdavo.whitepeachplanet.model.event.TeenEvent
import com.evdavo.whitepeachplanet.service.TeenService
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.net.utils.sp.ISharePreference
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.CopyOnWriteArrayList

/** Teen mode is turned on with a password and off only with the same one; its limits hold. */
@RunWith(AppTestRunner::class)
class TeenModeTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun teenModeOpensWithAPasswordAndClosesOnlyWithIt() {
        TestSession.login()
        val entry = Robolectric.buildActivity(TeenToggerActivatedActivity::class.java).setup().get()

        entry.binding!!.tvKnow.performClick()
        // Each screen is built from the intent the previous one started, so its extras carry over;
        // entering the digits alone starts the next screen, with no submit tap.
        val set = Robolectric.buildActivity(TeenPwdActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        set.binding!!.authCodeView.mBinding!!.input.setText("2580")
        val confirm = Robolectric.buildActivity(TeenPwdActivity::class.java, shadowOf(set).nextStartedActivity).setup().get()
        assertEquals("确认密码", confirm.binding!!.tvTitle.text.toString())
        confirm.binding!!.authCodeView.mBinding!!.input.setText("2580")
        // Turning the mode on completes after the confirm entry, so it is awaited.
        TestSession.waitUntil { LoginUtils.isTeen() }

        // Built from a fresh intent; TYPE_CLOSE under EXTRA_INTENT_TYPE selects the closing
        // behaviour.
        val close = Robolectric.buildActivity(TeenPwdActivity::class.java, Intent(app, TeenPwdActivity::class.java)
            .putExtra(TeenPwdActivity.EXTRA_INTENT_TYPE, TeenPwdActivity.TYPE_CLOSE)).setup().get()
        close.binding!!.authCodeView.mBinding!!.input.setText("1111")
        TestSession.waitUntil { lastToast() == "密码错误" }
        assertTrue(LoginUtils.isTeen())
        close.binding!!.authCodeView.mBinding!!.input.setText("2580")
        TestSession.waitUntil { !LoginUtils.isTeen() }
    }

    @Test
    fun theDailyLimitAndTheNightLockAreEnforced() {
        TestSession.login()
        // A CopyOnWriteArrayList because the subscriber may add from the posting thread while the
        // test reads it.
        val events = CopyOnWriteArrayList<TeenTypeEnum>()
        // EventBus finds subscriber methods by the @Subscribe annotation, so an anonymous object
        // is enough; finally unregisters it so it does not outlive the test.
        val listener = object {
            @Subscribe
            fun on(event: TeenEvent) {
                events += event.status
            }
        }
        EventBus.getDefault().register(listener)
        try {
            // Epoch seconds for today at 12 local time, with the minutes and seconds kept from
            // now; the service receives this as its timestamp extra.
            val noon = LocalDateTime.now().withHour(12).atZone(ZoneId.systemDefault()).toEpochSecond()
            val prefs = SharedPreferencesUtil.getDefault()
            // formatDay is given milliseconds, hence noon × 1000, and its result is stored under
            // this user's last-day key.
            prefs.putString(ISharePreference.getLastDayKey(LoginUtils.getUserId()), TeenService().formatDay(noon * 1000))
            // 40 × 60 × 1000 − 1000 = 2,399,000 ms, one second short of 40 minutes; from there the
            // noon start is expected to post TIME_TOTAL.
            prefs.putLong(ISharePreference.getCumulativeTimeKey(LoginUtils.getUserId()), 40 * 60 * 1000L - 1000)
            val daytime = Robolectric.buildService(TeenService::class.java, Intent(app, TeenService::class.java).putExtra("timestamp", noon))
            // The arguments are the start flags (0) and the start id (1); the night service below
            // gets id 2.
            daytime.create().startCommand(0, 1)
            TestSession.waitUntil { TeenTypeEnum.TIME_TOTAL in events }
            // Destroyed before the night service is built, so only the second service runs while
            // TIME_RANGE is awaited.
            daytime.destroy()

            // 22 o'clock today, local time; this start is expected to post TIME_RANGE.
            val night = LocalDateTime.now().withHour(22).atZone(ZoneId.systemDefault()).toEpochSecond()
            Robolectric.buildService(TeenService::class.java, Intent(app, TeenService::class.java).putExtra("timestamp", night))
                .create().startCommand(0, 2)
            TestSession.waitUntil { TeenTypeEnum.TIME_RANGE in events }
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }
}
