/*
 * Shows a vertical, swipeable pager of voice-connection rooms, one page per astrologer in the
 * shared ConnectionMainViewModel list. When the list arrives and the audio permissions are
 * granted, the pager gets its adapter, and selecting a page joins that astrologer's room. Room
 * events are forwarded over EventBus, and swiping is locked while a voice session is active.
 * Reaching the end of the list opens a dialog that can hand the room to VoiceConnectionService
 * before the activity finishes. The static VoiceConnectionService.start flag tells onDestroy
 * whether the view model still has to be released.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.databinding.ActivityConnectionListBinding
import com.evdavo.whitepeachplanet.dialog.LiveNoMoreDataDialog
import com.evdavo.whitepeachplanet.ext.dp
import com.evdavo.whitepeachplanet.ext.requestPermissionAndRun
import com.evdavo.whitepeachplanet.ext.setClickListener
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.ext.throttle
import com.evdavo.whitepeachplanet.fragment.ConnectionMainFragment
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectRoomEvent
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionEvent
import com.evdavo.whitepeachplanet.model.enums.ConnectionMemberEvent
import com.evdavo.whitepeachplanet.service.VoiceConnectionService
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.utils.ChannelEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.evdavo.whitepeachplanet.viewmodel.ConnectionMainViewModel
import com.gyf.immersionbar.ImmersionBar
import evdavo.taobaibai.base.basemvvm.BaseActivity
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.Utils
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ViewPagerLazyInitAdapter3

class ConnectionListActivity : BaseActivity<ActivityConnectionListBinding>() {

    /**
     * Taken from the application object, not scoped to this activity, so its state can outlive the
     * screen; onDestroy releases it unless the voice service has taken over.
     */
    val viewModel: ConnectionMainViewModel by lazy {
        (Utils.getAppContext() as MyApplication).connectionViewModel
    }

    /**
     * Read once from the launch intent; it may be null and is passed to loadConnectionList as is.
     */
    private val targetUserId: String? by lazy {
        intent.getStringExtra(TARGET_USER_ID)
    }

    /**
     * Guards showConnectionTips so that a second exit dialog cannot stack on an open one; both
     * dialog buttons reset it.
     */
    private var isTipsShowing = false

    override fun getLayoutResId() = R.layout.activity_connection_list

    override fun isEventBusEnabled() = true

    override fun isStatusBarDarkFont() = false

    override fun hasTitleBar() = false

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding?.let { binding ->
            binding.vpPager.apply {
                orientation = ViewPager2.ORIENTATION_VERTICAL
                // Each page selection, including the first one after the adapter is set, makes the
                // view model join the room of the astrologer at that index.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        val astrologerId = viewModel.getAstrologerIdAt(position)
                        viewModel.joinRoom(astrologerId)
                    }
                })
            }

            // 禁用滑动刷新控件的所有滑动功能
            binding.refreshLayout.apply {
                setEnableRefresh(false)
                setEnableOverScrollBounce(false)
                // Pull-up at the end of the pager is never a real load: it ends the load at once
                // and opens the no-more-data dialog instead.
                setOnLoadMoreListener {
                    finishLoadMore(0)
                    showNoMoreDataDialog()
                }
            }

            binding.tvStateClose?.setClickListener { finish() }
        }
    }

    override fun initData() {
        binding?.let { binding ->
            // 观察主播列表变化
            observeLiveData(viewModel.connectionList) { list ->
                if (list.isEmpty()) {
                    showNoMoreDataDialog(closeActivity = true)
                } else {
                    // The adapter is set only inside the permission callback, so the pager stays
                    // empty and the close button stays visible until permissions are granted.
                    requestPermissionAndRun(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) {
                        binding.tvStateClose.visibility = View.GONE
                        binding.vpPager.adapter = ViewPagerLazyInitAdapter3(
                            list.size,
                            supportFragmentManager,
                            lifecycle,
                            ::onPageChane,
                            ::onAttachRecyclerView
                        )
                    }
                }
            }
            // 加载数据
            viewModel.loadConnectionList(targetUserId)
            // 观察上下滑动控件是否禁用观察
            observeLiveData(viewModel.roomEvent) {
                val voiceFlag = viewModel.isVoiceActive()
                binding.vpPager.isUserInputEnabled = !voiceFlag
                binding.refreshLayout.setEnableLoadMore(!voiceFlag)
            }

            // A room event is destructured as (type, room); a null room becomes an EmptyEvent
            // carrying only the type, otherwise an InitEvent with the room.
            observeLiveData(viewModel.roomEvent) { (eventType, room) ->
                EventBus.getDefault().post(
                    if (room == null) {
                        ConnectionEvent.EmptyEvent(eventType)
                    } else {
                        ConnectionEvent.InitEvent(room)
                    }
                )
            }
            // 咨询 跳转到指定页面
            observeLiveData(viewModel.consultEvent) { (astrologerAId, _) ->
                if (astrologerAId != null) {
                    scrollToAstrologer(astrologerAId)
                }
            }
        }
    }

    private var noMoreDataDialog: LiveNoMoreDataDialog? = null

    //显示无更多直播提示Dialog
    private fun showNoMoreDataDialog(closeActivity: Boolean = false) {
        if (ChannelEnum.huawei.channel == LoginUtils.getChannel()) {
            showToast("没有更多直播了")
            return
        }
        if (noMoreDataDialog?.dialog?.isShowing == true || isFinishing) {
            return
        }
        LiveNoMoreDataDialog().also { dialog ->
            dialog.setCancelable(false)

            dialog.confirmCallback = {
                finish()
            }
            // Cancel always finishes the activity. With a non-empty list it first tries to hand
            // the room to the service; if overlay permission is missing, the settings page opens
            // and the consult page is not started.
            dialog.cancelCallback = {
                dialog.dismissAllowingStateLoss()
                val jumpBlock: () -> Unit = {
                    FragmentWithActivity.start(this@ConnectionListActivity, FragmentWithActivity.TYPE_CONSULT)
                }

                if (viewModel.connectionList.value.isNullOrEmpty()) {
                    jumpBlock()
                } else {
                    startVoiceServiceThen(jumpBlock)
                }
                finish()
            }

            noMoreDataDialog = dialog
            dialog.show2(supportFragmentManager)
        }
    }

    /**
     * Once a list is loaded but no voice room exists yet, returning to the screen asks the view
     * model to check the session state again.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.voiceRoom == null && viewModel.connectionList.value != null) {
            viewModel.checkSessionState(ConnectionMemberEvent.VOICE_USER_ZOOM_INIT.code)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomListEvent(event: ConnectRoomEvent) {
        when (event) {
            is ConnectRoomEvent.NextEvent -> scrollToAstrologer(event.currentAstrologerId)
        }
    }

    /** 切换到指定主播的 room live */
    private fun scrollToAstrologer(currentAstrologerId: String) {
        val list = viewModel.connectionList.value ?: emptyList()
        val currentIndex = list.indexOfFirst { "${it.astrologerUserId}" == currentAstrologerId }
        if (binding?.vpPager?.currentItem != currentIndex) return
        if ((currentIndex + 1) >= list.size) {
            showNoMoreDataDialog(viewModel.voiceRoom == null)
        } else {
            binding?.vpPager?.currentItem = currentIndex + 1
        }
    }

    /**
     * 有悬浮窗权限时启动后台连线服务并执行回调,否则跳转到悬浮窗授权页
     */
    fun startVoiceServiceThen(successCall: () -> Unit) {
        // The room is serialized to JSON together with the role for the service. successCall runs
        // whenever overlay permission exists, even when no voice room is set.
        if (Settings.canDrawOverlays(this)) {
            viewModel.voiceRoom?.let {
                startService(
                    Intent(this, VoiceConnectionService::class.java).putExtra(
                        "connection_bundle",
                        VoiceConnectionBundle(
                            GsonUtils.toJson(it),
                            viewModel.role
                        )
                    )
                )
                // Marks that the service now owns the session, so onDestroy skips release2.
                VoiceConnectionService.start = true
            }
            successCall()
        } else {
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
            )
        }
    }

    /**
     * Back does nothing here; the screen is left through the close button or the dialogs.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // 禁止 返回键
    }

    /**
     * 启动后台画中画
     */
    fun startVoiceService(userId: Long? = null) {
        // Without overlay permission nothing happens. The activity finishes only when a room
        // exists and no userId was passed.
        if (Settings.canDrawOverlays(this)) {
            viewModel.voiceRoom?.let {
                startService(
                    Intent(this, VoiceConnectionService::class.java).putExtra(
                        "connection_bundle",
                        VoiceConnectionBundle(
                            GsonUtils.toJson(it),
                            viewModel.role
                        )
                    )
                )
                VoiceConnectionService.start = true
                if (userId == null) {
                    finish()
                }
            }
        }
    }

    override fun initImmersionBar() {
        val rightColor = Color.BLACK
        ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColorInt(rightColor)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!VoiceConnectionService.start) {
            viewModel.release2()
        }
    }

    /** 根据position index 创建 fragment */
    private fun onPageChane(index: Int): Fragment {
        val liveItem = viewModel.connectionList.value?.getOrNull(index)
        val astrologerId = viewModel.getAstrologerIdAt(index)
        return liveItem?.let { ConnectionMainFragment.newInstanceWithRoomInfo(it) }
            ?: ConnectionMainFragment.newInstanceByAstrologerId(astrologerId)
    }

    private var listRect: Rect = Rect() // 记录 RecyclerView 的可见区域

    /**
     * A vertical drag longer than 100 px in either direction counts as a swipe attempt.
     */
    private var moveThreshold = 1f * 100  // 下划距离 (px)

    private var touchStartY = 0f           // 记录按下时的 Y 坐标
    private var isTouchInside = false      // 是否从 RecyclerView 开始触摸

    @SuppressLint("ClickableViewAccessibility")
    fun onAttachRecyclerView(recyclerView: RecyclerView) {
        val temp = Rect()
        recyclerView.getGlobalVisibleRect(temp)
        listRect = Rect(temp.left, temp.top, temp.right, temp.bottom - 205.dp)
    }

    /**
     * Activity.onTouchEvent only gets touches that no view consumed. They are inspected only while
     * voice is active, and the default handling still runs.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (viewModel.isVoiceActive() && event != null) {
            handleTouch(event)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Example: a press at y=500 inside listRect followed by a move to y=620 gives 120 > 100, so
     * the exit tips appear. A press outside the rect never triggers them.
     */
    private fun handleTouch(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.y
                isTouchInside = listRect.contains(ev.x.toInt(), ev.y.toInt())
            }

            MotionEvent.ACTION_MOVE -> {
                if (abs(touchStartY - ev.y) > moveThreshold && isTouchInside) {
                    showConnectionTips()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouchInside = false
            }
        }
    }

    // 显示退出确认对话框
    private fun showConnectionTips() {
        if (isTipsShowing) return

        // Non-audience roles cannot leave by swiping; they get a toast at most once per throttle
        // window and no dialog.
        if (!viewModel.role.isAudience()) {
            throttle(2000) {
                showToast("当前正在连线中，请先退出连线!")
            }
            return
        }
        isTipsShowing = true
        // Confirming exits the current room by its id and releases the view model, but only if a
        // voice room exists.
        CommonDialog(this) {
            isTipsShowing = false
            viewModel.voiceRoom?.let {
                PageJumpHelper.exitRoom(it.roomId, null) { }
                viewModel.release2()
            }
        }.apply {
            setCancelable(false)
            content = "退出同时将会撤销排麦"
            title = "是否确认退出?"
            okText = "确定退出"
            cancelCallback = {
                isTipsShowing = false
            }
        }.show()
    }

    companion object {
        const val TARGET_USER_ID = "TARGET_USER_ID"

        @JvmStatic
        fun launch(
            context: Context,
            targetUserId: String?,
            isResume: Boolean = false
        ) {
            context.startActivity(
                Intent(context, ConnectionListActivity::class.java).apply {
                    putExtra(TARGET_USER_ID, targetUserId)
                }
            )
        }
    }
}
