/*
 * Builds the astrologer home screen inside a ConstraintLayout scope: a header image with an
 * overlay strip, a title row, a scrolling column of sections below the title, and an optional
 * bottom action bar. The activity draws every section, and this class creates the references and
 * wires each one to a constraint helper. Each Content pass resets the scope before creating its
 * references and calls onChanged only when the helpers hash differs afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import evdavo.taobaibai.base.compose.appBarHeight

class AstrologerHomeActivityInitViewLayout(
    val scope: ConstraintLayoutScope,
    val index: Int,
    val onChanged: () -> Unit,
    val info: AstrologerInfo,
    val activity: AstrologerHomeActivity,
    val isFollowing: Boolean
) {
    @Composable
    fun Content() {
        // The hash is captured before reset so it can be compared with the one produced once this
        // pass has registered its constraints.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            val (scroll, image, textMenu, list, button) = createRefs()
            // The aspect ratio sets the height from the width: a 375dp-wide screen gives a header
            // about 260dp tall, cropped to fill.
            AsyncImage(
                model = info.setting.background,
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(scroll) {
                        AstrologerHomeActivityConstraintTop.applyConstraints(this)
                    }
                    .aspectRatio(1.4423077f),
                contentScale = ContentScale.Crop
            )
            // At 25:4 a 375dp width gives a 60dp strip, and its bottom is aligned with the
            // header's bottom so it covers the header's lower edge.
            Image(
                painter = painterResource(id = R.mipmap.bg_astrologer_header_bottom),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(image) {
                        AstrologerHomeActivityConstraintImage(scroll).applyConstraints(this)
                    }
                    .aspectRatio(25f / 4f),
                contentScale = ContentScale.Crop
            )

            // The 44dp title row sits under a top inset of appBarHeight, with 16dp insets at the
            // sides.
            val menuModifier = Modifier
                .padding(start = 16.dp, top = appBarHeight, end = 16.dp, bottom = 0.dp)
                .height(44.dp)
                .constrainAs(textMenu) {
                    AstrologerHomeActivityConstraintTitle.applyConstraints(this)
                }
            activity.InitTitle(menuModifier, info)

            // The padding follows verticalScroll, so it lies inside the scrolled content. The 80dp
            // bottom inset exceeds the 72dp action bar, which overlaps the list's lower edge, so
            // the last section can scroll clear of the bar.
            val listModifier = Modifier
                .constrainAs(list) {
                    AstrologerHomeActivityConstraintList(textMenu)
                        .applyConstraints(this)
                }
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 80.dp)
            Column(
                modifier = listModifier,

                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                activity.InitInfo(info)
                // The follow button appears only when isSelf is false, while the other sections
                // always render.
                if (!activity.isSelf.value)
                    activity.initFollowButton(isFollowing, info)
                activity.initIntroSection(info)
                activity.initSkillSection(info)
                activity.initRecommendSection(info)
            }

            // The bar shows when any flag is true. For example, isSelf false, isAcceptOrder false
            // and voice open still show it, but with all three false the button reference stays
            // unused.
            if (listOf(activity.isSelf.value, info.isAcceptOrder, info.isAstrologerVoiceOpen).any { it }) {
                val buttonModifier = Modifier
                    .constrainAs(button) {
                        AstrologerHomeActivityConstraintBottomBar.applyConstraints(this)
                    }
                    .height(72.dp)
                    .background(colorResource(R.color.astrologer_bottom_bar_background))
                    .padding(16.dp)
                activity.initActionBar(buttonModifier, info)
            }
        }

        // Notify the layout only when the helper constraints changed in this pass
        if (scope.helpersHashCode != previousHelpersHashCode) {
            onChanged()
        }
    }
}
