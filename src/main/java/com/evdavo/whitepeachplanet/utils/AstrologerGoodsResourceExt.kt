/*
 * Maps one of three Chinese type labels to the icon, background, accent, theme and theme text
 * color used to style that type. Unknown labels fall back to the "个人" colors, while the icon
 * lookup returns null instead. The two @Composable functions read colors from
 * PlanetTheme.getColors(), so they only work inside a composition. The others return
 * android.graphics.Color ints parsed from fixed hex strings.
 */
package com.evdavo.whitepeachplanet.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.evdavo.whitepeachplanet.R

import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * 占星师商品资源扩展函数
 */

/**
 * 根据类型名称获取对应的图标资源ID
 * @param typeName 类型名称（"缘分"、"展望"、"个人"）
 * @return 图标资源ID，如果类型不匹配则返回null
 */
fun getTypeIconRes(typeName: String): Int? {
    // Matching is exact string equality, so any other label, including an empty one, gets null and
    // callers must handle a missing icon.
    return when (typeName) {
        "缘分" -> R.mipmap.d3
        "展望" -> R.mipmap.e3
        "个人" -> R.mipmap.c3
        else -> null
    }
}

/**
 * 根据类型名称获取对应的背景色
 * @param typeName 类型名称（"缘分"、"展望"、"个人"）
 * @return 背景色Int值
 */
fun getTypeBackgroundColor(typeName: String): Int {
    return when (typeName) {
        "缘分" -> android.graphics.Color.parseColor("#FFDBFA")
        "展望" -> android.graphics.Color.parseColor("#DBF6FF")
        "个人" -> android.graphics.Color.parseColor("#DBFFEC")
        else -> android.graphics.Color.parseColor("#DBFFEC")
    }
}

/**
 * 根据类型名称获取对应的主题色
 * @param typeName 类型名称（"缘分"、"展望"、"个人"）
 * @return 主题色Long值
 */
@Composable
fun getTypeThemeColor(typeName: String): Color {
    // Theme colors come from the current PlanetTheme rather than fixed hex, so they follow the
    // active theme.
    val colors = PlanetTheme.getColors()
    return when (typeName) {
        "缘分" -> colors.fateColor
        "展望" -> colors.outlookColor
        "个人" -> colors.personalColor
        else -> colors.personalColor
    }
}

/**
 * 根据类型名称获取对应的强调色
 * @param typeName 类型名称（"缘分"、"展望"、"个人"）
 * @return 强调色Int值
 */
fun getTypeAccentColor(typeName: String): Int {
    return when (typeName) {
        "缘分" -> android.graphics.Color.parseColor("#FF6CB7")
        "展望" -> android.graphics.Color.parseColor("#31A4F7")
        "个人" -> android.graphics.Color.parseColor("#00D09A")
        else -> android.graphics.Color.parseColor("#00D09A")
    }
}

/**
 * 根据类型名称获取对应的主题色2
 * @param typeName 类型名称（"缘分"、"展望"、"个人"）
 * @return 主题色2 Long值
 */
@Composable
fun getTypeThemeTextColor(typeName: String): Color {
    val colors = PlanetTheme.getColors()
    return when (typeName) {
        "缘分" -> colors.fateTextColor
        "展望" -> colors.outlookTextColor
        "个人" -> colors.personalTextColor
        else -> colors.personalTextColor
    }
}
