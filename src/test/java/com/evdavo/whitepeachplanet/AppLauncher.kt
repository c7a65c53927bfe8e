/*
 * Starts WelcomeActivity under Robolectric with native graphics and lets the main looper run
 * pending work. It then reports what a user would see: the activity class, the text of every
 * visible TextView, and the text of a dialog if one is showing. Finally it renders the activity
 * window, with any showing dialog drawn centered on top, to a PNG file.
 */
package com.evdavo.whitepeachplanet

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdavo.whitepeachplanet.activity.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): opens the app as a user does, from MyApplication and the launcher,
 * against the backend stand-in; prints the activity on screen and its visible text, and writes a
 * PNG of the screen to target/screen.png. Not a test of its own: run it with -Dtest=AppLauncher.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        // setup drives the activity through its start lifecycle and visible shows its window, so
        // the decor view has a size to draw.
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().visible().get()
        // Runs posted main-thread tasks, such as a dialog shown from a post, before the screen is
        // read.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        println("Activity on screen: ${activity.javaClass.name}")
        println("Visible text: " + visibleTexts(activity.window.decorView).joinToString(" | "))
        if (dialog != null && dialog.isShowing) {
            println("Dialog: " + visibleTexts(dialog.window!!.decorView).joinToString(" | "))
        }
        // Only a showing dialog is drawn over the activity; otherwise the overlay is null.
        screenshot(activity, dialog?.takeIf { it.isShowing }?.window?.decorView, File("target/screen.png"))
        println("Screen written to target/screen.png")
    }

    companion object {
        fun visibleTexts(view: View): List<String> {
            // A view that is not VISIBLE hides its whole subtree, so its children are not walked.
            if (view.visibility != View.VISIBLE) return emptyList()
            val out = mutableListOf<String>()
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) out += visibleTexts(view.getChildAt(i))
            return out
        }

        fun screenshot(activity: Activity, overlay: View?, file: File) {
            val decor = activity.window.decorView
            // coerceAtLeast(1) keeps createBitmap from failing when the decor has a width or
            // height of 0.
            val bmp = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            decor.draw(canvas)
            if (overlay != null) {
                canvas.save()
                // Centers the dialog: for example, a screen 1080 px wide and a dialog 800 px wide
                // shift it right by 140 px.
                canvas.translate((decor.width - overlay.width) / 2f, (decor.height - overlay.height) / 2f)
                overlay.draw(canvas)
                canvas.restore()
            }
            file.parentFile?.mkdirs()
            // PNG is lossless, so the quality value 100 has no effect; use closes the stream after
            // writing.
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
