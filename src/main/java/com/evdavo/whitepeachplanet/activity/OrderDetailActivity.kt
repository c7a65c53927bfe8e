/*
 * Shows one order, loaded by the id in the launch intent through OrderViewModel, and offers the
 * buyer or the seller the actions that fit the order's current state. initView registers with
 * EventBus and shows the empty state. initData attaches the LiveData observers and starts the
 * first load. Each orderDetail emission works out the user role and order state, fills the fields,
 * refund progress and rating stars, rebuilds the payment countdown, and hands the binding to a
 * strategy from OrderStrategyBuilder. Click handlers read the shared fields orderState,
 * userRoleEnum, orderDetail and countDownTimer, which that binding pass sets. onResume, EventBus
 * events and the countdown's finish all reload the detail.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.CommentStarAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingActivity
import com.evdavo.whitepeachplanet.bean.entity.GlobalStateBean
import com.evdavo.whitepeachplanet.bean.entity.UploadStateBean
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.bean.enums.PublishArticleTypeEnum
import com.evdavo.whitepeachplanet.chat.ChatServiceActivity
import com.evdavo.whitepeachplanet.databinding.ActivityOrderDetailBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import com.evdavo.whitepeachplanet.dialog.WalletDialogFragment
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.bindGlobalState
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.`fun`.formatDouble
import com.evdavo.whitepeachplanet.`fun`.formatMoney
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ChatBusinessTypeEnum
import com.evdavo.whitepeachplanet.model.entity.EventAction
import com.evdavo.whitepeachplanet.model.entity.EventRefreshOrder
import com.evdavo.whitepeachplanet.model.entity.OrderDetailResponse
import com.evdavo.whitepeachplanet.model.entity.OrderDetailResponse.OrderDetail
import com.evdavo.whitepeachplanet.model.entity.OrderStateEnum
import com.evdavo.whitepeachplanet.model.entity.PayTypeEnum
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum
import com.evdavo.whitepeachplanet.model.entity.getOrderState
import com.evdavo.whitepeachplanet.model.entity.getOrderTypeEnum
import com.evdavo.whitepeachplanet.model.enums.OrderTypeEnums
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.loadRoundedMipmapImage
import com.evdavo.whitepeachplanet.utils.order.OrderStrategyBuilder
import com.evdavo.whitepeachplanet.view.OrderActionView
import com.evdavo.whitepeachplanet.viewmodel.OrderViewModel
import com.hyphenate.chat.EMMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

/**
 * Pairs ActivityOrderDetailBinding with OrderViewModel through the loading base class, and
 * overrides its loading, empty and error hooks below.
 */
class OrderDetailActivity :
    BaseViewModelLoadingActivity<ActivityOrderDetailBinding, OrderViewModel>() {
    /**
     * Read once from the intent extra. If the extra is missing, the empty string is still passed
     * to every view model call and launched screen.
     */
    val orderId by lazy { intent.getStringExtra(EXTRA_ORDER_ID) ?: "" }
    /**
     * Set by updateOrderState from the server status on each bind. It stays null before the first
     * detail arrives or when the status does not map. The menu, record, chat and refund handlers
     * read it at click time.
     */
    var orderState: OrderStateEnum? = null
    /**
     * When non-null, chat actions open this group directly instead of asking the view model for a
     * group id.
     */
    var chatGroupId: String? = null
        private set
    /**
     * Rebuilt on every bind. It is cancelled before each reload and in onDestroy so that an old
     * timer does not keep writing to the view or trigger another refresh.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Holds the latest emitted detail. The wallet and recharge dialogs return early while it is
     * null.
     */
    private var orderDetail: OrderDetailResponse.OrderDetail? = null
    private var walletDialog: WalletDialogFragment? = null
    private var rechargeDialog: RechargeDialogFragment? = null
    /**
     * Assigned first thing in bindOrderDetail, before updateOrderState and the action handlers
     * read it. Reading it before the first detail arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userRoleEnum: UserRoleEnum
    /**
     * Starts as WeChat and is updated by the pay radio group in initOrderAction.
     */
    private var payType: PayTypeEnum = PayTypeEnum.WECHAT_PAY
    /**
     * These labels serve both as action-sheet entries and as keys in onItemClick's when. Because
     * the same vals are used in both places, a sheet entry always matches its branch.
     */
    val refundText = "申请退款"
    val contactServiceText = "联系客服"
    val cancelOrderText = "取消订单"
    val deleteOrderText = "删除订单"
    override fun getLayoutResId(): Int {
        return R.layout.h0
    }

    /** The layout's own title bar (back, 订单详情, menu) stands in for the base one. */
    override fun hasTitleBar() = false

    /**
     * Registering here pairs with the unregister in onDestroy. The empty state stays visible until
     * the loading hooks switch to content.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        // With no binding, title setup and the comment click are skipped.
        val binding = binding ?: return
        binding.stateLayout.showEmpty(GlobalStateBean.emptyNoOrderData)
        initTitle(binding)
        bindCommentClick()
    }

    private fun bindCommentClick() {
        binding?.llComment?.setDebouncedClickWithDefaults {
            // The comment dialog submits through evaluateOrder. Success comes back through the
            // evaluateDone observer, which shows a toast and reloads the order.
            DialogUtils.instance.showOrderCommentDialog(
                toContext(this),
                300,
                orderId
            ) { body, dialog ->
                viewModel.evaluateOrder(body, dialog)
            }
        }
    }

    override fun initData() {
        // Each emission must be non-null, which the !! asserts. The detail is cached for the
        // dialogs and then bound.
        viewModel.orderDetail.observe(this) { orderDetail ->
            this.orderDetail = orderDetail
            binding?.let {
                // Binding runs before initOrderAction because it sets userRoleEnum and orderState,
                // which the action handlers read. The handlers are replaced on every emission and
                // capture that emission's detail.
                bindOrderDetail(it, orderDetail!!)
                initOrderAction(it, orderDetail)
            }
        }
        // After payment, the trimmed delivery type id is mapped to its type name, or an empty
        // string for an unknown id. The result page then opens and this screen closes.
        viewModel.paySuccess.observe(this) {
            val value = viewModel.orderDetail.value?.deliverType?.typeId?.trim().orEmpty()
            val type = OrderTypeEnums.fromTypeId(value)?.typeName.orEmpty()
            PayResultActivity.start(this, UploadStateBean.order(type))
            finish()
        }
        // The pair is destructured as success and group id. A failed lookup does nothing.
        viewModel.groupIdResult.observe(this) { (success, result) ->
            if (success) openChat(result)
        }
        viewModel.evaluateDone.observe(this) {
            showToastWithDefaults("评价成功")
            refreshOrder()
        }
        // The refresh event reaches other subscribers. This activity is also registered, so its
        // own onFinishService receives the event during post, before finish() runs.
        viewModel.cancelDone.observe(asLifecycleOwner(this)) {
            showToastWithDefaults("取消订单成功")
            EventBus.getDefault().post(EventRefreshOrder("cancel pay", EventAction.CANCEL_SUCCESS))
            finish()
        }
        viewModel.deleteDone.observe(asLifecycleOwner(this)) {
            showToastWithDefaults("删除订单成功")
            EventBus.getDefault().post(EventRefreshOrder("delete order", EventAction.DELETE_SUCCESS))
            finish()
        }
        // Nothing happens on updates. The current value is read directly by the menu, refund and
        // chat code.
        viewModel.countdown.observe(asLifecycleOwner(this)) {
            // Time updates need no action here.
        }
        // First load of the order. refreshOrder also cancels any timer first.
        refreshOrder()
        // Retrying from the error state passes the tag to bindGlobalState and reloads the same
        // order id.
        binding?.stateLayout?.onError { tag ->
            bindGlobalState(tag)
            viewModel.loadOrderDetail(orderId)
        }
    }

    /**
     * Installs the pay method listener and the OrderActionView callbacks for one detail emission.
     */
    private fun initOrderAction(
        binding: ActivityOrderDetailBinding,
        orderDetail: OrderDetailResponse.OrderDetail
    ) = with(binding) {
        // Maps the checked radio id to a pay type. Any id other than the two known ones falls back
        // to WeChat.
        llPayGroup.setOnCheckedChangeListener { _, id ->
            payType = when (id) {
                R.id.ne -> PayTypeEnum.WECHAT_PAY
                R.id.me -> PayTypeEnum.ALI_PAY
                else -> PayTypeEnum.WECHAT_PAY
            }
        }
        viewOrderAction.setOrderAction(object : OrderActionView.OrderAction {
            override fun onServiceClick() {
                CustomerServiceActivity.start(
                    this@OrderDetailActivity,
                    SourceTypeEnum.SOURCE_ORDER.data,
                    orderId
                )
            }

            // Opens the wallet only when the order has an id. The dialog itself uses the cached
            // orderDetail field.
            override fun onPaySubmit() {
                orderDetail.orderId?.let { showWalletDialog() }
            }

            // Builds the astrolabe bundle from the callback's own detail argument, not from the
            // activity's orderId.
            override fun onAstrolabeClick(orderDetail: OrderDetailResponse.OrderDetail) {
                val bundle = AstrolabeBundle(orderId = orderDetail.orderId)
                AstrolabeMainActivity.start(this@OrderDetailActivity, bundle)
            }

            // Branches on the trimmed delivery type id. Text orders lead to a report, chat and
            // voice orders lead to a chat, and any other type does nothing.
            override fun onRecordClick(orderId: String) {
                val type = orderDetail.deliverType.typeId.trim()
                when (type) {
                    OrderTypeEnums.TEXT.typeId -> {
                        // A buyer can only view the report. Without a contentId, a toast says no
                        // report has been uploaded.
                        if (userRoleEnum == UserRoleEnum.Customer) {
                            if (TextUtils.isEmpty(orderDetail.contentId))
                                showToastWithDefaults("未上传报告")
                            else openArticleDetail(orderDetail)
                        } else {
                            // A seller may write the report only while the order waits for
                            // service. This happens only after checkOrderRefund confirms that no
                            // refund has been requested.
                            if (orderState == OrderStateEnum.STATE_WAIT_SERVICE) {
                                viewModel.checkOrderRefund(orderId) { isRefund ->
                                    if (isRefund) showToastWithDefaults("当前订单已申请退款。")
                                    else {
                                        val articleType = ArticleTypeEnum.APP_LONG_ARTICLE.type
                                        val articleFrom = PublishArticleTypeEnum.ORDER.type
                                        // Report title pattern, for example a consultPerson of "A"
                                        // and a consultDirection of "B" give "A-B-报告".
                                        val topic =
                                            orderDetail.consultPerson + "-" + orderDetail.consultDirection + "-报告"
                                        val intent = PublishDynamicActivity.createIntent(
                                            this@OrderDetailActivity,
                                            articleType = articleType,
                                            publishType = articleFrom,
                                            title = topic,
                                            orderId = orderId,
                                            buyerUserId = orderDetail.buyerUserId ?: 0L,
                                            minArticleNumber = orderDetail.minArticleNumber
                                        )
                                        // Opens the publish editor with request code 12.
                                        startActivityForResult(intent, 12)
                                    }
                                }
                            } else {
                                if (TextUtils.isEmpty(orderDetail.contentId))
                                    showToastWithDefaults("未上传报告")
                                else openArticleDetail(orderDetail)
                            }
                        }

                    }

                    // While the state is dealing with service, the chat opens directly. Otherwise
                    // checkMessage must first confirm that a chat record exists. When no group id
                    // is cached, loadChatGroupId answers through the groupIdResult observer, which
                    // opens the chat.
                    OrderTypeEnums.CHAT.typeId, OrderTypeEnums.VOICE.typeId -> {
                        val isDealService = orderState?.isDealService() ?: false
                        if (isDealService) {
                            chatGroupId?.let { openChat(it) }
                                ?: viewModel.loadChatGroupId(orderId)
                        } else {
                            viewModel.checkMessage(orderId) { isCheck ->
                                if (isCheck) {
                                    chatGroupId?.let { openChat(it) }
                                        ?: viewModel.loadChatGroupId(orderId)
                                } else {
                                    showToastWithDefaults("无相关咨询记录！")
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Cancelling first stops a running countdown from firing onFinish, and with it a second
     * reload, while this load is under way.
     */
    private fun refreshOrder() {
        countDownTimer?.cancel()
        viewModel.loadOrderDetail(orderId)
    }

    private fun fetchOrderDetail() {
        viewModel.loadChatGroupId(orderId, false)
    }

    /**
     * Both loading hooks show content, so the state layout never switches to a loading view. The
     * empty state from initView is replaced as soon as loading starts.
     */
    override fun onLoadingShown() {
        binding?.stateLayout?.showContent()
    }

    override fun onLoadingHidden() {
        binding?.stateLayout?.showContent()
    }

    /**
     * Any load failure shows the order error state. Its retry is wired in initData.
     */
    override fun onLoadError(throwable: Throwable) {
        binding?.stateLayout?.showError(GlobalStateBean.errorNoOrderData)
    }

    /**
     * Builds a timer of time seconds that ticks once a second. It is not started here; the timer
     * is handed to the strategy through the lambda in updateOrderState.
     */
    private fun initCountDown(binding: ActivityOrderDetailBinding, time: Int) {
        countDownTimer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes are truncated and the seconds are the remainder. For example, 125000 ms
                // gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05". There is no hours
                // field, so 4500 s shows as "75:00".
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(minutes)
                val countdownText = String.format("%02d:%02d", minutes, seconds)
                binding.tvOrderTime.text = countdownText
            }

            // When time runs out, the label is cleared and the order reloads, so the state the
            // server reports after the timeout is shown.
            override fun onFinish() {
                binding.tvOrderTime.text = ""
                refreshOrder()
            }
        }
    }


    /**
     * Needs a loaded detail. After a recharge, the callback reopens the wallet dialog so payment
     * can be tried again. The view model is set as the dialog's proxy.
     */
    private fun showRechargeDialog(payCash: String) {
        if (orderDetail == null) return
        rechargeDialog = RechargeDialogFragment.newInstance(payCash) {
            showWalletDialog()
        }
        rechargeDialog?.setProxy(viewModel)
        rechargeDialog?.show(supportFragmentManager, "RechargeDialogFragment")
    }

    private fun showWalletDialog() {
        val orderDetail = orderDetail ?: return
        // Compares the wallet cash with finalPrice. For example, a price of 50 and cash of 50 or
        // more calls payOrder, whose success arrives through the paySuccess observer. Cash of 30
        // opens recharge with the 20 shortfall formatted by formatDouble. The dialog is dismissed
        // on either path.
        walletDialog = WalletDialogFragment.newInstance(orderDetail.finalPrice.toDouble()) { _, cash ->
            if (cash >= orderDetail.finalPrice.toDouble()) {
                orderDetail.orderId?.let {
                    viewModel.payOrder(it)
                }
            } else {
                val amount = (orderDetail.finalPrice.toDouble() - cash).formatDouble()
                showRechargeDialog(amount)
            }
            walletDialog?.dismiss()
        }
        walletDialog?.show(supportFragmentManager, "WalletDialogFragment")
    }

    private fun openChat(groupId: String) {
        // Needs the view model's current detail. Without it, no chat opens.
        val detail = viewModel.orderDetail.value ?: return
        val title = detail.buyerNickname + "-" + detail.sellerNickname
        // Picks the other party. If the current user is the buyer, the peer is the seller, and the
        // other way round. The five entries are destructured from the List by position.
        val (mineUserId, toUserId, toName, toUserImId, toAvatar) = if (LoginUtils.isCurrentUser(detail.buyerUserId)) {
            listOf(
                detail.buyerUserId.toString(),
                detail.sellerUserId.toString(),
                detail.sellerNickname,
                detail.sellerHxUsername,
                detail.sellerAvatar
            )
        } else {
            listOf(
                detail.sellerUserId.toString(),
                detail.buyerUserId.toString(),
                detail.buyerNickname,
                detail.buyerHxUsername,
                detail.buyerAvatar
            )
        }
        val endTime = detail.endTime
        if (endTime != null) {
            viewModel.countdown.value!!.compareTo(DateUtils.parseDate(endTime))
        }
        // A trimmed type of "chat" is a service chat. Every other type, voice included, is treated
        // as a service voice chat.
        val mBusinessType: ChatBusinessTypeEnum =
            if (detail.deliverType.typeId.trim() == "chat") ChatBusinessTypeEnum.SERVICE_CHAT
            else ChatBusinessTypeEnum.SERVICE_VOICE
        // Group chat bundle sent from the logged-in user to the peer. Missing names, ids and
        // avatars become empty strings, and the state stays null when orderState is unset.
        val bundle = BusinessChatBundle(
            groupId, EMMessage.ChatType.GroupChat,
            LoginUtils.userId, toName ?: "", toUserId ?: "",
            toAvatar ?: "", false, title, orderId,
            orderState?.state,
            toUserImId,
            mBusinessType.data
        )
        ChatServiceActivity.launch(this@OrderDetailActivity, bundle)
    }

    private fun cancelOrder() {
        // The result arrives through the cancelDone observer, which posts the refresh event and
        // closes the screen.
        viewModel.cancelOrder(orderId)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    private fun bindOrderDetail(binding: ActivityOrderDetailBinding, order: OrderDetail) {
        // The role is set before anything else because updateOrderState, its strategy and the menu
        // depend on it. The buyer is the Customer, and anyone else viewing is the Astrologer.
        userRoleEnum = if (LoginUtils.isCurrentUser(order.buyerUserId)) UserRoleEnum.Customer else UserRoleEnum.Astrologer
        updateOrderState(binding, order.status, order)
        // Installs the menu click handler, which captures this emission's detail.
        binding.initRightAction(order)
        binding.let {
            it.tvConsultDirection.text = order.consultDirection
            it.tvConsultPerson.text = order.consultPerson
            // A seller sees the buyer's name and avatar, with the role row hidden. A buyer sees
            // the seller and a role badge built from the astrologer flag and type.
            if (userRoleEnum.isAstrologer()) {
                it.ivOrderUserName.text = order.buyerNickname
                loadRoundedMipmapImage(toContext(this), order.buyerAvatar, it.ivHead)
                it.llAstrologer.visibility = View.GONE
            } else {
                it.ivOrderUserName.text = order.sellerNickname
                order.sellerUserId
                loadRoundedMipmapImage(toContext(this), order.sellerAvatar, it.ivHead)
                val role = buildAstrolabeRole(order.astrologerFlag, order.astrologerType)
                it.llAstrologer.bindRole(role, null)
            }
            val typeEnum = OrderTypeEnums.fromTypeId(order.deliverType.typeId.trim())
            // An unknown delivery type leaves the type label as it was.
            typeEnum?.typeName?.let { type -> it.tvType.text = type }
            it.tvConsultQuestion.text = order.consultQuestion
            it.tvConsultTime.text = order.consultTime
            it.tvOrderMoney.text = "${order.originalPrice.formatMoney()}钻石"
            it.tvFinalMoney.text = "${order.finalPrice.formatMoney()}钻石"
            it.tvCancelReason.text = order.reason
            it.tvRefundReason.text = order.reason
            it.tvRefundMoney.text = "${order.refundAmount?.let { it.formatMoney() }}钻石"
            // Each timestamp row is hidden when its value is null and shown with its label
            // otherwise.
            if (order.createTime == null) {
                it.tvBookTime.visibility = View.GONE
            } else {
                it.tvBookTime.visibility = View.VISIBLE
                it.tvBookTime.text = "下单时间：${order.createTime}"
            }
            if (order.paymentTime == null) {
                it.tvPayTime.visibility = View.GONE
            } else {
                it.tvPayTime.visibility = View.VISIBLE
                it.tvPayTime.text = "付款时间：${order.paymentTime}"
            }
            if (order.refundTime == null) {
                it.tvRefundTime.visibility = View.GONE
            } else {
                it.tvRefundTime.visibility = View.VISIBLE
                it.tvRefundTime.text = "退款时间：${order.refundTime}"
            }
            if (order.cancelTime == null) {
                it.tvCancelTime.visibility = View.GONE
            } else {
                it.tvCancelTime.visibility = View.VISIBLE
                it.tvCancelTime.text = "取消时间：${order.cancelTime}"
            }
            // An evaluate of 0 means not rated, and the rating block is left untouched. Otherwise
            // five stars are built: evaluate 3 gives [true, true, true, false, false] and the
            // label "比较满意". A value above 5 fills all five stars, and a value outside 1..5 leaves
            // the label text unchanged.
            if (order.evaluate != 0) {
                // A fixed, non-scrolling horizontal row of stars.
                it.recyclerViewStar.layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
                    override fun canScrollHorizontally() = false
                }
                it.recyclerViewStar.isEnabled = false
                val starList = ArrayList<Boolean>()
                for (i in 0..4) {
                    if (i < order.evaluate) starList.add(true) else starList.add(false)
                }
                val starAdapter = CommentStarAdapter(starList)
                it.recyclerViewStar.adapter = starAdapter
                it.tvCommentContent.text = order.evaluateContent
                when (order.evaluate) {
                    1 -> it.tvCommentState.text = "非常不满意"
                    2 -> it.tvCommentState.text = "不满意"
                    3 -> it.tvCommentState.text = "比较满意"
                    4 -> it.tvCommentState.text = "满意"
                    5 -> it.tvCommentState.text = "非常满意"
                }
                it.tvCommentState.setTextColor(Color.parseColor("#FDC415"))
            }
            Log.e("orderDetail.refundStatus", "orderDetail.refundStatus ${order.refundStatus}")
            // orderState was just set from this emission by updateOrderState. Unpaid orders hide
            // both refund blocks. Otherwise a null refundStatus hides the reason, and for
            // customers the progress as well. A non-null refundStatus shows the reason, and
            // customers also see progress styled by status.
            if (orderState != OrderStateEnum.STATE_WAIT_PAY) {
                if (order.refundStatus == null) {
                    if (userRoleEnum.isCustomer()) {
                        it.llRefund.visibility = View.GONE
                    }
                    it.llRefundReason.visibility = View.GONE
                } else {
                    it.llRefundReason.visibility = View.VISIBLE
                    if (userRoleEnum.isCustomer()) {
                        it.llRefund.visibility = View.VISIBLE
                        // Status 0 hides the reply box, but the examineReply check after this when
                        // runs later and decides that box's final visibility.
                        when (order.refundStatus) {
                            0 -> {
                                it.llReviewResponse.visibility = View.GONE
                            }

                            // Rejected refund: the labels read "拒绝原因" and "未通过", with the warning
                            // colour, background and step icons, and the reviewer's reply is
                            // shown.
                            1 -> {
                                it.tvReview.setTextColor(getColor(R.color.c))
                                it.tvReview.text = "拒绝原因"
                                it.tvRefund.setTextColor(getColor(R.color.c))
                                it.tvRefund.text = "未通过"
                                it.llReviewResponse.background = getDrawableRes(R.drawable.y0)
                                it.ivCheckFinish.setImageResource(R.mipmap.Q9)
                                it.ivCheckProcess.setImageResource(R.mipmap.Q9)
                                it.ivRefund.setImageResource(R.mipmap.N9)
                                it.lineCheckProcess.setBackgroundColor(getColorRes(R.color.j))
                                it.lineCheckFinish.setBackgroundColor(getColorRes(R.color.j))
                                it.tvResponse.text = order.examineReply
                            }

                            // Status 2 changes only the step icons and the reply text, keeping the
                            // default labels.
                            2 -> {
                                it.ivCheckFinish.setImageResource(R.mipmap.Q9)
                                it.ivCheckProcess.setImageResource(R.mipmap.Q9)
                                it.ivRefund.setImageResource(R.mipmap.P9)
                                it.tvResponse.text = order.examineReply
                            }

                            // Failed refund: the labels read "失败原因" and "退款失败", using the same
                            // colour and background as a rejection, with the reply shown.
                            3 -> {
                                it.ivRefund.setImageResource(R.mipmap.N9)
                                it.ivCheckProcess.setImageResource(R.mipmap.Q9)
                                it.ivCheckFinish.setImageResource(R.mipmap.Q9)
                                it.tvReview.setTextColor(getColor(R.color.c))
                                it.tvReview.text = "失败原因"
                                it.tvRefund.setTextColor(getColor(R.color.c))
                                it.tvRefund.text = "退款失败"
                                it.llReviewResponse.background = getDrawableRes(R.drawable.y0)
                                it.tvResponse.text = order.examineReply
                            }
                        }
                    } else {
                        // A seller with a refund sees the reason but not the progress block.
                        it.llRefund.visibility = View.GONE
                    }
                    // The reply box is visible exactly when examineReply is non-empty, whatever
                    // role viewed it.
                    if (TextUtils.isEmpty(order.examineReply)) it.llReviewResponse.visibility =
                        View.GONE else it.llReviewResponse.visibility = View.VISIBLE
                }

            } else {
                it.llRefund.visibility = View.GONE
                it.llRefundReason.visibility = View.GONE
            }
            // The menu button is shown to customers unless the order is in a refund state. It is
            // hidden for sellers, overriding initTitle's initial VISIBLE.
            if (userRoleEnum.isCustomer()) {
                if (orderState?.isRefund() == true) binding.title.rightBtn1.visibility =
                    View.GONE else binding.title.rightBtn1.visibility = View.VISIBLE
            } else binding.title.rightBtn1.visibility = View.GONE
        }
    }

    /**
     * The model defaults to the view model's current detail, which must then be non-null. Both the
     * status and model.type must map to enums, or the state label, timer and strategy are left
     * unchanged.
     */
    private fun updateOrderState(
        binding: ActivityOrderDetailBinding,
        status: Int,
        model: OrderDetail = viewModel.orderDetail.value!!
    ) {
        orderState = getOrderState(status)
        val typeEnum = getOrderTypeEnum(model.type)
        val state = orderState
        val orderType = typeEnum
        if (state != null && orderType != null) {
            val strategy = OrderStrategyBuilder(state)
                .withUserRole(userRoleEnum)
                .withOrderType(orderType)
                .withOrderDetail(model)
                .buildStrategy()
            binding.tvState.text = state.desc
            // The previous timer is cancelled before a new one is built from payRemainingTime in
            // seconds. The strategy receives it through a lambda that asserts it is non-null.
            countDownTimer?.cancel()
            initCountDown(binding, model.payRemainingTime)
            strategy.bindView(binding) { countDownTimer!! }
        }
    }

    /**
     * Sets the title bar's menu icon, title and back action. Role-based visibility is applied
     * later by bindOrderDetail.
     */
    private fun initTitle(binding: ActivityOrderDetailBinding) {
        binding.title.rightIv1.setImageResource(R.mipmap.C9)
        binding.title.rightBtn1.visibility = View.VISIBLE
        binding.title.tvTitle.text = "订单详情"
        binding.title.llBack.setDebouncedClickWithDefaults { finish() }


    }

    /**
     * The action list is built at click time from the current orderState, while the refund fields
     * come from the captured model. Only customers get entries; an empty list shows no sheet.
     */
    fun ActivityOrderDetailBinding.initRightAction(
        model: OrderDetail
    ) {
        title.rightIv1.setDebouncedClickWithDefaults {
            val actionTexts: Array<String> = if (userRoleEnum == UserRoleEnum.Customer) {
                when (orderState) {
                    OrderStateEnum.STATE_WAIT_PAY -> {
                        arrayOf(cancelOrderText)
                    }

                    OrderStateEnum.STATE_WAIT_SERVICE -> {
                        // While waiting for service with no refund yet, getActionTexts decides
                        // whether a refund is still offered.
                        if (model.refundStatus == null) {
                            getActionTexts(model)
                        } else {
                            arrayOf(contactServiceText)
                        }
                    }

                    OrderStateEnum.STATE_ON_SERVICE -> {
                        arrayOf(contactServiceText)
                    }

                    OrderStateEnum.STATE_WAIT_COMMENT -> {
                        // Refund is offered only if DateUtils.isWithinHoursOf finds the
                        // countdown's current value within the Constants.pageLimit window of
                        // realEndTime, and only when no refund exists. The countdown value must be
                        // non-null here.
                        if (DateUtils.isWithinHoursOf(
                                model.realEndTime,
                                viewModel.countdown.value!!,
                                Constants.pageLimit
                            ) && model.refundStatus == null
                        ) {
                            arrayOf(contactServiceText, refundText)
                        } else {
                            arrayOf(contactServiceText)
                        }
                    }

                    OrderStateEnum.STATE_FINISH -> {
                        // Same refund window test as the waiting-for-comment state, plus a delete
                        // entry.
                        if (DateUtils.isWithinHoursOf(
                                model.realEndTime,
                                viewModel.countdown.value!!,
                                Constants.pageLimit
                            ) && model.refundStatus == null
                        ) {
                            arrayOf(contactServiceText, refundText, deleteOrderText)
                        } else {
                            arrayOf(contactServiceText, deleteOrderText)
                        }
                    }

                    OrderStateEnum.STATE_CANCEL -> {
                        arrayOf(contactServiceText, deleteOrderText)
                    }

                    else -> {
                        arrayOf()
                    }
                }
            } else {
                arrayOf()
            }
            // One colour per entry: cancel is red and every other entry is dark grey.
            val colors = ArrayList<String>(actionTexts.size)
            for (actionText in actionTexts) {
                val select = if (actionText == cancelOrderText) "#FF433A" else "#333333"
                colors.add(select)
            }
            if (actionTexts.isNotEmpty()) {
                DialogUtils.instance.createStringActionSheet(
                    toContext(this@OrderDetailActivity), actionTexts, colors,
                    object : DialogUtils.onActionSheetClick {
                        override fun onItemClick(position: Int) {
                            // Matches by text rather than position, because the entries and their
                            // order differ by state.
                            val text = actionTexts[position]
                            when (text) {
                                refundText -> {
                                    openRefund(model)
                                }

                                cancelOrderText -> {
                                    cancelOrder()
                                }

                                deleteOrderText -> {
                                    showDeleteConfirm()
                                }

                                contactServiceText -> {
                                    CustomerServiceActivity.start(
                                        this@OrderDetailActivity,
                                        SourceTypeEnum.SOURCE_ORDER.data,
                                        orderId
                                    )
                                }
                            }
                        }
                    }).show()
            }
        }
    }

    /**
     * Drops the refund option when startTime is set, DateUtils.isBetweenTimes(countdown value,
     * nearStartTime, startTime) is true, and nearStartDeductRatio is exactly 100. In every other
     * case, a null startTime included, both options are returned.
     */
    private fun getActionTexts(detail: OrderDetail): Array<String> {
        val startTime = detail.startTime
        startTime?.let {
            if (DateUtils.isBetweenTimes(
                    viewModel.countdown.value,
                    detail.nearStartTime,
                    it
                ) && detail.nearStartDeductRatio == 100
            ) {
                return arrayOf(contactServiceText)
            }
        }
        return arrayOf(contactServiceText, refundText)
    }

    private fun showDeleteConfirm() {
        // Deletes only after confirmation. The result arrives through the deleteDone observer.
        DialogUtils.getInstance().showConfirmDialog(
            this,
            "确定删除",
            "确认删除该订单?", "取消",
            "删除"
        ) {
            viewModel.deleteOrder(orderId)
        }

    }

    /**
     * Any EventRefreshOrder reloads the order, whatever its action, including the events this
     * activity posts itself.
     */
    @Subscribe
    fun onFinishService(event: EventRefreshOrder) {
        viewModel.loadOrderDetail(orderId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering matches the register in initView. The timer is cancelled so that it stops
        // touching the view and cannot trigger a reload after destruction.
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
    }

    private fun openRefund(orderDetail: OrderDetail) {

        // The refund deadline for text orders is the end of orderDate, written as the date
        // followed by " 23:59:59". Other types use startTime.
        val time = if (orderDetail.deliverType.typeId.trim() ==
            OrderTypeEnums.TEXT.typeId
        ) "${orderDetail.orderDate} 23:59:59" else
            orderDetail.startTime
        // Passes the countdown's current time, or null, and the deadline in milliseconds, or 0L
        // when there is no time. The state is sent as -1 when orderState is null.
        ReFundActivity.launch(
            this,
            orderId,
            viewModel.countdown.value?.time,
            time?.let { DateUtils.parseDate(it) }?.time ?: 0L,
            orderDetail.deliverType.typeId.trim(),
            orderState?.state ?: -1,

            )
    }

    private fun openArticleDetail(orderDetail: OrderDetail) {
        // A missing contentId is sent as "" and a missing authorUserId as "0", which parses to 0L.
        // A non-numeric author id throws NumberFormatException from toLong.
        val bundle = ArticleIntentBundle(
            orderDetail.contentId ?: "",
            (orderDetail.authorUserId ?: "0").toLong(),
            1,
            1
        )
        ArticleDetailActivity.launch(
            this,
            bundle
        )
    }


    /**
     * start puts only the order id. startWithRole also puts a role string, which may be null.
     */
    companion object {
        const val EXTRA_USER_ROLE = "userRole"
        const val EXTRA_ORDER_ID = "orderId"

        @JvmStatic
        fun start(context: Context, orderId: String) {
            val starter = Intent(context, OrderDetailActivity::class.java)
                .putExtra(EXTRA_ORDER_ID, orderId)
            context.startActivity(starter)
        }

        @JvmStatic
        fun startWithRole(context: Context, orderId: String, userRole: String? = null) {
            val starter = Intent(context, OrderDetailActivity::class.java)
                .putExtra(EXTRA_USER_ROLE, userRole)
                .putExtra(EXTRA_ORDER_ID, orderId)
            context.startActivity(starter)
        }
    }

    /**
     * Reloads only once a detail already exists, so the first resume does not duplicate the load
     * started in initData. This picks up changes made on screens opened from here.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.orderDetail.value != null) {
            refreshOrder()
        }
    }


}
