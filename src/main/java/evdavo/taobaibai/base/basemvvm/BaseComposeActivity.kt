/*
 * Base for Compose screens: onCreate sets up edge-to-edge system bars and calls the onPreCreate
 * hook. It then sets the content to ThemedContent, which wraps the subclass's renderPage in
 * ComposeTheme with a DefaultAppBar and a font family built from two font resources. initData and
 * onActivityDispose are tied to the composition through effects rather than to activity callbacks.
 * A lazily created LoadingProgressBar backs showLoading and dismissLoading and is dismissed in
 * onDestroy.
 */
package evdavo.taobaibai.base.basemvvm

import android.graphics.Color
import android.os.Bundle

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import evdavo.taobaibai.base.compose.ComposeTheme
import evdavo.taobaibai.base.compose.DefaultAppBar
import evdavo.taobaibai.base.compose.FontTypography
import evdavo.taobaibai.base.widget.LoadingProgressBar

abstract class BaseComposeActivity : EventBusActivity() {

    protected open fun getActivity():BaseComposeActivity{
        return this
    }

    /**
     * Passed to the app bar as the end icon's click handler; while it is null, no handler is
     * given.
     */
    open var retryAction:(()->Unit)?=null
    protected open fun getSecondaryFontRes():Int{
        return FontTypography.getScaleSize()
    }

    protected open fun getPrimaryFontRes():Int{
        return FontTypography.getBaseSize()
    }

    protected open fun getContentTheme():Int{
        return 0
    }

    protected open fun isDarkTheme():Boolean{
        return false
    }

    protected open val isFullScreen: Boolean get() = false

    protected abstract fun initData()

    protected open fun isLightStatusBars():Boolean{
        return true
    }

    protected open fun getBackgroundColorRes():Int{
        return evdavo.taobaibai.base.R.color.a
    }


    protected open fun getStatusBarColor():Int{
        return Color.TRANSPARENT
    }


    @Preview
    @Composable
    protected open fun PreviewContent(){
        ThemedContent()
    }


    @Composable
    private fun ThemedContent(){
        // The font family is passed as a lambda, so calling createFontFamily is left to
        // ComposeTheme.
        ComposeTheme(
            backgroundRes = getContentTheme(),
            title = getThemeTitleText(),
            appBar = {ThemedTopBar()},
            isDarkMode = isDarkTheme(),
            isFullScreen = isFullScreen,
            lightFontPath={ createFontFamily() }
        ){
            renderPage()
        }
    }

    @Composable
    protected open fun ThemedTopBar(){
        val title = getThemeTitleText()
        DefaultAppBar(title, endIconOnClick = retryAction)
    }

    @Composable
    protected abstract fun renderPage()

    private var loadingBar: LoadingProgressBar? = null

    /**
     * Normal weight uses the primary resource and Medium weight the secondary one; both default to
     * FontTypography sizes.
     */
    private fun createFontFamily():FontFamily {
        return FontFamily(
            Font(getPrimaryFontRes(), weight = FontWeight.Normal),
            Font(getSecondaryFontRes(), weight = FontWeight.Medium)
        )
    }

    protected open fun onMessage(msg:String){

    }

    protected open fun setupEdgeToEdge() {
        // Color.TRANSPARENT is 0, so with the default getStatusBarColor the scrim falls back to
        // the background color resource. Any other returned color is used as is, for both the
        // light and the dark scrim.
        val themeColor = if (getStatusBarColor() != 0) {
            getStatusBarColor()
        } else ContextCompat.getColor(this, getBackgroundColorRes())
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = themeColor,  // 状态栏使用主题色
                darkScrim = themeColor
            )
        )
        // Applied after enableEdgeToEdge, so isLightStatusBars decides the icon appearance over
        // the one set with the light style.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = isLightStatusBars()
        }
    }

    protected open fun getThemeTitleText():String{
        return ""
    }

    protected open fun onActivityDispose(){

    }


    protected fun showLoading(title:String?=null) {
        if (!isFinishing && !isDestroyed) {
            // Created once and reused; skipped for a finishing or destroyed activity.
            if (loadingBar == null) {
                loadingBar = LoadingProgressBar(this)
            }
            loadingBar?.showLoading(title)
        }
    }

    protected fun dismissLoading(){
        if(loadingBar?.isShowing == true && !isFinishing && !isDestroyed) {
            loadingBar?.dismiss()
        }
    }

    protected open fun onPreCreate(){

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is set up before setContent, and onPreCreate runs after it but still before
        // any content is composed.
        setupEdgeToEdge()
        onPreCreate()
        setContent {
            ThemedContent()
            // With key Unit, initData runs once when this composition starts, inside the effect's
            // coroutine.
            LaunchedEffect(Unit) {
                initData()
            }
            DisposableEffect(Unit) {
                // Runs when this content leaves composition.
                onDispose {
                    onActivityDispose()
                }
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed and the reference cleared before super.onDestroy.
        if (loadingBar?.isShowing == true) {
            loadingBar?.dismiss()
        }
        loadingBar = null
        super.onDestroy()
    }
}
