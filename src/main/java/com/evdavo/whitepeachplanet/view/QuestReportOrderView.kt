/*
 * Draws three kinds of full-width horizontal rows in Compose: card images with their names, dice
 * images layered over positional backgrounds with names, and a single line of joined profile
 * names. Each function takes a caller-supplied modifier and a list, emits one item per list entry
 * in list order, and keeps no state between recompositions. The card and dice rows give every item
 * an equal share of the width through weight, so the items shrink as the list grows.
 */
package com.evdavo.whitepeachplanet.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.CardsDicesBean
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * Each card becomes one equal-width column with an 88x136dp image above its name; an empty list
 * yields an empty row.
 */
@Composable
fun drawCardRow(
    modifier: Modifier = Modifier,
    cardList: List<CardsDicesBean>
) {
    // The spacing sits between items only: three cards leave two 6dp gaps, and the remaining width
    // is split equally by weight.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        cardList.forEach { item ->
            Column(
                modifier = Modifier.weight(1.0f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reversed cards (type 0, or "逆位" in the name when the type is -1) are drawn upside down
                val rotationAngle = if (item.type == -1) {
                    if (item.payloadName.contains("逆位", ignoreCase = false)) {
                        180f
                    } else {
                        0f
                    }
                } else {
                    // Outside type -1, only type 0 is flipped, so any other value, such as 1 or
                    // -2, is drawn upright.
                    if (item.type == 0) {
                        180f
                    } else {
                        0f
                    }
                }
                // RoundedCornerShape(5) takes a percentage, so the corners are 5% of the shorter
                // 88dp side, about 4.4dp; Fit keeps the whole image inside the box, and the same
                // placeholder is shown while loading and on failure.
                AsyncImage(
                    model = item.payloadUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .width(88.dp)
                        .height(136.dp)
                        .rotate(rotationAngle)
                        .clip(RoundedCornerShape(5)),
                    placeholder = painterResource(R.mipmap.Z8),
                    error = painterResource(R.mipmap.Z8),
                    contentScale = ContentScale.Fit,
                )
                // The name is never rotated, so a reversed card still shows readable text 12dp
                // below the image.
                Text(
                    text = item.payloadName,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 12.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                    color = PlanetTheme.colors.textPrimary,
                )
            }
        }
    }
}


/**
 * Each die becomes an equal-width column holding a 56x63dp box, with a background picked by
 * position and the die image on top, followed by its name.
 */
@Composable
fun drawDiceRow(
    modifier: Modifier = Modifier,
    diceList: List<CardsDicesBean>
) {
    // Backgrounds follow the die's position, not its data: the first die gets the first entry, the
    // second die the second, and so on.
    val resIds = listOf<Int>(
        R.mipmap.V3,
        R.mipmap.W3,
        R.mipmap.U3
    )
    // Unlike the card row, there is no gap here; weight alone splits the width.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        diceList.forEachIndexed { index, item ->
            Column(
                modifier = Modifier.weight(1.0f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .width(56.dp)
                        .height(63.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Positions past the third find no entry, so getOrNull hands id 0 to
                    // painterResource instead of a list resource.
                    Image(
                        painter = painterResource(
                            id = resIds.getOrNull(index) ?: 0
                        ),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Drawn after the background so it sits on top, and centred by its own align,
                    // which overrides the box's TopStart alignment.
                    AsyncImage(
                        model = item.payloadUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .width(29.dp)
                            .height(29.dp)
                            .align(Alignment.Center),
                        placeholder = painterResource(R.mipmap.Z8),
                        error = painterResource(R.mipmap.Z8),
                        contentScale = ContentScale.Crop
                    )
                }
                Text(
                    text = item.payloadName,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 12.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                    color = PlanetTheme.colors.textPrimary,
                )
            }
        }
    }
}


/**
 * Joins all names with "&" into one medium-weight line, for example "Ann" and "Bo" become
 * "Ann&Bo"; an empty list gives empty text, and underlining is added only when isUnderline is set.
 */
@Composable
fun drawProfileNames(
    modifier: Modifier = Modifier,
    profileList: List<DocumentEntityItem>,
    textColor: Color = PlanetTheme.colors.textPrimary,
    isUnderline: Boolean = false
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = profileList.joinToString("&") { it.name },
            fontSize = 14.sp,
            color = textColor,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(8.dp),
            textDecoration = if (isUnderline) TextDecoration.Underline
            else TextDecoration.None
        )
    }
}
