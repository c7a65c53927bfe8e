/*
 * A foreground Android service that meters how long the app spends in the foreground and posts
 * TeenEvent messages on EventBus when the late-hour window or the time limit is reached. onCreate
 * shows the required notification and registers a lifecycle callback that flips isForeground.
 * onStartCommand sets the clock from an intent extra, clears the stored total when the GMT+8 day
 * has changed, and restarts a once-per-second coroutine. The coroutine advances its own timestamp
 * by 1000 ms per tick instead of rereading the device clock, and saves the accumulated
 * milliseconds per user in shared preferences.
 */
package com.evdavo.whitepeachplanet.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.logDebug
import com.evdavo.whitepeachplanet.model.enums.TeenTypeEnum
import com.evdavo.whitepeachplanet.model.event.TeenEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.ISharePreference
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TeenService : Service() {
    companion object {
        private const val TAG = "TeenService"
        private const val CHANNEL_ID = "clock_service_channel"
        private const val NOTIFICATION_ID = 1
    }

    /**
     * Starts true, so ticks are counted before the first lifecycle callback arrives.
     */
    private var isForeground = true // 用于记录应用是否在前台
    /**
     * Milliseconds. Zero means not yet loaded: startTimer then reloads the saved per-user total,
     * so resetting it here never erases the stored value.
     */
    private var accumulatedTime = 0L // 用于记录累计时间
    private var job: Job? = null
    private var isRunning: Boolean = true
    private lateinit var mLifecycleCallback: Utils.ApplicationLifecycleCallback
    /**
     * Simulated clock in milliseconds, moved forward 1000 per tick whether or not the app is in
     * the foreground.
     */
    private var timestamp = 0L
    /**
     * -1 marks that getTeenType has not yet recorded a day.
     */
    private var lastDayOfYear: Int = -1

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        logDebug(TAG, "ClockService.onCreate: ")
        createNotificationChannel4()
        val notification = createNotification()
        // startForeground runs in onCreate, which comes before onStartCommand, so the notification
        // is up before any timer starts.
        startForeground(NOTIFICATION_ID, notification)
        mLifecycleCallback = object : Utils.ApplicationLifecycleCallback {
            override fun onForeground(activity: Activity) {
                logDebug(TAG, "ClockService.onApplicationForeground: ")
                isForeground = true
            }

            override fun onBackground(activity: Activity) {
                logDebug(TAG, "ClockService.onApplicationBackground: ")
                isForeground = false
            }
        }
        Utils.addLifecycleCallback(mLifecycleCallback)
    }


    override fun onDestroy() {
        super.onDestroy()
        logDebug(TAG, "ClockService.onDestroy: ")
        accumulatedTime = 0
        shutdownService()
        // Only the in-memory total was reset above; the saved total in preferences survives for
        // the next start.
        job?.cancel()
        Utils.removeLifecycleCallback(mLifecycleCallback)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The extra is in seconds and is scaled to milliseconds; with no intent or no extra the
        // running clock is kept, or the device clock is used when there is none yet.
        val seconds = intent?.getLongExtra("timestamp", 0) ?: 0
        timestamp = if (seconds > 0) seconds * 1000L else if (timestamp > 0) timestamp else System.currentTimeMillis()
        logDebug(TAG, "ClockService.onStartCommand:" + timestamp + " ")
        // isNewDay also stores the new day, and a missing stored day counts as new, so a first run
        // clears any saved total.
        if (isNewDay(timestamp)) {
            logDebug(TAG, "ClockService.onStartCommand:服务器天跨天 清空累计 ")
            accumulatedTime = 0L
            SharedPreferencesUtil.getDefault().remove(ISharePreference.getCumulativeTimeKey(LoginUtils.getUserId()))
        }
        startTimer() // 重新启动定时任务
        // A sticky restart may arrive with a null intent, which falls back to the device clock.
        return START_STICKY
    }

    /**
     * 5 minutes is 300000 ms and 40 minutes is 2400000 ms, compared against accumulatedTime.
     */
    private fun getTimeLimit(): Long {
        // 根据环境选择时间限制
        return if (DebugConstant.isTestEnvironment()) {
            5 * 60 * 1000L  // 测试环境：5分钟
        } else {
            40 * 60 * 1000L  // 生产环境：40分钟
        }
    }

    private fun startTimer() {
        // Stops any earlier loop so only one ticks. cancelService clears isRunning, so it must be
        // set back to true before launch, or the new loop would exit at once.
        cancelService()
        isRunning = true
        job = CoroutineScope(Dispatchers.Default).launch {
            while (isRunning) {
                if (accumulatedTime == 0L) accumulatedTime = SharedPreferencesUtil.getDefault().getLong(ISharePreference.getCumulativeTimeKey(LoginUtils.getUserId()), 0L)

                if (DebugConstant.isTestEnvironment()) {// 获取当前日期和时间
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    dateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
                    val currentDateTime = dateFormat.format(Date(timestamp))
                    logDebug(TAG, "Current Time: $currentDateTime 是否是前台$isForeground 累计时长${accumulatedTime / 1000}s")
                }
                // Cancellation takes effect at delay, so after TIME_RANGE cancels, the rest of
                // this tick still runs and may add and save one more second.
                val type = getTeenType(timestamp)
                when (type) {
                    TeenTypeEnum.TIME_RANGE -> {
                        EventBus.getDefault().post(TeenEvent(TeenTypeEnum.TIME_RANGE))
                        cancelService()
                    }

                    TeenTypeEnum.ACROSS_THE_SKY -> {//跨天清空数据
                        accumulatedTime = 0L
                        SharedPreferencesUtil.getDefault().remove(ISharePreference.getCumulativeTimeKey(LoginUtils.getUserId()))
                    }

                    TeenTypeEnum.DEFAULT_TYPE, TeenTypeEnum.TIME_TOTAL -> {//默认值 不做任何处理
                    }
                }
                // Each foreground tick adds 1000 ms; in production, 2400 foreground ticks reach
                // the 2400000 ms limit, post TIME_TOTAL and stop the loop.
                if (isForeground) {
                    accumulatedTime += 1000
                    // 判断累计时间是否达到限制时间
                    if (accumulatedTime >= getTimeLimit()) {
                        EventBus.getDefault().post(TeenEvent(TeenTypeEnum.TIME_TOTAL))
                        logDebug(TAG, "累计计时达标 ")
                        cancelService()
                    }
                    // Saved on every foreground tick, so a restart resumes from the last counted
                    // second.
                    SharedPreferencesUtil.getDefault().putLong(ISharePreference.getCumulativeTimeKey(LoginUtils.getUserId()), accumulatedTime)
                }
                timestamp += 1000
                delay(1000) // 每秒打印一次时间
            }
        }
    }

    private fun cancelService() {
        logDebug(TAG, "ClockService.cancelService: ${job?.isActive == true}")
        isRunning = false
        if (job?.isActive == true) {
            job?.cancel()
        }
    }

    /**
     * Checks for a day change before the hour, so the tick that crosses midnight returns
     * ACROSS_THE_SKY and the next one returns TIME_RANGE. Hours 21 through 5 cover 21:00 to 05:59.
     * Uses the default time zone, unlike the GMT+8 used in formatDay, and never returns
     * TIME_TOTAL.
     */
    fun getTeenType(timestamp: Long): TeenTypeEnum {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        if (lastDayOfYear == -1) lastDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        return if (currentDayOfYear != lastDayOfYear) {
            lastDayOfYear = currentDayOfYear
            TeenTypeEnum.ACROSS_THE_SKY
        } else if (hour in 21..23 || hour in 0..5) {
            TeenTypeEnum.TIME_RANGE
        } else {
            TeenTypeEnum.DEFAULT_TYPE
        }
    }

    private fun shutdownService() {
        logDebug(TAG, "ClockService.stopService: ")
        // Passing true also removes the notification.
        stopForeground(true)
        stopSelf()
    }

    private fun createNotification(): Notification {
        // 创建后台进程使用的 Notification
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(),
            PendingIntent.FLAG_IMMUTABLE
        )
        // The channel has to exist first, which is why onCreate creates it before building this.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.Z4)
            .setContentTitle("青少年模式已开启")
            .setContentText("")
            .setContentIntent(pendingIntent)
            .setPriority(0) // 根据需要调整优先级
            .build()
    }

    /**
     * Runs in onCreate before createNotification, which refers to CHANNEL_ID.
     */
    private fun createNotificationChannel4() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            "Clock Service Channel",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = "Channel for Clock Service notifications"
        channel.setShowBadge(false)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }

    /**
     * When the day differs, it writes the current day string, so a second call on the same day
     * returns false.
     */
    private fun isNewDay(currentTimestamp: Long): Boolean {
        val preference = SharedPreferencesUtil.getDefault()
        val str = ISharePreference.getLastDayKey(LoginUtils.getUserId())
        val last = preference.getString(str, "")
        val current = formatDay(currentTimestamp)
        logDebug(
            TAG,
            "acrossTheSky-currentDay:" + current + " - lastDay:" + last + " "
        )
        return if (last != current) {
            SharedPreferencesUtil.getDefault().putString(str, current)
            true
        } else {
            false
        }
    }

    /**
     * Reads the fields in GMT+8, and the month is shifted from 0-based to 1-based. Nothing is
     * zero-padded, so a result looks like year-3-5, and day comparisons rely on this exact format.
     */
    fun formatDay(timestamp: Long): String {
        val instance = Calendar.getInstance()
        instance.timeInMillis = timestamp
        instance.timeZone = TimeZone.getTimeZone("GMT+8")
        val year = instance[Calendar.YEAR]
        val month = instance[Calendar.MONTH] + 1
        val day = instance[Calendar.DAY_OF_MONTH]
        return "$year-$month-$day"
    }

}
