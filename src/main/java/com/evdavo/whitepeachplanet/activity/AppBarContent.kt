/*
 * Draws a three-part top bar inside a caller's ConstraintLayout: a back icon that finishes the
 * activity, a centred title, and a 44dp icon at the end edge that runs
 * ProvideAppBarReloadAction(activity). renderAppBar records the scope's helpersHashCode and resets
 * the scope. It then creates three refs and constrains each element, tying the title and the right
 * icon vertically to the back icon. If the hash differs after this pass, it calls onChange. The
 * suppressions let the code use scope members that the library does not expose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

/**
 * HotGroupActivity 中 ProvideAppBar 的 ConstraintLayout 内容
 * 包含返回按钮、标题和右侧按钮，辅助元素变化时调用 onChange
 */
class AppBarContent(
  private val scope: ConstraintLayoutScope,
  private val index: Int,
  private val onChange: () -> Unit,
  private val activity: HotGroupActivity,
) {
  @Composable
  fun renderAppBar() {
    // Read before reset so that the comparison at the end can detect whether this pass changed the
    // scope's helper state.
    val appBarRef = scope.helpersHashCode
    // Clears what the previous composition left in the scope, so createRefs hands out a fresh set
    // of three refs on each recomposition.
    scope.reset()
    val (backButton, titleText, menuButton) = scope.createRefs()

    val backIcon = painterResource(PlanetTheme.colors.backIconRes)

    Image(
      backIcon,
      contentDescription = "",
      modifier =
        with(scope) {
            // Pinned to the parent's start and to both vertical edges, so the icon is vertically
            // centred and acts as the anchor for the other two elements.
            Modifier.constrainAs(backButton) {
              start.linkTo(parent.start)
              top.linkTo(parent.top)
              bottom.linkTo(parent.bottom)
            }
          }
          .noDoubleClickable(onClick = { activity.finish() }),
    )

    Text(
      "热门小组",
      modifier =
        with(scope) {
          Modifier.constrainAs(titleText) {
            // Top and bottom follow the back icon, so the title shares its vertical centre. Start
            // and end go to the parent, which centres the title horizontally whatever the side
            // icons' widths are.
            top.linkTo(backButton.top)
            bottom.linkTo(backButton.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          }
        },
      color = PlanetTheme.colors.titleColor,
      fontSize = 17.sp,
      fontWeight = FontWeight.Medium,
      textAlign = TextAlign.Center,
    )

    val reloadIcon = painterResource(R.mipmap.l)

    Image(
      reloadIcon,
      contentDescription = "",
      modifier =
        with(scope) {
            // The fixed 44dp width applied after wrapContentWidth sets the icon's tappable width.
            Modifier.wrapContentWidth()
              .width(44.dp)
              .constrainAs(menuButton) {
                end.linkTo(parent.end)
                top.linkTo(backButton.top)
                bottom.linkTo(backButton.bottom)
              }
          }
          .noDoubleClickableModifier(onClick = ProvideAppBarReloadAction(activity)),
    )

    // onChange fires only when the hash differs from the snapshot. If the pass leaves the hash
    // unchanged, nothing is signalled.
    if (scope.helpersHashCode != appBarRef) {
      onChange()
    }
  }
}
