/*
 * Compose helpers for loading images and drawing borders. Every image composable here funnels into
 * CrossfadeAsyncImage, which wraps Coil's AsyncImage in a Crossfade so that a changed model fades
 * from the old picture to the new one. The two border modifiers each register a drawWithCache
 * block that strokes a rounded rectangle behind the content, with either a gradient brush or a
 * solid colour. parseColorOrDefault turns a colour string into a Compose Color, returning
 * Unspecified when parsing throws or the string is null.
 */
package com.evdavo.whitepeachplanet.ext

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.evdavo.biz.R

/**
 * 切换图片时带淡入淡出过渡的异步图片组件
 */
@Composable
fun CrossfadeAsyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter = painterResource(id = R.mipmap.ic_load_error),
    contentScale: ContentScale = ContentScale.Fit,
) {
    var oldModel by remember { mutableStateOf(model) }
    // Crossfade compares the current model with its previous target by equals. On a change it
    // keeps composing the outgoing content while the incoming one fades in, and each content
    // lambda receives its own target as it. This lets the old image stay on screen until the fade
    // ends.
    Crossfade(
        model,
        label = ""
    ) {
        // Coil loads the model given to this lambda. The placeholder shows while the load runs,
        // and the error painter, by default the ic_load_error mipmap, shows if the load fails.
        AsyncImage(
            model = it,
            contentDescription = null,
            modifier = modifier,
            placeholder = placeholder,
            error = error,
            contentScale = contentScale,
        )
        oldModel = remember { mutableStateOf(it) }
    }
}

/**
 * 渐变边框修饰符
 *
 * @param colors 渐变颜色列表
 * @param cornerRadius 圆角半径
 * @param strokeWidth 边框线宽
 */
fun Modifier.gradientBorder(
    colors: List<Color>,
    cornerRadius: Dp = 0.dp,
    strokeWidth: Dp = 1.dp,
): Modifier = this.then(
    drawWithCache {
        // The cache block runs again only when the draw size changes or state read inside it
        // changes. Objects built in it are reused for every draw until then.
        gradientBorderDraw(colors, cornerRadius, strokeWidth)
    }
)

/**
 * 渐变边框绘制逻辑
 */
private fun CacheDrawScope.gradientBorderDraw(
    colors: List<Color>,
    cornerRadius: Dp,
    strokeWidth: Dp
): DrawResult {
    // The brush is built with the default start and end offsets, so the gradient runs from the
    // top-left corner to the bottom-right of the drawn area. It is created once per cache pass,
    // not on every frame.
    val gradientBrush = Brush.linearGradient(colors)

    return onDrawBehind {
        drawGradientStroke(gradientBrush, cornerRadius, strokeWidth)
    }
}

/**
 * 绘制渐变描边
 */
private fun DrawScope.drawGradientStroke(
    brush: Brush,
    cornerRadius: Dp,
    strokeWidth: Dp
) {
    // The stroke is centred on the bounds' edge, so half its width lies outside the node and can
    // be clipped by a parent. A single-value CornerRadius uses the same x and y radius. For
    // example, 8.dp at density 2 gives 16px.
    drawRoundRect(
        brush = brush,
        cornerRadius = CornerRadius(cornerRadius.toPx()),
        style = Stroke(width = strokeWidth.toPx())
    )
}

/**
 * 实心边框修饰符
 *
 * @param color 边框颜色
 * @param cornerRadius 圆角半径
 * @param strokeWidth 边框线宽
 */
fun Modifier.solidBorder(
    color: Color,
    cornerRadius: Dp = 0.dp,
    strokeWidth: Dp = 1.dp,
): Modifier = this.then(
    drawWithCache {
        solidBorderDraw(
            color, cornerRadius, strokeWidth
        )
    }
)

/**
 * 实心边框绘制逻辑
 */
private fun CacheDrawScope.solidBorderDraw(
    color: Color,
    cornerRadius: Dp,
    strokeWidth: Dp
): DrawResult {
    // Nothing needs caching for a plain colour, so this only sets up the behind-content draw.
    return onDrawBehind {
        drawSolidStroke(color, cornerRadius, strokeWidth)
    }
}

/**
 * 绘制实心描边
 */
private fun DrawScope.drawSolidStroke(
    color: Color,
    cornerRadius: Dp,
    strokeWidth: Dp
) {
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(cornerRadius.toPx()),
        style = Stroke(width = strokeWidth.toPx())
    )
}

// Other names callers use for CrossfadeAsyncImage.
@Composable
fun asyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter = painterResource(id = R.mipmap.ic_load_error),
    contentScale: ContentScale = ContentScale.Fit,
) = CrossfadeAsyncImage(model, modifier, placeholder, error, contentScale)

/**
 * Works like CrossfadeAsyncImage in every way, and the Glide-named variants below behave the same.
 */
@Composable
fun GlideImage(
    model: Any?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter = painterResource(id = R.mipmap.ic_load_error),
    contentScale: ContentScale = ContentScale.Fit,
) = CrossfadeAsyncImage(model, modifier, placeholder, error, contentScale)

/**
 * Applies no clipping of its own, so any circle or corner shape has to come from the modifier
 * passed in.
 */
@Composable
fun GlideCircleCornerImage(
    model: Any?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter = painterResource(id = R.mipmap.ic_load_error),
    contentScale: ContentScale = ContentScale.Fit,
) = CrossfadeAsyncImage(model, modifier, placeholder, error, contentScale)

@Composable
fun UrlImage(
    model: Any?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter = painterResource(id = R.mipmap.ic_load_error),
    contentScale: ContentScale = ContentScale.Fit,
) = CrossfadeAsyncImage(model, modifier, placeholder, error, contentScale)

/**
 * The colour a "#RRGGBB" or "#AARRGGBB" string names; Unspecified when it names none.
 */
fun String?.parseColorOrDefault(): Color =
    runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrDefault(Color.Unspecified)
