package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import evdavo.taobaibai.base.compose.PlanetTheme

/** Text in the given size, colour and weight. */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
) = Text(text = text, modifier = modifier, fontSize = fontSize, color = color, fontWeight = fontWeight)

/** A small bar of the primary colour, width by height in dp. */
@Composable
fun SizedDivider(height: Int, width: Int, modifier: Modifier = Modifier) =
    Box(modifier.width(width.dp).height(height.dp).background(PlanetTheme.colors.primary))
