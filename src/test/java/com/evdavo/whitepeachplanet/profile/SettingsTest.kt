/*
 * Writes a 3 MiB file into the app's cache directory, opens SettingActivity and expects the cache
 * size label to end in "M". It then taps rlClear and "确定" in the newest dialog, and expects the
 * file to be deleted and the label to read "0K".
 */
package com.evdavo.whitepeachplanet.profile

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Settings shows the size of the app's cache and empties it on confirmation. */
@RunWith(AppTestRunner::class)
class SettingsTest {
    @Test
    fun clearingTheCacheEmptiesItAndShowsTheNewSize() {
        TestSession.login()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // 3 × 1024 × 1024 = 3,145,728 bytes, so the label is expected in megabytes.
        val cached = File(app.cacheDir, "pictures.bin").apply { writeBytes(ByteArray(3 * 1024 * 1024)) }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()
        val b = settings.binding!!
        assertTrue(b.tvCacheSize.text.toString().endsWith("M"))

        b.rlClear.performClick()
        // The dialog is awaited first; the button is then found by its text inside the dialog's
        // window.
        TestSession.clickText(TestSession.waitFor { ShadowDialog.getLatestDialog() }.window!!.decorView, "确定")

        assertFalse(cached.exists())
        assertEquals("0K", b.tvCacheSize.text.toString())
    }
}
