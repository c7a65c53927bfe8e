/*
 * Draws a header row with a title and subtitle stacked on the left and a skip text on the right.
 * Colors come from PlanetTheme, and the default parameters let the preview render without
 * arguments, with onSkip doing nothing.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

/**
 * 推荐页标题栏
 */
@Preview(showBackground = true)
@Composable
fun InterestHeader(
    title: String = "选择你的兴趣标签",
    subtitle: String = "点击选择感兴趣的标签，为你推荐有趣内容",
    onSkip: () -> Unit = {},
) {
    // The row is a fixed 44dp tall with 20dp start and 16dp end padding, and its children are
    // top-aligned unless they override it.
    Row(
        modifier = Modifier
            .height(44.dp)
            .padding(start = 20.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the column all the width left after the unweighted skip text is
        // measured, which pushes skip to the end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = PlanetTheme.getColors().textPrimary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = subtitle,
                color = PlanetTheme.getColors().textSecondary(),
                fontSize = 12.sp
            )
        }
        // Skip is centered vertically in the row, unlike the top-aligned column. Taps pass through
        // noDoubleClickableModifier before onSkip is called.
        Text(
            text = "跳过",
            modifier = Modifier
                .noDoubleClickableModifier(onClick = onSkip)
                .align(Alignment.CenterVertically),
            color = PlanetTheme.getColors().textSecondary()
        )
    }
}
