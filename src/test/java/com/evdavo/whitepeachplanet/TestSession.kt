package com.evdavo.whitepeachplanet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performClick
import com.evdavo.whitepeachplanet.model.LoginViewModel
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * Test helper: a logged-in user through the app's own SMS login (LoginViewModel.sendCode, the code
 * the backend stand-in issued, LoginViewModel.loginByMessageCode, LoginUtils.saveLoginEntity), and
 * waiting for the app's asynchronous work while the main looper runs.
 */
object TestSession {
    private val phones = AtomicInteger(0)

    /** A phone number no other test has used in this JVM. */
    fun newPhone(): String = "139" + String.format("%08d", (System.nanoTime() / 1000 % 90_000_000) + phones.incrementAndGet())

    /** Logs [phone] in (a new account on first use) and stores the login as the app does. */
    fun login(phone: String = newPhone()): UserLoginEntity {
        LoginUtils.setPolicyAccepted(true)
        val viewModel = LoginViewModel()
        viewModel.sendCode(phone)
        val code = waitFor { smsCode(phone) }
        viewModel.loginByMessageCode(phone, code)
        val entity = waitFor { viewModel.userLoginLive.value }
        LoginUtils.saveLoginEntity(entity)
        return entity
    }

    /**
     * The SMS code the backend stand-in issued for [phone]. The backend runs in this JVM outside the
     * Robolectric sandbox (started by AppTestRunner), so its classes are reached through the system
     * class loader.
     */
    fun smsCode(phone: String): String? {
        val routes = Class.forName("backend.AccountRoutes", true, ClassLoader.getSystemClassLoader())
        val lock = Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader()).getField("LOCK").get(null)
        val field = routes.getDeclaredField("SMS").apply { isAccessible = true }
        synchronized(lock) {
            return ((field.get(null) as Map<*, *>)[phone] as Array<*>?)?.get(0) as String?
        }
    }

    /** Whether the backend stand-in still accepts [token] (false once it logged the user out). */
    fun tokenIsLive(token: String): Boolean {
        val store = Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader())
        synchronized(store.getField("LOCK").get(null)) {
            return store.getMethod("userByToken", String::class.java).invoke(null, token) != null
        }
    }

    /** The text of the latest toast, the app's custom-view toasts included. */
    fun lastToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        val view = toast.view ?: return ShadowToast.getTextOfLatestToast()
        return AppLauncher.visibleTexts(view).joinToString(" ")
    }

    /** Taps a Compose node after the app's half-second guard against double taps has passed. */
    fun tap(node: SemanticsNodeInteraction) {
        Thread.sleep(600)
        node.performClick()
    }

    /** Clicks the view under [root] that shows [text] (a dialog's or screen's button). */
    fun clickText(root: View, text: String) {
        fun find(view: View): View? {
            if (view is TextView && view.text.toString() == text && view.isShown) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        (find(root) ?: throw AssertionError("no \"$text\" on screen")).performClick()
    }

    /**
     * Runs the main looper, its clock following real time, until [value] gives non-null, or fails
     * after [timeoutMs].
     */
    fun <T> waitFor(timeoutMs: Long = 15_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Runs the main looper, its clock following real time, for [ms]. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until [condition] holds, or fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        waitFor(timeoutMs) { if (condition()) true else null }
    }
}
