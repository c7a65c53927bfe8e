package com.evdavo.whitepeachplanet.profile

import com.drake.brv.utils.models
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.ui.activity.LogActivity
import evdavo.taobaibai.net.utils.PlantLogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File

/** The log viewer lists the app's log lines without the device head block. */
@RunWith(AppTestRunner::class)
class LogViewerTest {
    @Test
    fun theLogViewerListsTheLoggedLines() {
        val log = File(PlantLogUtils.getLogFilePath()).apply { parentFile?.mkdirs() }
        log.writeText("Log Head\nrobolectric Android 15\nLog Head\n2025-01-01 10:00:00.000 I/Net: 登录成功\n\n2025-01-01 10:00:01.000 E/Net: 超时\n")

        val screen = Robolectric.buildActivity(LogActivity::class.java).setup().visible().get()

        val lines = TestSession.waitFor { screen.binding!!.rvMsg.models?.takeIf { it.isNotEmpty() } }
        // The app goes on logging to the same file after the test wrote it: its own lines follow.
        assertEquals(listOf("2025-01-01 10:00:00.000 I/Net: 登录成功\n", "2025-01-01 10:00:01.000 E/Net: 超时\n"), lines.take(2))
        assertTrue(lines.none { it.toString().contains("Log Head") || it.toString().contains("robolectric Android") })
    }
}
