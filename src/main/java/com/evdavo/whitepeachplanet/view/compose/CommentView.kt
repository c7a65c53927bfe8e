/*
 * Compose UI for a comment bar: a divider over a row with a tap-to-reply input area on the left
 * and collect and like icons with counts on the right. CommentView reads everything from a
 * MutableState<CommentBean> whose fields are state holders too, so changing mInputEnable,
 * mCollectState, mLikeState or the count texts recomposes the bar. Taps are only forwarded to the
 * nullable callbacks, and the composable never writes state itself. CollectLikeRow takes plain
 * values instead and hands the current collected or liked flag back to its click callbacks, so the
 * caller decides the new state.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.CommentBean

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

/**
 * The defaults let the preview render with an empty CommentBean. A null callback makes its tap do
 * nothing. With showCollectIcon false, both the collect icon and its count are left out, and the
 * like pair comes first.
 */
@Preview
@Composable
fun CommentView(
    state: MutableState<CommentBean> = mutableStateOf(CommentBean()),
    onInputRowClick: (() -> Unit)? = null,
    onCollectIconClick: (() -> Unit)? = null,
    onLikeIconClick: (() -> Unit)? = null,
    showCollectIcon: Boolean = true
) {
    // The divider sits above the bar, so the bar reads as separate from the content above it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Divider(
            thickness = 1.dp,
            color = PlanetTheme.colors.dividerColor
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters here. The first padding sits outside the background, which
            // leaves 8dp of plain space above and below the grey rounded fill. The padding applied
            // after the background indents the label 12dp inside the fill. Weight gives this pill
            // whatever width the icon group leaves over.
            Row(
                modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                        .weight(1f)
                        .background(
                            color = Color(0xFFF3F3F5),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(start = 12.dp)
                        .size(36.dp).noDoubleClickableModifier(
                    onClick = {
                        // Only react to taps while commenting is enabled
                        if (state.value.mInputEnable.value) {
                            // The flag is read when the tap happens, not when the bar is composed,
                            // so disabling input also blocks taps after composition.
                            onInputRowClick?.invoke()
                        }
                    }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same mInputEnable flag picks one of two fixed labels, a reply prompt when
                // enabled and a closed notice otherwise. Reading .value here subscribes this Text
                // to changes of that flag.
                Text(
                    text = if (state.value.mInputEnable.value) {
                        "写回复~"
                    } else {
                        "评论已关闭"
                    },
                    color = PlanetTheme.colors.inputTextColor,
                    fontSize = 14.sp
                )
            }

            // This group has no weight, so it is measured first and takes only the width its
            // content needs. Longer count texts therefore shrink the input pill to its left.
            Row(
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When the flag is false, the collect icon and its count are both skipped, not
                // just hidden.
                if (showCollectIcon) {
                    // mCollectState picks B7 when true and A7 when false. The click only forwards,
                    // so the icon changes only after the caller flips mCollectState.
                    Image(
                        painter = painterResource(id = if(state.value.mCollectState.value) R.mipmap.B7 else R.mipmap.A7),
                        contentDescription = "",
                        modifier = Modifier
                                .padding(start = 12.dp).noDoubleClickableModifier(
                            onClick = {
                                onCollectIconClick?.invoke()
                            }
                        )
                    )
                    // The count stays on one line and is cut with an ellipsis. Its line height
                    // equals the font size to keep the row tight around the icons.
                    Text(
                        modifier = Modifier.padding(start = 2.5.dp, end = 2.5.dp),
                        text = state.value.mCollectText.value,
                        color = PlanetTheme.colors.countTextColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // mLikeState picks b5 when true and a5 when false. The 8dp start gap is smaller
                // than the collect icon's 12dp.
                Image(
                    painter = painterResource(id = if (state.value.mLikeState.value) R.mipmap.b5 else R.mipmap.a5),
                    contentDescription = "",
                    modifier = Modifier
                            .padding(start = 8.dp).noDoubleClickableModifier(
                        onClick = {
                            onLikeIconClick?.invoke()
                        }
                    )
                )
                Text(
                    modifier = Modifier.padding(start = 2.5.dp, end = 2.5.dp),
                    text = state.value.mLikeText.value,
                    color = PlanetTheme.colors.countTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * The row is stateless, so callers hoist the flags and texts. Each callback gets the flag as it
 * was at composition. For example, a tap while isCollected is true passes true, and the caller is
 * then expected to store false and recompose.
 */
@Composable
fun CollectLikeRow(
    isCollected: Boolean,
    mCollectText: String,
    onCollectClick: (Boolean) -> Unit,
    isLiked: Boolean,
    mLikeText: String,
    onLikeClick: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .size(40.dp)
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The collect icon uses the same B7/A7 pair as CommentView, so both bars show matching
        // icons for the same state.
        Image(
            painter = painterResource(
                id = if (isCollected) {
                    R.mipmap.B7
                } else {
                    R.mipmap.A7
                }
            ),
            contentDescription = "",
            modifier = Modifier.padding(start = 12.dp).noDoubleClickableModifier(
                onClick = {
                    onCollectClick(isCollected)
                }
            )
        )
        Text(
            modifier = Modifier.padding(start = 2.5.dp, end = 2.5.dp),
            text = mCollectText,
            color = PlanetTheme.colors.countTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The like icon mirrors CommentView's b5/a5 choice, and its click passes the current
        // isLiked value.
        Image(
            painter = painterResource(
                id = if (isLiked) {
                    R.mipmap.b5
                } else {
                    R.mipmap.a5
                }
            ),
            contentDescription = "",
            modifier = Modifier.padding(start = 8.dp).noDoubleClickableModifier(
                onClick = {
                    onLikeClick(isLiked)
                }
            )
        )
        Text(
            modifier = Modifier.padding(start = 2.5.dp, end = 2.5.dp),
            text = mLikeText,
            color = PlanetTheme.colors.countTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Image(
            painter = painterResource(id = R.mipmap.u6),
            contentDescription = "",
            modifier = Modifier.padding(start = 8.dp).noDoubleClickableModifier(
                onClick = {
                    onLikeClick(isLiked)
                }
            )
        )
        Text(
            modifier = Modifier.padding(start = 2.5.dp, end = 2.5.dp),
            text = mLikeText,
            color = PlanetTheme.colors.countTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
