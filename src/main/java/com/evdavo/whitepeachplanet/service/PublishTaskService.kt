/*
 * Publishes a post from a foreground service. onStartCommand stores the start intent, and upload()
 * reads the request, publish type and upload content from it. On an IO coroutine, upload() chains
 * picture, audio and video upload handlers and a final text request into a PublishHandler.Builder,
 * then runs them. Upload callbacks write their results into the shared request object, and
 * progress text goes to CompressManager. When a text-request callback runs, finished is set and
 * release() stops the service; onDestroy uses finished to cancel the handlers only when a publish
 * was cut short.
 */
package com.evdavo.whitepeachplanet.service

import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import com.arthenica.ffmpegkit.FFmpegKit
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.chat.CompressManager
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleAddEvent
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.PublicContentBean
import com.evdavo.whitepeachplanet.model.entity.PublicationTypeEnum
import com.evdavo.whitepeachplanet.model.entity.PublishRequest
import com.evdavo.whitepeachplanet.model.entity.UploadContent
import com.evdavo.whitepeachplanet.utils.LogReportUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.publish.PublishHandler
import com.evdavo.whitepeachplanet.view.publish.TextRequestHandler
import com.evdavo.whitepeachplanet.view.publish.UploadAudioHandler
import com.evdavo.whitepeachplanet.view.publish.UploadPictureHandler
import com.evdavo.whitepeachplanet.view.publish.UploadVideoHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 异步上传
 */
@StabilityInferred(parameters = 0)
class PublishTaskService : Service() {
    companion object Companion {
        const val TAG: String = "PublishTaskService"

        /**
         * Intent extra keys read by the request getters; an EXTRA_CODE value of 2 makes upload()
         * update an article instead of creating content.
         */
        const val EXTRA_REQUEST: String = "REQUEST"
        const val EXTRA_CODE: String = "code"
        const val EXTRA_UPLOAD_CONTENT: String = "UploadContent"
    }

    /**
     * Assigned inside the upload coroutine, so it can still be uninitialized when onDestroy runs;
     * a later start command replaces it, leaving only the newest handler chain reachable.
     */
    lateinit var builder: PublishHandler.Builder
    lateinit var mIntent: Intent
    /**
     * Set only by the text-request callbacks, just before they call release(), so the onDestroy
     * that follows skips cancelAll and a second release.
     */
    private var finished: Boolean = false

    /**
     * Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; each call registers a separate
     * channel under the given id.
     */
    fun createNotificationChannel3(context: Context, channelId: String) {
        NotificationChannel(channelId, "Notification for compress video",
                3).apply {
                description =
                    "This is my notification for compress video channel"
                (context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager).createNotificationChannel(this)
            }
    }

    /**
     * Cancelled in onDestroy, which also cancels any upload coroutine still running.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Every task gets exceptionHandler, so an uncaught exception in the upload ends up there
     * instead of in the thread's default handler.
     */
    fun launchTask(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(exceptionHandler, start, block)

    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        // Logs, shows a failure toast and stops the service; finished stays false, so onDestroy
        // then cancels the builder and calls release() again.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(TAG, exception.message.toString())
            showToastWithDefaults("发布失败")
            release()
            exception.printStackTrace()
        }
    }

    /**
     * Read from mIntent, so they must not be touched before onStartCommand assigns it; upload()
     * keeps the values of its own start, so each publish sends its own post.
     */
    private val request get() = mIntent.getSerializableExtra(EXTRA_REQUEST) as PublishRequest
    private val publishType get() = mIntent.getIntExtra(EXTRA_CODE, 0)
    private val uploadContent
        get() = mIntent.getSerializableExtra(EXTRA_UPLOAD_CONTENT) as UploadContent

    /**
     * Binding is not supported; the service is driven only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.e(TAG, "onBind")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        startForegroundNotification(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "Service onDestroy")
        if (!finished) {
            if (::builder.isInitialized) {
                runCatching { builder.cancelAll() }.onFailure { it.printStackTrace() }
            }
            release()
        }
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.e(TAG, "onStartCommand")
        // Must be set before upload(), because request, publishType and uploadContent all read
        // from it.
        mIntent = intent
        upload()
        // The system will not restart the service after killing it, which fits the non-null intent
        // parameter.
        return START_NOT_STICKY
    }

    fun startForegroundNotification(context: Context) {
        Log.i(TAG, "启动服务")
        try {

            // A fresh random id on each onCreate, so every service instance posts under its own
            // channel.
            val mChannelID = UUID.randomUUID().toString()
            createNotificationChannel3(context, mChannelID)
            val notification = NotificationCompat.Builder(context, mChannelID)
                .setContentTitle("视频压缩")
                .setContentText("正在运行")
                .setSmallIcon(R.mipmap.Z4).build()

            // 绑定通知，元素启动服务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later the foreground type must be given, and data sync is declared
                // here.
                startForeground(100, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(100, notification)
            }
            Log.i(TAG, "启动服务成功")
        } catch (e: Exception) {
            // Every exception from the setup is caught; only a refused foreground start on S and
            // later is logged, and the service then keeps running without a foreground
            // notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
                // App not in a valid state to start foreground
                // service (e.g started from bg)
                Log.i(TAG, "报错:" + e.message)
            }

        }
    }

    /**
     * Cancels every FFmpeg session only when one exists, clears the compress progress UI and stops
     * the service, which leads to onDestroy.
     */
    private fun release() {
        if(FFmpegKit.listSessions().isNotEmpty()){
            FFmpegKit.cancel()
        }
        CompressManager.getInstance().hideProgress()
        stopSelf()
    }

    fun upload() {
        // The intent is read here on the calling thread, so a missing or mistyped extra makes the
        // cast throw in onStartCommand instead of reaching exceptionHandler.
        val request = request
        val publishType = publishType
        val uploadContent = uploadContent
        launchTask {
            // The callback sends each status text from the handlers to the progress display.
            builder = PublishHandler.Builder(this@PublishTaskService, publishType).apply {
                withCallback { text ->
                    CompressManager.getInstance().updateText(text)
                }
            }

            if (uploadContent.isPicture) {
                // Only pictures whose path is non-empty are uploaded.
                val url =
                    uploadContent.mPicture!!.filter { it.path?.isNotEmpty() == true }.map { it.path }
                builder.add(UploadPictureHandler(url) {
                    request.images = it
                })
            }
            if (uploadContent.isVoice) {
                builder.add(UploadAudioHandler(
                    uploadContent.voicePath!!,
                    uploadContent.voiceDuration!!
                ) {
                    request.audio = it
                })
            }
            if (uploadContent.isVideo) {
                // The first callback stores the uploaded video on the request, and the second
                // reports compression progress.
                builder.add(UploadVideoHandler(uploadContent.videoItem!!, {
                    request.video = it
                }, { progress, allProgress ->
                    Log.i(TAG, "compress progress ${progress}%")
                    if (progress != 100.0f) {
                        // Negative progress is clamped and the rest truncated, e.g. -2.5 shows 0%
                        // and 42.7 shows 42%; at exactly 100 the text is left as it was.
                        val currentProgress: Int = maxOf(0.0f, progress).toInt()
                        CompressManager.getInstance().updateText("正在压缩视频:$currentProgress%")
                    }
                    // The overall progress bar is updated on every callback, including at 100.
                    CompressManager.getInstance().updateProgress(allProgress.toInt())
                }))
            }
            if (uploadContent.isText) {
                if (publishType == 2) {
                    // The call is built before any upload handler runs, on the same request object
                    // that the upload callbacks later fill in with images, audio and video.
                    val call = API.service.updateArticle(request)
                    builder.add(TextRequestHandler(call) {
                        // The flag is set before release(), because release() leads to onDestroy,
                        // which reads it.
                        finished = true
                        release()
                    })
                } else {
                    val call = API.service.createContent(request)
                    builder.add(TextRequestHandler(call, {
                        finished = true
                        release()
                    }) { article: ArticleResponse.Article? ->
                        finished = true
                        // A non-null article is broadcast over EventBus as an ArticleAddEvent
                        // before the content report is sent.
                        article?.let {
                            EventBus.getDefault().post(ArticleAddEvent(it))
                        }
                        // The report uses the article publication type, the logged-in user id as a
                        // Long and the request's team id, which may be null.
                        val contentBean = PublicContentBean(
                            PublicationTypeEnum.Article.value,
                            LoginUtils.userId.toLong(),
                            request.contentTeam?.id,
                            ""
                        )
                        LogReportUtils.reportContent(contentBean)
                        release()
                    })
                }
            }
            // Runs the handlers in the order they were added; nothing comes after it in the
            // coroutine, so only the callbacks or exceptionHandler end the service.
            builder.executeAll()
        }
    }
}
