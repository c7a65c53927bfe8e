/*
 * Runs the app's main screen: a bottom navigation bar whose tabs swap cached fragments inside one
 * container, a side drawer that shows unread counts, and the startup work done once the screen is
 * built. initView subscribes to message counts, sets the question guide badge, builds the tab bar
 * for teen or normal mode and handles any pending push payload; initData then starts network loads
 * and observes their LiveData results. EventBus subscribers let other screens queue a tab switch,
 * open the drawer, refresh the follow list, or start and stop the teen service. Tab state lives in
 * selectedTabId, pendingTabId and fragmentCache, and switchTab is the single place where fragment
 * transactions happen.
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
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.connection.ConnectionMainActivity
import com.evdavo.whitepeachplanet.activity.connection.ConnectionManagerActivity
import com.evdavo.whitepeachplanet.activity.teen.TeenLimitActivity
import com.evdavo.whitepeachplanet.activity.teen.TeenToggerActivatedActivity
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.chat.CompressManager
import com.evdavo.whitepeachplanet.databinding.ActivityMainBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setVisible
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
import com.evdavo.whitepeachplanet.model.entity.MessageBean
import com.evdavo.whitepeachplanet.model.entity.MessageFragmentRefreshEvent
import com.evdavo.whitepeachplanet.model.entity.RefreshMsg
import com.evdavo.whitepeachplanet.model.entity.RefreshUser
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.enums.MessageCenterTypeEnums
import com.evdavo.whitepeachplanet.model.enums.TeenTypeEnum
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.model.event.DrawerViewEvent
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
import com.evdavo.whitepeachplanet.view.DrawerLayoutView
import com.evdavo.whitepeachplanet.viewmodel.MainViewModel
import com.evdavo.whitepeachplanet.viewmodel.TeenViewModel
import com.hyphenate.util.EMLog
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.ISharePreference
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import java.time.LocalDate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Its own view model comes from BaseViewModelActivity as currentViewModel; teenViewModel is a
 * second one used only for teen status.
 */
class MainActivity : BaseViewModelActivity<ActivityMainBinding, MainViewModel>() {

    val teenViewModel by viewModels<TeenViewModel>()

    /**
     * Menu item id of the tab now shown; 0 means no tab has been shown yet, so switchTab has
     * nothing to hide.
     */
    private var selectedTabId = 0
    /**
     * Wall-clock milliseconds of the last back press that only showed the exit toast.
     */
    var lastBackPressTime = 0L
    /**
     * Cached from preferences by updateQuestionGuide and passed on to the question screen.
     */
    private var showQuestionGuide = false
    /**
     * Kept so that showConnectionDialog does not stack a second dialog and onDestroy can dismiss
     * it.
     */
    var commonDialog: CommonDialog? = null

    companion object {
        /**
         * Milliseconds allowed between two back presses for the second one to leave the app.
         */
        const val EXIT_INTERVAL = 1000

        /**
         * 跳转主页面
         */
        @JvmStatic
        fun launchMain(activity: Context, isRefreshData: Boolean = false) {
            // CLEAR_TOP reuses a MainActivity already in the task and drops every activity above
            // it.
            val intent = Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            // With isRefreshData false, every other tracked activity is also finished, so the main
            // screen is left alone; with true, the others stay open.
            if (!isRefreshData) {
                Utils.getActivities().forEach { activity ->
                    if (activity !is MainActivity) {
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * The body is empty and super is not called, so this activity writes nothing into outState.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun isEventBusEnabled() = true

    override fun getLayoutResId(): Int = R.layout.Q

    override fun hasTitleBar() = false

    /**
     * Observing message counts first means the badges exist before resetTabView picks the first
     * tab.
     */
    override fun initView() {
        subscribeMessageCenter()
        updateQuestionGuide()
        resetTabView()
        handlePushIntent()
    }

    override fun initData() {
        // Each of these loads posts its result to LiveData observed below, or handles it inside
        // the view model.
        currentViewModel.requestHxToken()
        BlacklistedWordsManager.instance.getServiceBlacklistedWords(currentViewModel)
        (Utils.castAppContext() as MyApplication).viewModel.getPayType()
        currentViewModel.loadFollowList(this, LoginUtils.getUserId())
        // The stored timestamp is sent with the request, and a non-null result is saved through
        // SensitiveUtil.
        currentViewModel.loadFindThesaurus(SensitiveUtil.getUpdateTimestamp())

        observeLiveData(currentViewModel.findThesaurus) { result ->
            result ?: return@observeLiveData
            SensitiveUtil.saveThesaurus(result)
        }
        currentViewModel.checkVersion()

        observeLiveData(currentViewModel.versionUpgradeLiveData) { version ->
            version ?: return@observeLiveData
            // isUpdate is true when the installed version is below the offered one, and that flag
            // decides whether the update screen forces the upgrade.
            VersionUpgradeDialog(
                entity = version, callback = {
                    VersionUpdateActivity.launchWithUpdate(
                        this@MainActivity, latestVersion = version.version,
                        currentVersion = Utils.getVersionInfo().second,
                        // 是否强制升级 版本判断后是否强制升级
                        isUpdate = Utils.isCurrentVersionBelow(version.version.orEmpty()),
                        jumpUrl = version.linkUrl,
                        icon = R.mipmap.Z4
                    )
                },
                cancelClick = { })
                .show2(supportFragmentManager)
        }
        // Any teen status value, whatever its content, starts the teen timer through
        // TeenServiceUtils using the current time in seconds.
        observeLiveData(teenViewModel.teenStatus) {
            TeenServiceUtils.getInstance().startTeenService(LoginUtils.getTimeStampForSeconds())
        }

        // Counts are refreshed once the chat login reports it has finished.
        observeLiveData(currentViewModel.hxInitialized) {
            MessageCenter.getInstance().refreshCounts(MessageCenterTypeEnums.ALL)
        }
        // A stored last-connection user means a voice connection ended without a clean exit, so a
        // dialog offers to resume it.
        LoginUtils.getLastConnectionUserId()?.let { uid ->
            showConnectionDialog(LoginUtils.isCurrentUser(uid), uid)
        }
    }

    /**
     * isMute is true when the stored user is the current user: the dialog then offers to reopen
     * the connection manager, and otherwise to rejoin that user's room as a guest.
     */
    fun showConnectionDialog(isMute: Boolean, currentId: Long) {
        // A dialog already on screen wins, and the call then returns without showing another or
        // resetting the stored id.
        if (commonDialog != null && commonDialog!!.isShowing) return
        commonDialog = if (isMute) {
            CommonDialog(this) {
                ConnectionManagerActivity.start(this)
            }.apply {
                title = "是否重新开启连线"
                content = "检测到刚刚异常导致关闭连线"
                cancelText = "忽略"
                okText = "重新开启"
                cancelCallback = {

                }
            }
        } else {
            CommonDialog(this) {
                // Joins the voice room of currentId, then opens the connection screen with the
                // room serialized to JSON and the GUEST role.
                PageJumpHelper.joinVoiceConnection(
                    currentId,
                    false
                ) { room: AstrologerVoiceRoom ->
                    ConnectionMainActivity.launch(
                        this,
                        VoiceConnectionBundle(
                            GsonUtils.toJson(
                                room
                            ), VoiceConnectionRole.GUEST
                        )
                    )
                }
            }.apply {
                content = "检测到刚刚异常导致退出连线"
                title = "是否继续连线?"
                cancelText = "忽略"
                okText = "继续连线"
                cancelCallback = {

                }
            }
        }
        // After the dialog is shown, the stored id is overwritten with 0, so the prompt is offered
        // only once for each abnormal exit.
        commonDialog?.show()
        LoginUtils.setLastConnectionUserId(0)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Example: a press at time t shows the toast and stores t; a press at t+600 is within 1000
        // ms and sends the user to the home screen; a press at t+1500 only shows the toast again.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime < EXIT_INTERVAL) {
            // The user is sent to the launcher instead of having the activity finish, so this
            // screen stays in the task.
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        } else {
            showToastWithDefaults("再按一次退出", gravity = Gravity.CENTER)
            lastBackPressTime = currentTime
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (Utils.castAppContext() as App<*>).clearVeilLayouts()
        // Cached fragments hold references to this activity and must not outlive it.
        fragmentCache.clear()
        MessageCenter.getInstance().clear()
        if (null != commonDialog)
            commonDialog!!.dismiss()
    }

    override fun onResume() {
        super.onResume()
        EMLog.e("mainActivity", "app onResume")
        // Counts are refreshed on each resume, but only once the account has been set up.
        if (currentViewModel.initialized) {
            //账号初始化 主动刷新消息
            MessageCenter.getInstance().refreshCounts(MessageCenterTypeEnums.ALL)
        }
        // A tab requested through onSwitchPage is applied here, on the next resume, and then
        // cleared to 0 so it applies only once.
        if (pendingTabId != 0) {
            binding?.bottomNavigationView?.selectedItemId = pendingTabId
            pendingTabId = 0
        }
    }

    /**
     * 接收切换菜单的消息（如其他页面需切换至主页面对应标签页时，可发送此事件）
     *
     * @param menuEvent 页面ID事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchPage(menuEvent: SwitchViewPage) {
        // Only stores the id; the switch waits for onResume, so it happens when this screen comes
        // back to the front.
        pendingTabId = menuEvent.id
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFellowUserRefresh(fellowUserRefresh: FellowUserRefresh) {
        if (fellowUserRefresh.isRefresh) {
            currentViewModel.loadFollowList(this, LoginUtils.getUserId())
        }
    }
    /**
     * 处理侧边菜单事件
     *
     * @param menuEvent 菜单事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuEvent(menuEvent: MenuEvent) {
        // The drawer is filled with the counts cached in messageBean before it opens, so it shows
        // the latest numbers received.
        binding!!.drawerHomeId.children.filterIsInstance<DrawerLayoutView>().forEach {
            it.refreshUserInfo(messageBean.mainNotification(), messageBean.meAstrologerCount)
        }
        binding!!.drawerHomeId.openDrawer(GravityCompat.START)
    }

    /** The AI guide's type-1 note: the drawer shows its image, which opens the note's scheme. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYearBackEvent(event: DrawerViewEvent.YearBackEvent) {
        binding!!.drawerHomeId.children.filterIsInstance<DrawerLayoutView>().forEach {
            it.showHeadImage(event.isShowImage, event.schemeUrl)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenEvent(teenEvent: TeenEvent) {
        // TIME_TOTAL opens the limit screen in setup mode and TIME_RANGE opens it in verify mode;
        // both first finish every other activity so only the main screen sits under it, and other
        // statuses are ignored.
        if (teenEvent.status == TeenTypeEnum.TIME_TOTAL) {
            Utils.getActivities().forEach { activity ->
                if (activity !is MainActivity) {
                    activity.finish()
                }
            }
            TeenLimitActivity.start(this, TeenLimitActivity.TYPE_SETUP)
        } else if (teenEvent.status == TeenTypeEnum.TIME_RANGE) {
            Utils.getActivities().forEach { activity ->
                if (activity !is MainActivity) {
                    activity.finish()
                }
            }
            TeenLimitActivity.start(this, TeenLimitActivity.TYPE_VERIFY)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenHomeRefresh(event: TeenHomeRefresh) {
        LogUtils.log("MainActivity.是否开启服务:" + event.serverEnable + " ")
        // The same lazily built intent is used to start and to stop the service, so the stop is
        // aimed at the service that was started.
        if (event.serverEnable) {
            serviceIntent.putExtra("timestamp", event.serverTimeStamp)
            MyApplication.getInstance().startService(serviceIntent)
        } else {
            MyApplication.getInstance().stopService(serviceIntent)
        }
    }

    val serviceIntent: Intent by lazy {
        Intent(this, TeenService::class.java)
    }

    fun updateQuestionGuide() {
        // The default is true, so a user with no stored flag sees the guide until
        // openQuestionAnswer writes false.
        showQuestionGuide = SharedPreferencesUtil.getDefault()
            .getBoolean(ISharePreference.guideKeyOf(LoginUtils.getUserId()), true)
        binding?.ivQuestionGuide?.setVisible(showQuestionGuide)
    }

    fun postFragmentRefresh() {
        EventBus.getDefault()
            .post(MessageFragmentRefreshEvent(NewsAndAddressFragment::class.java.simpleName))
    }

    /**
     * Tab id waiting to be selected on the next onResume; 0 means none is pending.
     */
    var pendingTabId = 0

    /**
     * Inflates the menu before setMenuData and the first switchTab, because both read the menu
     * items. Teen mode loads the teen status and skips the daily dialog and the enlarged middle
     * icon.
     */
    fun resetTabView() {
        val iconSize = 44.dpToPixelsI(this)
        if (LoginUtils.isTeen()) {
            binding?.bottomNavigationView?.inflateMenu(R.menu.b)
            teenViewModel.getTeenStatus()
        } else {
            binding?.bottomNavigationView?.inflateMenu(R.menu.a)
            checkDailyLogin {
            }
            // Index 2 is the middle slot, and it is drawn at 44 dp.
            binding?.bottomNavigationView?.setItemIconSize(2, iconSize, iconSize)
        }

        binding?.bottomNavigationView?.apply {
            setMenuData { getTabItems() }
            // The interceptor returns false for R.id.nc after opening the question screen, and
            // true for every other item; the other items only log which tab was tapped.
            setInterceptSelect {
                if (it == R.id.nc) {
                    UmengPointUtils.trackEvent("tabbar_item_click", "item_name", "ask")
                    openQuestionAnswer()
                    return@setInterceptSelect false
                } else {
                    when (it) {
                        R.id.jc -> UmengPointUtils.trackEvent(
                            "tabbar_item_click",
                            "item_name",
                            "homepage"
                        )

                        R.id.mc -> UmengPointUtils.trackEvent(
                            "tabbar_item_click",
                            "item_name",
                            "message"
                        )

                        R.id.ic -> UmengPointUtils.trackEvent(
                            "tabbar_item_click",
                            "item_name",
                            "community"
                        )

                        R.id.lc -> UmengPointUtils.trackEvent(
                            "tabbar_item_click",
                            "item_name",
                            "mine"
                        )
                    }
                }
                true
            }
            itemIconTintList = null
            // The first tab is shown before the selection listener is attached, starting from
            // selectedTabId 0.
            switchTab(if (LoginUtils.isTeen()) R.id.pc else R.id.jc)
            setOnItemSelectedListener {
                switchTab(it.itemId)
                true
            }
            // A double reselect of the current tab posts MainPageRefresh with that tab's id.
            setOnItemReselectedListener(object : DoubleSelectClickListener() {
                override fun onDoubleSelect(menuItem: MenuItem) {
                    EventBus.getDefault().post(MainPageRefresh(menuItem.itemId))
                }
            })
            val menu = menu
            val size = menu.size()
            // Each item view gets a long-click listener that returns true, which consumes the long
            // press.
            for (i in 0 until size) {
                val item = menu.getItem(i)
                val v = findViewById<View>(item.itemId)
                v.setOnLongClickListener { true }
            }
        }
    }

    /**
     * One pair for each tab position in order: an icon drawable and the name of an animation
     * asset, where null means the slot has no animation. Teen mode has two entries and normal mode
     * has five.
     */
    fun getTabItems(): List<Pair<Int, String?>> {
        return if (LoginUtils.isTeen()) {
            listOf(
                Pair(R.drawable.G4, "tabbar-bt-on.json"),
                Pair(R.drawable.H4, "tabbar-me-on.json")
            )
        } else {
            listOf(
                Pair(R.drawable.G4, "tabbar-bt-on.json"),
                Pair(R.drawable.I4, "tabbar-wd-on.json"),
                Pair(R.drawable.F4, null),
                Pair(R.drawable.F4, "tabbar-xz-on.json"),
                Pair(R.drawable.H4, "tabbar-me-on.json")
            )
        }
    }

    /**
     * Keyed by menu item id; each fragment is created once and then reused by hiding and showing
     * it.
     */
    private val fragmentCache = hashMapOf<Int, Fragment>()

    /**
     * An id that createFragment does not map gives null, and the !! then throws, so every tab id
     * must be listed there.
     */
    fun getFragment(tabId: Int): Fragment {
        if (fragmentCache.containsKey(tabId)) {
            val fragment = fragmentCache[tabId]
            fragment!!
            return fragment
        } else {
            val fragment = createFragment(tabId)
            fragment!!
            fragmentCache[tabId] = fragment
            return fragment
        }
    }

    /**
     * Ids without a mapping post nothing.
     */
    fun sendTabRefreshEvent(refreshId: Int) {
        if (refreshId == R.id.jc) {
            EventBus.getDefault().post(MainRefresh(true))
        } else if (refreshId == R.id.mc) {
            EventBus.getDefault().post(RefreshMsg(true))
        } else if (refreshId == R.id.ic) {
            EventBus.getDefault().post(CommunityRefresh(true))
        } else if (refreshId == R.id.lc) {
            EventBus.getDefault().post(RefreshUser(true))
        }
    }

    /**
     * Example: the first switch to R.id.jc creates MainFragment and adds it to the container. A
     * later switch to R.id.mc hides it and adds NewsAndAddressFragment. A return to R.id.jc shows
     * the cached MainFragment and posts MainRefresh, because a fragment that is already added gets
     * a refresh event on being shown again.
     */
    fun switchTab(tabId: Int) {
        if (tabId == selectedTabId) return

        val transaction = supportFragmentManager.beginTransaction()

        val targetFragment = getFragment(tabId)

        if (selectedTabId != 0) {
            val currentFragment = getFragment(selectedTabId)
            transaction.hide(currentFragment)
        }
        if (targetFragment.isAdded) {
            transaction.show(targetFragment)
            sendTabRefreshEvent(tabId)
        } else {
            transaction.add(R.id.D3, targetFragment)
        }
        // commit is asynchronous, but selectedTabId is updated at once, so a repeated call for the
        // same id returns early.
        transaction.commit()

        selectedTabId = tabId
    }

    fun createFragment(tabId: Int): Fragment? {
        return when (tabId) {
            R.id.jc -> MainFragment()
            R.id.pc -> MainTeenFragment()
            R.id.mc -> NewsAndAddressFragment()
            R.id.ic -> OriginCommunityFragment()
            R.id.nc -> QuizFragment()
            R.id.lc -> MeFragment()
            else -> null
        }
    }

    /**
     * A day string different from the stored one, which is also the case when nothing is stored,
     * shows the dialog and saves today's date with the flag set to true. On the same day, the
     * dialog shows only when the flag was left false. The date is built from year, month and day
     * without zero padding.
     */
    fun checkDailyLogin(function: () -> Unit) {
        val sp = SharedPreferencesUtil.getDefault()
        val lastLoginDay =
            sp.getString(ISharePreference.getDialogOpenTimeKey(LoginUtils.getUserId()), "")
        val isShowPrivacy =
            sp.getBoolean(ISharePreference.getDialogEnableKey(LoginUtils.getUserId()), false)
        val today = LocalDate.now()
        val todayDate = "${today.year}-${today.monthValue}-${today.dayOfMonth}"
        LogUtils.log("$todayDate-$lastLoginDay")
        if (lastLoginDay != todayDate) {
            showPrivacyDialog(function)
            sp.putString(ISharePreference.getDialogOpenTimeKey(LoginUtils.getUserId()), todayDate)
            sp.putBoolean(ISharePreference.getDialogEnableKey(LoginUtils.getUserId()), true)
        } else {
            if (!isShowPrivacy) {
                showPrivacyDialog(function)
                sp.putBoolean(ISharePreference.getDialogEnableKey(LoginUtils.getUserId()), true)
            }
        }
    }

    fun showPrivacyDialog(function: () -> Unit) {
        val context = toContext(this)
        // The first lambda opens the teen mode screen, and the caller's function is passed to the
        // dialog as the other action.
        DialogUtils.getInstance().showAnimatedDialog(context, {
            TeenToggerActivatedActivity.start(this)
        }, function)
    }

    fun handlePushIntent() {
        // The pending push URL is handled once and then set to null, so a later call does not act
        // on it again.
        val data = (Utils.castAppContext() as MyApplication).viewModel.pendingPushUrl
        if (data != null) {
            PushIntentUtils.handlePushPayload(this, data)
            (Utils.castAppContext() as MyApplication).viewModel.pendingPushUrl = null
        }
    }

    fun releaseCompressManager() {
        // The publish service is stopped only when CompressManager reports it was dismissed;
        // logout is requested in every case.
        if (CompressManager.getInstance().dismissed) {
            CompressManager.getInstance().stopPublishService(this)
        }
        currentViewModel.loginOut()
    }

    /** The latest unread counts, for the side drawer. */
    private var messageBean = MessageBean()

    fun subscribeMessageCenter() {
        // Each update is cached for the drawer. Position 1 shows messages plus notifications, and
        // position 4 shows the astrologer count.
        MessageCenter.getInstance().observe(this) {
            messageBean = it
            getBottomTabView(1)?.setNum(it.mainMessageCount + it.mainNotification())
            getBottomTabView(4)?.setNum(it.meAstrologerCount)
        }
    }

    fun setDefaultBadgeNumbers() {
        getBottomTabView(1)?.setNum(99)
        getBottomTabView(4)?.setNum(5)
    }

    /**
     * tabId is a menu position, not an item id; it is turned into the item's id before the badge
     * view is looked up. Teen mode gives null, so badge updates are skipped there.
     */
    fun getBottomTabView(tabId: Int): DotTextView? {
        return if (LoginUtils.isTeen()) null
        else binding?.let {
            val id = it.bottomNavigationView.menu.getItem(tabId).itemId
            it.bottomNavigationView.getDotTextViewAt(id)
        }
    }

    fun openQuestionAnswer() {
        // The guide flag is read before it is written false, so the question screen still learns
        // whether this is the user's first visit.
        QuestionAnsActivity.start(this, showQuestionGuide)
        // 不论是否是首次进入问答页面，只要用户点击了问答中心入口，就将标签置为false
        SharedPreferencesUtil.getDefault()
            .putBoolean(ISharePreference.guideKeyOf(LoginUtils.getUserId()), false)
        updateQuestionGuide()
    }

}
