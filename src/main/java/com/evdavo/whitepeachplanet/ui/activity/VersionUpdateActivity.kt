/*
 * Shows the app's version screen and starts an update, taking version data either from a
 * VersionViewModel check or from intent extras given by launchWithUpdate. initData fills
 * activeViewModel.versionBindData, and renderPage observes it together with the downloadProgress
 * LiveData held by the App instance's viewModel. The button label and progress area change as that
 * progress moves from 0 to 100. Tapping the button calls openUpdateLink, which opens the market
 * listing when the channel qualifies, or else starts DownloadService with the jump URL.
 */
package com.evdavo.whitepeachplanet.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.ext.runWithPermissions
import com.evdavo.whitepeachplanet.model.VersionViewModel
import com.evdavo.whitepeachplanet.model.entity.VersionUpgradeBindData
import com.evdavo.whitepeachplanet.service.DownloadService
import com.evdavo.whitepeachplanet.utils.ChannelUtils
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.ToastUtils
import androidx.compose.foundation.clickable
import evdavo.taobaibai.net.utils.Utils

class VersionUpdateActivity : BaseComposeViewModelActivity<VersionViewModel>() {

    /**
     * 渲染页面
     */
    @Composable
    override fun renderPage() {
        // Null until initData sets it or checkVersion posts a result, and the null case draws the
        // single "already latest" row.
        val versionData by activeViewModel.versionBindData.observeAsState()
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 160.dp)
                .fillMaxWidth()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(bottom = 11.5.dp)
                    .size(72.dp)
                    .clip(shape = RoundedCornerShape(15.dp))
            )

            Text(
                text = stringResource(id = R.string.app_name),
                color = Color(0xFF0A1220),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(bottom = 8.5.dp)
                    .height(26.dp)
            )

            // With no bind data, the row shows the installed version name taken from the second
            // item of Utils.getVersionInfo().
            if (versionData == null) {
                drawVersionRow(
                    "",
                    "已是最新版本(" + Utils.getVersionInfo().second + ")"
                )
            } else {
                drawVersionRow(
                    "当前版本 ",
                    "v${versionData?.currentVersion}"
                )
                // drawVersionRow draws nothing for empty text, so a missing latestVersion hides
                // this row while the current-version row still shows "v" plus its value.
                drawVersionRow(
                    "最新版本 ",
                    versionData?.latestVersion ?: ""
                )
            }

            // A null versionData counts as false here, so the button and progress area appear only
            // when bind data exists and says an update is available.
            if (versionData?.isUpdate == true) {
                // Progress comes from the App instance's viewModel, not activeViewModel, and a
                // null value is treated as 0 below.
                val progressValue = ((Utils.getApp() as App<*>).viewModel.downloadProgress).observeAsState()

                Row(
                    modifier = Modifier
                        .padding(start = 22.dp, top = 47.dp, end = 22.dp)
                        .height(42.dp)
                        .fillMaxWidth()
                        .background(
                            PlanetTheme.colors.themeColor(),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .clickable {
                            val jumpUrl = versionData?.jumpUrl ?: ""
                            openUpdateLink(jumpUrl)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The label follows progress: 100 gives "安装", 1 to 99 gives for example
                    // "更新中(42%) ..." for 42, and 0 gives "更新新版本". Each state still taps into
                    // openUpdateLink.
                    val progressValue = progressValue.value ?: 0
                    Log.e("progressValue", "progressValue $progressValue")
                    Text(
                        text = progressValue.run {
                            if (this == 100) {
                                "安装"
                            } else {
                                if (this > 0) {
                                    "更新中($progressValue%) ..."
                                } else {
                                    "更新新版本"
                                }
                            }
                        },
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }

                drawDownloadProgress()
            }
        }
    }

    /**
     * 预览模式
     */
    @Composable
    @Preview
    override fun PreviewContent() {
        super.PreviewContent()
    }

    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun drawDownloadProgress() {
        // Observes the same app-level progress LiveData on its own, so this block recomposes with
        // the button label.
        val progressValue = ((Utils.getApp() as App<*>).viewModel.downloadProgress).observeAsState()
        // Used both as the top gap and as the bar height, in dp.
        val height = 10
        val step = progressValue.value ?: 0
        // Maps percent to the 0 to 1 range the indicator expects, for example 42 becomes 0.42.
        val fraction = step / 100f
        // The bar and the stay-on-page hint show only while a download is under way. At 0 or at
        // 100 a 20 dp divider takes their place.
        if (step > 0 && step != 100) {
            val supportColor = PlanetTheme.colors.themeColor()
            LinearProgressIndicator(
                progress = { fraction },
                modifier = Modifier
                    .padding(top = height.dp)
                    .height(height.dp)
                    .clip(RoundedCornerShape(6.dp)),
                color = supportColor,
                trackColor = PlanetTheme.colors.trackColor(),
                strokeCap = StrokeCap.Butt
            )

            Text(
                text = "请不要离开当前页面",
                modifier = Modifier
                    .padding(top = 20.dp),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
            )

        } else {
            val supportColor = PlanetTheme.colors.dividerColor()
            Divider(
                modifier = Modifier,
                thickness = 20.dp,
                color = supportColor
            )

        }
    }

    @Composable
    fun drawVersionRow(
        tips: String,
        versionText: String
    ) {
        // Empty versionText suppresses the whole row even when tips is not empty.
        if (versionText.isNotEmpty()) {
            val text = tips + versionText
            Text(
                text = text,
                modifier = Modifier.padding(bottom = 0.dp),
                color = Color(0xFF6A717E),
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * A missing or empty LATEST_VERSION extra, as with launch(context, icon), makes the view model
     * check the version itself. Otherwise bind data is built straight from the extras and no check
     * is made.
     */
    override fun initData() {
        if (latestVersion.isNullOrEmpty()) {
            activeViewModel.checkVersion()
        } else {
            activeViewModel.versionBindData.value = VersionUpgradeBindData(
                latestVersion = latestVersion,
                currentVersion = currentVersion,
                isUpdate = isUpdate,
                jumpUrl = jumpUrl
            )
        }
    }

    companion object {
        /**
         * Shared by both launchers and the lazy properties that read the extras back, so a renamed
         * key must change in both places.
         */
        const val ICON_KEY = "ICON"
        const val LATEST_VERSION_KEY = "LATEST_VERSION"
        const val CURRENT_VERSION_KEY = "CURRENT_VERSION"
        const val IS_UPDATE_KEY = "IS_UPDATE"
        const val JUMP_URL_KEY = "JUMP_URL"

        /**
         * 将图标传入页面
         */
        @JvmStatic
        fun launch(context: Context, icon: Int) {
            // Passes only the icon, so initData will take the checkVersion path.
            val intent = Intent(context, VersionUpdateActivity::class.java).apply {
                putExtra(ICON_KEY, icon)
            }
            context.startActivity(intent)
        }

        /**
         * 将版本更新信息传入页面
         */
        @JvmStatic
        fun launchWithUpdate(
            context: Context,
            latestVersion: String,
            currentVersion: String,
            isUpdate: Boolean,
            jumpUrl: String,
            icon: Int
        ) {
            // Supplies every field initData needs to skip the version check.
            val intent = Intent(context, VersionUpdateActivity::class.java).apply {
                putExtra(LATEST_VERSION_KEY, latestVersion)
                putExtra(CURRENT_VERSION_KEY, currentVersion)
                putExtra(IS_UPDATE_KEY, isUpdate)
                putExtra(JUMP_URL_KEY, jumpUrl)
                putExtra(ICON_KEY, icon)
            }
            context.startActivity(intent)
        }
    }

    @SuppressLint("CheckResult", "QueryPermissionsNeeded")
    fun openUpdateLink(jumpUrl: String) {
        // 检查是否有应用市场
        val googlePlayIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // The market route needs both a known channel and an activity that resolves the market
        // intent. Failing either one falls through to a direct download.
        val isMarketChannel = ChannelUtils.getInstance().isKnownChannel(this)
        if (googlePlayIntent.resolveActivity(packageManager) != null && isMarketChannel) {
            // 应用市场可用
            googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(googlePlayIntent)
        } else {
            // 应用市场不可用，直接下载
            if (!jumpUrl.startsWith("http")) {
                ToastUtils().showToast("下载地址错误")
                return
            }
            // The download start is passed as a block to runWithPermissions together with the two
            // storage permissions.
            runWithPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) {
                // Stops a second tap, for example while the label shows a percentage, from
                // starting another download.
                if (isServiceRunning(this, DownloadService::class.java)) {
                    ToastUtils().showToast("正在下载，请稍后...")
                } else {
                    // downloadIntent is one lazily created instance, so each call overwrites its
                    // previous jumpUrl extra.
                    downloadIntent.putExtra("jumpUrl", jumpUrl)
                    startForegroundService(downloadIntent)
                }
            }
        }
    }

    // 检查 Service 是否正在运行的函数
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service the system reports, and a match is found by
        // comparing fully qualified class names.
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                // Service 正在运行
                return true
            }
        }
        // Service 不在运行
        return false
    }

    /**
     * Resolved on first access, so renderPage reads the extra from the intent that started the
     * activity. A missing ICON extra gives 0.
     */
    val icon: Int by lazy {
        intent?.getIntExtra(
            ICON_KEY,
            0
        ) ?: 0 // 如果 extras 为空或者键不存在，返回默认值 0
    }

    val currentVersion: String by lazy {
        intent?.getStringExtra(CURRENT_VERSION_KEY) ?: ""
    }

    val latestVersion: String by lazy {
        intent?.getStringExtra(LATEST_VERSION_KEY) ?: ""
    }

    /**
     * getBooleanExtra already yields false for a missing key, so true comes back only when the
     * activity has no intent at all.
     */
    val isUpdate: Boolean by lazy {
        intent?.getBooleanExtra(IS_UPDATE_KEY, false) ?: true
    }

    val jumpUrl: String by lazy {
        intent?.getStringExtra(JUMP_URL_KEY) ?: ""
    }

    /**
     * Built once and reused for every start of DownloadService from this activity.
     */
    val downloadIntent by lazy {
        Intent(this, DownloadService::class.java)
    }

    /**
     * Title text for the themed header of the base activity.
     */
    override fun getThemeTitleText(): String {
        return "版本更新"
    }
}
