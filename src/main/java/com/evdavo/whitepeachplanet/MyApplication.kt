/*
 * Application class that is also its own ViewModelStoreOwner, so the view models it provides share
 * one store that lasts for the whole process. Setup is split across hooks overridden from App.
 * initRefreshDefaults sets up the app context, MMKV, the channel, network headers, Coil and fonts.
 * initApp installs the crash handler, restores the sync timestamp, configures the video player and
 * registers the token-error receiver. initLogic builds the app-scoped view models. onLoggedIn
 * wires up WeChat and IM and replays any pending call command each time an activity starts.
 * getChatViewModel and provinces rely on initLogic having run first.
 */
package com.evdavo.whitepeachplanet

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import com.evdavo.basePush.PushManager
import com.evdavo.whitepeachplanet.activity.PhoneWaitActivity
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.entity.IMCallBean
import com.evdavo.whitepeachplanet.model.entity.Province
import com.evdavo.whitepeachplanet.pay.WxUtil
import com.evdavo.whitepeachplanet.receiver.TokenErrorBroadcastReceiver
import com.evdavo.whitepeachplanet.utils.AppCrashHandler
import com.evdavo.whitepeachplanet.utils.ChannelUtils
import com.evdavo.whitepeachplanet.utils.HXHelper
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.player.ProxyIjkPlayerFactory
import com.evdavo.whitepeachplanet.viewmodel.ApplicationViewModel
import com.evdavo.whitepeachplanet.viewmodel.ChatViewModel
import com.evdavo.whitepeachplanet.viewmodel.ConnectionMainViewModel
import com.tencent.mmkv.MMKV
import com.evdavo.whitepeachplanet.model.entity.Receiver
import evdavo.taobaibai.base.compose.FontTypography
import evdavo.taobaibai.net.network.config.ConfigProvider
import evdavo.taobaibai.net.network.config.ConfigUtils
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.FilePathUtils
import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import me.jessyan.autosize.AutoSize
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class MyApplication : App<ApplicationViewModel>(), ViewModelStoreOwner {
    /**
     * Lazy caches whatever viewModel.provinceList holds on the first read, including
     * null, and never re-reads it. Call it only after initLogic has set viewModel.
     */
    val provinces: List<Province>? by lazy { loadProvinces() }
    val pushManager = PushManager()
    /**
     * Set only in initLogic. getChatViewModel dereferences it with !!, so calling that earlier
     * throws a NullPointerException.
     */
    private var viewModelFactory: ViewModelProvider.AndroidViewModelFactory? = null

    private var viewModelStoreBacking: ViewModelStore? = null

    override val viewModelStore: ViewModelStore
        get() = getOrCreateViewModelStore()

    companion object {
        // Bound to the main looper, so work posted through handler runs on the UI thread.
        private val mainHandler = Handler(Looper.getMainLooper())
        val handler: Handler
            get() = mainHandler

        // JvmName renames this property's getter so it does not clash on the JVM with the explicit
        // getInstance() function below.
        @get:JvmName("instanceValue")
        val instance: MyApplication
            get() = Utils.getAppContext() as MyApplication
        fun getInstance(): MyApplication = instance
    }

    override fun initLogic() {
        viewModelFactory = ViewModelProvider.AndroidViewModelFactory(this)
        val viewModelProvider = ViewModelProvider(
            this,
            viewModelFactory!!
        )
        // Both view models come from a provider over this object's store, so later lookups of the
        // same class return these same instances.
        viewModel = viewModelProvider[ApplicationViewModel::class.java]
        viewModel.loadLocation()

        // 在应用级别持有ConnectionMainViewModel实例
        connectionViewModel = viewModelProvider[ConnectionMainViewModel::class.java]
    }

    lateinit var connectionViewModel: ConnectionMainViewModel

    /** The app-scoped ApplicationViewModel, which reports a paid call's order as it connects and ends. */
    val appComponent: ApplicationViewModel
        get() = viewModel

    /** The application-scoped ChatViewModel, for call work that outlives any chat screen. */
    fun getChatViewModel(): ChatViewModel = ViewModelProvider(this, viewModelFactory!!)[ChatViewModel::class.java]

    fun initUtils() {
        Utils.getActivities()
    }

    /**
     * Creates the store on first access and reuses it afterwards, so every provider built on this
     * owner sees the same view models.
     */
    fun getOrCreateViewModelStore(): ViewModelStore {
        if (viewModelStoreBacking == null) {
            viewModelStoreBacking = ViewModelStore()
        }
        return viewModelStoreBacking!!
    }


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    val isDebugMode: Boolean
        get() = DebugConstant.isDebug()

    private fun loadProvinces(): List<Province>? {
        // Returns null when the province list has not been posted yet.
        return viewModel.provinceList.value
    }

    override fun onLoggedIn() {
        WxUtil.init(this)
        HXHelper.getInstance().initImListeners(this)
        // Runs on every activity start, so a call command that arrived while no suitable screen
        // was showing is handled by the next activity that appears.
        Utils.setActivityStartCallback { activity ->
            handleUnconsumedCommand(activity)
        }

        runOnMainProcess { onAppReady() }
    }

    /**
     * Handles a pending IM command at most once. For example, a START_CALL carrying an IMCallBean
     * while MainActivity starts launches PhoneWaitActivity in "answer" mode. A CANCELED finishes
     * the activity only when the started one is a PhoneWaitActivity.
     */
    private fun handleUnconsumedCommand(activity: Activity) {
        HXHelper.getInstance().pendingCmd?.let { bean ->
            when (bean.actionName) {
                "CANCELED" -> {
                    if (activity is PhoneWaitActivity)
                        activity.finish()
                }
                "START_CALL" -> {
                    if (activity !is PhoneWaitActivity)
                        (bean.data as? IMCallBean)?.let { imCallBean ->
                            PhoneWaitActivity.launch("answer", imCallBean)
                        }
                }
            }
        }
        // Cleared even when nothing matched, such as CANCELED reaching another screen or data that
        // is not an IMCallBean. Such commands are dropped rather than retried on the next start.
        HXHelper.getInstance().pendingCmd = null
    }

    private fun onAppReady() {

    }

    lateinit var tokenErrorReceiver: TokenErrorBroadcastReceiver

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from within this app. This runs from
     * initApp, and reading tokenErrorReceiver before then throws
     * UninitializedPropertyAccessException.
     */
    private fun registerTokenErrorReceiver() {
        tokenErrorReceiver = TokenErrorBroadcastReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Receiver.TOKEN_ERROR_RECEIVER.action)
        ContextCompat.registerReceiver(
            this, tokenErrorReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    var configUtils: ConfigUtils? = null

    override fun initRefreshDefaults() {
        super.initRefreshDefaults()
        Utils.setApp(this)
        // MMKV must be initialized before any MMKV instance is opened.
        MMKV.initialize(this)
        initChannel()
        initHeader()
        initCoil()
        initFonts()
    }

    private fun initChannel() {
        val loginUtils = LoginUtils
        // Looked up only while no channel is stored. A null lookup is saved as "", so the lookup
        // runs again on the next launch.
        if (loginUtils.getChannel().isEmpty()) {
            val channel = ChannelUtils.getInstance().getChannel(this)
            loginUtils.setChannel(channel ?: "")
        }
    }

    private fun initCoil() {
        Coil.setImageLoader(createImageLoader())
    }

    private fun initVideoPlayer() {
        VideoViewManager.setConfig(
            VideoViewConfig.Builder()
                .setPlayerFactory(ProxyIjkPlayerFactory.create())
                .build()
        )
    }

    private fun initFonts() {
        FontTypography.setSizes(R.font.a, R.font.b)
    }

    private fun initHeader() {
        // apply returns ConfigUtils itself, so configUtils holds that same object. The provider
        // reads LoginUtils on every call, so headers and token follow the current login state
        // rather than values captured at startup.
        configUtils = ConfigUtils.apply {
            setConfigProvider(object : ConfigProvider() {
                override fun getInterceptor(): Interceptor? {
                    return null
                }

                override fun getHeaders(): ConcurrentHashMap<String, String> {
                    return LoginUtils.getHeaders()
                }

                override fun getToken(): String {
                    return LoginUtils.getToken()
                }

                override fun isLoggedIn(): Boolean {
                    return LoginUtils.isLoggedIn()
                }
            })
        }
    }

    override fun initApp() {
        super.initApp()
        // Installed before the remaining startup steps, so uncaught exceptions from them reach
        // AppCrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(AppCrashHandler(this))
        val updateHeadTime =
            SharedPreferencesUtil.getInstance().getString("updateHeadTime", "")
        // An empty string means nothing was saved; a saved value must be numeric text for toLong.
        if (updateHeadTime.isNotEmpty()) {
            Constants.syncTimestamp = updateHeadTime.toLong()
        }
        initVideoPlayer()
        AutoSize.checkAndInit(this)
        registerTokenErrorReceiver()
    }

    /**
     * respectCacheHeaders(false) makes Coil keep disk-cached images regardless of the server's
     * HTTP cache headers. GifDecoder adds animated GIF decoding, and DebugLogger is attached only
     * in debug builds.
     */
    private fun createImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                // Coil calls these builder lambdas lazily, the first time it needs the cache or
                // client.
                createMemoryCache(this)
            }
            .diskCache {
                createDiskCache(this)
            }
            .okHttpClient {
                createHttpClient()
            }
            .crossfade(true)
            .respectCacheHeaders(false)
            .components(
                ComponentRegistry.Builder()
                    .add(GifDecoder.Factory())
                    .build()
            )
            .apply {
                if (DebugConstant.isDebug()) {
                    logger(DebugLogger())
                }
            }
            .build()
    }

    private fun createMemoryCache(context: Context): MemoryCache {
        // Caps the memory cache at 25% of the memory Coil computes as available to the app.
        return MemoryCache.Builder(context)
            .maxSizePercent(0.25)
            .build()
    }

    private fun createDiskCache(context: Context): DiskCache {
        return DiskCache.Builder()
            .directory(context.cacheDir.resolve("coil"))
            .maxSizeBytes(200L * 1024 * 1024)
            .build()
    }

    private fun createHttpClient(): OkHttpClient {
        val dispatcher = Dispatcher().apply {
            // OkHttp's defaults are 64 requests in total and 5 per host. Setting the per-host
            // limit to maxRequests lets a single image host use all 64.
            maxRequestsPerHost = maxRequests
        }

        return OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .build()
    }
}
