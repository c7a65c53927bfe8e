/*
 * Hosts a Compose UI inside a fragment: onCreate runs the onPreCreate hook and then, if enabled,
 * registers with the default EventBus, and onDestroy unregisters under the same check.
 * onCreateView returns a ComposeView that wraps the subclass's Content in the fragment and theme
 * composition locals, Material typography and a custom ripple theme. onFirstCompose is started
 * from a LaunchedEffect when the composition is created. The LiveData helpers bind observers to
 * this fragment through observeWithLifecycle.
 */
@file:Suppress("DEPRECATION_ERROR")

package evdavo.taobaibai.base.basemvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.compose.LocalFragment
import evdavo.taobaibai.base.compose.PlanetRippleTheme
import evdavo.taobaibai.base.compose.themeProviders
import evdavo.taobaibai.base.compose.typography
import evdavo.taobaibai.base.utils.observeWithLifecycle
import org.greenrobot.eventbus.EventBus

abstract class BaseComposeFragment : Fragment() {

    /**
     * Runs from a LaunchedEffect, so it fires again whenever a new view and composition are
     * created, for example after the view is destroyed and rebuilt.
     */
    abstract fun onFirstCompose()

    @Composable
    abstract fun Content()

    /**
     * onCreateView calls Content directly rather than this method, so overriding it does not
     * change what the fragment displays.
     */
    @Composable
    @Preview
    open fun composeContent() {
        Content()
    }
    /**
     * Read in both onCreate and onDestroy, so it must return the same value at both points for
     * registration and unregistration to pair up.
     */
    open fun isEventBusEnabled() = false
    open fun onPreCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate but before EventBus registration, so subclasses can bind state
        // such as a ViewModel before any event arrives.
        onPreCreate()
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inside apply, this refers to the ComposeView, so the fragment is captured here to call
        // its Content.
        val fragment = this
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view tree's lifecycle, so the composition is torn down with the
            // fragment's view, not with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(
                    LocalFragment provides this@BaseComposeFragment,
                    *themeProviders()
                ) {
                    MaterialTheme(typography = typography) {
                        CompositionLocalProvider(LocalRippleTheme provides PlanetRippleTheme) {
                            fragment.Content()
                        }
                    }
                    // Keyed on Unit, so recompositions do not restart it; it runs once per
                    // composition, outside the theme wrappers.
                    LaunchedEffect(Unit) {
                        onFirstCompose()
                    }
                }
            }
        }
    }

    protected fun <T> LiveData<T>.observeData(block: (T) -> Unit) {
        observeWithLifecycle(this@BaseComposeFragment, block)
    }

    @JvmName("observeDataOf")
    protected fun <T> observeData(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observeWithLifecycle(this, block)

    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }
}
