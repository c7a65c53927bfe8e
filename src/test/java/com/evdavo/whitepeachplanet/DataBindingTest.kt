package com.evdavo.whitepeachplanet

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.evdavo.biz.databinding.ActivityLoginBinding
import com.evdavo.whitepeachplanet.databinding.ActivityMainBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Layouts inflate through the data-binding mappers into the binding class that owns them. */
@RunWith(AppTestRunner::class)
class DataBindingTest {
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))

    @Test
    fun givenBindingInflatesWithItsViews() {
        val binding = DataBindingUtil.inflate<ActivityMainBinding>(inflater, R.layout.Q, null, false)
        assertTrue(binding is ActivityMainBinding)
        assertNotNull(binding.bottomNavigationView)
        assertNotNull(binding.drawerHomeId)
        assertNotNull(binding.flFragment)
    }

    @Test
    fun writtenBindingInflatesWithItsViews() {
        val binding = ActivityLoginBinding.inflate(inflater)
        assertNotNull(binding.etLoginPhone)
        assertNotNull(binding.btnLoginSubmit)
        assertNotNull(binding.viewThirdLogin)
    }
}
