/*
 * Shows a titled activity-centre screen that always renders an empty-state placeholder, because no
 * data is loaded. The base class drives the page. launch starts it, initData does nothing, and the
 * title and content colour come from the two overrides. renderPage draws EmptyState with its
 * default compact layout.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.basemvvm.BaseComposeActivity
import evdavo.taobaibai.base.compose.PlanetTheme

class ActivityCenterActivity : BaseComposeActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, ActivityCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
    }

    override fun getThemeTitleText(): String {
        return "活动中心"
    }

    override fun getContentTheme(): Int {
        return com.evdavo.commonres.R.color.content_theme
    }

    @Composable
    override fun renderPage() {
        EmptyState()
    }

    @Composable
    fun EmptyState(isCompact: Boolean = true) {
        val containerPadding = if (isCompact) 0.dp else 12.dp
        val containerPaddingTop = if (isCompact) 0.dp else 15.5.dp // 如果compact为true,则不要top的，为false则有。
        val cornerRadius = if (isCompact) 0.dp else 8.dp

        // Padding is applied before background, so the white rounded fill sits inside the padding
        // rather than under it. spacedBy with CenterVertically keeps 18 dp between the image and
        // the text, and centres the pair if the column is taller than its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = containerPadding, top = containerPaddingTop, end = containerPadding, bottom = 0.dp)
                .background(Color.White, RoundedCornerShape(cornerRadius)),
            verticalArrangement = Arrangement.spacedBy(18.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 空状态图标
            Image(
                painter = painterResource(id = com.evdavo.whitepeachplanet.R.mipmap.img_empty_activity), contentDescription = "", modifier = Modifier
                    .padding(top = 190.dp) // 0 190 242 120
                    .size(width = 242.dp, height = 120.dp)
            )

            // 空状态文字
            Text(
                text = "当前暂无活动", color = PlanetTheme.colors.hintText, fontSize = 14.sp, lineHeight = 14.sp
            )
        }
    }

}
