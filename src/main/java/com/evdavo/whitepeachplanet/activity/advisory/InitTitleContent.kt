/*
 * Builds the title bar of the astrologer home page inside a ConstraintLayout scope. It places a
 * back button at the start, a row that switches to the personal page, and a settings icon at the
 * end that appears only while activity.isSelf.value is true. Each click builds a small action
 * object bound to activity and info. After all constraints are declared, the scope's helper hash
 * is compared with its earlier value to report layout changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

/**
 * Holds the activity and astrologer info that the click actions and the visibility check read.
 * onLayoutChanged is called from renderTitleContent only when the helper hash differs.
 */
class InitTitleContent(
    private val onLayoutChanged: () -> Unit,
    private val changed: Int,
    private val activity: AstrologerHomeActivity,
    private val info: AstrologerInfo
) {
    /**
     * Must be called with a ConstraintLayoutScope receiver, because createRefs, reset and
     * constrainAs all come from that scope.
     */
    @Composable
    fun ConstraintLayoutScope.renderTitleContent() {
        val currentId = this.helpersHashCode //获取当前组合函数的帮助器的哈希码
        // Runs before createRefs so that each composition declares its references and constraints
        // again, instead of adding to the previous pass.
        reset()
        // bb is the back button, bb2 is the switch row and bb3 is the settings icon. bb3 is also
        // handed to TitleChatConstraints so the row can anchor to it.
        val (bb, bb2, bb3) = createRefs()

        //标题栏 返回按钮
        Image(
            painter = painterResource(id = R.mipmap.ic_back),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .constrainAs(bb) {
                    TitleBackConstraints(this)
                }
                .noDoubleClickableModifier {
                    TitleCloseAction(activity).closeActivity()
                },
            contentScale = ContentScale.Fit,
        )

        //切换至个人主页按钮
        Row(
            modifier = Modifier
                .height(25.dp)
                .constrainAs(bb2) {
                    // For example, when isSelf is false the row's end links to parent.end. When it
                    // is true, the row's end links to bb3.start, placing it just before the
                    // settings icon.
                    TitleChatConstraints(this, activity, bb3)
                }
                .background(
                    color = PlanetTheme.getColors().buttonBackground,
                    shape = RoundedCornerShape(32.dp)
                )
                .padding(horizontal = 12.dp)
                .noDoubleClickableModifier {
                    TitleChatAction(activity, info).openChat()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //icon
            Image(
                painter = painterResource(id = R.mipmap.ic_switch_home),
                contentDescription = "",
                modifier = Modifier
                    .size(10.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit,
            )
            //text
            Text(
                text = "切换至个人主页",
                modifier = Modifier
                    .padding(start = 3.dp)
                    .align(Alignment.CenterVertically),
                color = PlanetTheme.getColors().buttonText,
                fontSize = 9.sp
            )
        }

        //壁纸设置按钮
        AnimatedVisibility(
            activity.isSelf.value,
            modifier = Modifier.constrainAs(bb3) {
                // Pins the icon to the trailing edge, which is the anchor the switch row uses when
                // isSelf is true.
                TitleSettingConstraints(this)
            }
        ) {
            with(TitleSettingIcon(activity, info)) {
                renderSettingIcon()
            }
        }

        //布局变化
        val newTopBarId = this.helpersHashCode
        // currentId was read before reset() and the new declarations, so a mismatch means this
        // pass changed the helpers. In that case onLayoutChanged runs during composition.
        if (newTopBarId != currentId) {
            // 容器发生了变化
            onLayoutChanged()
        }
    }

}
