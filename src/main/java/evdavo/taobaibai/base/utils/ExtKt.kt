/*
 * Extension helpers that carry objects through Intents and Bundles as Gson JSON strings, wrap
 * LiveData observers so a throwing callback only prints its stack trace, and throttle clicks for
 * Compose modifiers, plain lambdas and Views. The get functions parse back the JSON string that
 * putObjectExtra and putObjectToBundle stored under the same key. The Compose click modifiers all
 * share the file-level lastClickTime, so a click accepted on one element suppresses clicks on
 * every other such element for the interval. throttleClick and the View listeners keep their own
 * timestamps, and most short-named modifiers just forward to noDoubleClickable or
 * noRippleClickable.
 */
@file:JvmName("ExtKt")

package evdavo.taobaibai.base.utils

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.evdavo.whitepeachplanet.model.entity.ISelectPreference
import com.google.gson.reflect.TypeToken
import evdavo.taobaibai.net.network.factory.GsonFactory
import com.evdavo.whitepeachplanet.utils.LogUtils
import java.lang.reflect.Type

/**
 * Serializes o with the shared Gson instance and stores the JSON as a String extra; the debug log
 * gets the same JSON, so o is serialized twice.
 */
fun <T> Intent.putObjectExtra(key: String, o: T) {
    LogUtils.logDebug("putObjectExtra", "${GsonFactory.getSingletonGson().toJson(o)}")
    putExtra(key, GsonFactory.getSingletonGson().toJson(o))
}

/**
 * Returns null when the key has no String extra; otherwise it parses with T's erased runtime
 * class, so generic type arguments inside T are not recovered.
 */
inline fun <reified T> Intent.getObjectExtra(key: String): T? {
    val stringExtra = getStringExtra(key)
    return if (stringExtra != null) {
        GsonFactory.getSingletonGson().fromJson(stringExtra, T::class.java)
    } else null
}

/**
 * The TypeToken built from reified T keeps the full generic type, such as a List of some entity,
 * for parsing; a missing extra gives a null string, for which Gson returns null.
 */
inline fun <reified T> Intent.getJsonExtra(key: String): T? {
    val jsonStr: String? = getStringExtra(key)
    val type: Type = object : TypeToken<T?>() {}.type
    return GsonFactory.getSingletonGson().fromJson(jsonStr, type)
}

inline fun <reified T> Bundle.getObjectFromBundle(key: String): T? {
    val stringExtra = getString(key)
    return if (stringExtra != null) {
        GsonFactory.getSingletonGson().fromJson(stringExtra, T::class.java)
    } else null
}

/**
 * Parses the stored JSON as an array of T via a TypeToken; a missing key yields null.
 */
inline fun <reified T> Bundle.getJsonArrayFromBundle(key: String): Array<T>? {
    val jsonStr: String? = getString(key)
    val type: Type = object : TypeToken<Array<T>?>() {}.type
    return GsonFactory.getSingletonGson().fromJson(jsonStr, type)
}

/**
 * Returns the same Bundle so several puts can be chained.
 */
fun <T> Bundle.putObjectToBundle(key: String, o: T): Bundle {
    putString(key, GsonFactory.getSingletonGson().toJson(o))
    return this
}

/**
 * The observer has no lifecycle and stays registered until removed elsewhere; any Throwable from
 * block is printed and swallowed instead of propagating out of the observer.
 */
fun <T> LiveData<T>.observeForever(block: (T) -> Unit) {
    observeForever { data ->
        try {
            block(data)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}

fun <T> LiveData<T>.observeWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    block: (T) -> Unit
) {
    // block runs only while lifecycleOwner is active; exceptions are handled as in observeForever.
    this.observe(lifecycleOwner) { data ->
        try {
            block(data)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}

/**
 * 全局变量用于存储上次点击时间
 */
var lastClickTime: Long = 0

/**
 * 防抖方法
 */
fun throttleClick(interval: Long = 500L, f: () -> Unit): () -> Unit {
    // Each returned lambda keeps its own timestamp, which shadows the file-level one, so separate
    // throttled actions never block each other. With interval 500, calls at 1000, 1300 and 1501 ms
    // run f at 1000 and 1501; a call exactly 500 ms later is dropped because the comparison is
    // strict.
    var lastClickTime: Long = 0L
    return {
        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastClickTime) > interval) {
            lastClickTime = currentTime
            f()
        }
    }
}

/**
 * Each string becomes an ISelectPreference whose name and item are both that string, in list
 * order.
 */
fun List<String>.toSelectPreferences(): List<ISelectPreference<String>> {
    return this.map { item ->
        object : ISelectPreference<String> {
            override fun name(): String {
                return item
            }

            override fun item(): String {
                return item
            }
        }
    }
}

/**
 * 储存已经点击的按钮的状态，防止重复交互。
 */
fun Modifier.noDoubleClickableModifier(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interval: Long = 500,
    onClick: () -> Unit
): Modifier {
    return noDoubleClickable(enabled, onClickLabel, role, interval, onClick)
}

fun Modifier.clickableWithIndication(
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interval: Long = 500,
    onClick: () -> Unit
): Modifier {
    // The caller supplies the interaction source and indication, so a null indication shows no
    // ripple. A zero global timestamp means no click has been accepted yet, so the first click
    // fires at once.
    return this.then(
        Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role) {
            if (lastClickTime == 0L) {
                lastClickTime = System.currentTimeMillis()
                onClick()
            } else {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > interval) {
                    lastClickTime = currentTime
                    onClick()
                }
            }
        }
    )
}

fun Modifier.noDoubleClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interval: Long = 500,
    onClick: () -> Unit
): Modifier {
    // Because lastClickTime is file-level, with interval 500 a click on button A at 2000 ms blocks
    // a click on button B at 2300 ms, while a click at 2501 ms goes through.
    return this.then(
        Modifier.clickable(enabled, onClickLabel, role) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                onClick()
            }
        }
    )
}

// Other names callers use for the click helpers above.
fun Modifier.noDoubleClickableModifierWithDefaults(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interval: Long = 500,
    onClick: () -> Unit
): Modifier = noDoubleClickableModifier(enabled, onClickLabel, role, interval, onClick)

/**
 * These one-argument wrappers use noDoubleClickable's defaults: enabled, no label or role, and a
 * 500 ms interval.
 */
fun Modifier.noDoubleClickableWithDefaults(onClick: () -> Unit): Modifier = noDoubleClickable(onClick = onClick)

fun Modifier.clickableWithIndicationWithDefaults(
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    indication: Indication? = null,
    onClick: () -> Unit
): Modifier = clickableWithIndication(interactionSource, indication, onClick = onClick)

fun Modifier.singleClickable(onClick: () -> Unit): Modifier = noDoubleClickable(onClick = onClick)

fun Modifier.noDoubleClick(onClick: () -> Unit): Modifier = noDoubleClickable(onClick = onClick)

fun Modifier.throttleClickable(onClick: () -> Unit): Modifier = noDoubleClickable(onClick = onClick)

fun Modifier.tagClickable(onClick: () -> Unit): Modifier = noDoubleClickable(onClick = onClick)

fun Modifier.safeClick(onClick: () -> Unit): Modifier = noDoubleClickable(onClick = onClick)

fun Modifier.debounceClickable(onClick: () -> Unit): Modifier = noDoubleClickable(onClick = onClick)

fun Modifier.clickableSingle(onClick: () -> Unit): Modifier = noDoubleClickable(onClick = onClick)

fun Modifier.clickableNoDoubleClick(onClick: () -> Unit): Modifier = noDoubleClickable(onClick = onClick)

fun Modifier.clickableItem(onClick: () -> Unit): Modifier = noDoubleClickable(onClick = onClick)

fun Modifier.click(onClick: () -> Unit): Modifier = noDoubleClickable(onClick = onClick)

/**
 * Creates a new MutableInteractionSource on each call and passes a null indication, so clicks are
 * throttled and show no feedback; the aliases below forward here.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickableWithIndication(MutableInteractionSource(), null, onClick = onClick)

fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

fun Modifier.clickNoRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

fun Modifier.noRippleClick(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

fun Modifier.clickableNoEffect(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

fun noDoubleClickAction(f: () -> Unit): () -> Unit = throttleClick(f = f)

fun <T> LiveData<T>.observeLive(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) =
    observeWithLifecycle(lifecycleOwner, block)

fun showToast(message: String?) = CommonToast.showToast(message)

/**
 * The JVM name keeps this receiver form from clashing with the top-level showToast, since both
 * take one String.
 */
@JvmName("showToastOf")
fun String?.showToast() = CommonToast.showToast(this)

fun Throwable.reportCrash() {
    Log.e("reportCrash", message, this)
}

/**
 * Preview mode: the view models are built without the app (see BaseViewModelActivity).
 */
var clickEnabled = true

/**
 * 防止重复点击
 * @param interval Int
 * @param callBack (View) -> Unit
 */
fun View.setNoDoubleClickCallback(interval: Int = NoDoubleClickListener.DEFAULT_CLICK_DELAY, callBack: (View) -> Unit) {
    // Each View gets its own NoDoubleClickListener, with an 800 ms default that is independent of
    // the Compose throttling, and it replaces any click listener already set on the view.
    this.setOnClickListener(object : NoDoubleClickListener(interval) {
        override fun onNoDoubleClick() {
            callBack(this@setNoDoubleClickCallback)
        }
    })
}

fun View.setNoDoubleClickListener(interval: Int = NoDoubleClickListener.DEFAULT_CLICK_DELAY, listener: View.OnClickListener) {
    this.setOnClickListener(object : NoDoubleClickListener(interval) {
        override fun onNoDoubleClick() {
            listener.onClick(this@setNoDoubleClickListener)
        }
    })
}

/**
 * Null entries are skipped; each view gets its own listener, so views that share callBack still
 * throttle separately.
 */
fun setNoDoubleClickCallbacks(interval: Int = NoDoubleClickListener.DEFAULT_CLICK_DELAY, vararg views: View?, callBack: (View) -> Unit) {
    for (view in views) {
        view?.setNoDoubleClickCallback(interval, callBack)
    }
}
