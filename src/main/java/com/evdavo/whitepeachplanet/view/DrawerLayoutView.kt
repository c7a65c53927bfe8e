/*
 * A custom FrameLayout that inflates a navigation drawer with the user's avatar and nickname, a
 * role-filtered menu, and a paged list of past conversations with a sticky title and date header.
 * The host pushes data in through refreshUserInfo, updateHistoryList and showHeadImage. It
 * receives events back through the historyItemCallClick and loadMoreHistoryDataListener callbacks.
 * A menu tap hands back a string resource id, which navigateToMenu maps to a screen, with
 * runIfNotTeenMode guarding restricted actions. Each scroll of the outer scroll view recomputes
 * which history row sits at the top, and that row drives the sticky date.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.CustomerServiceActivity
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.MyPurchaseActivity
import com.evdavo.whitepeachplanet.activity.MyWalletActivity
import com.evdavo.whitepeachplanet.activity.OrderListActivity
import com.evdavo.whitepeachplanet.activity.OrderSettingActivity
import com.evdavo.whitepeachplanet.activity.SettingActivity
import com.evdavo.whitepeachplanet.activity.advisory.AstrologerHomeActivity
import com.evdavo.whitepeachplanet.activity.connection.ConnectionManagerActivity
import com.evdavo.whitepeachplanet.activity.teen.TeenToggerActivatedActivity
import com.evdavo.whitepeachplanet.adapter.DrawMenuAdapter
import com.evdavo.whitepeachplanet.adapter.HistoryConversationAdapter
import com.evdavo.whitepeachplanet.bean.entity.DrawMenuBean
import com.evdavo.whitepeachplanet.databinding.DrawerViewLayoutBinding
import com.evdavo.whitepeachplanet.ext.dpToPx
import com.evdavo.whitepeachplanet.ext.findVisibleRange
import com.evdavo.whitepeachplanet.ext.formatTime
import com.evdavo.whitepeachplanet.ext.setOnSingleClick
import com.evdavo.whitepeachplanet.ext.setShown
import com.evdavo.whitepeachplanet.ext.toast
import com.evdavo.whitepeachplanet.`fun`.runIfAudience
import com.evdavo.whitepeachplanet.model.entity.HistoryConversationBean
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum
import com.evdavo.whitepeachplanet.model.enums.MessageCenterTypeEnums
import com.evdavo.whitepeachplanet.service.VoiceConnectionService
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PushIntentUtils
import com.evdavo.whitepeachplanet.utils.router.Router
import com.evdavo.whitepeachplanet.utils.shared.MessageCenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import evdavo.taobaibai.net.utils.Utils

class DrawerLayoutView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    //region 变量
    //菜单列表
    private val menuItems = listOf(
        DrawMenuBean(1, R.string.F2, R.mipmap.p5),//钱包（收益）
        DrawMenuBean(2, R.string.D2, R.mipmap.o5),//订单记录
        DrawMenuBean(2, R.string.z2, R.mipmap.m5),//独属购买
        DrawMenuBean(3, R.string.C2, R.mipmap.n5),//消息
        DrawMenuBean(4, R.string.k0, R.mipmap.i5),//接单
        DrawMenuBean(4, R.string.l0, R.mipmap.j5),//接单设置、接单状态
        DrawMenuBean(4, R.string.U1, R.mipmap.l5),//一对一语音
        DrawMenuBean(4, R.string.i0, R.mipmap.h5),//我的主页
        DrawMenuBean(5, R.string.p4, R.mipmap.r5),//青少年模式
    )

    /**
     * Receives the filtered copy of menuItems from refreshUserInfo. Its click callback hands back
     * the entry's label resource, which navigateToMenu uses as the id, so labels in menuItems must
     * stay unique.
     */
    private val menuAdapter = DrawMenuAdapter()
    /**
     * Holds the conversation rows. Its data list is also read directly by the selection and
     * sticky-date logic, so indexes there are adapter positions.
     */
    private val historyAdapter = HistoryConversationAdapter()
    /**
     * Invoked after a history row's selection changes. It defaults to a no-op, so the host must
     * assign it to react to taps.
     */
    var historyItemCallClick: (HistoryConversationBean) -> Unit = { _ -> }

    //endregion 变量

    // region 常用方法
    /**
     * 历史对话项目选择事件
     */
    private fun onHistoryItemSelected(position: Int, item: HistoryConversationBean) {
        // Finds the previously selected row, or -1 when nothing is selected yet.
        val oldPosition =
            historyAdapter.data.indexOfFirst { it.isSelect }
        if (oldPosition >= 0) {
            historyAdapter.data[oldPosition].isSelect = false
            historyAdapter.notifyItemChanged(oldPosition)
        }
        // The old selection was already cleared above, so tapping the row that was selected flips
        // it false and then back to true here. Either way, the tapped row ends up selected.
        item.isSelect = !item.isSelect
        historyAdapter.notifyItemChanged(position)
        historyItemCallClick(item)
    }

    /**
     * 设置
     */
    private fun onSettingsClick(view: View) {
        // Settings open only outside teen mode; otherwise runIfNotTeenMode shows a toast instead.
        runIfNotTeenMode {
            SettingActivity.start(context)
        }
    }

    /**
     * 客服
     */
    private fun onCustomerServiceClick(view: View) {
        // Router.startForResult needs a FragmentActivity, so if the view sits in another kind of
        // context the tap is ignored without feedback.
        val activity = context as? FragmentActivity ?: return
        val toCusService = CustomerServiceActivity.createIntent(
            context,
            SourceTypeEnum.SOURCE_MAIN.data
        )
        Router.with(activity).startForResult(toCusService) { resultCode, intent ->
            onCustomerServiceResult(resultCode, intent)
        }
    }

    /**
     * resultCode and intent are not checked, so any return from customer service refreshes the
     * message center's IM service group.
     */
    private fun onCustomerServiceResult(resultCode: Int, intent: Intent?) {
        //消息中心刷新信息
        MessageCenter.instance.refreshByTypes(MessageCenterTypeEnums.IM_SERVICE_GROUP)
    }

    //跳转用户信息
    private fun onUserInfoClick(view: View) {
        runIfNotTeenMode {
            FragmentWithActivity.start(context, FragmentWithActivity.TYPE_USER_INFO)
        }
    }

    /**
     * 滚动时控制吸顶标题和吸顶日期的显示
     */
    private fun onNestedScrollChanged(
        binding: DrawerViewLayoutBinding,
        nestScrollView: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // This is the y of the history title inside the scroll content. Once scrollY passes it,
        // the history section has reached the top and the sticky title appears.
        val date = binding.tvHistoryConversation.y
        val headHeight = binding.headDate.height
        if (scrollY < date) {
            binding.headTitle.setShown(false)
            binding.headDate.setShown(false)
            return
        }
        binding.headTitle.setShown(true)
        //历史列表的可见范围
        val lm =
            binding.rvHistoryConversation.layoutManager as? LinearLayoutManager
                ?: return
        // first is used as the adapter index of the top visible history row. A negative or
        // too-large value hides the sticky date below.
        val range = lm.findVisibleRange(scrollY, date.toInt())
        val first = range.first
        val last = range.second

        if (first < 0 || first >= historyAdapter.data.size) {
            binding.headDate.setShown(false)
        } else {
            //当前第一个可视数据
            val item = historyAdapter.getItem(first)
            val time = item.createTime.formatTime()
            // Assigns only on change, so the TextView is not reset on every scroll callback.
            if (binding.headDate.text != time) {
                binding.headDate.text = time
            }
            //根据相邻条目的日期判断是否显示
            val shown = when {
                //第一条数据
                first <= 0 -> true
                //与上一条数据日期相同
                historyAdapter.getItem(first - 1).createTime.formatTime() == time -> true
                //滚动位置超过可见位置与日期高度之和
                scrollY >= last + headHeight -> true
                else -> false
            }
            // Example: if first is 6 and row 5 has the same formatted date, the header stays. If
            // row 5 differs, it shows only once scrollY reaches last plus the header height,
            // otherwise it hides.
            binding.headDate.setShown(shown)
        }
    }
    //endregion  常用方法

    //region 实用方法
    /**
     * 非青少年模式下执行
     */
    inline fun runIfNotTeenMode(block: () -> Unit) {
        // Because this function is inline, the block can use return to leave the caller, as
        // navigateToMenu does for voice calls. In teen mode the block is skipped and a toast is
        // shown.
        if (LoginUtils.isTeen()) {
            "青少年模式下不支持该功能。".toast()
        } else {
            block()
        }
    }
    //endregion


    //region refreshMethod
    //更新历史对话列表
    fun updateHistoryList(
        data: List<HistoryConversationBean>,
        page: Int,
        isMoreData: Boolean,
    ) {
        // Ends the load-more spinner started through initRefresh's listener, and keeps load-more
        // enabled only while isMoreData is true. The empty tip doubles as an end-of-list footer,
        // shown whenever no more data exists.
        binding.smart.finishLoadMore()
        binding.smart.setEnableLoadMore(isMoreData)
        binding.emptyTip.setShown(isMoreData.not())
        if (data.isEmpty()) {
            // An empty first page restores the layout's original empty text and hides the list. An
            // empty later page changes only the footer state set above.
            if (page == 1) {
                binding.emptyTip.text = emptyTipDefaultText
                binding.emptyTip.setShown(true)
                binding.rvHistoryConversation.setShown(false)
            }
        } else {
            //历史列表部分
            binding.rvHistoryConversation.setShown(true)
            // Switches the tip to end-of-list text, so the footer reads correctly once isMoreData
            // becomes false.
            binding.emptyTip.text = "暂时没有更多了"
            if (page == 1) {
                // Page 1 replaces the list and later pages append. For example, page 1 with 20
                // rows and then page 2 with 5 rows leaves 25 rows.
                historyAdapter.setList(data)
                // Seeds the sticky date with the first row's date before any scroll happens.
                binding.headDate.text = data.first().createTime.formatTime()
            } else {
                historyAdapter.addData(data)
            }
        }
    }

    //头部图片入口，点击按 schemeUrl 跳转
    fun showHeadImage(
        isShowImage: Boolean,
        schemeUrl: String,
    ) {
        // The image stays hidden in teen mode even when isShowImage is true. The click handler is
        // installed either way and passes schemeUrl to PushIntentUtils.
        val isTeen = LoginUtils.isTeen()
        binding.imgHead.setShown(isShowImage && !isTeen)
        binding.imgHead.setOnSingleClick {
            PushIntentUtils.handleScheme(context, schemeUrl)
        }
    }

    //更新数据
    fun refreshUserInfo(
        msgNum: Int = 0,
        orderNum: Int = 0
    ) {
        // The avatar is center-cropped and then rounded with a 20dp radius, converted to pixels
        // for this context.
        Glide.with(context)
            .load(LoginUtils.avatar)
            .placeholder(R.mipmap.ob)
            .error(R.mipmap.u6)
            .apply(RequestOptions().transform(CenterCrop()))
            .transform(RoundedCorners(20f.dpToPx(context)))
            .into(binding.ivAvatar)
        binding.tvNickname.text = LoginUtils.nickname
        val isTeen = LoginUtils.isTeen()
        val isAstrology = LoginUtils.isAstrologer()
        val isOneToOneOn = LoginUtils.isAstrologerVoiceEnabled()
        // The rules apply in order, so teen mode drops everything but group 5 before any badge
        // rule runs. Group 4 is dropped for non-astrologers before the order-badge check. Example:
        // an astrologer, not in teen mode, with voice off and msgNum 3 gets 8 entries, with the
        // message entry carrying number 3. Teen mode leaves only the teen-mode entry.
        val menuItems = menuItems.mapNotNull {
            val bean = it
            when {
                //青少年模式下只保留类型5
                isTeen && bean.menuType != 5 -> null
                //消息
                bean.menuType == 3 -> {
                    if (msgNum > 0) {
                        // copy leaves menuItems untouched, so a badge disappears on the next
                        // refresh once the count drops to 0.
                        bean.copy(number = msgNum)
                    } else {
                        bean
                    }
                }
                //不是占星师时隐藏接单栏
                bean.menuType == 4 && !isAstrology -> null
                //接单栏
                bean.menuType == 4 && bean.menuName == R.string.k0 -> {
                    if (orderNum > 0) {
                        bean.copy(number = orderNum)
                    } else {
                        bean
                    }
                }
                //一对一语音
                bean.menuType == 4 && bean.menuName == R.string.U1 && !isOneToOneOn -> {
                    null
                }
                else -> bean
            }
        }
        // The whole menu list is replaced on each refresh.
        menuAdapter.setList(menuItems)
    }
    //endregion refreshMethod

    //region viewBinding
    private val binding: DrawerViewLayoutBinding =
        DrawerViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    //空列表提示的初始文案
    private val emptyTipDefaultText: CharSequence = binding.emptyTip.text

    /**
     * id is the tapped entry's label resource; an id with no branch does nothing.
     */
    private fun navigateToMenu(id: Int) {
        when (id) {
            R.string.F2 -> {//钱包（收益）
                context.startActivity(Intent(context, MyWalletActivity::class.java))
            }

            R.string.D2 -> {//订单
                OrderListActivity.launch(context, UserRoleEnum.Customer.data)
            }

            R.string.z2 -> {//独属购买
                MyPurchaseActivity.start(context)
            }

            R.string.C2 -> {
                //消息
                FragmentWithActivity.start(context, FragmentWithActivity.TYPE_MESSAGE)
            }

            R.string.p4 -> {
                TeenToggerActivatedActivity.start(context)
            }

            // refreshUserInfo hides the group 4 entries for non-astrologers and in teen mode. The
            // teen check here still guards them if this branch is reached.
            R.string.k0 -> {
                runIfNotTeenMode {
                    OrderListActivity.launch(context, UserRoleEnum.Astrologer.data)
                }
            }

            R.string.l0 -> {
                runIfNotTeenMode { context.startActivity(Intent(context, OrderSettingActivity::class.java)) }
            }

            R.string.U1 -> {
                runIfNotTeenMode {
                    // This return exits navigateToMenu entirely, which is allowed because
                    // runIfNotTeenMode is inline, so nothing else starts while a call is active.
                    if (VoiceConnectionService.isRunning) {
                        "当前正在连线中".toast()
                        return
                    }

                    // Whether stop runs depends on runIfAudience; the connection manager opens
                    // afterwards in either case.
                    runIfAudience {
                        VoiceConnectionService.stop()
                    }
                    ConnectionManagerActivity.start(context)
                }
            }

            R.string.i0 -> {
                // Uses the application context rather than the view's context, and passes the
                // logged-in userId converted to Long.
                AstrologerHomeActivity.start(
                    Utils.getApp(),
                    LoginUtils.userId.toLong()
                )
            }
        }
    }

    /**
     * 初始化菜单列表，item点击事件
     */
    private fun initMenu(binding: DrawerViewLayoutBinding) {
        binding.rvMenu.layoutManager = LinearLayoutManager(binding.rvMenu.context)
        binding.rvMenu.adapter = menuAdapter
        binding.llUserInfo.setOnSingleClick {
            onUserInfoClick(it)
        }
        binding.llSet.setOnSingleClick {
            onSettingsClick(it)
        }
        binding.llMsg.setOnSingleClick {
            onCustomerServiceClick(it)
        }
        // Each menu tap arrives with the entry's label id, which is routed through navigateToMenu.
        menuAdapter.setOnItemCallClick { _, id ->
            navigateToMenu(id)
        }
    }

    private fun initHistoryList(
        binding: DrawerViewLayoutBinding
    ) {
        binding.rvHistoryConversation.layoutManager =
            LinearLayoutManager(binding.rvHistoryConversation.context)
        binding.rvHistoryConversation.adapter = historyAdapter
        //模拟几条数据测试
        (0 until 25).map {
            HistoryConversationBean(
                msgContent = "占星师${1}的会话内容",
                createTime = if (it <= 2) "2025-12-04 12:00" else if (it <= 10) "2025-12-03 12:00" else "2025-11-30 12:00"
            )
        }
        // The adapter position is passed along so onHistoryItemSelected can redraw both affected
        // rows.
        historyAdapter.replaceItemCallClick { position, item ->
            onHistoryItemSelected(position, item)
        }
    }

    private fun initScrollListener(binding: DrawerViewLayoutBinding) {
        // Forwards every scroll change together with the binding, so the sticky header logic reads
        // current view positions.
        binding.nsvView.setOnScrollChangeListener(View.OnScrollChangeListener { nestScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            onNestedScrollChanged(
                binding,
                nestScrollView,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
    }

    private fun initRefresh(binding: DrawerViewLayoutBinding) {
        // Pull-to-refresh is off and only load-more is used. Each load-more calls the host, which
        // must later call updateHistoryList to stop the spinner.
        binding.smart.setEnableRefresh(false)
        //加载更多历史对话
        binding.smart.setOnLoadMoreListener {
            onRefresh(it)
        }
    }

    /**
     * Called on each load-more request. It defaults to a no-op, so without a host listener the
     * spinner never finishes.
     */
    var loadMoreHistoryDataListener: () -> Unit = {}
    private fun onRefresh(it: RefreshLayout) {
        loadMoreHistoryDataListener()
    }

    init {
        // Runs after binding and emptyTipDefaultText exist, because this block follows them in
        // source order.
        initViews()
    }

    private fun initViews() {
        initRefresh(binding)
        initMenu(binding)
        initHistoryList(binding)
        initScrollListener(binding)
    }


//endregion
}
