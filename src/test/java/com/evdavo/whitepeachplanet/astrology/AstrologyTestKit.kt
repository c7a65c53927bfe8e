package com.evdavo.whitepeachplanet.astrology

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdavo.whitepeachplanet.AppLauncher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.QuestionAnsActivity
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.Birth
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.entity.Place
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.PayRequest
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Test helpers for the astrology tests: records made through the app's own API calls, screen texts. */
object AstrologyTestKit {
    /** The first place of the location list the backend serves. */
    fun placeId(): Int = runBlocking { ApiRepository.fetchProvinces() }.data!!.first().city.first().area.first().id

    /** Saves a record as the record screen does and returns its id. */
    fun record(name: String, date: String, relation: Int, sex: Int = 1): String {
        val place = Place(placeId())
        val request = DocumentRequest(Birth(date, "GMT+8"), place, false, 14, name, relation, place, sex)
        return runBlocking { ApiRepository.fetchDocument(request) }.data!!.id!!
    }

    /** Lays a view tree out at phone size, so lists bind their rows. */
    fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The visible texts under [view], after laying it out. */
    fun texts(view: View): String {
        layout(view)
        return AppLauncher.visibleTexts(view).joinToString(" | ")
    }

    /** Waits until the screen under [view] shows [text] somewhere. */
    fun waitForText(view: View, text: String, timeoutMs: Long = 15_000) {
        try {
            TestSession.waitUntil(timeoutMs) { texts(view).contains(text) }
        } catch (e: AssertionError) {
            throw AssertionError("\"$text\" not shown; screen: " + texts(view))
        }
    }

    /** The shown view under [root] whose text is [text], after laying it out. */
    fun viewWithText(root: View, text: String): View {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        layout(root)
        return find(root) ?: throw AssertionError("no view shows $text; screen: " + texts(root))
    }

    /** Taps the view under [root] showing [text] (or its nearest clickable parent), past the double-tap guard. */
    fun clickText(root: View, text: String) {
        var target: View = viewWithText(root, text)
        while (!target.isClickable && target.parent is View) target = target.parent as View
        Thread.sleep(600)
        target.performClick()
    }

    /**
     * Turns a picker wheel [steps] items on (back when negative) as a finger does: each step a drag
     * just long enough to move it one item.
     */
    fun turnWheel(wheel: com.github.gzuliyujiang.wheelview.widget.WheelView, steps: Int) {
        fun drag(dy: Float) {
            val t = android.os.SystemClock.uptimeMillis()
            for ((action, y) in listOf(android.view.MotionEvent.ACTION_DOWN to 0f, android.view.MotionEvent.ACTION_MOVE to dy, android.view.MotionEvent.ACTION_UP to dy)) {
                val event = android.view.MotionEvent.obtain(t, t, action, 10f, 200f + y, 0)
                wheel.dispatchTouchEvent(event)
                event.recycle()
            }
        }
        val direction = if (steps > 0) -1f else 1f
        var reach = 0f
        repeat(Math.abs(steps)) {
            val from = wheel.currentPosition
            if (reach > 0f) drag(direction * reach)
            while (wheel.currentPosition == from) {
                check(reach < 1000f) { "the wheel does not turn past ${wheel.currentItem}" }
                reach += 2f
                drag(direction * reach)
            }
        }
    }

    /** Rows of a backend table, as the JSON it keeps (read like TestSession reads SMS codes). */
    fun backendRows(table: String): List<JSONObject> {
        val store = Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader())
        synchronized(store.getField("LOCK").get(null)) {
            val rows = store.getMethod("rows", String::class.java).invoke(null, table) as List<*>
            return rows.map { JSONObject(it.toString()) }
        }
    }

    /**
     * Recharges the wallet with the first plan (60 diamonds): the recharge order through the app's
     * API, then the payment vendor's part, played by the test kit (test code alone sets a payment to
     * paid).
     */
    fun rechargeWallet() {
        val orderId = runBlocking { API.getService().pay(PayRequest(planId = 1, payType = 1)) }.data!!.orderId
        com.evdavo.whitepeachplanet.consult.ConsultTestKit.vendorPaid(orderId)
    }

    /**
     * Lays the screen out at phone size and draws the chart wheel on it (once its chart is bound)
     * into a bitmap, as the screen draws it.
     */
    fun drawWheel(root: View): android.graphics.Bitmap {
        fun find(v: View): com.evdavo.whitepeachplanet.view.AstrologyView? = when {
            v is com.evdavo.whitepeachplanet.view.AstrologyView && v.isShown && v.getGlobalVisibleRect(android.graphics.Rect()) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val wheel = TestSession.waitFor { layout(root); find(root)?.takeIf { it.astrolabeBean != null } }
        val bitmap = android.graphics.Bitmap.createBitmap(wheel.width, wheel.height, android.graphics.Bitmap.Config.ARGB_8888)
        wheel.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }

    /** The chart the chart screen's page shows (its settings applied), once it has arrived. */
    fun chartData(chart: androidx.fragment.app.FragmentActivity): com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse.AstrolabeBean {
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return TestSession.waitFor {
            all(chart.supportFragmentManager).filterIsInstance<com.evdavo.whitepeachplanet.fragment.AstrologyPageViewFragment>().firstNotNullOfOrNull { it.viewModel.pairAstrolabe.value }
        }
    }

    /** Opens the chart screen with the bundle its caller passes (Home's "我的星图": AstrolabeBundle(isEdit = true)). */
    fun openChart(
        bundle: com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle = com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle(isEdit = true)
    ): com.evdavo.whitepeachplanet.activity.AstrolabeNewMainActivity {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.evdavo.whitepeachplanet.activity.AstrolabeNewMainActivity::class.java)
            .putExtra(com.evdavo.whitepeachplanet.activity.AstrolabeNewMainActivity.ASTROLABE_BUNDLE_KEY, bundle)
        return org.robolectric.Robolectric.buildActivity(com.evdavo.whitepeachplanet.activity.AstrolabeNewMainActivity::class.java, intent).setup().visible().get()
    }

    /** The paid question page, opened, with the divination tool [tool] tapped in its tool row. */
    fun questionPageWithTool(compose: ComposeTestRule, tool: String): QuestionAnsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionAnsActivity::class.java)
        val page = Robolectric.buildActivity(QuestionAnsActivity::class.java, intent).setup().visible().get()
        TestSession.waitUntil { compose.onAllNodesWithText(tool).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(tool).onFirst().performScrollTo()
        TestSession.tap(compose.onAllNodesWithText(tool).onFirst())
        return page
    }
}
