/*
 * Turns itself into a foreground service with a microphone notification each time it is started.
 * Every onStartCommand checks RECORD_AUDIO, (re)creates the channel, builds the notification and
 * calls startForeground with id 100. Without the permission it only logs and stays an ordinary
 * started service. Failures from startForeground are caught: the Android 12+ refusal to start from
 * the background is logged at info level, and anything else is logged as an error with its stack
 * trace.
 */
package com.evdavo.whitepeachplanet.service

import android.Manifest
import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.evdavo.whitepeachplanet.R

class CallService : Service() {
    /**
     * Creating a channel whose id already exists only updates its name and description, so this
     * can run on every start.
     */
    private fun createChannel(context: Context, CHANNEL_ID: String) {
        val name = "My Notification Channel"
        val description = "This is my notification channel"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(CHANNEL_ID, name, importance)
        channel.description = description
        val notificationManager: NotificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun startForegroundNotification(context: Context) {
        Log.i("lisi", "启动服务")
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
        ) {
            Log.i("CallService", "没有权限")
        } else {
            try {
                // The channel id string here and in the builder must be the same, or the
                // notification has no channel to post to.
                createChannel(context, "CHANNEL_ID")
                // 创建通知
                val notification = NotificationCompat.Builder(context, "CHANNEL_ID")
                    .setContentTitle("语音服务正在后台运行")
                    .setContentText("")
                    .setSmallIcon(R.mipmap.ic_call_notification)
                    .build()

                // From SDK 30 the microphone foreground service type is passed explicitly; at 29
                // and below the two-argument form is used.
                if (Build.VERSION.SDK_INT > 29) {
                    startForeground(
                        100,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    )
                } else {
                    startForeground(100, notification)
                }
                Log.i("lisi", "启动服务成功")
            } catch (e: Exception) {
                // ForegroundServiceStartNotAllowedException exists only from Android 12 (S), so
                // the version check must come before the type check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    e is ForegroundServiceStartNotAllowedException
                ) {
                    Log.i("CallService", "报错:${e.message}")
                } else {
                    Log.e("CallService", "报错:${e.message}", e)
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 在服务启动时执行的代码
        startForegroundNotification(this)
        // The base Service returns START_STICKY, so the system may recreate the service after
        // killing it and call this again with a null intent.
        return super.onStartCommand(intent, flags, startId)
    }
}
