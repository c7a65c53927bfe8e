package com.evdavo.whitepeachplanet

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Every layout the app's and biz's mappers know inflates through DataBindingUtil into the binding the mapper names. */
@RunWith(AppTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        val failures = mutableListOf<String>()
        for (pkg in listOf("com.evdavo.whitepeachplanet", "com.evdavo.biz")) {
            @Suppress("UNCHECKED_CAST")
            val tags = Class.forName("$pkg.DataBinderMapperImpl\$InnerLayoutIdLookup").getDeclaredField("sKeys")
                .apply { isAccessible = true }.get(null) as Map<String, Int>
            for ((tag, layoutId) in tags) {
                // A biz layout whose name the app also uses is built under the prefix biz_.
                val name = tag.substringAfter('/').substringBeforeLast('_').removePrefix("biz_")
                val expected = "$pkg.databinding." + name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
                // Inflated into a parent so that merge-root layouts bind too.
                val result = runCatching { DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(inflater.context), true) }
                val got = result.getOrNull()?.javaClass?.name
                if (got != expected) failures += "$name: " + (got ?: result.exceptionOrNull().toString().take(300))
                // Every view the binding declares is found in its layout.
                val missing = result.getOrNull()?.let { b -> b.javaClass.superclass.fields.filter { it.declaringClass == b.javaClass.superclass && it.get(b) == null } }
                if (!missing.isNullOrEmpty()) failures += "$name: no view for " + missing.joinToString { it.name }
            }
        }
        assertTrue("${failures.size} layouts fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
