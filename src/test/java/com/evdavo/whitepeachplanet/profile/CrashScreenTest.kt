/*
 * Logs a crash through AppCrashHandler and waits until a log file holding its message exists. It
 * then opens the error screen with a trace passed in its extra, and checks the fixed tip and the
 * trace text. Finally it presses back and checks that the next started screen is
 * LoginSplashActivity.
 */
package com.evdavo.whitepeachplanet.profile

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.activity.AppErrorActivity
import com.evdavo.whitepeachplanet.activity.LoginSplashActivity
import com.evdavo.whitepeachplanet.utils.AppCrashHandler
import com.evdavo.whitepeachplanet.TestSession
import evdavo.taobaibai.net.utils.FilePathUtils.Companion.getLogDir
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A crash is logged, its screen shows the trace, and back restarts the app at the login gate. */
@RunWith(AppTestRunner::class)
class CrashScreenTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theCrashScreenShowsTheTraceAndRestarts() {
        AppCrashHandler(app).logCrash(IllegalStateException("星盘数据为空"))
        // A file counts only if its name starts with crash_ and it contains the message; orEmpty
        // treats a null listFiles result, as for a missing log directory, as no files yet.
        TestSession.waitUntil { app.getLogDir().listFiles().orEmpty().any { it.name.startsWith("crash_") && it.readText().contains("星盘数据为空") } }

        // The screen shows whatever text this extra holds, independent of the log file written
        // above.
        val intent = Intent(app, AppErrorActivity::class.java).putExtra(AppErrorActivity.EXTRA_ERROR_MSG, "java.lang.IllegalStateException: 星盘数据为空")
        val screen = Robolectric.buildActivity(AppErrorActivity::class.java, intent).setup().visible().get()
        assertEquals("发生了崩溃异常,返回即可重新启动", screen.binding!!.tvTips.text.toString())
        assertTrue(screen.binding!!.tvMsg.text.contains("星盘数据为空"))

        screen.onBackPressed()
        // The restart may be started from the application context or from the screen itself, so
        // either queue is accepted.
        val next = TestSession.waitFor { shadowOf(app).nextStartedActivity ?: shadowOf(screen).nextStartedActivity }
        assertEquals(LoginSplashActivity::class.java.name, next.component?.className)
    }
}
