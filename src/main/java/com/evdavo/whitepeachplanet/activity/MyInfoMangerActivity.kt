/*
 * Shows a read-only page with the signed-in user's profile and with device and app details, built
 * with Jetpack Compose. renderPage builds one PrivacyEntity from the network operator name, a
 * fixed language label, a string resource and LoginUtils values. It then lays out two card
 * sections of label and value rows. InfoSection draws the card around each section, while UrlRow
 * and InfoRow each draw one row with an optional divider below it. If building the data fails, it
 * stays null and the rows fed from it show an empty string.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.CrossfadeAsyncImage
import com.evdavo.whitepeachplanet.model.entity.PrivacyEntity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.BaseComposeActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.net.utils.Utils

class MyInfoMangerActivity : BaseComposeActivity() {
    @Composable
    override fun renderPage() {
        // runCatching covers the constructor and the apply block, so an exception from
        // getOperatorName or Utils.getVersionInfo gives a null data instead of failing the
        // composition. The value is not wrapped in remember, so it is rebuilt each time renderPage
        // recomposes.
        val data = kotlin.runCatching {
            // The constructor takes three values, and the profile fields are assigned afterwards
            // on the same instance through apply.
            PrivacyEntity(getOperatorName(this), "简体中文", getString(R.string.d0)).apply {
                nickName = LoginUtils.nickname
                avatar = LoginUtils.avatar
                phone = LoginUtils.phone
                // Only the second element of the pair returned by getVersionInfo is kept, as the
                // version shown in the last row.
                versionName = Utils.getVersionInfo().second
            }
        }.getOrNull()

        Column(
            Modifier
                .fillMaxSize()
                .background(color = PlanetTheme.colors.pageBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InfoSection {
                // None of these rows passes onClick, so a tap reaches the click modifier but
                // invokes nothing. A null data gives an empty URL as the image model.
                this@MyInfoMangerActivity.UrlRow(name = "头像", url = data?.avatar ?: "")
                this@MyInfoMangerActivity.InfoRow(name = "昵称", content = data?.nickName ?: "")
                // showDivider is false on the last row of each section, so no line is drawn along
                // the card's bottom edge.
                this@MyInfoMangerActivity.InfoRow(name = "手机号", content = data?.phone ?: "", showDivider = false)
            }
            Text(
                modifier = Modifier
                    .padding(top = 26.dp)
                    .padding(start = 32.dp),
                text = "当前设备及应用信息",
                fontSize = 12.sp,
                color = PlanetTheme.colors.secondaryText,
            )
            InfoSection {
                this@MyInfoMangerActivity.InfoRow(name = "设备操作系统", content = "Android")
                this@MyInfoMangerActivity.InfoRow(name = "设备网络运营商", content = data?.operatorName ?: "")
                this@MyInfoMangerActivity.InfoRow(name = "应用名称", content = data?.appName ?: "")
                this@MyInfoMangerActivity.InfoRow(name = "应用语言", content = data?.languageName ?: "")
                this@MyInfoMangerActivity.InfoRow(name = "应用版本号", content = data?.versionName ?: "", showDivider = false)
            }
        }
    }

    override fun initData() {

    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
        const val EXTRA_DATA_KEY: String =
            "DATA"

        @JvmStatic
        fun start(context: Context) {
            // Starts the page with a plain Intent that carries no extras.
            context.startActivity(Intent(context, MyInfoMangerActivity::class.java))
        }
    }

    override fun getThemeTitleText(): String {
        return "个人信息查阅与管理"
    }

    @Composable
    @Preview
    override fun PreviewContent() {
        super.PreviewContent()
    }


    /**
     * Draws a label on the left and a 32 by 32.5 dp rounded image on the right, followed by a 1 dp
     * divider unless showDivider is false.
     */
    @Composable
    fun UrlRow(
        name: String,
        url: String,
        showDivider: Boolean = true,
        onClick: ((String) -> Unit)? = null,
    ) {
        Row(
            modifier = Modifier.noDoubleClickableModifier {
                // The callback receives the row's label, so one handler can tell rows apart by
                // name.
                onClick?.invoke(name)
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all the width the image does not use, which pushes the
            // image to the right edge.
            Text(
                text = name,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f),
               fontSize = 14.sp,
                color = PlanetTheme.colors.primaryText,
            )
            CrossfadeAsyncImage(
                model = url,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.5.dp)
                    .clip(shape = RoundedCornerShape(8.dp)))
        }
        if (showDivider) {
            Divider(
                thickness = 1.dp,
                color = PlanetTheme.colors.divider
            )
        }
    }


    /**
     * Wraps the rows in a rounded card that fills the width.
     */
    @Composable
    fun InfoSection(content: @Composable ColumnScope.() -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .background(
                    color = PlanetTheme.colors.cardBackground,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }

    /**
     * Same layout as UrlRow, but with a right-aligned text value in place of the image.
     */
    @Composable
    fun InfoRow(
        name: String,
        content: String,
        showDivider: Boolean = true,
        onClick: ((String) -> Unit)? = null,
    ) {
        Row(
            modifier = Modifier.noDoubleClickableModifier {
                onClick?.invoke(name)
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f),
               fontSize = 14.sp,
                color = PlanetTheme.colors.primaryText,
            )
            // This value has no weight, so it takes only its own width, and the weighted label
            // fills the remaining space to its left.
            Text(
                text = content,
                fontSize = 14.sp,
                color = PlanetTheme.colors.contentText,
            )
        }

        if (showDivider) {
            Divider(
                thickness = 1.dp,
                color = PlanetTheme.colors.divider
            )
        }
    }

    /**
     * The as cast throws if the service lookup does not return a TelephonyManager, and
     * renderPage's runCatching catches that.
     */
    fun getOperatorName(context: Context): String {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.networkOperatorName
    }

}
