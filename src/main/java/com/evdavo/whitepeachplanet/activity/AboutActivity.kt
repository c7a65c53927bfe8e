/*
 * Reuses the privacy settings screen as an about page. It changes the title and overrides
 * LegalLinks with its own list of entries. Each entry either opens a web page in WebViewActivity
 * or opens the filing page in AIAlgorithmActivity.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * 关于页面：协议与规则链接列表
 */
class AboutActivity : PrivacySettingActivity() {

    companion object {
        const val EXTRA_DATA_KEY = "DATA"

        @JvmStatic
        fun start(context: Context) {
            // A bare Intent with no extras launches the page.
            val intent = Intent(context, AboutActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getThemeTitleText(): String = "关于蓝莓"

    @Composable
    override fun LegalLinks() {
        // Each item passes the value that PrivacyItem hands its lambda to WebViewActivity,
        // together with a fixed terms URL.
        PrivacyItem("蓝莓乐园软件许可及用户协议") {
            WebViewActivity.start(this, it, "https://www.legal-docs.example/terms/SoftwareLicenseAgreement.html")
        }
        PrivacyItem("蓝莓乐园账号管理规定") {
            WebViewActivity.start(this, it, "https://www.legal-docs.example/terms/AccountManagementRules.html")
        }
        PrivacyItem("蓝莓乐园社区管理规范") {
            WebViewActivity.start(this, it, "https://www.legal-docs.example/terms/CommunityManagementGuidelines.html")
        }
        PrivacyItem("蓝莓乐园第三方合作清单", false) {
            WebViewActivity.start(this, it, "https://www.legal-docs.example/terms/ThirdPartyCooperation.html")
        }
        PrivacyItem("蓝莓乐园在线服务协议", false) {
            WebViewActivity.start(this, it, "https://www.legal-docs.example/terms/onlineServiceAgreement.html")
        }
        // AI备案信息公示
        PrivacyItem("AI备案信息公示", true) {
            // This entry opens the native filing page instead of a web page.
            AIAlgorithmActivity.start(this)
        }
        // These inherited flags are assigned inside a composable, so they are set again each time
        // LegalLinks recomposes.
        personalizedRecommend = false
        showFooter = true
    }

    @Preview
    @Composable
    override fun PreviewContent() {
        super.PreviewContent()
    }

}
