/*
 * Walks the update flow under Robolectric. The installed version name is lowered to "0.9.0" and
 * storage permissions are granted before login. Tapping rlUpdate must start VersionUpdateActivity,
 * whose Compose screen shows "最新版本 1.0.0". Tapping "更新新版本" starts a service whose jumpUrl extra
 * points at the 1.0.0 APK. The test runs DownloadService on that intent itself and waits for an
 * ACTION_VIEW intent with the APK MIME type.
 */
package com.evdavo.whitepeachplanet.profile

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.SettingActivity
import com.evdavo.whitepeachplanet.service.DownloadService
import com.evdavo.whitepeachplanet.ui.activity.VersionUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Settings › 版本 finds the newer release, downloads it and hands it to the installer. */
@RunWith(AppTestRunner::class)
class VersionUpdateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aNewerReleaseIsDownloadedAndInstalled() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Changes the package info Robolectric reports for the app, so 0.9.0 reads as older than
        // the 1.0.0 release.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.0"
        // Makes checks for these permissions pass in the shadow application.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        TestSession.login()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        settings.binding!!.rlUpdate.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(VersionUpdateActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(VersionUpdateActivity::class.java, intent).setup().visible()
        // assertExists throws until the node is composed; runCatching turns that into a Boolean
        // for waitUntil.
        TestSession.waitUntil { runCatching { compose.onNodeWithText("最新版本 1.0.0").assertExists() }.isSuccess }

        compose.onNodeWithText("更新新版本").performClick()
        val download = TestSession.waitFor { shadowOf(app).nextStartedService }
        val link = download.getStringExtra("jumpUrl")!!
        assertTrue(link.endsWith("/app/release/1.0.0.apk"))
        // Robolectric only records a started service, so the download is run by building the
        // service from the recorded intent.
        Robolectric.buildService(DownloadService::class.java, download).create().startCommand(0, 1)

        // Started intents are taken one by one until the ACTION_VIEW one appears.
        val install = TestSession.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data.toString().endsWith("1.0.0.apk"))
    }
}
