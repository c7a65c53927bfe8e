/*
 * Downloads an app update in a foreground service and starts installation when the download
 * finishes. onCreate creates the channel and enters the foreground once per instance. Each
 * onStartCommand reads the jumpUrl extra and downloads into UpgradeManager's directory, posting
 * percent progress to the App view model's downloadProgress LiveData. A finished file is wrapped
 * as a FileProvider content URI. Above Android 10 the installer is opened directly; on 10 and
 * below the URI goes to InstallJobIntentService. The service then stops itself. A missing URL or a
 * null file also stops it.
 */
package com.evdavo.whitepeachplanet.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.utils.DownloadUtils

import evdavo.taobaibai.base.utils.UpgradeManager
import evdavo.taobaibai.net.utils.Utils

import java.io.File

/**
 * @description App在后台app更新下载任务Service
 */
class DownloadService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    private fun buildNotification(): Notification {
        val notification: Notification = NotificationCompat
            .Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_download_notification)
            .setContentTitle("下载服务")
            .setContentText("app 正在下载")
            .setPriority(0)
            .build()
        return notification
    }

    private fun createNotificationChannel2(
        serviceName: String = "download",
        channelId: String
    ) {
        val channelName = "$serviceName Service Channel"
        val channelDescription = "Channel for $serviceName Service notifications"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            description = channelDescription
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Either way the service stops right after handing off, without waiting for the installation
     * to finish.
     */
    private fun installApk(fileUri: Uri, context: Context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            launchInstaller(fileUri) // 直接调用安装 Intent
        } else {
            InstallJobIntentService.enqueueInstall(context, fileUri.toString())
        }
        stopSelf()
    }

    private fun downloadUpdate(jumpUrl: String?) {
        // A restart under START_STICKY delivers a null intent, so it also arrives here with no URL
        // and stops the service instead of downloading.
        val targetUrl = jumpUrl ?: run {
            stopSelf()
            return
        }
        val dir = UpgradeManager.getDownloadDir()
        DownloadUtils.download(
            targetUrl,
            object : DownloadUtils.DownloadCallback {
                override fun onProgress(current: Long, total: Long) {
                    // Whole percent from byte counts: 512 of 2048 gives 25. postValue lets this
                    // run off the main thread.
                    val progressValue = (current * 100 / total).toInt()
                    (Utils.getApp() as App<*>).viewModel.downloadProgress.postValue(progressValue)
                }

                override fun onComplete(file: File?, result: Boolean) {
                    file?.let {
                        val uri = FileProvider.getUriForFile(
                            this@DownloadService,
                            "${packageName}.fileProvider",
                            it,
                        )
                        installApk(uri, this@DownloadService)
                    } ?: stopSelf()
                }
            }, false, directory = File(dir)
        )
    }

    override fun onCreate() {
        super.onCreate()

        val dynamicChannelId = CHANNEL_ID
        createNotificationChannel2(channelId = dynamicChannelId)
        val notification = buildNotification()
        // Entering the foreground here happens before the first onStartCommand starts any
        // download.
        startForeground(NOTIFICATION_ID, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val jumpUrl = intent?.getStringExtra("jumpUrl")
        // 启动下载逻辑
        downloadUpdate(jumpUrl)
        return START_STICKY
    }

    private fun launchInstaller(fileUri: Uri) {
        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            // 添加 FLAG_ACTIVITY_NEW_TASK 如果从非 Activity 上下文启动
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 授予临时读取权限给目标安装器
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // This MIME type routes the view intent to the system package installer.
            setDataAndType(fileUri, "application/vnd.android.package-archive")
        }
        startActivity(installIntent)
    }

    companion object {
        private const val SERVICE_NAME = "TeenService"
        private const val CHANNEL_ID = "download_service_channel"
        private const val NOTIFICATION_ID = 233333
    }
}
