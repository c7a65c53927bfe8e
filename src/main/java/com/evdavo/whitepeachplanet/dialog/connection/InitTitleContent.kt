/*
 * Draws the header of the connection payment dialog: one or two tappable labels for charging per
 * minute or per single session, laid out inside a ConstraintLayoutScope passed in by the caller.
 * composeContent checks which prices the AstrologerConnectionPrice carries and draws the matching
 * labels and highlight. The dialog's deductionType string ("minute" or "single") is the shared
 * selection state, which the labels both read and write. The scope's helpersHashCode is saved
 * before the scope is reset and rebuilt, and the applySemantics callback runs afterwards only if
 * that hash has changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.dialog.connection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerConnectionPrice
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable

/**
 * 头部收费方式名
 */
internal class InitTitleContent(
    private val constraintSet: ConstraintLayoutScope,
    private val dirtyFlag: Int,
    private val applySemantics: () -> Unit,
    private val connectionPrice: AstrologerConnectionPrice?,
    private val connectionDetailDialog: ConnectionPayDetailsDialog,
) {

    /**
     * Emits nothing when connectionPrice is null or has neither price. Otherwise it draws one of
     * three layouts, chosen by which of perMinutePrice and fixedPrice are non-null.
     */
    @Composable
    fun composeContent() {
        // Saved before reset() so the check at the end can tell whether this pass changed the
        // scope's helpers.
        val dirtyCheck = constraintSet.helpersHashCode
        // Clears the scope before this pass creates its refs and constraints again.
        constraintSet.reset()
        with(constraintSet) {
            // All six refs are created on every pass, though each branch uses only some of them.
            // The box refs hold the highlighted background behind the selected side's icon.
            val (perMinuteText, perMinuteCheckIcon, perMinuteCheckIconBoxes,
                singleHitText, singleHitCheckIcon, singleHitCheckIconBoxes) = createRefs()

            // Copied into a local so the null check smart-casts for the property reads below.
            val price = connectionPrice
            if (price != null) {
                // When both prices are present, two labels sit side by side, with a highlight on
                // the selected side.
                if (price.perMinutePrice != null && price.fixedPrice != null) {

                    // Any value other than "minute", including "single", puts the highlight on the
                    // right-hand single-session side.
                    if (connectionDetailDialog.deductionType == "minute") {

                        // A 50dp highlight pinned to the left edge and stretched between the
                        // parent's top and bottom; only its top-left corner is rounded.
                        Box(
                            Modifier
                                .size(50.dp)
                                .constrainAs(perMinuteCheckIconBoxes) {
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                    start.linkTo(parent.start)
                                    height = Dimension.fillToConstraints
                                }
                                .background(
                                    PlanetTheme.colors.selectedTabBackground,
                                    RoundedCornerShape(topStart = 12.dp)
                                )
                        )

                        // 区分收费方式
                        Image(painter = painterResource(id = R.mipmap.ic_charge_minute_selected),
                              contentDescription = "",
                              modifier = Modifier.constrainAs(perMinuteCheckIcon) {
                                  top.linkTo(parent.top)
                                  bottom.linkTo(parent.bottom)
                                  start.linkTo(parent.start)
                                  width = Dimension.wrapContent
                                  height = Dimension.fillToConstraints
                              })
                    } else {

                        // Mirror of the left-hand highlight, pinned to the right edge, with only
                        // its top-right corner rounded.
                        Box(
                            Modifier
                                .size(50.dp)
                                .constrainAs(singleHitCheckIconBoxes) {
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                    end.linkTo(parent.end)
                                    height = Dimension.fillToConstraints
                                }
                                .background(
                                    PlanetTheme.colors.selectedTabBackground,
                                    RoundedCornerShape(topEnd = 12.dp)
                                )
                        )

                        // 区分收费方式
                        Image(painter = painterResource(id = R.mipmap.ic_charge_single_selected),
                              contentDescription = "",
                              modifier = Modifier.constrainAs(singleHitCheckIcon) {
                                  top.linkTo(parent.top)
                                  bottom.linkTo(parent.bottom)
                                  end.linkTo(parent.end)
                                  width = Dimension.wrapContent
                                  height = Dimension.fillToConstraints
                              })
                    }

                    // The two labels link to each other and to opposite parent edges, and both
                    // widths use fillToConstraints, so they share the header width equally. For
                    // example, a 300dp header gives each label a 150dp slot. wrapContentSize then
                    // centres each text inside its slot.
                    Text(text = "按分钟收费",
                         textAlign = TextAlign.Center,
                         modifier = Modifier
                             .constrainAs(perMinuteText) {
                                 top.linkTo(parent.top)
                                 bottom.linkTo(parent.bottom)
                                 start.linkTo(parent.start)
                                 end.linkTo(singleHitText.start)
                                 width = Dimension.fillToConstraints
                                 height = Dimension.fillToConstraints
                             }
                             .wrapContentSize()
                             .noDoubleClickable {
                                 // Selects per-minute charging on the dialog; the highlight choice
                                 // and both label colours read this value when the header is next
                                 // composed.
                                 connectionDetailDialog.deductionType = "minute"
                             },
                         fontSize = 16.sp,
                         color = if (connectionDetailDialog.deductionType == "minute") PlanetTheme.colors.selectedTabText else PlanetTheme.colors.unselectedTabText,
                         fontWeight = FontWeight.Bold,
                    )
                    // 按单次收费
                    Text(text = "按单次收费",
                         textAlign = TextAlign.Center,
                         modifier = Modifier
                             .constrainAs(singleHitText) {
                                 top.linkTo(parent.top)
                                 bottom.linkTo(parent.bottom)
                                 start.linkTo(perMinuteText.end)
                                 end.linkTo(parent.end)
                                 width = Dimension.fillToConstraints
                                 height = Dimension.fillToConstraints
                             }
                             .wrapContentSize()
                             .noDoubleClickable {
                                 // Selects single-session charging. This label's colour checks for
                                 // exactly "single", while the highlight above checks for "not
                                 // minute". So a deductionType that is neither value shows the
                                 // right-hand highlight with both labels in the unselected colour.
                                 connectionDetailDialog.deductionType = "single"
                             },
                         fontSize = 16.sp,
                         color = if (connectionDetailDialog.deductionType == "single") PlanetTheme.colors.selectedTabText else PlanetTheme.colors.unselectedTabText,
                         fontWeight = FontWeight.Bold,
                    )

                } else if (price.perMinutePrice != null) {
                    // 按分钟收费
                    Text(text = "按分钟收费",
                         textAlign = TextAlign.Center,
                         modifier = Modifier
                             .constrainAs(perMinuteText) {
                                 top.linkTo(parent.top)
                                 bottom.linkTo(parent.bottom)
                                 start.linkTo(parent.start)
                                 // With only one price, the label is linked to both parent edges
                                 // and spans the full width. Its own background rounds both top
                                 // corners, replacing the separate highlight box and icon.
                                 end.linkTo(parent.end)
                                 width = Dimension.fillToConstraints
                                 height = Dimension.fillToConstraints
                             }
                             .background(
                                 PlanetTheme.colors.selectedTabBackground,
                                 RoundedCornerShape(
                                     topStart = 12.dp,
                                     topEnd = 12.dp
                                 )
                             )
                             .wrapContentSize()
                             .noDoubleClickable {
                                 connectionDetailDialog.deductionType = "minute"
                             },
                         fontSize = 16.sp,
                         color = PlanetTheme.colors.selectedTabText,
                         fontWeight = FontWeight.Bold,
                    )
                    // Assigned during composition so the dialog's deductionType matches the only
                    // mode offered, even if it held "single" before. For example, a price with
                    // perMinutePrice set and fixedPrice null leaves deductionType as "minute"
                    // after this pass.
                    connectionDetailDialog.deductionType = "minute"
                } else if (price.fixedPrice != null) {
                    // 按单次收费
                    Text(text = "按单次收费",
                         textAlign = TextAlign.Center,
                         modifier = Modifier
                             .constrainAs(singleHitText) {
                                 top.linkTo(parent.top)
                                 bottom.linkTo(parent.bottom)
                                 start.linkTo(parent.start)
                                 // The same full-width single label as the per-minute-only case,
                                 // used for a price that has only fixedPrice.
                                 end.linkTo(parent.end)
                                 width = Dimension.fillToConstraints
                                 height = Dimension.fillToConstraints
                             }
                             .background(
                                 PlanetTheme.colors.selectedTabBackground,
                                 RoundedCornerShape(
                                     topStart = 12.dp,
                                     topEnd = 12.dp
                                 )
                             )
                             .wrapContentSize()
                             .noDoubleClickable {
                                 connectionDetailDialog.deductionType = "single"
                             },
                         fontSize = 16.sp,
                         color = PlanetTheme.colors.selectedTabText,
                         fontWeight = FontWeight.Bold,
                    )
                    // Forces "single" on each composition of this branch, for the same reason as
                    // the per-minute-only case.
                    connectionDetailDialog.deductionType = "single"
                }
            }
        }

        // Compares against the value saved before reset(); applySemantics runs only when this pass
        // left the scope's helpers hash different.
        if (dirtyCheck != constraintSet.helpersHashCode) {
            applySemantics()
        }

    }
}
