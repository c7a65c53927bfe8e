/*
 * Builds a privacy settings screen as a Compose activity. renderPage stacks a rounded card of
 * tappable rows from LegalLinks, then the optional recommendation toggle from PrivacySection, and
 * pins an optional two-line footer to the bottom of a full-size Box. Two plain Boolean fields
 * decide which optional parts appear. Because they are not Compose state, they are read when the
 * page composes, and assigning them later does not recompose it by itself. The one live setting is
 * the toggle, which reads its start value from LoginUtils and reports each change to
 * PrivacyViewModel.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.PrivacyViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import evdavo.taobaibai.base.widget.CustomSwitch

/**
 * Being open, subclasses can flip personalizedRecommend or showFooter, or override LegalLinks, to
 * reuse this layout.
 */
open class PrivacySettingActivity :
    BaseComposeViewModelActivity<PrivacyViewModel>() {

    // Whether the personalized recommendation section is shown.
    var personalizedRecommend: Boolean = true

    // Whether the ICP record and copyright footer is shown.
    var showFooter: Boolean = false


    companion object {
        const val EXTRA_DATA = "DATA"

        @JvmStatic
        fun launch(context: Context) {
            // Starts the screen with a bare Intent that carries no extras.
            context.startActivity(Intent(context, PrivacySettingActivity::class.java))
        }
    }

    @Preview
    @Composable
    override fun PreviewContent() {
        super.PreviewContent()
    }

    @SuppressLint("CheckResult")
    override fun initData() {
    }

    /**
     * Returns a color resource id, not a resolved color.
     */
    override fun getContentTheme(): Int {
        return R.color.content_background
    }

    override fun getThemeTitleText(): String {
        return "隐私设置"
    }

    /**
     * Builds one full-width row: a label, then a right arrow, then an optional divider beneath it.
     */
    @Composable
    fun PrivacyItem(
        name: String,
        showDivider: Boolean = true,
        onClick: (name: String) -> Unit,
    ) {
        // The click handler receives the row's own name, so callers can reuse it as the text they
        // pass on.
        Row(modifier = Modifier
            .noDoubleClickableModifierWithDefaults(onClick = {
                onClick(name)
            }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the label take all spare width, which pushes the arrow to the far
            // right edge.
            Text(
                text = name,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f),
                fontSize = 14.sp, color = PlanetTheme.getColors().textPrimary()
            )
            Image(
                painterResource(id = com.evdavo.biz.R.mipmap.ic_arrow_right), contentDescription = "",
                modifier = Modifier.padding(start = 11.5.dp)
            )
        }

        // Callers pass false for the last row in a card, so no divider sits under the card's
        // bottom edge.
        if (showDivider) {
            Divider(
                thickness = 1.dp, color = PlanetTheme.getColors().divider()
            )
        }
    }

    @Composable
    fun PrivacySection() {
        // This returns before remember runs, so hiding the section also drops its toggle state; it
        // is read again from LoginUtils when the section returns.
        if (!personalizedRecommend) return

        // The toggle starts from the stored value once, and then holds its own state across
        // recompositions.
        val check = remember {
            mutableStateOf(LoginUtils.isRecommendSwitchOn())
        }

        Text(text = "个性化设置",  modifier = Modifier.padding(horizontal = 12.dp),
            fontSize = 12.sp,)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .background(
                    PlanetTheme.getColors().cardBackground(),
                    shape = RoundedCornerShape(
                        6.dp
                    )
                )
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "个性化推荐",
                    modifier = Modifier.weight(1f),
                    fontSize = 14.sp, color = PlanetTheme.getColors().textPrimary()
                )
                CustomSwitch(
                    checked = check.value,
                    onCheckedChange = {
                        check.value = it
                        viewModel.submitPersonalizedSwitch(check.value)
                    },
                    width = 35.dp,
                    height = 20.dp,
                )
            }

            Text(
                text = "关闭后,将不会使用你的个性信息为你提供个性化服务。",
                modifier = Modifier.padding(top = 12.dp),
                fontSize = 12.sp,
                color = PlanetTheme.getColors().textSecondary()
            )
        }
    }

    @SuppressLint("CheckResult")
    @Composable
    open fun LegalLinks() {
        // Each lambda's `this` is the activity, which serves as the Context for the screen it
        // starts.
        PrivacyItem("个人信息查阅与管理") {
            MyInfoMangerActivity.start(this)
        }
        PrivacyItem("白桃星球隐私政策") {
            // Passes the row name and a fixed page address to the web view screen.
            WebViewActivity.start(this, it, "https://www.app.example/terms/PrivacyPolicy.html")
        }
        PrivacyItem("白桃星球APP个人信息收集清单") {
            WebViewActivity.start(this, it, "https://www.app.example/terms/PersonalDataCollection.html")
        }
        // false leaves out the divider, because this is the last row in the card.
        PrivacyItem("设备权限清单", false) {
            WebViewActivity.start(this, it, "https://www.app.example/terms/DevicePermissionsList.html")
        }
    }

    @Composable
    override fun renderPage() {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                // Padding before background makes the outer 12dp gap around the card; padding
                // after background makes the 16dp inner inset.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp)
                        .background(
                            PlanetTheme.getColors().cardBackground(),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 16.dp)
                ) {
                    LegalLinks()
                }
                PrivacySection()
            }

            // Both footer texts align to BottomCenter in the Box. The first one's 45dp bottom
            // padding lifts it above the second, which sits flush with the bottom edge.
            if (showFooter) {
                Text(
                    text = "鄂ICP备2000000000号-1A",
                    modifier = Modifier
                        .padding(bottom = 45.dp)
                        .align(Alignment.BottomCenter),
                    color = PlanetTheme.getColors().textPrimary(),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = "示例企业 版权所有\nCopyright © 2024-2025 example.  All Rights Reserved.",
                    modifier = Modifier.align(Alignment.BottomCenter),
                    color = Color(0xFF999CA1),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
