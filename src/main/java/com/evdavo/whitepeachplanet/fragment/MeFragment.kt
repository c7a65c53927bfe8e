/*
 * Builds the profile tab. It shows the signed-in user's nickname, avatar, introduction, gender
 * badge, astrologer tags and follow counts, and connects every entry row to its destination
 * screen. Data flows from the UserViewModel LiveData (appUserInfo, followsNum, verifyInfo) and the
 * shared MessageCenter into the incMain views, and onResume and RefreshUser events trigger the
 * loads again so the observers repaint. LoginUtils is read directly for nickname, avatar, role and
 * teen mode; teen mode hides or blocks most entries and keeps the header from collapsing.
 * initViews calls setupViews before it registers any observer, so the grid, click handlers and
 * offset listener exist before the first repaint.
 */
package com.evdavo.whitepeachplanet.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.activity.BrowserHistoryActivity
import com.evdavo.whitepeachplanet.activity.CustomerServiceActivity
import com.evdavo.whitepeachplanet.activity.FavoriteActivity
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.GroupTransferSuccessActivity
import com.evdavo.whitepeachplanet.activity.GroupTransferVerifyActivity
import com.evdavo.whitepeachplanet.activity.MyArticleActivity
import com.evdavo.whitepeachplanet.activity.MyFollowActivity
import com.evdavo.whitepeachplanet.activity.MyPurchaseActivity
import com.evdavo.whitepeachplanet.activity.MyWalletActivity
import com.evdavo.whitepeachplanet.activity.OrderListActivity
import com.evdavo.whitepeachplanet.activity.OrderSettingActivity
import com.evdavo.whitepeachplanet.activity.SettingActivity
import com.evdavo.whitepeachplanet.activity.advisory.AstrologerHomeActivity
import com.evdavo.whitepeachplanet.activity.connection.ConnectionManagerActivity
import com.evdavo.whitepeachplanet.activity.platform.PlatformEntryActivity
import com.evdavo.whitepeachplanet.activity.teen.TeenToggerActivatedActivity
import com.evdavo.whitepeachplanet.adapter.CarePeopleAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.ActivityMePageBinding
import com.evdavo.whitepeachplanet.databinding.ActivityMePagemmBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.`fun`.runIfAnchor
import com.evdavo.whitepeachplanet.model.entity.MenuEvent
import com.evdavo.whitepeachplanet.model.entity.RefreshUser
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.model.enums.MessageCenterTypeEnums
import com.evdavo.whitepeachplanet.ui.activity.DocumentListActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.shared.MessageCenter
import com.evdavo.whitepeachplanet.viewmodel.UserViewModel
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.util.SmartUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The binding is ActivityMePagemmBinding, and its incMain include is the ActivityMePageBinding
 * that onAppBarOffsetChanged receives.
 */
class MeFragment: BaseViewModelFragment<ActivityMePagemmBinding, UserViewModel>() {

    /**
     * The keys are the label strings handed to CarePeopleAdapter. Several keys share g0, so one
     * icon can stand for more than one label.
     */
    val careTypeIcons = mapOf(
        "笔耕不辍" to R.mipmap.i0,
        "助人为乐" to R.mipmap.k0,
        "星座大师" to R.mipmap.j0,
        "射手导师" to R.mipmap.h0,
        "捧场王" to R.mipmap.g0,
        "5555" to R.mipmap.g0,
        "4444" to R.mipmap.g0
    )

    // 缓存头像 Options 实例
    val avatarOptions by lazy {
        // Built on first use and then shared by both avatar loads, so the same options object is
        // applied every time.
        RequestOptions()
            .transform(CenterCrop())
    }

    /**
     * Only asks the view model to reload; the appUserInfo observer in initViews does the
     * repainting.
     */
    @Subscribe
    fun astrologerEvent(refreshUser: RefreshUser) {
        viewModel.loadAppUserInfo()
    }

    override fun initView() {
        // verifyInfo carries a pair of the verified flag and the policy info. openAuth triggers
        // loadVerifyInfo, and this observer turns the result into navigation: verified users get
        // the success page with their real name and ID number, and everyone else gets
        // verification.
        observeData(viewModel.verifyInfo) { (isVerifyInfo, userPolicyInfo) ->
            if (isVerifyInfo) {
                GroupTransferSuccessActivity.startWithRealName(requireContext(), userPolicyInfo.realName, userPolicyInfo.idNumber)
            } else {
                GroupTransferVerifyActivity.launch(requireContext())
            }
        }
        // updateRoleEntries asks this shared MessageCenter to refresh ORDER_COUNT, and this
        // observer shows meAstrologerCount on the badge. The ?. chain skips the update when the
        // binding is gone.
        MessageCenter.instance.observe(this) {
            binding?.incMain?.tvAstrologerCount?.setNum(it.meAstrologerCount)
        }
    }

    // 开启 EventBus
    override fun isEventBusEnabled() = true

    override fun getLayoutId(): Int { return R.layout.U }

    override fun initViews() {
        setupViews()

        // 初始化动态标签
        with(LoginUtils.getUserInfo()) {
            // Paints the tags at once from the cached LoginUtils user, before appUserInfo
            // delivers. A null user passes four nulls, so no role is built.
            updateAstrologerTags(this?.astrologerType, this?.astrologerFlag, this?.astrologerStatus, this?.badgeUrl)
        }

        // Each delivery repaints the tags, gender badge, nickname, introduction and avatar, then
        // re-evaluates the role entries because the role may have changed.
        viewModel.appUserInfo.observe(this) { it ->
            it?.run {
                updateAstrologerTags(
                    userInfo?.astrologerType,
                    userInfo?.astrologerFlag,
                    userInfo?.astrologerStatus,
                    userInfo?.badgeUrl
                )

                val sex = userInfo?.sex
                // Example: a sex equal to GenderEnums.FEMALE.value picks t9. Any other value,
                // including null, yields null, which hides tvLevel below.
                val levelResId = when (sex) {
                    GenderEnums.FEMALE.value -> R.mipmap.t9
                    GenderEnums.MALE.value -> R.mipmap.s9
                    else -> {
                        null
                    }
                }

                binding?.incMain?.run {
                    // The nickname comes from LoginUtils rather than userInfo, so it shows
                    // whatever LoginUtils holds at this moment.
                    tvNickName.text = LoginUtils.nickname
                    tvTitleNickName.text = LoginUtils.nickname
                    when(levelResId) {
                        null -> {
                            tvLevel.visibility = View.GONE
                        }
                        else -> {
                            tvLevel.setImageResource(levelResId)
                            tvLevel.visibility = View.VISIBLE
                        }
                    }

                    // takeIf keeps the introduction only when it is non-empty; both null and ""
                    // fall back to the default sentence.
                    tvDescribeContent.text = userInfo?.introduction.takeIf { !it.isNullOrEmpty() } ?: "这家伙很懒，什么都没留下。"
                    // Same request chain as in setupViews. Reloading it here picks up an avatar
                    // that changed since the views were set up.
                    Glide.with(requireContext()).load(LoginUtils.avatar)
                        .placeholder(R.mipmap.Z8)
                        .error(R.mipmap.Z4)
                        .apply(avatarOptions)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivHead)
                }

                // Runs after the profile update so that visibility follows the latest role.
                updateRoleEntries()
            }
        }

        // One followsNum value feeds three null-checked blocks: tvTrendsNum gets contentCount,
        // tvCareNum gets followerCount and tvFansNum gets followingCount. A null value leaves all
        // three unchanged.
        viewModel.followsNum.observe(this) { it ->
            binding?.incMain?.run {
                it?.run {
                    tvTrendsNum.text = contentCount.toString()
                }
            }

            binding?.incMain?.run {
                it?.run {
                    tvCareNum.text = followerCount.toString()
                }
            }

            binding?.incMain?.run {
                it?.run {
                    tvFansNum.text = followingCount.toString()
                }
            }
        }

        binding?.incMain?.run {
            // Read once during setup; no observer updates it afterwards.
            groupMePage.isVisible = !LoginUtils.isTeen()
        }

        // The cast does not accept null, so binding and incMain must exist when initViews runs.
        // The params are changed and then assigned back, because assigning layout params is what
        // requests a new layout.
        val collapsingToolbarLayoutParams = binding?.incMain?.collapsingToolbarLayout?.layoutParams as AppBarLayout.LayoutParams
        // Teen mode passes 0 where the other branch passes SCROLL combined with
        // EXIT_UNTIL_COLLAPSED.
        if (LoginUtils.isTeen()) {
            // 禁止头部折叠
            collapsingToolbarLayoutParams.setScrollFlags(0)
            binding?.incMain?.collapsingToolbarLayout?.layoutParams = collapsingToolbarLayoutParams
            binding?.incMain?.appBarLayoutMe?.elevation = 0f
        } else {
            // 恢复折叠状态
            collapsingToolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)
            binding?.incMain?.collapsingToolbarLayout?.layoutParams = collapsingToolbarLayoutParams
            // Elevation is 0 on both branches, so the header casts no shadow in either mode.
            binding?.incMain?.appBarLayoutMe?.elevation = 0f
        }
    }

    /**
     * Shared by the cached-user path and the appUserInfo observer. badgeUrl is forwarded even when
     * no role is built. Example: status 1, type 2 and flag null give no role but still set the
     * badge; status 0 gives no role whatever the other values are. buildAstrolabeRole takes the
     * flag first and the type second.
     */
    fun updateAstrologerTags(
        astrologerType: Int?,
        astrologerFlag: Int?,
        astrologerStatus: Int?,
        badgeUrl: String?,
    ) {
        binding?.incMain?.llAstrologer?.apply {
            // 仅在状态为 1 且类型、标记都存在时展示身份标签
            val newRole = when {
                astrologerStatus != 1 -> null
                astrologerType != null && astrologerFlag != null -> buildAstrolabeRole(astrologerFlag, astrologerType)
                else -> null
            }
            bindRole(newRole, badgeUrl)
        }
    }

    /**
     * 青少年模式下隐藏占星师设置与平台入口，否则按身份切换，并刷新订单数
     */
    fun updateRoleEntries() {
        binding?.let {
            if (LoginUtils.isTeen()) {
                it.incMain.llStargazerSet.visibility = View.GONE
                it.incMain.flPlatformEntry.visibility = View.GONE
            } else {
                // Outside teen mode exactly one of these two is visible: astrologers see
                // llStargazerSet and everyone else sees flPlatformEntry. Nothing runs if binding
                // is null.
                it.incMain.llStargazerSet.visibility = if (LoginUtils.isAstrologer()) View.VISIBLE else View.GONE
                it.incMain.flPlatformEntry.visibility = if (!LoginUtils.isAstrologer()) View.VISIBLE else View.GONE
                MessageCenter.instance.refresh(MessageCenterTypeEnums.ORDER_COUNT)
            }
        }
    }

    /**
     * Called once from initViews. The nickname is set here too, so it shows before appUserInfo
     * arrives.
     */
    private fun setupViews() {
        binding?.incMain?.run {
            tvNickName.text = LoginUtils.nickname
            tvTitleNickName.text = LoginUtils.nickname

            // 设置RecyclerView的布局管理器为GridLayoutManager，列数为3
            recyclerView.layoutManager = GridLayoutManager(activity, 3)

            // 设置RecyclerView的item之间的间距为9dp
            recyclerView.addItemDecoration(GridItemDecoration(action = { _, _, _ -> }))

            // 设置RecyclerView的适配器为CarePeopleAdapter
            val carePeopleAdapter = CarePeopleAdapter(careTypeIcons)
            // The adapter receives only the label-to-icon map; its items are not set in this
            // class.
            recyclerView.adapter = carePeopleAdapter

            Glide.with(requireContext()).load(LoginUtils.avatar)
                .placeholder(R.mipmap.Z8)
                .error(R.mipmap.Z4)
                .apply(avatarOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding?.incMain?.ivHead!!)

            // Each handler does its own teen-mode gating, through runIfLoggedIn or an inline
            // check. openFavorite, openOrders, openDocuments, openBrowserHistory, openMyArticle,
            // openMyPurchase and openTeenMode have no gate.
            ivMenu.setDebouncedClickWithDefaults { openMenu() }
            llCareNums.setDebouncedClickWithDefaults { openCareList() }
            llFansNums.setDebouncedClickWithDefaults { openFansList() }
            clMyArticle.setDebouncedClickWithDefaults { openMyArticle() }
            clShops.setDebouncedClickWithDefaults { openMyPurchase() }
            llMoveNums.setDebouncedClickWithDefaults { openMoveNums() }

            tvEditDocuments?.setDebouncedClickWithDefaults { openEditDocuments() }
            ivHead?.setDebouncedClickWithDefaults { openAstrologerPage() }
            clFavorite?.setDebouncedClickWithDefaults { openFavorite() }
            clOrders?.setDebouncedClickWithDefaults { openOrders() }
            clArchives?.setDebouncedClickWithDefaults { openDocuments() }
            clMyLooks?.setDebouncedClickWithDefaults { openBrowserHistory() }
            clStargazerOrder?.setDebouncedClickWithDefaults { openStargazerOrder() }
            clOrderSetting?.setDebouncedClickWithDefaults { openOrderSetting() }
            // isAstrologerVoiceEnabled is read only here, so this row keeps the state it had when
            // the views were set up.
            clConnectManager.visibility = if (LoginUtils.isAstrologerVoiceEnabled()) View.VISIBLE else View.GONE
            clConnectManager.setDebouncedClickWithDefaults { openConnectManager() }
            clAdvisoryPage.setDebouncedClickWithDefaults { openAdvisoryPage() }
            clTeenMode.setDebouncedClickWithDefaults { openTeenMode() }
            flPlatformEntry.setDebouncedClickWithDefaults { openPlatformEntry() }
            clAuth.setDebouncedClickWithDefaults { openAuth() }
            clHelp.setDebouncedClickWithDefaults { openHelp() }
            clSetting.setDebouncedClickWithDefaults { openSetting() }
            ivWallet.setDebouncedClickWithDefaults { openWallet() }


            // 删除状态列表动画
            appBarLayoutMe.stateListAnimator = null
            // The listener forwards the layout and offset together with incMain, so the title and
            // top bar follow every header movement.
            appBarLayoutMe.addOnOffsetChangedListener { layout, verticalOffset ->
                onAppBarOffsetChanged(
                    this,
                    layout,
                    verticalOffset
                )
            }
        }

    }

    /**
     * 随 AppBarLayout 偏移切换标题昵称透明度和顶部背景色
     * @param binding ActivityMePageBinding
     * @param verticalOffset Int 在 -10..0 之间视为展开状态
     */
    private fun onAppBarOffsetChanged(
        binding: ActivityMePageBinding,
        layout: AppBarLayout,
        verticalOffset: Int
    ) {
        val toolbar = binding.pblTop
        // AppBarLayout reports 0 when fully expanded and more negative values as it collapses.
        // Example: at -5 the offset lies in -10..0, so the title nickname is hidden over a
        // transparent bar; at -11 the title shows on white.
        if (verticalOffset in -10..0) {
            binding.tvTitleNickName.setAlpha(0f)
            toolbar.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding.tvTitleNickName.setAlpha(1f)
            toolbar.setBackgroundColor(Color.WHITE)
        }
    }


    /**
     * 连线管理
     */
    private fun openConnectManager() {
        // Same teen check and message as runIfLoggedIn, written inline.
        if (LoginUtils.isTeen()) {
            showToastWithDefaults("青少年模式下不支持该功能。")
            return
        }

        // runIfAnchor receives a toast for the in-call case and the launch for the other case; the
        // choice between them is made inside it.
        runIfAnchor(
            { showToastWithDefaults("当前正在连线中") },
            { ConnectionManagerActivity.start(requireContext()) }
        )
    }

    private fun openStargazerOrder() {
        if (LoginUtils.isTeen()) {
            showToastWithDefaults("青少年模式下不支持该功能。")
            return
        }

        // Opens the same list screen as openOrders; the two differ only in the role value passed.
        OrderListActivity.launch(requireContext(), UserRoleEnum.Astrologer.data)
    }

    private fun openOrderSetting() {
        if (LoginUtils.isTeen()) {
            showToastWithDefaults("青少年模式下不支持该功能。")
            return
        }

        startActivity(Intent(context, OrderSettingActivity::class.java))
    }
    private fun openFavorite() {
        startActivity(Intent(context, FavoriteActivity::class.java))
    }

    private fun openOrders() {
        OrderListActivity.launch(requireContext(), UserRoleEnum.Customer.data)
    }

    private fun openDocuments() {
        DocumentListActivity.start(requireActivity())
    }

    /**
     * 跳转到占星师详情页
     */
    private fun openAstrologerPage() = runIfLoggedIn {
        // Opens the user's own page with the third argument set to true; teen mode is the only
        // gate.
        AstrologerActivity.start(requireContext(), LoginUtils.getUserId(), true)
    }

    /**
     * 编辑资料
     */
    private fun openEditDocuments() = runIfLoggedIn {
        FragmentWithActivity.start(requireContext(), FragmentWithActivity.userInfoType)
    }

    private fun openBrowserHistory() {
        BrowserHistoryActivity.start(requireContext())
    }

    private fun openCareList() = runIfLoggedIn {
        MyFollowActivity.start(requireContext(), 0)
    }

    private fun openFansList() = runIfLoggedIn {
        MyFollowActivity.start(requireContext(), 1)
    }

    private fun openMyArticle() {
        startActivity(Intent(context, MyArticleActivity::class.java))
    }

    private fun openMyPurchase() {
        startActivity(Intent(context, MyPurchaseActivity::class.java))
    }

    private fun openMoveNums() = runIfLoggedIn {
        FragmentWithActivity.start(requireContext(), FragmentWithActivity.myArticleType)
    }

    private fun openMenu() = runIfLoggedIn {
        EventBus.getDefault().post(MenuEvent(true))
    }

    override fun onResume() {
        super.onResume()
        // Both loads run every time the tab resumes, so the profile and counts update after the
        // user returns from any screen opened here.
        viewModel.loadAppUserInfo()
        viewModel.loadFollowsNum()
    }

    /**
     * 青少年模式下提示不支持该功能，否则执行代码块
     * @param block 非青少年模式时执行
     */
    inline fun runIfLoggedIn(block: () -> Unit) {
        // Only LoginUtils.isTeen is checked, never the login state. Callers use this as an
        // expression body, so each of them returns Unit.
        if (LoginUtils.isTeen()) {
            showToastWithDefaults("青少年模式下不支持该功能。")
        } else {
            block()
        }
    }

    private fun openAdvisoryPage() = runIfLoggedIn {
        // getUserId is converted to Long for this screen, while openAstrologerPage passes it
        // unchanged.
        AstrologerHomeActivity.start(requireContext(), LoginUtils.getUserId().toLong())
    }

    // 青少年模式
    private fun openTeenMode() {
        TeenToggerActivatedActivity.start(requireContext())
    }

    private fun openPlatformEntry() = runIfLoggedIn {
        PlatformEntryActivity.start(requireContext())
    }

    private fun openAuth() = runIfLoggedIn {
        // Does not navigate by itself; the verifyInfo observer in initView opens the screen once
        // the result arrives.
        viewModel.loadVerifyInfo()
    }

    private fun openHelp() = runIfLoggedIn {
        CustomerServiceActivity.start(requireContext(), SourceTypeEnum.SOURCE_MAIN.data)
    }

    private fun openSetting() = runIfLoggedIn {
        SettingActivity.start(requireContext())
    }

    private fun openWallet() = runIfLoggedIn {
        startActivity(Intent(context, MyWalletActivity::class.java))
    }

    /**
     * 自定义 GridLayoutManager 实现间距
     * @param spanCount Int 每行 Item 个数
     * @param space Int 间距
     * @param action Function3<Rect, Int, Int, Unit>? 第一行以下的 Item 设置 top 间距后的回调
     */
    class GridItemDecoration(
        val spanCount: Int = 3,
        val space: Int = SmartUtil.dp2px(9f),
        val action: ((Rect, Int, Int) -> Unit)? = null
    ) : RecyclerView.ItemDecoration() {
        /**
         * Only left, right and top are set, so the bottom offset stays zero. A right offset plus
         * the next column's left offset always equals space. Example with spanCount 3 and space
         * 27: column 0 gets 0 and 18, column 1 gets 9 and 9, and column 2 gets 18 and 0, so each
         * inner gap is 27 and the outer edges get nothing.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The adapter position, not the layout position, decides the column.
            val position = parent.getChildAdapterPosition(view) // item position
            val column = position % spanCount // item column
            outRect.left = column * space / spanCount // column * (width / spanCount)
            outRect.right = space - (column + 1) * space / spanCount // width - (column+1) * (width/spanCount)

            // 不在第一排需要设置 top 间距
            if (position >= spanCount) {
                // Positions 0 to spanCount-1 form the first row and get no top offset. From
                // position 3 on, top is space and action receives the rect, the space and the
                // position; setupViews passes an empty action.
                outRect.top = space
                action?.invoke(outRect, space, position)
            }
        }
    }
}
