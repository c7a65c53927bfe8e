/*
 * Shows a 300dp-tall dialog with rounded top corners, asking the user to pick one of the identity
 * entries in the companion's static identitySelects list. Content draws a 44dp header with a close
 * icon, then one bordered row per entry. Tapping a row passes that entry's title, typeId, banner
 * and upload hint to ApplyEntryActivity.start and then dismisses the dialog. The close icon only
 * dismisses. No mutable state is kept; every row reads from the same read-only list.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.platform.ApplyEntryActivity

/**
 * Builds its body only through the Content override, so the layout below is all the dialog shows.
 */
class PlatformIdentitySelectDialog : ComposeDialog() {

    @Composable
    @Preview
    override fun Content() {
        // RoundedCornerShape(12.dp, 12.dp) sets only the top-start and top-end radii, so the
        // bottom corners stay square. With the fixed 300dp height, the list below the 44dp header
        // gets the remaining 256dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(12.dp, 12.dp)
                )
                .padding(horizontal = 16.dp),
        ) {
            // 顶部模块
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
            ) {
                // This text has no align modifier, so it sits at the Box's start edge. The
                // wrapContentHeight on the Box centres the content vertically within the 44dp
                // strip.
                Text(
                    text = "请选择您的入驻方向",
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                // This icon is pinned to the end of the same header Box, opposite the title.
                // Tapping it closes the dialog without starting any screen.
                Image(
                    painter = painterResource(id = R.mipmap.ic_dialog_close),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .noDoubleClickableModifier {
                            dismiss()
                        }
                )
            }
            // list
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                // The index is ignored, so rows appear in the order of identitySelects. With the
                // current three entries there are three rows, centred vertically in the 256dp area
                // by Arrangement.Center.
                itemsIndexed(identitySelects) { _, identitySelect ->
                    ConstraintLayout(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .border(
                                BorderStroke(
                                    1.dp,
                                    Brush.horizontalGradient(
                                        colors = listOf(
                                            PlanetTheme.colors.borderGradientStart,
                                            PlanetTheme.colors.borderGradientEnd
                                        ),
                                    )
                                ),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(vertical = 12.dp)
                            .noDoubleClickableModifier {
                                // Forwards four of the entry's fields to the application screen;
                                // intro and imageResource are used only for the row itself.
                                // requireContext is called here, before dismiss runs on the next
                                // line.
                                ApplyEntryActivity.start(
                                    requireContext(),
                                    identitySelect.title,
                                    identitySelect.typeId,
                                    identitySelect.bannerResource,
                                    identitySelect.fileUploadHint
                                )
                                // The dialog closes only after the start call has been made, so a
                                // tap both opens the screen and removes the picker.
                                dismiss()
                            }
                    ) {
                        // These four references tie the icon, title, intro and arrow to the
                        // constraints declared below.
                        val (image, title, des, nextButton) = createRefs()
                        Image(
                            painter = painterResource(id = identitySelect.imageResource),
                            contentDescription = "",
                            modifier = Modifier
                                .size(50.dp)
                                .constrainAs(image) {
                                    // Linking both top and bottom to the parent centres the 50dp
                                    // icon vertically. Its start is inset 12dp from the row edge.
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                    start.linkTo(parent.start, margin = 12.dp)
                                },
                            contentScale = ContentScale.Crop
                        )
                        // Title and intro are stacked as one packed chain
                        createVerticalChain(title, des, chainStyle = ChainStyle.Packed)
                        // Only the horizontal position is set here. The vertical position comes
                        // from the packed chain above, which centres title and intro as one block
                        // in the row.
                        Text(
                            text = identitySelect.title,
                            color = PlanetTheme.colors.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier.constrainAs(title) {
                                // Starting 12dp after the icon's end leaves that gap between the
                                // icon and the text block.
                                start.linkTo(image.end, margin = 12.dp)
                            }
                        )
                        // The 6dp top padding is applied outside constrainAs, so it becomes the
                        // gap between the title and this line.
                        Text(
                            text = identitySelect.intro,
                            color = PlanetTheme.colors.textSecondary,
                            fontSize = 12.sp,
                            modifier = Modifier
                                .padding(top = 6.dp)
                                .constrainAs(des) {
                                    top.linkTo(title.bottom)
                                    start.linkTo(title.start)
                                    end.linkTo(parent.end)
                                    // fillToConstraints stretches the intro from the title's start
                                    // to the parent's end, so longer text wraps within that width.
                                    width = Dimension.fillToConstraints
                                }
                        )
                        // The arrow is centred vertically and sits 6dp from the row's end.
                        Image(
                            painter = painterResource(id = R.mipmap.ic_arrow_right),
                            contentDescription = "",
                            modifier = Modifier
                                .size(22.dp)
                                .constrainAs(nextButton) {
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                    end.linkTo(parent.end, margin = 6.dp)
                                },
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Fixed data: row order follows list order, and typeId runs 1, 2, 3. Adding an entry here
         * adds a row with no other change.
         */
        val identitySelects = listOf(
            IdentitySelect(
                1,
                R.mipmap.ic_identity_expert,
                R.mipmap.bg_identity_expert_banner,
                "领域达人",
                "星座、情感等领域拥有丰富案例或忠实粉丝",
                "其他平台主页截图、个人作品截图"
            ),
            IdentitySelect(
                2,
                R.mipmap.ic_identity_counselor,
                R.mipmap.bg_identity_counselor_banner,
                "心理咨询师",
                "亲密关系、情绪疏导、矛盾化解等专业解读",
                "相关证书、学信网截图(心理咨询类本科及以上学历)"
            ),
            IdentitySelect(
                3,
                R.mipmap.ic_identity_astrologer,
                R.mipmap.bg_identity_astrologer_banner,
                "星座咨询师",
                "擅长星图、缘分、星骰、卡片等推演和分析",
                "可附上咨询项目表，结业证明图片"
            )
        )

        /**
         * Fields are positional in the list above. imageResource is the 50dp row icon, and
         * bannerResource and fileUploadHint are only handed on to ApplyEntryActivity.start.
         */
        data class IdentitySelect(
            val typeId: Int,
            val imageResource: Int,
            val bannerResource: Int,
            val title: String,
            val intro: String,
            val fileUploadHint: String,
        )
    }
}
