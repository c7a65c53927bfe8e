/*
 * Opens ImagePreviewActivity straight from an intent that carries three image URLs and start
 * position 1. It then checks the pager's page count and current item, and that a click on the
 * shown picture finishes the activity.
 */
package com.evdavo.whitepeachplanet.content

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.ImagePreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** A post's pictures open full screen at the one tapped, and a tap on a picture closes them. */
@RunWith(AppTestRunner::class)
class ImagePreviewTest {
    @Test
    fun picturesOpenAtTheOneTappedAndATapCloses() {
        TestSession.login()
        val images = arrayListOf("https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ImagePreviewActivity::class.java)
            .putStringArrayListExtra(ImagePreviewActivity.IMAGES_KEY, images)
            .putExtra(ImagePreviewActivity.POSITION_KEY, 1)
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().visible().get()
        val pager = preview.binding!!.viewpager2

        assertEquals(3, pager.views.size)
        assertEquals(1, pager.viewPager.currentItem)

        // Idles 900 ms before the tap; the page then reaching isFinishing is taken as proof that
        // the tap closed it.
        TestSession.idle(900)
        pager.views[1].performClick()
        TestSession.waitUntil { preview.isFinishing }
    }
}
