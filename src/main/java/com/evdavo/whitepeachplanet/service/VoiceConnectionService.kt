/*
 * Keeps a floating window on screen while a voice connection continues away from the room screen,
 * driven by the connection view model shared through the application. onStartCommand stores the
 * connection bundle from the intent. onCreate builds the view, then collects seat updates to show
 * an avatar and observes toast events that may close the window. Tapping the window reopens
 * ConnectionMainActivity with that bundle and shuts the service. The companion flags and static
 * instance let other code stop the window and leave the room; isRunning, start and instance are
 * cleared in shutdown, not in onDestroy.
 */
package com.evdavo.whitepeachplanet.service

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.LifecycleService
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.activity.connection.ConnectionMainActivity
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.connection.UserSeatUI
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.VoiceConnectView
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 语音连接服务：语音连接过程中创建浮窗显示悬浮窗
 */
class VoiceConnectionService  : LifecycleService(), SavedStateRegistryOwner {

    companion object {
        var isRunning: Boolean = false

        /**
         * Set while the room screen has gone to the floating window, so the screen leaves the
         * shared view model running.
         */
        var start: Boolean = false
        // 静态实例，方便外部调用停止服务
        private var instance: VoiceConnectionService? = null

        /**
         * Does nothing unless a window is flagged as running; the stored instance may still be
         * null, in which case nothing is shut down.
         */
        fun stopIfRunning() {
            if (!isRunning) return
            instance?.shutdown()
        }

        /**
         * Ends the voice connection this window holds.
         */
        fun stop() = leaveRoom()

        /**
         * A listener entering a room as its astrologer leaves the room it listens to first.
         */
        fun startAsAstrologer() = leaveRoom()

        /**
         * A listener entering another room leaves the room it listens to first.
         */
        fun startAsUser() = leaveRoom()

        /**
         * Closes the window first, then calls release2 on the shared view model, which happens
         * even when no window was running.
         */
        fun leaveRoom() {
            stopIfRunning()
            val viewModel = (Utils.getApp() as MyApplication).connectionViewModel
            viewModel.release2()
        }

        /**
         * Only acts while a window runs. It clears the last connection user id by setting it to 0.
         * An anchor closes the room and a guest ends the session, each leaving the room in the
         * callback, while the audience leaves at once. A role matching none of these leaves
         * nothing further done.
         */
        fun onCallEnded() {
            if (!isRunning) return
            LoginUtils.setLastConnectionUserId(0)
            val viewModel = (Utils.getApp() as MyApplication).connectionViewModel
            when {
                viewModel.role.isAnchor() -> {
                    viewModel.closeRoomWith { leaveRoom() }
                }

                viewModel.role.isGuest() -> {
                    viewModel.endSession { leaveRoom() }
                }

                viewModel.role.isAudience() -> {
                    leaveRoom()
                }
            }
        }
    }

    /**
     * Created lazily; onCreate attaches and restores it with null, meaning there is no earlier
     * state, before anything reads the registry.
     */
    private val savedStateController by lazy { SavedStateRegistryController.create(this) }
    override val savedStateRegistry: SavedStateRegistry by lazy { savedStateController.savedStateRegistry }

    private val viewModel by lazy { (Utils.getApp() as MyApplication).connectionViewModel }

    // 当前绑定的连接信息对象
    private var bundle: VoiceConnectionBundle? = null

    // 显示的View
    private var view: VoiceConnectView? = null

    private var job: Job? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        isRunning = true
        savedStateController.performAttach()
        savedStateController.performRestore(null)
        view = VoiceConnectView(this).apply { clickListener = { onViewClicked() } }
        // The seat collection gets its own child coroutine because collect suspends for as long as
        // the flow runs, which would otherwise hold back observeLeaveEvents. The job is kept so
        // that onDestroy can cancel both.
        job = viewModel.launchUI {
            launch { observeSeatAvatar() }
            observeLeaveEvents()
        }
    }

    suspend fun observeSeatAvatar() {
        viewModel.getSeatFlow().collect { seatUi: UserSeatUI? ->
            // 根据角色选择嘉宾或主播头像
            val avatar = if(viewModel.role.isAnchor()) {
                seatUi?.guestData?.guestAvatar
            } else seatUi?.anchorData?.anchorAvatar
            view?.setAvatar(avatar)
        }
    }

    /**
     *  监听退出事件
     */
    fun observeLeaveEvents() {
        // Observing with the service as lifecycle owner means the observer is removed when the
        // service is destroyed.
        viewModel.toastEvent.observe(this, ::onLeaveEvent)
    }

    private fun onLeaveEvent(pair: Pair<Boolean, String>) {
        val (release, text) = pair
        Log.e("leaveEvent", "leaveEvent")
        // An empty text shows no toast. A true release flag only closes the window and does not
        // release the view model.
        if (!text.isEmpty()) text.showToastWithDefaults()
        if (release) stopIfRunning()
    }

    private fun onViewClicked() {
        if (!isRunning) return
        // A tap is ignored when no bundle was delivered.
        bundle?.let { bundle ->
            // 跳转以当前对象为参数的Activity(将当前对象传入)
            Utils.getTopActivity<Activity>()?.let { activity -> ConnectionMainActivity.launch(activity, bundle) }
            shutdown()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // API 33 and above use the typed getter. Older versions use the deprecated one with a safe
        // cast, so a null intent or a wrong type leaves the bundle null.
        bundle = if (intent == null) null else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("connection_bundle", VoiceConnectionBundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable?>("connection_bundle") as? VoiceConnectionBundle
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * stopSelf only asks the system to stop the service, so the view is removed and the flags are
     * cleared right away.
     */
    fun shutdown() {
        // 直接停止服务
        stopSelf()
        view?.removeFromWindow()
        isRunning = false
        start = false
        instance = null
    }
}
