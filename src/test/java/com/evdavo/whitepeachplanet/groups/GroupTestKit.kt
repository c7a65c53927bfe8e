package com.evdavo.whitepeachplanet.groups

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.TestSession
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Test helpers for the group tests: what a toast or a Compose screen shows, and screen hand-offs. */
object GroupTestKit {
    /** The seed users' phones (stubs/backend/seed.json): 10001 leads 30001, 10003 leads 30003. */
    fun seedPhone(userId: Long) = "1380000000" + (userId - 10000)

    /** The text of the latest toast, custom-view toasts included. */
    fun lastToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        val view = toast.view ?: return ShadowToast.getTextOfLatestToast()
        return AppLauncher.visibleTexts(view).joinToString(" ")
    }

    fun ComposeTestRule.shown(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Taps the Compose node showing [text], after the app's half-second guard against double taps. */
    fun ComposeTestRule.tap(text: String) {
        Thread.sleep(600)
        onNodeWithText(text).performClick()
    }

    /** Opens the screen [from] started for a result, lets [act] fill it, and returns its result. */
    fun <A : Activity> viaScreen(from: Activity, type: Class<A>, act: (A) -> Unit) {
        val started = shadowOf(from).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(type, started.intent).setup().visible().get()
        act(screen)
        TestSession.waitUntil { screen.isFinishing }
        val shadow = shadowOf(screen)
        shadowOf(from).receiveResult(started.intent, shadow.resultCode, shadow.resultIntent ?: Intent())
    }

    /** The item view at [position] of a list on screen, once the list shows it. */
    fun row(list: RecyclerView, position: Int): View {
        TestSession.waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the view showing [text] under [root] (or its nearest clickable parent), once it shows. */
    fun clickText(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var target: View = TestSession.waitFor { find(root) }
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /** A row of a backend table, as the JSON it keeps (read like TestSession reads SMS codes). */
    fun backendRows(table: String): List<JSONObject> {
        val store = Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader())
        synchronized(store.getField("LOCK").get(null)) {
            val rows = store.getMethod("rows", String::class.java).invoke(null, table) as List<*>
            return rows.map { JSONObject(it.toString()) }
        }
    }
}
