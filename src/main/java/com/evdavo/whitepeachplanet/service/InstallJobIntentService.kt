/*
 * Launches the package installer from a JobIntentService. enqueueInstall stores the APK URI string
 * in an extra and enqueues work under a fixed job id. onHandleWork parses the string back and
 * starts an ACTION_VIEW activity with read access granted on that URI.
 */
package com.evdavo.whitepeachplanet.service

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.JobIntentService

/**
 * @description App更新下载JobIntentService
 */
class InstallJobIntentService : JobIntentService() {
    override fun onHandleWork(intent: Intent) {
        // If the extra is absent, Uri.parse throws on the null string before the !! is reached.
        val uri = Uri.parse(intent.getStringExtra(APK_URI_KEY))
        launchInstaller(uri!!)
    }

    private fun launchInstaller(fileUri: Uri) {
        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            // 添加 FLAG_ACTIVITY_NEW_TASK 如果从非 Activity 上下文启动
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 授予临时读取权限给目标安装器
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(fileUri, "application/vnd.android.package-archive")
        }
        startActivity(installIntent)
    }

    companion object {
        /**
         * JobIntentService requires one job id per service class, so this id must not be reused
         * for other work.
         */
        private const val INSTALL_JOB_ID = 23334
        private const val APK_URI_KEY = "APK_URI"

        fun enqueueInstall(context: Context, apkUri: String) {
            val intent = Intent(context, InstallJobIntentService::class.java).apply {
                putExtra(APK_URI_KEY, apkUri)
            }
            enqueueWork(
                context,
                InstallJobIntentService::class.java,
                INSTALL_JOB_ID,
                intent
            )
        }
    }
}
