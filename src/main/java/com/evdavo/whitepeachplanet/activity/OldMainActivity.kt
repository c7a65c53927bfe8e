/*
 * Hosts the signed-in home screen: a bottom navigation bar whose taps swap cached fragments in one
 * container, startup loading through MainViewModel, and EventBus subscribers for tab switching,
 * teen limits and follow-list refresh. currentTabId and fragmentCache together decide what
 * switchTab hides, shows or adds, and pendingTabIndex carries a requested tab until the next
 * onResume. currentDialog is shared by the connection-resume flow and the version-upgrade
 * observer, which waits on it before showing its own dialog. Teen and regular users get different
 * menus, tab data and home fragments, chosen again on each call through LoginUtils.isTeen().
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.connection.ConnectionMainActivity
import com.evdavo.whitepeachplanet.activity.connection.ConnectionManagerActivity
import com.evdavo.whitepeachplanet.activity.question.QuestionAnswerActivity
import com.evdavo.whitepeachplanet.activity.teen.TeenLimitActivity
import com.evdavo.whitepeachplanet.activity.teen.TeenToggerActivatedActivity
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.databinding.ActivityMainBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.dpToPx
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.fragment.MainFragment
import com.evdavo.whitepeachplanet.fragment.MainTeenFragment
import com.evdavo.whitepeachplanet.fragment.MeFragment
import com.evdavo.whitepeachplanet.fragment.NewsAndAddressFragment
import com.evdavo.whitepeachplanet.fragment.OriginCommunityFragment
import com.evdavo.whitepeachplanet.fragment.QuizFragment
import com.evdavo.whitepeachplanet.`fun`.DoubleSelectClickListener
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.CommunityRefresh
import com.evdavo.whitepeachplanet.model.entity.MainRefresh
import com.evdavo.whitepeachplanet.model.entity.MenuEvent
import com.evdavo.whitepeachplanet.model.entity.MessageFragmentRefreshEvent
import com.evdavo.whitepeachplanet.model.entity.RefreshMsg
import com.evdavo.whitepeachplanet.model.entity.RefreshUser
import com.evdavo.whitepeachplanet.model.enums.MessageCenterTypeEnums
import com.evdavo.whitepeachplanet.model.enums.TeenTypeEnum
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.model.event.FellowUserRefresh
import com.evdavo.whitepeachplanet.model.event.MainPageRefresh
import com.evdavo.whitepeachplanet.model.event.SwitchViewPage
import com.evdavo.whitepeachplanet.model.event.TeenEvent
import com.evdavo.whitepeachplanet.model.event.TeenHomeRefresh
import com.evdavo.whitepeachplanet.service.TeenService
import com.evdavo.whitepeachplanet.ui.activity.VersionUpdateActivity
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.ui.dialog.VersionUpgradeDialog
import com.evdavo.whitepeachplanet.utils.BlacklistedWordsManager
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.evdavo.whitepeachplanet.utils.PushIntentUtils
import com.evdavo.whitepeachplanet.utils.SensitiveUtil
import com.evdavo.whitepeachplanet.utils.TeenServiceUtils
import com.evdavo.whitepeachplanet.utils.UmengPointUtils
import com.evdavo.whitepeachplanet.utils.shared.MessageCenter
import com.evdavo.whitepeachplanet.view.DotTextView
import com.evdavo.whitepeachplanet.viewmodel.MainViewModel
import com.evdavo.whitepeachplanet.viewmodel.TeenViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.net.utils.ActivityManager
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.ISharePreference
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.hyphenate.util.EMLog
import java.time.LocalDate

class OldMainActivity : BaseViewModelActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * Menu item id of the visible tab; 0 means nothing is shown yet, so switchTab skips hiding on
     * the first call.
     */
    private var currentTabId = 0
    /**
     * Time in milliseconds of the back press that last showed the exit toast.
     */
    var lastBackPressTime: Long = 0
    /**
     * One fragment per menu item id, reused for the activity's lifetime so tabs keep their state
     * between switches; emptied in onDestroy.
     */
    private val fragmentCache = HashMap<Int, Fragment>()
    /**
     * Holds a menu item id, not a position, despite its name; 0 means no pending switch.
     */
    var pendingTabIndex = 0
    /**
     * Copy of the per-user guide preference, read when the question screen is launched.
     */
    private var showQuestionGuide = false

    /**
     * A single Intent is reused so stopService targets the same TeenService component that
     * startService started; each start overwrites its timestamp extra.
     */
    val serviceIntent: Intent by lazy { Intent(this, TeenService::class.java) }
    private val teenViewModel: TeenViewModel by viewModels()
    /**
     * Connection-resume dialog; checked before showing another one and by the version-upgrade
     * observer.
     */
    var currentDialog: CommonDialog? = null

    companion object {
        const val REQUEST_CODE = 1000

        @JvmStatic
        fun launch(activity: Context, clearTop: Boolean = false) {
            val intent = Intent(activity, OldMainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            activity.startActivity(intent)
            if (!clearTop) {
                ActivityManager.instance.activities.values.forEach {
                    // return@forEach skips just this element, like continue, so every existing
                    // OldMainActivity stays alive.
                    if (it is OldMainActivity) return@forEach
                    it?.finish()
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.S

    override fun isEventBusEnabled(): Boolean = true

    override fun initData() {
        // 获取环信token
        viewModel.requestHxToken()
        // 获取敏感请求
        BlacklistedWordsManager.instance.getServiceBlacklistedWords(viewModel)
        Utils.castAppContext<MyApplication>().pushManager.startPushService()
        //获取私密关注的用户列表
        viewModel.loadFollowList(this, LoginUtils.getUserId())
        //获取敏感词列表
        val storedUpdateTimestamp = SensitiveUtil.getUpdateTimestamp()
        viewModel.loadFindThesaurus(storedUpdateTimestamp)
        // The thesaurus request sends the stored update timestamp, and only a non-null result is
        // saved back through SensitiveUtil.
        viewModel.findThesaurus.observeLiveData {
            it?.let { thesaurus -> SensitiveUtil.saveThesaurus(thesaurus) }
        }
        // 版本更新
        viewModel.versionUpgradeLiveData.observeLiveData {
            // While a last connection is stored and no resume dialog exists yet, the same value is
            // reposted every 300 ms, so the upgrade dialog waits until the resume dialog is
            // created or the stored connection is cleared.
            it?.let { mentity ->
                if (LoginUtils.getLastConnectionUserId() != null && currentDialog == null) {
                    viewModel.launchUI {
                        delay(300)
                        viewModel.versionUpgradeLiveData.postValue(mentity)
                    }
                } else {
                    // The first lambda opens VersionUpdateActivity with the new version, the
                    // installed version, whether the installed one is older, and the download
                    // link.
                    val dialog = VersionUpgradeDialog(mentity, {
                        //去版本更新
                        VersionUpdateActivity.launchWithUpdate(
                            this,
                            mentity.version,
                            Utils.getVersionInfo().second,
                            Utils.isCurrentVersionBelow(mentity.version),
                            mentity.linkUrl,
                            R.mipmap.u6
                        )
                    }, {

                    })
                    dialog.show2(supportFragmentManager)
                }
            }
        }
        // The emitted value is ignored; every emission restarts the teen service with the current
        // time in seconds.
        teenViewModel.teenStatus.observeLiveData {
            TeenServiceUtils.getInstance().startTeenService(LoginUtils.getTimeStampForSeconds())
        }
        // Once hxInitialized emits, every message-center count is refreshed.
        viewModel.hxInitialized.observeLiveData {
            MessageCenter.getInstance().refreshByTypes(MessageCenterTypeEnums.ALL)
        }
        // Registers the pairEvent observer and may show the resume dialog before the version check
        // begins, so the upgrade observer can see currentDialog.
        resumeConnectionCheck()
        viewModel.checkVersion()
    }

    override fun initView() {
        // The guide flag is read before the menu is built, so the guide view's visibility is set
        // once the tabs exist.
        observeMessageCount()
        getQuestionGuideStatus()
        resetTabView()
        handlePendingPush()
    }

    // 观察消息数变化，更新小红点
    fun observeMessageCount() {
        // Position 1 shows main messages plus notifications and position 4 shows
        // meAstrologerCount; in teen mode getTabDotView returns null and no badge is set.
        MessageCenter.getInstance().observe(this) {
            getTabDotView(1)?.setNum((it.mainMessageCount + it.mainNotification()))
            getTabDotView(4)?.setNum(it.meAstrologerCount)
        }
    }

    // 固定的红点数
    fun setDefaultDots() {
        // Fixed badges of 99 and 5 on the same two positions that observeMessageCount updates.
        getTabDotView(1)?.setNum(99)
        getTabDotView(4)?.setNum(5)
    }

    // 通知消息Fragment刷新
    fun refreshMessageFragment() {
        // The event carries the fragment's simple class name, so the subscriber can tell the event
        // is meant for it.
        val simpleName = NewsAndAddressFragment::class.java.simpleName
        EventBus.getDefault().post(MessageFragmentRefreshEvent(simpleName))
    }

    // 切换底部导航
    fun resetTabView() {
        //缩放==设置tab的icon大小
        val size = dpToPx(44, this)
        // Teen users get a two-item menu and a teen status request; the others get the five-item
        // menu and the once-a-day intro dialog.
        if (LoginUtils.isTeen()) {
            binding?.bottomNavigationView?.inflateMenu(R.menu.b)
            teenViewModel.getTeenStatus()
        } else {
            binding?.bottomNavigationView?.inflateMenu(R.menu.a)
            showDailyIntro {}
            binding?.bottomNavigationView?.setItemIconSize(2, size, size)
        }
        binding?.bottomNavigationView?.apply {
            // createTabItems returns one pair per menu item in the same order, so its list length
            // must match the inflated menu.
            setMenuData { createTabItems() }         // 设置导航数据
            // Returning false keeps the current selection, so tapping Yc opens
            // QuestionAnswerActivity instead of switching to a fragment; the other ids are tracked
            // and then allowed.
            setInterceptSelect {
                when (it) {
                    R.id.Yc -> {
                        UmengPointUtils.trackEvent("tabbar_item_click", "item_name", "ask")
                        openQuestionAnswer()
                        false // 不跳转
                    }
                    R.id.Uc -> {
                        UmengPointUtils.trackEvent("tabbar_item_click", "item_name", "homepage")
                        true // 正常跳转
                    }
                    R.id.Xc -> {
                        UmengPointUtils.trackEvent("tabbar_item_click", "item_name", "message")
                        true // 正常跳转
                    }
                    R.id.Tc -> {
                        UmengPointUtils.trackEvent("tabbar_item_click", "item_name", "community")
                        true // 正常跳转
                    }
                    R.id.Wc -> {
                        UmengPointUtils.trackEvent("tabbar_item_click", "item_name", "mine")
                        true // 正常跳转
                    }
                    else -> true // 其他情况默认允许跳转
                }
            }
            setItemIconTintList(null)                 // 保持图标原始颜色
            // 设置点击监听
            switchTab(if (LoginUtils.isTeen()) R.id.ad else R.id.Uc)
            // Returning true lets the navigation view mark the tapped item as selected.
            setOnItemSelectedListener { item ->
                switchTab(item.itemId)
                true
            }
            setOnItemReselectedListener(object : DoubleSelectClickListener() {
                override fun onDoubleSelect(item: MenuItem) {
                    // A double reselect posts the item id, so the tab's own subscriber decides how
                    // to refresh.
                    EventBus.getDefault().post(MainPageRefresh(item.itemId))
                }
            })

            for (index in 0 until menu.size()) {
                findViewById<View>(menu.getItem(index).itemId)
                    .setOnLongClickListener { true } //此视图消费长按事件并保持长按状态
            }

        }
    }

    //每日介绍，一天一次
    private fun showDailyIntro(animationCallback: () -> Unit) {
        // Both keys are built from the user id, so the once-a-day state is kept per account.
        val sharedPreferencesUtil = SharedPreferencesUtil.getInstance()
        val dialogOpenTime =
            sharedPreferencesUtil.getString(ISharePreference.getDialogOpenTimeKey(LoginUtils.getUserId()), "")
        val isDialogOpen = sharedPreferencesUtil.getBoolean(
            ISharePreference.getDialogEnableKey(LoginUtils.getUserId()),
            false
        )
        val nowDate = LocalDate.now()
        // Month and day are not zero-padded, so this string is only compared with strings built
        // the same way.
        val yearMonthDay = "${nowDate.year}-${nowDate.monthValue}-${nowDate.dayOfMonth}"
        LogUtils.info("$yearMonthDay-$dialogOpenTime")
        //如果跟本地存储时间不同，展示dialog
        if (dialogOpenTime != yearMonthDay) {
            showDialogWithAnimation(animationCallback)
            sharedPreferencesUtil.putString(ISharePreference.getDialogOpenTimeKey(LoginUtils.getUserId()), yearMonthDay)
            sharedPreferencesUtil.putBoolean(ISharePreference.getDialogEnableKey(LoginUtils.getUserId()), true)
        }else if(!isDialogOpen){
            showDialogWithAnimation(animationCallback)
            sharedPreferencesUtil.putBoolean(ISharePreference.getDialogEnableKey(LoginUtils.getUserId()), true)
        }
    }

    private fun showDialogWithAnimation(animationCallback: () -> Unit) {
        // The first callback opens the teen-mode activation page; animationCallback is passed
        // through unchanged and is empty when called from resetTabView.
        DialogUtils.getInstance().showAnimatedDialog(
            getActivityContext(this),
            {
                // 跳转到开启页面
                TeenToggerActivatedActivity.start(this)
            },
            animationCallback
        )
    }

    // 底部导航的图标与动画数据
    fun createTabItems(): List<Pair<Int, String?>> {
        // Each pair is an icon drawable and an animation asset name; the regular list's third
        // entry has no animation.
        return if (LoginUtils.isTeen()) {
            listOf(
                Pair(R.drawable.O4, "tabbar-bt-on.json"),//首页
                Pair(R.drawable.P4, "tabbar-me-on.json")//我的
            )
        } else {
            listOf(
                Pair(R.drawable.O4, "tabbar-bt-on.json"),//首页
                Pair(R.drawable.Q4, "tabbar-wd-on.json"),//消息
                Pair(R.drawable.N4, null),//后面替换的问
                Pair(R.drawable.N4, "tabbar-xz-on.json"),//社区
                Pair(R.drawable.P4, "tabbar-me-on.json")//我的
            )
        }
    }

    // 切换Fragment
    fun switchTab(itemId: Int) {
        // Reselecting the visible tab commits no transaction and posts no refresh.
        if (itemId == currentTabId) return

        val transaction = supportFragmentManager.beginTransaction()
        val newFragment = getFragmentForTab(itemId)

        // 隐藏当前Fragment（如果存在）
        if (currentTabId != 0) {
            // Hiding keeps the old fragment attached, so its views and state survive the switch.
            transaction.hide(getFragmentForTab(currentTabId))
        }

        // 显示或添加新Fragment
        if (newFragment.isAdded) {
            transaction.show(newFragment)
            postTabRefreshEvent(itemId)
        } else {
            transaction.add(R.id.S3, newFragment)
        }

        transaction.commit()
        // commit() runs later, but currentTabId is updated at once, so a second call right away
        // already treats this tab as current.
        currentTabId = itemId
    }

    fun openQuestionAnswer() {
        // The guide flag read earlier is passed first; then false is stored and read back, so the
        // guide view hides and later launches pass false.
        QuestionAnswerActivity.launch(this, showQuestionGuide)
        val sharedPreferencesUtil = SharedPreferencesUtil.getInstance()
        sharedPreferencesUtil.putBoolean(
            ISharePreference.getCumulativeTimeKey(LoginUtils.getUserId()),
            false
        )
        getQuestionGuideStatus()
    }

    // 创建对应Fragment
    fun createFragment(itemId: Int): Fragment? {
        // Any id outside these six returns null, which makes getFragmentForTab throw at its !!.
        return when (itemId) {
            // 所有主Tab页
            R.id.Uc -> MainFragment()
            R.id.ad -> MainTeenFragment()
            R.id.Xc -> NewsAndAddressFragment()
            R.id.Tc -> OriginCommunityFragment()
            R.id.Yc -> QuizFragment()
            R.id.Wc -> MeFragment()
            else -> null
        }
    }

    // 获取对应Fragment
    fun getFragmentForTab(itemId: Int): Fragment {
        // The first request for an id creates and caches its fragment; later ones return that same
        // instance.
        if (fragmentCache.containsKey(itemId)) {
            return fragmentCache[itemId]!!
        }
        val fragment = createFragment(itemId)!!
        fragmentCache[itemId] = fragment
        return fragment
    }

    // 获取红点视图
    fun getTabDotView(index: Int): DotTextView? {
        // index is a menu position, turned into an item id before the badge lookup; teen mode and
        // a missing binding both give null.
        if (LoginUtils.isTeen()) return null
        val menuItemId = binding?.bottomNavigationView?.menu?.getItem(index)?.itemId ?: return null
        return binding?.bottomNavigationView?.getDotTextViewAt(menuItemId)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime < 1000) {
            // 隐藏APP
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        } else {
            showToastWithDefaults("再按一次退出", gravity = Gravity.CENTER)
            lastBackPressTime = currentTime
        }
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resources are released after super.onDestroy; the cache is emptied so the fragments are
        // not kept by this instance.
        Utils.castAppContext<App<*>>().clearVeilLayouts()
        // 清理资源
        fragmentCache.clear()
        MessageCenter.getInstance().clear()
        currentDialog?.dismiss()
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchPage(switchViewPage: SwitchViewPage) {
        // The switch is applied only in the next onResume, not while another screen is in front.
        pendingTabIndex = switchViewPage.id
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuEvent(event: MenuEvent) {
        // binding!! throws if the view binding is not set when the menu event arrives.
        binding!!.drawerHomeId.openDrawer(GravityCompat.START)
    }

    override fun onResume() {
        super.onResume()
        EMLog.e("mainActivity", "app onResume")
        // Counts are refreshed on resume only after viewModel.initialized is true.
        if (viewModel.initialized) {
            MessageCenter.getInstance().refreshByTypes(MessageCenterTypeEnums.ALL)
        }
        if (pendingTabIndex != 0) {
            // The stored id is selected through the navigation view and then cleared, so the
            // switch happens once.
            binding?.bottomNavigationView?.setSelectedItemId(pendingTabIndex)
            pendingTabIndex = 0
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenEvent(event: TeenEvent) {
        // TIME_TOTAL opens TeenLimitActivity with 0 and TIME_RANGE with 1, after finishing every
        // tracked activity that is not an OldMainActivity.
        if (event.status == TeenTypeEnum.TIME_TOTAL) {
            // Any other status is ignored.
            val activities = ActivityManager.instance.activities
            for ((_, value) in activities) {
                if (value is OldMainActivity) continue
                value?.finish()
            }
            TeenLimitActivity.start(this, TeenLimitActivity.TYPE_SETUP)
        } else if (event.status == TeenTypeEnum.TIME_RANGE) {
            val activities = ActivityManager.instance.activities
            for ((_, value) in activities) {
                if (value is OldMainActivity) continue
                value?.finish()
            }
            TeenLimitActivity.start(this, TeenLimitActivity.TYPE_VERIFY)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenHomeRefresh(event: TeenHomeRefresh) {
        LogUtils.info("MainActivity.是否开启服务:${event.serverEnable} ")
        // serverEnable starts TeenService with the server timestamp as an extra, and false stops
        // it, both through the application context.
        if (event.serverEnable) {
            serviceIntent.putExtra("timestamp", event.serverTimeStamp)
            MyApplication.getInstance().startService(serviceIntent)
        } else {
            MyApplication.getInstance().stopService(serviceIntent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFellowUserRefresh(event: FellowUserRefresh) {
        // The follow list is reloaded only when the event asks for it.
        if (event.isRefresh) {
            //获取私密关注的用户列表
            viewModel.loadFollowList(this, LoginUtils.getUserId())
        }
    }


    fun postTabRefreshEvent(itemId: Int) {
        // Called from switchTab only when a cached fragment is shown again; ad and Yc post
        // nothing.
        when (itemId) {
            R.id.Uc -> EventBus.getDefault().post(MainRefresh(true))
            R.id.Xc -> EventBus.getDefault().post(RefreshMsg(true))
            R.id.Tc -> EventBus.getDefault().post(CommunityRefresh(true))
            R.id.Wc -> EventBus.getDefault().post(RefreshUser(true))
        }
    }

    private fun createConfirmDialog(
        topTitle: String, titleStr: String, cancelStr: String, sureStr: String,
        mCancelCallBack: () -> Unit, sureCallBack: () -> Unit
    ): CommonDialog {
        // The dialog cannot be dismissed with back or an outside tap, so the user must choose one
        // of the two buttons; the caller still has to show it.
        val dialog = CommonDialog(this) { sureCallBack() }
        dialog.setCancelable(false)
        dialog.title = topTitle
        dialog.content = titleStr
        dialog.cancelText = cancelStr
        dialog.okText = sureStr
        dialog.cancelCallback = mCancelCallBack
        return dialog
    }

    private fun showResumeConnectionDialog(
        isAnchor: Boolean,
        connectionId: Long,
        roomId: Long,
    ) {
        // A non-anchor builds no dialog here. The check posts its result to viewModel.pairEvent,
        // and the observer in resumeConnectionCheck builds the dialog from it.
        if (!isAnchor) {
            if (currentDialog?.isShowing == true) return
            PageJumpHelper.checkConnectionInfoWithCallBack(connectionId, roomId, viewModel.pairEvent)

        } else {
            if (currentDialog?.isShowing == true) return
            // For the anchor, both buttons clear the stored connection and close the room; "重新开启"
            // also opens ConnectionManagerActivity.
            currentDialog = createConfirmDialog(
                "是否重新开启连线",
                "检测到刚刚异常导致关闭连线",
                "忽略", "重新开启",
                {
                    LoginUtils.setLastConnectionInfo(null)
                    PageJumpHelper.closeRoom(roomId)
                },
                {
                    LoginUtils.setLastConnectionInfo(null)
                    ConnectionManagerActivity.start(this)
                    PageJumpHelper.closeRoom(roomId)
                }
            )
        }
        // In the non-anchor branch this only shows a dialog already in currentDialog, and does
        // nothing when it is null.
        currentDialog?.show()
    }

    // 处理连线持久化
    private fun resumeConnectionCheck() {
        // With no saved connection info the method returns at once, and no observer or dialog is
        // set up.
        val (connectionId, roomId) = LoginUtils.getLastConnectionInfo() ?: return
        // Whether connectionId belongs to the current user decides the anchor branch in
        // showResumeConnectionDialog.
        val isHostUser = LoginUtils.isCurrentUser(connectionId)
        val activity = this
        // When both flags are false the saved info is cleared and no dialog appears; otherwise a
        // continue-or-ignore dialog is built and shown.
        viewModel.pairEvent.observeLiveData { (hasValidConnection, isConnectingToUser) ->
            if (!hasValidConnection && !isConnectingToUser) {
                LoginUtils.setLastConnectionInfo(null)
                return@observeLiveData
            }
            currentDialog = createConfirmDialog(
                topTitle = "是否继续连线?", titleStr = "检测到刚刚异常导致退出连线",
                cancelStr = "忽略", sureStr = "继续连线",
                mCancelCallBack = {
                    if (hasValidConnection) {
                        // With a valid connection, ignoring first asks to confirm the exit;
                        // cancelling that confirmation shows the resume dialog again through
                        // currentDialog.
                        PageJumpHelper.showExitConfirmDialog(activity, "退出同时将会撤销排麦，是否确定退出？",
                            sureStr = "确定退出", sureCallBack = {
                                PageJumpHelper.checkRoomState(roomId) {}
                                LoginUtils.setLastConnectionInfo(null)
                            }, mCancelCallBack = { activity.currentDialog?.show() })
                    } else {
                        PageJumpHelper.checkRoomState(roomId) {}
                        LoginUtils.setLastConnectionInfo(null)
                    }
                },
                sureCallBack = {
                    PageJumpHelper.joinVoiceConnection(connectionId, false) {
                        ConnectionMainActivity.launch(
                            activity,
                            VoiceConnectionBundle(GsonUtils.toJson(it), VoiceConnectionRole.GUEST)
                        )
                    }
                }
            )
            currentDialog?.show()
        }
        // Runs after the observer is registered, so a non-anchor's check result reaches it.
        showResumeConnectionDialog(isHostUser, connectionId, roomId)
    }

    private fun handlePendingPush() {
        // A push payload stored on the application view model is handled once and then set to
        // null, so later calls do not handle it again.
        val pending = Utils.castAppContext<MyApplication>().viewModel.pendingPushUrl
        if (pending != null) {
            PushIntentUtils.handlePushPayload(this, pending)
            Utils.castAppContext<MyApplication>().viewModel.pendingPushUrl = null
        }
    }

    fun getQuestionGuideStatus() {
        // An unset preference reads as true, so the guide shows until openQuestionAnswer stores
        // false.
        showQuestionGuide = SharedPreferencesUtil.getInstance()
            .getBoolean(ISharePreference.getCumulativeTimeKey(LoginUtils.getUserId()), true)
        binding?.ivQuestionGuide?.setVisible(showQuestionGuide)
    }

}
