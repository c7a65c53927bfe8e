// helpersHashCode and reset() are internal to constraintlayout-compose
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsOf
import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * Lays out an astrologer's profile header inside a caller-supplied ConstraintLayout scope, acting
 * as a composable lambda whose invoke simply runs renderInfo. Each pass resets the scope's
 * helpers, creates fresh references, then places a background image, a nickname row with rating
 * view and online badge, an optional price row, and three stat cards. Three remembered states tie
 * the pieces together: statusStatead picks the background and feeds the price row's constraints,
 * while wordKline and modifierSon hold measured widths that decide whether the nickname is split.
 * Those widths only arrive after layout, so the split is decided on a later composition. When the
 * helper hash differs at the end from its value at the start, onChanged is called.
 */
class InitInfoConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val index: Int,
    private val onChanged: () -> Unit,
    private val info: AstrologerInfo,
    private val activity: AstrologerHomeActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The extension receiver is the same scope held in the field, so the explicit scope
        // references inside renderInfo act on that object too.
        scope.renderInfo()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ConstraintLayoutScope.renderInfo() {
        // The hash is taken before reset so the check at the end can tell whether this pass
        // changed the constraint helpers.
        val state = scope.helpersHashCode
        // Clearing the scope first lets createRefs below start again from a clean set on every
        // recomposition, instead of adding to references left from earlier passes.
        scope.reset()

        // the sixth reference is created but not placed
        val (
            userImgRef,
            userNameRef,
            priceLevelRef,
            goodReviewRef,
            workExpRef,
            spareRef,
            caseCountRef
        ) = scope.createRefs()

        // Starts true and is only ever set to false, once the nickname is split over two lines;
        // nothing here sets it back.
        var statusStatead = remember {
            mutableStateOf(true)
        }

        // Fills the whole parent through InitInfoConstraints, and switches to the long background
        // once the name takes two lines.
        Image(
            painter = painterResource(
                if (statusStatead.value) R.mipmap.astrologer_home_header_bg else R.mipmap.astrologer_home_header_bg_long
            ),
            contentDescription = "",
            modifier = Modifier.constrainAs(userImgRef, InitInfoConstraints),
            contentScale = ContentScale.Crop
        )

        // wordKline receives the row width in pixels through the position listener, and
        // modifierSon receives the rating view width through the size listener; both start at 0,
        // so the first composition always shows the name on one line.
        val wordKline: MutableIntState = remember { mutableIntStateOf(0) }
        val modifierSon: MutableIntState = remember { mutableIntStateOf(0) }

        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(userNameRef, InitInfoMatchConstraints)
                .onGloballyPositioned(remember { InitInfoPositionListener(wordKline) }),
            verticalArrangement = Arrangement.Center
        ) {
            val length = info.nickname.length
            val nickName = info.nickname

            val density = LocalDensity.current
            // Converting pixels to Dp and back gives roughly the same pixel count, now as a Float
            // for the division below.
            val rowWidth = with(density) { wordKline.intValue.toDp().toPx() }
            val freeWidth = rowWidth - modifierSon.intValue
            // One character is estimated as 18dp in pixels, matching the 18sp font; for example,
            // at density 3 it comes to 54.
            val charWidth = dpToPixelsOf(18, activity)

            // Split the nickname over two lines when it does not fit beside the rating view
            if (rowWidth > 0 && length > (freeWidth / charWidth).toInt()) {
                // Worked example with rowWidth 300, rating width 100 and charWidth 54: freeWidth
                // is 200, and 200/54 truncates to 3, so a 7-character name enters this branch.
                // Here index is 300/54 = 5, so the name splits into 5 and 2 characters. A
                // 5-character name enters the branch but stays on one line.
                val index = (rowWidth / charWidth).toInt()
                if (length > index) {
                    // Writing state during composition schedules another pass, which swaps the
                    // background and lets the price constraints see the new value.
                    statusStatead.value = false
                    val firstLine = nickName.substring(0, index)
                    Text(
                        text = firstLine,
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                    // The trailing space keeps the rating view from touching the last character.
                    val secondLine = nickName.substring(index, length)
                    Text(
                        text = secondLine + " ",
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                } else {
                    Text(
                        text = nickName + " ",
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }  else {
                Text(
                    text = nickName + " ",
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                )
            }

            // The size listener writes the rating view's width into modifierSon, which drives
            // freeWidth on the next composition.
            val modifier = Modifier
                .padding(end = 3.dp)
                .align(Alignment.CenterVertically)
                .onSizeChanged(remember { InitInfoSizeListener(modifierSon) })

            AndroidView(factory = InitInfoRatingView(info), modifier = modifier)

            // The badge follows activity.isOnline, so it updates whenever that state changes.
            Image(
                painter = painterResource(
                    if (activity.isOnline.value) R.mipmap.ic_online else R.mipmap.ic_offline
                ),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(35.dp)
                    .height(16.dp),
                contentScale = ContentScale.Crop
            )
        }
        val isAcceptOrder = info.isAcceptOrder
        // The price row is animated in only when the astrologer accepts orders; its constraint
        // object is remembered with statusStatead so it can read the current value.
        AnimatedVisibility(
            visible = isAcceptOrder,
            modifier = Modifier
                .padding(end = 5.dp)
                .width(90.dp)
                .wrapContentHeight()
                .constrainAs(priceLevelRef, remember { InitInfoVisibilityConstraints(statusStatead) }),
        ) {
            PriceRow(info)
        }

        // The constraint objects are remembered and keyed on the references they use, so a new
        // instance is built only when those references change.
        Column(
            modifier = Modifier
                .height(67.dp)
                .constrainAs(
                    goodReviewRef,
                    remember(userNameRef, workExpRef) { InitInfoTopConstraints(userNameRef, workExpRef) }
                )
                .background(
                    color = PlanetTheme.colors.cardBackground,
                    shape = RoundedCornerShape(10.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "好评率",
                color = PlanetTheme.colors.textSecondary,
                fontSize = 13.sp,
                modifier = Modifier.padding(bottom = 2.dp)
            )

            Text(
                text = "${info.favorableRate}%",
                color = PlanetTheme.colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal
            )
        }

        // The middle card is constrained using the references of the cards on either side of it.
        Column(
            modifier = Modifier
                .constrainAs(
                    workExpRef,
                    remember(goodReviewRef, caseCountRef) { InitInfoMidConstraints(goodReviewRef, caseCountRef) }
                )
                .background(
                    color = PlanetTheme.colors.cardBackground,
                    shape = RoundedCornerShape(10.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "从业时长",
                color = PlanetTheme.colors.textSecondary,
                fontSize = 13.sp,
                modifier = Modifier.padding(bottom = 1.dp)
            )

            // A value of 0 shows "-"; otherwise, for example, 3 becomes "3年".
            Text(
                text = if (info.setting.workYears == 0) "-" else info.setting.workYears.toString() + "年",
                color = PlanetTheme.colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal
            )
        }

        Column(
            modifier = Modifier
                .constrainAs(
                    caseCountRef,
                    remember(goodReviewRef, workExpRef) { InitInfoBottomConstraints(goodReviewRef, workExpRef) }
                )
                .background(
                    color = PlanetTheme.colors.cardBackground,
                    shape = RoundedCornerShape(10.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "案例数",
                color = PlanetTheme.colors.textSecondary,
                fontSize = 13.sp,
                modifier = Modifier.padding(bottom = 1.dp)
            )

            Text(
                text = if (info.setting.caseNumber > 0) {
                    // For example, 12 shows "12+个"; zero or a negative count shows "-".
                    info.setting.caseNumber.toString() + "+个"
                } else {
                    "-"
                },
                color = PlanetTheme.colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal
            )
        }

        // A changed hash means this pass altered the constraint helpers, so the owner is notified.
        if (scope.helpersHashCode != state) {
            onChanged()
        }
    }
}
