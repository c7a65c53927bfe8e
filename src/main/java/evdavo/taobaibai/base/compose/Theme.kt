/*
 * Builds the shared Compose page theme and page frame. ComposeTheme picks a dark or default
 * ColorTheme and publishes it, with no click indication and a fixed font scale, through
 * composition locals. Inside MaterialTheme it sets this file's typography and PlanetRippleTheme,
 * then ThemedScaffold draws the background and stacks the app bar above the page content. The
 * status bar height is read once, lazily, from ImmersionBar, with a fixed fallback when no app
 * context is set. The many alias functions forward unchanged to the same few implementations.
 */
@file:Suppress("DEPRECATION_ERROR")

package evdavo.taobaibai.base.compose

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import evdavo.taobaibai.base.R
import evdavo.taobaibai.base.widget.drawableToPainter
import evdavo.taobaibai.net.utils.Utils

/**
 * Computed on first read and then cached for the process. If the app context is not yet set at
 * that moment, the 28 dp fallback stays cached even after the context becomes available.
 */
val statusBarHeight: Dp by lazy { computeStatusBarHeight() }

// Other names callers use for statusBarHeight; on these pages the app bar row sits right below it.
val appBarHeight: Dp @JvmName("appBarHeightValue") get() = statusBarHeight

fun getAppBarHeight(): Dp = statusBarHeight

val statusBarHeightValue: Dp @JvmName("statusBarHeightValue") get() = statusBarHeight

fun getStatusBarHeightValue(): Dp = statusBarHeight

val planetStatusBarHeight: Dp get() = statusBarHeight

private fun computeStatusBarHeight(): Dp {
    val heightPx = if (Utils.isAppContextSet()) {
        val context = Utils.getAppContext()
        // ImmersionBar reports pixels, so the value is converted to dp. For example, 84 px at
        // density 3.0 gives 28 dp.
        ImmersionBar.getStatusBarHeight(context).toFloat().pxToDp(context)
    } else {
        28f
    }
    return heightPx.dp
}

/**
 * 通用主题适配组件
 *
 */
@Composable
fun ComposeTheme(
    isDarkMode: Boolean = isSystemInDarkTheme(),
    isStatusTransparent: Boolean = true,
    backgroundRes: Int,
    title: String = "",
    appBar: @Composable () -> Unit = { DefaultAppBar(title) },
    isFullScreen: Boolean = false,
    lightFontPath: (() -> FontFamily)? = null,
    viewContent: @Composable () -> Unit
) {
    // Only the isDarkMode flag chooses the palette; by default it follows the system dark setting.
    val planetTheme = if (isDarkMode) ColorTheme.rememberColorTheme() else ColorTheme.rememberDefaultColorTheme()
    // A mutable list is returned so that a LocalTextStyle entry can be appended only when
    // lightFontPath is given. Without it, this provider sets no text style.
    val providers = themeLocalProviders(planetTheme).apply {
        lightFontPath?.let {
            add(
                LocalTextStyle provides createTextStyle(fontFamilyProvider = it)
            )
        }
    }
    // The spread operator turns the list into the vararg that CompositionLocalProvider expects.
    CompositionLocalProvider(
        *providers.toTypedArray()
    ) {
        MaterialTheme(
            typography = typography
        ) {
            // The ripple theme is provided inside MaterialTheme, so the inner value wins for all
            // content below.
            CompositionLocalProvider(
                LocalRippleTheme provides PlanetRippleTheme

            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    ThemedScaffold(
                        appBar,
                        viewContent,
                        backgroundRes,
                        isFullScreen
                    )
                }
            }
        }
    }
}

@Composable
fun DefaultAppBar(
    title: String? = null,
    navIconRes: Int? = null,
    endIconOnClick: (() -> Unit)? = null,
    onNavigationClick: (() -> Unit)? = null
) {
    val modifier = Modifier
    // This entry point never passes an endAction, so only navIconRes can produce a trailing
    // element.
    DefaultAppBarImpl(
        modifier = modifier,
        title = title,
        navIconRes = navIconRes,
        onEndIconClick = endIconOnClick,
        onNavigationClick = onNavigationClick
    )
}

@Composable
fun DefaultAppBarImpl(
    modifier: Modifier,
    title: String?,
    navIconRes: Int? = null,
    onEndIconClick: (() -> Unit)? = null,
    endAction: (@Composable () -> Unit)? = null,
    onNavigationClick: (() -> Unit)? = null
) {
    ConstraintLayout(modifier = modifier) {
        val (arrowLeft, titleRef, imageRef) = createRefs()
        // The back icon comes from the current theme's iconRes, so dark and default palettes can
        // use different artwork.
        Image(
            painter = painterResource(id = PlanetTheme.colors.iconRes),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(arrowLeft) {
                    start.linkTo(parent.start)
                }
                .clickable {
                    // invoke() returns Unit, which is non-null, so the fallback runs only when no
                    // callback was passed. In that case the top activity is finished.
                    onNavigationClick?.invoke() ?: run {
                        if (Utils.isAppContextSet()) {
                            Utils.getTopActivity<Activity>()?.finish()
                        }
                    }
                })
        // The text fills the row width minus a 48 dp start inset and is centered within what
        // remains. It is vertically aligned with the back icon.
        Text(
            text = title ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    top.linkTo(arrowLeft.top)
                    bottom.linkTo(arrowLeft.bottom)
                }
                .padding(start = 48.dp),
            color = PlanetTheme.colors.titleColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        // The trailing icon is pinned to the end and centered on the back icon's row. A tap does
        // nothing unless onEndIconClick is set.
        navIconRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(imageRef) {
                        end.linkTo(parent.end)
                        top.linkTo(arrowLeft.top)
                        bottom.linkTo(arrowLeft.bottom)
                    }
                    .padding(end = 16.dp)
                    .clickable {
                        onEndIconClick?.invoke()
                    }
            )
        }

        // A custom trailing slot uses the same placement and the same click callback as the icon
        // variant.
        endAction?.let {
            Box(
                modifier = Modifier
                    .constrainAs(imageRef) {
                        end.linkTo(parent.end)
                        top.linkTo(arrowLeft.top)
                        bottom.linkTo(arrowLeft.bottom)
                    }
                    .padding(end = 16.dp)
                    .clickable {
                        onEndIconClick?.invoke()
                    },
                contentAlignment = Alignment.Center
            ) {
                endAction.invoke()
            }

        }

    }
}


@SuppressLint("RememberReturnType")
@Composable
fun ThemedScaffold(
    appBar: @Composable () -> Unit,
    viewContent: @Composable () -> Unit,
    backgroundRes: Int,
    isFullScreen: Boolean
) {
    // A backgroundRes of 0 means no image. The result is a default ColorDrawable, which is
    // transparent, over the theme background color.
    val painter = if (backgroundRes != 0) {
        // The resource may be a color or a drawable
        val color = runCatching { colorResource(backgroundRes) }.getOrNull()
        if (color != null) {
            drawableToPainter(ColorDrawable(color.toArgb()))
        } else {
            drawablePainter(backgroundRes)
        }
    } else {
        drawableToPainter(ColorDrawable())
    }
    // Modifier order matters here. The theme color and the cropped painter cover the full screen,
    // including the status bar area, and only then is the top padding applied. As a result, only
    // the app bar and content are pushed below the status bar.
    val backgroundModifier = Modifier
        .fillMaxSize()
        .background(PlanetTheme.colors.backgroundColor)
        .paint(
            painter,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        .padding(top = if (isFullScreen) 0.dp else statusBarHeight)

    // The app bar is always placed first and the page content directly below it. Neither is
    // scrolled by this column.
    Column(
        modifier = backgroundModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        appBar.invoke()
        viewContent.invoke()
    }

}

/**
 * Built once when the file's top-level values initialize. fontProvider runs separately for each
 * style, resolving the FontTypography ids at that moment.
 */
@get:JvmName("typographyValue")
val typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = fontProvider(),
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    ),
    labelLarge = TextStyle(
        fontFamily = fontProvider(),
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
    ),
)

fun getTypography(): Typography {
    return typography
}

@Composable
fun themeProviders(): Array<ProvidedValue<*>> {
    // Unlike themeLocalProviders, this reads the colors from PlanetTheme.colors and also sets a
    // default LocalTextStyle. Both keep the current density and force fontScale to 1, so 17.sp
    // draws like 17 dp even when the system font size is set to 1.3.
    return arrayOf(
        LocalColorTheme provides PlanetTheme.colors,
        LocalIndication provides NoIndication,
        LocalTextStyle provides defaultTextStyle(),
        LocalDensity provides Density(
            density = LocalDensity.current.density,
            fontScale = 1f,
        )
    )
}

@Composable
fun themeLocalProviders(color: ColorTheme): MutableList<ProvidedValue<*>> {
    // The fixed entries go into a mutable list so that ComposeTheme can add more before providing
    // them.
    return mutableListOf(
        *arrayOf(
            LocalColorTheme provides color,
            LocalIndication provides NoIndication,
            LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f)
        )
    )
}

/**
 * The pixel value is divided by the display density. For example, 96 px at density 2.0 gives 48.
 */
fun Float.pxToDp(context: Context): Float {
    return this / context.resources.displayMetrics.density
}

fun defaultTextStyle(): TextStyle {
    return generateTextStyle()
}

fun createTextStyle(fontFamilyProvider: () -> FontFamily): TextStyle {
    return generateTextStyle(fontFamilyProvider)
}

fun brandFontFamily(): FontFamily {
    return FontFamily(
        Font(R.font.brand_primary, FontWeight.Normal),
        Font(R.font.brand_secondary, FontWeight.Bold)
    )
}

/**
 * The Normal and Medium weights map to resource ids supplied by FontTypography, so swapping those
 * ids changes every style built from this family.
 */
fun fontProvider(): FontFamily {
    val normalRes = FontTypography.getBaseSize()
    val mediumRes = FontTypography.getScaleSize()
    return FontFamily(
        Font(normalRes, FontWeight.Normal),
        Font(mediumRes, FontWeight.Medium),
    )
}

/**
 * The provider defaults to fontProvider. Centered line height with Trim.None keeps the extra line
 * spacing split evenly above and below the glyphs.
 */
private fun generateTextStyle(fontFamilyProvider: () -> FontFamily = ::fontProvider): TextStyle {
    val lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    )
    return TextStyle(
        fontFamily = fontFamilyProvider(),
        lineHeightStyle = lineHeightStyle
    )
}


@Composable
fun drawablePainter(@DrawableRes resId: Int): Painter {
    // Resolves the drawable against the composable's current context, so themed or qualified
    // resources follow that context.
    val drawable: Drawable? = ContextCompat.getDrawable(
        LocalContext.current, resId
    )
    return drawableToPainter(
        drawable
    )
}

// Other names callers use for drawablePainter.
@Composable
fun loadPainter(@DrawableRes id: Int): Painter = drawablePainter(id)

@Composable
fun mipmapPainter(@DrawableRes id: Int): Painter = drawablePainter(id)

@Composable
fun rememberDrawablePainter(@DrawableRes id: Int): Painter = drawablePainter(id)

@Composable
fun themePainter(@DrawableRes id: Int): Painter = drawablePainter(id)

@Composable
fun themedPainter(@DrawableRes id: Int): Painter = drawablePainter(id)

@Composable
fun themedPainterResource(@DrawableRes id: Int): Painter = drawablePainter(id)


/**
 * With no provider above, reads return null. Code outside ComposeTheme or themeProviders therefore
 * gets no ColorTheme.
 */
val LocalColorTheme = compositionLocalOf {
    defaultColorTheme()
}

private fun defaultColorTheme(): ColorTheme? = null

val isSupported: Boolean
    get() = true

/**
 * True in layout previews and inspection tools, where the app context and activity may not be
 * available.
 */
val isInspecting: Boolean
    @Composable
    get() = LocalInspectionMode.current

@Composable
fun isInspectionMode(): Boolean = isInspecting

// Other names callers use for ThemedScaffold and DefaultAppBarImpl.
@Composable
fun PageScaffold(
    appBar: @Composable () -> Unit,
    viewContent: @Composable () -> Unit,
    backgroundRes: Int,
    isFullScreen: Boolean
) = ThemedScaffold(appBar, viewContent, backgroundRes, isFullScreen)

/**
 * The only alias that exposes the custom trailing slot, passed as right, and a caller-supplied
 * modifier.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    navIconRes: Int? = null,
    onRightClick: (() -> Unit)? = null,
    right: (@Composable () -> Unit)? = null,
    onBack: (() -> Unit)? = null
) = DefaultAppBarImpl(modifier, title, navIconRes, onRightClick, right, onBack)
