/*
 * Shows a fixed page with an AI algorithm's name and its filing number as two label/value rows
 * inside a white, rounded card. The base activity is given the page title through
 * getThemeTitleText and the page background through getBackgroundColorRes. renderPage supplies the
 * card. Nothing is loaded at runtime: every string is a literal in the code. Other screens open
 * the page through start(context).
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseComposeActivity
import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * AI备案信息公示页面
 */
class AIAlgorithmActivity : BaseComposeActivity() {

    companion object {
        const val EXTRA_DATA_KEY = "DATA"

        @JvmStatic
        fun start(context: Context) {
            // The Intent carries no extras, so the page takes no input from its caller.
            context.startActivity(Intent(context, AIAlgorithmActivity::class.java))
        }
    }

    @Composable
    override fun renderPage() {
        // Padding comes before background in the modifier chain, so the 16dp side and 12dp top
        // margins stay outside the white card. Reversing that order would paint the margins white
        // too.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 12.dp)
                .background(Color.White, RoundedCornerShape(12.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 算法名称
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(51.5.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SpaceBetween in the Row puts this label at the start and the value at the end.
                // The fixed 51.5dp height with vertical centering keeps both rows the same height.
                Text(
                    text = "算法名称",
                    color = PlanetTheme.colors.primaryText,
                    fontSize = 14.sp
                )
                Text(
                    text = "蓝莓世界大模型算法",
                    color = PlanetTheme.colors.secondaryText,
                    fontSize = 12.sp
                )
            }

            // 分隔线
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 0.5.dp
            )

            // 算法备案号
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(51.5.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "算法备案号",
                    color = PlanetTheme.colors.primaryText,
                    fontSize = 14.sp
                )
                // The filing number is a literal string, so showing a different number means
                // editing this text.
                Text(
                    text = "网信算备420104934695501240013号",
                    color = PlanetTheme.colors.secondaryText,
                    fontSize = 12.sp
                )
            }
        }
    }

    @Preview
    @Composable
    override fun PreviewContent() {
        // The preview only forwards to the base implementation.
        super.PreviewContent()
    }

    override fun getBackgroundColorRes(): Int {
        // This returns a color resource id, not a color value.
        return R.color.page_background
    }

    override fun getThemeTitleText(): String {
        return "AI备案信息公示"
    }

    /**
     * Left empty because the page's content is constant and needs no loading.
     */
    override fun initData() {
    }

}
