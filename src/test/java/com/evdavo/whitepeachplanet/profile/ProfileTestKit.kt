package com.evdavo.whitepeachplanet.profile

import android.app.Activity
import android.content.Intent
import com.evdavo.whitepeachplanet.TestSession
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helpers for the profile tests: what the backend stand-in keeps (it runs outside the sandbox). */
object ProfileTestKit {
    private val store = Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader())

    /** The rows of a backend table, as JSON text. */
    fun rows(table: String): List<String> = synchronized(store.getField("LOCK").get(null)) {
        (store.getMethod("rows", String::class.java).invoke(null, table) as List<*>).map { it.toString() }
    }

    /** Opens the screen [from] started for a result, lets [act] fill it, and hands its result back. */
    fun <A : Activity> viaScreen(from: Activity, type: Class<A>, act: (A) -> Unit) {
        val started = shadowOf(from).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(type, started.intent).setup().visible().get()
        act(screen)
        TestSession.waitUntil { screen.isFinishing }
        val shadow = shadowOf(screen)
        shadowOf(from).receiveResult(started.intent, shadow.resultCode, shadow.resultIntent ?: Intent())
    }
}
