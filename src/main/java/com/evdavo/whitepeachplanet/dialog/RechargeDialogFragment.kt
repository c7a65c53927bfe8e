/*
 * Shows a bottom-anchored recharge sheet that loads the wallet through MyWalletModel, lists its
 * recharge plans in a three-column grid with an extra "other amount" cell, and starts an Alipay or
 * WeChat payment for the checked plan. The wallet observer feeds the balance, walletId and the
 * plan list, and pay reads those fields together with the adapter's checked flags. Pay results
 * come back through the Alipay strategy's status, rechargeLiveData, a wallet bean with isClose
 * set, or the other-amount dialog's listener. Each of these either refreshes the wallet or reports
 * the new balance to payAction and dismisses. Callers build it with newInstance and call setProxy
 * before showing it.
 */
package com.evdavo.whitepeachplanet.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.evdavo.umeng.UmengClient
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.CustomerServiceActivity
import com.evdavo.whitepeachplanet.activity.WebViewActivity
import com.evdavo.whitepeachplanet.adapter.RechargeRulesAdapter
import com.evdavo.whitepeachplanet.databinding.DialogRechargeBinding
import com.evdavo.whitepeachplanet.databinding.LayoutRechargeOtherBinding
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.ext.singleClick
import com.evdavo.whitepeachplanet.ext.toast
import com.evdavo.whitepeachplanet.`fun`.formatDouble
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.PayRequest
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.model.entity.WalletBean
import com.evdavo.whitepeachplanet.pay.IPaymentStrategy
import com.evdavo.whitepeachplanet.pay.PayEnum
import com.evdavo.whitepeachplanet.pay.PayStrategyFactory
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.ui.dialog.CommonHintDialog
import com.evdavo.whitepeachplanet.viewmodel.MyWalletModel
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil

class RechargeDialogFragment : DialogFragment() {

    companion object {
        /**
         * 充值弹窗
         */
        const val TAG = "RechargeDialogFragment"

        @JvmStatic
        fun newInstance(money: String, payAction: (String) -> Unit): RechargeDialogFragment {
            val fragment = RechargeDialogFragment()
            // The callback is stored on the instance, while the amount goes into the arguments
            // bundle that onViewCreated reads back.
            fragment.payAction = payAction

            val bundle = Bundle().apply {
                putString("money", money)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so wallet data and payment results live only as long as the dialog.
     */
    private val viewModel: MyWalletModel by viewModels()

    private lateinit var binding: DialogRechargeBinding

    /**
     * Starts empty and is refilled on every wallet load.
     */
    private val rulesAdapter by lazy { RechargeRulesAdapter(arrayListOf()) }

    private val agreementText by lazy {
        getString(com.evdavo.whitepeachplanet.R.string.recharge_agreement)
    }

    /**
     * Built on first use and shown only when the observed payment status reports failure. Its
     * click callback does nothing.
     */
    private val hintDialog by lazy {
        CommonHintDialog(requireContext()) {

        }.apply {
            title = "充值异常"
            content = ("抱歉充值出现异常,您可以尝试重新启动APP并再次查看您的钱包余额,若仍未到账请联系客服为您进行处理")
        }
    }

    /**
     * Receives the balance already passed through formatDouble, not the raw Double.
     */
    var payAction: ((String) -> Unit)? = null
    /**
     * Stays null until the first wallet load. Until then pay silently does nothing.
     */
    var walletId: Long? = null
    /**
     * The balance from the last wallet load, used by pay for its upper-limit check.
     */
    var balance: Double = 0.0

    private lateinit var mProxy: BaseViewModel


    /**
     * Created lazily because requireActivity and the view model are only usable once the fragment
     * is attached.
     */
    private val alipayStrategy by lazy {
        PayStrategyFactory.createStrategy(requireActivity(), viewModel, PayEnum.ALIPAY)
    }

    /**
     * Only built the first time a WeChat payment runs, which is why onDestroy checks
     * wechatStrategyUsed before touching it.
     */
    private val wechatStrategy by lazy {
        PayStrategyFactory.createStrategy(requireActivity(), viewModel, PayEnum.WECHATPAY)
    }

    private lateinit var mPayStrategy: IPaymentStrategy
    private var wechatStrategyUsed = false



    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val moneyData = arguments?.getString("money") ?: ""
        binding.tvRechangeNum.text = moneyData


        // Called without the flag the payment paths pass, so this first load fills the screen.
        viewModel.getWalletInfo()

        // Each wallet load replaces the plan list and resets the selection to the first plan.
        viewModel.walletLiveData.observe(this) { walletBean ->
            balance = walletBean.balance
            binding.tvBalance.text = walletBean.balance.formatDouble()
            walletId = walletBean.walletId

            // For example, plans with sort values 3, 1 and 2 are shown in the order 1, 2, 3, and
            // the plan with sort 1 starts checked.
            val planList = walletBean.planList.sortedBy { it.sort }
            planList.run {
                if (isNotEmpty()) {
                    this[0].isChecked = true
                }

            }
            rulesAdapter.setList(planList)
            // A bean with isClose set is treated as a finished recharge: it reports the balance
            // through payAction and closes the sheet.
            if (walletBean.isClose) {
                "充值成功".toast()
                payAction?.invoke(walletBean.balance.formatDouble())
                binding.tvBalance.text = walletBean.balance.formatDouble()
                dismiss()
            }

        }

        // Another success path: the recharge result carries the new balance, which is handed to
        // payAction.
        viewModel.rechargeLiveData.observe(this) {
            "充值成功".toast()
            dismiss()
            payAction?.invoke(it.balance.formatDouble())
            binding.tvBalance.text = it.balance.formatDouble()
        }

        // The status observed here belongs to the strategy held at this moment, the Alipay one.
        // Later reassignments in pay add no new observer.
        mPayStrategy = alipayStrategy
        mPayStrategy.getPayStatus().observe(this) { b ->
            if (b) {
                UmengClient.onEvent(requireContext(), "pay_success")
                "支付成功".toast()
                // Passes true to reload the wallet after a successful payment, so the new balance
                // reaches the observer above.
                viewModel.getWalletInfo(true)
            } else {
                UmengClient.onEvent(requireContext(), "pay_fail")
                hintDialog.show()
            }
        }


        val recyclerView = binding.recycleview
        // Three columns; the footer becomes one more cell because footerViewAsFlow is set below.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        val footerView =
            LayoutRechargeOtherBinding.inflate(layoutInflater, binding.recycleview, false)
        rulesAdapter.addFooterView(footerView.root)
        rulesAdapter.footerViewAsFlow = true
        recyclerView.adapter = rulesAdapter


        // Keeps at most one plan checked. Tapping the checked plan unchecks it and leaves none
        // checked, so pay then asks the user to pick a plan.
        rulesAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as WalletBean.RechargePlan
            if (item.isChecked) {
                // 如果已经选中，取消选中
                item.isChecked = false
                adapter.notifyItemChanged(position)
            } else {
                // 否则，取消之前选中的项并选中当前项
                adapter.data.forEach {
                    (it as WalletBean.RechargePlan).isChecked = false
                }
                item.isChecked = true
                adapter.notifyDataSetChanged()
            }
        }

        // Choosing a custom amount clears every plan, so a later Alipay or WeChat tap on this
        // sheet will not pay for a stale plan.
        footerView.flRoot.singleClick {
            Log.d(TAG, "onViewCreated: Other amount 展示充值其它数额弹窗")
            rulesAdapter.data.forEach { it.isChecked = false }
            rulesAdapter.notifyDataSetChanged()
            // This local String copies the shown balance text and hides the Double field of the
            // same name.
            val balance = binding.tvBalance.text.toString()
            val rechangeNum = binding.tvRechangeNum.text.toString()
            val otherAmountDialog = RechargeOtherAmountDialog.newInstance(balance, rechangeNum)
            otherAmountDialog.show(childFragmentManager, "RechargeOtherAmountDialog")
            // Set right after show. The listener only fires when the child dialog finishes a
            // payment, and it then reloads the wallet with the refresh flag.
            otherAmountDialog.onPayDoneListener = {
                viewModel.getWalletInfo(true)
            }
        }

        binding.tvCustomerService.singleClick {

            CustomerServiceActivity.start(requireContext(), SourceTypeEnum.SOURCE_MAIN.data)
        }

        binding.tvRechargeHelp.singleClick {
            WebViewActivity.start(
                requireContext(),
                "充值帮助",
                "https://www.recharge-terms.example/terms/RechargeSupport.html"
            )
        }



        // Each payment row is visible unless its preference flag has been stored as false.
        binding.rlWxPay.setVisible(SharedPreferencesUtil.getInstance().getBoolean("WX_PAY_SHOW", true))

        binding.rlZfbPay.setVisible(SharedPreferencesUtil.getInstance().getBoolean("ALI_PAY_SHOW", true))

        binding.rlWxPay.singleClick {
            // An unchecked agreement box opens a confirmation first. Confirming ticks the box and
            // then pays, so a ticked box always precedes payment.
            if (!binding.cbSelect.isChecked) {
                CommonDialog(requireContext()) {
                    binding.cbSelect.isChecked = true
                    pay(wechatStrategy,PayEnum.WECHATPAY.code)
                }.apply {
                    title = "充值协议提示"
                    content = "为保障你的合法权益,请阅读并同意\n${agreementText}"
                    contentBinder = {
                        it.run {
                            setLinkEnabled(true)
                            val color = ContextCompat.getColor(requireContext(),
                                com.evdavo.biz.R.color.link_text_color
                            )
                            // Marks the agreement text as a link tagged "agreement". The click
                            // listener below matches that tag to open the agreement page.
                            addLinkText(agreementText, "agreement", false, color)
                            setOnTextLinkClickListener { widget, rawText, b, linkUrl ->
                                if (linkUrl == "agreement") {
                                    WebViewActivity.start(
                                        requireContext(),
                                        "钻石充值协议",
                                        "https://www.recharge-terms.example/terms/RechargeAgreement.html"
                                    )
                                }
                            }
                        }
                    }

                    show()
                }
            } else {
                pay(wechatStrategy,PayEnum.WECHATPAY.code)

            }
        }

        binding.text2.singleClick {
            WebViewActivity.start(requireContext(),"钻石充值协议","https://www.recharge-terms.example/terms/RechargeAgreement.html")

        }

        binding.rlZfbPay.singleClick {
            // Same agreement gate as the WeChat row, but it pays with the Alipay strategy.
            if (!binding.cbSelect.isChecked) {
                CommonDialog(requireContext()) {
                    binding.cbSelect.isChecked = true
                    pay(alipayStrategy,PayEnum.ALIPAY.code)
                }.apply {
                    title = "充值协议提示"
                    content = "为保障你的合法权益,请阅读并同意\n${agreementText}"
                    contentBinder = {
                        it.run {
                            setLinkEnabled(true)
                            val color = ContextCompat.getColor(requireContext(),
                                com.evdavo.biz.R.color.link_text_color
                            )
                            addLinkText(agreementText, "agreement", false, color)
                            setOnTextLinkClickListener { widget, rawText, b, linkUrl ->
                                if (linkUrl == "agreement") {
                                    WebViewActivity.start(
                                        requireContext(),
                                        "钻石充值协议",
                                        "https://www.recharge-terms.example/terms/RechargeAgreement.html"
                                    )
                                }
                            }
                        }
                    }

                    show()
                }
            } else {
                pay(alipayStrategy,PayEnum.ALIPAY.code)
            }
        }
        // Runs after the observers are set up, and only forwards events if setProxy was called
        // before the view was created.
        initData()

    }

    // 将钱包页面模型的界面事件转发给代理模型
    private fun initData() {
        // With no proxy set, UI events stay in this fragment's view model and reach no screen.
        if (!::mProxy.isInitialized) return
        // The dismiss event is forwarded as a bare call. The other three events forward their
        // payload through postValue.
        viewModel.uiChange.dismissDialogEvent.observe(this) {
            mProxy.uiChange.dismissDialogEvent.call()
        }
        viewModel.uiChange.showDialogEvent.observe(this) {
            mProxy.uiChange.showDialogEvent.postValue(it)
        }
        viewModel.uiChange.toastEvent.observe(this) {
            mProxy.uiChange.toastEvent.postValue(it)
        }
        viewModel.uiChange.errorEvent.observe(this) {
            mProxy.uiChange.errorEvent.postValue(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Alipay strategy is always built in onViewCreated, so releasing it here does not
        // depend on a flag.
        alipayStrategy.onDestroy()
        if (wechatStrategyUsed) {
            wechatStrategy.onDestroy()
        }
    }


    /**
     * This must be called before showing. initData forwards events to mProxy, and when it was
     * never set no events are forwarded.
     */
    fun setProxy(proxy: BaseViewModel):RechargeDialogFragment {
        // Returns this so callers can chain it after newInstance.
        mProxy = proxy
        return this
    }

    // Other name callers use for setProxy.
    fun setViewModel(viewModel: BaseViewModel) = setProxy(viewModel)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated, which reads and writes its views right
        // away.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_recharge,
            container,
            false
        )
        return binding.root

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // 去掉标题栏
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), evdavo.taobaibai.base.R.drawable.dialog_background))
        // 设置可以返回取消,可以外部点击取消
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Full width, natural height and bottom gravity make the dialog behave as a bottom sheet.
        dialog.window!!.apply {
            setWindowAnimations(R.style.DialogAnimation)
            // 去掉padding,背景就占满了屏幕边缘
            decorView.setPadding(0, 0, 0, 0)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }.let {
                attributes = it
            }
        }
        return dialog
    }


    /**
     * Pays for the first checked plan with the given strategy. It stops with a toast if no plan is
     * checked or the total would exceed the limit.
     */
    private fun pay(strategy: IPaymentStrategy,payType:Int) {
        val selectedItem = rulesAdapter.data.firstOrNull { it.isChecked }
        if (selectedItem == null) {
            "请选择充值方案".toast()
            return
        }
        // The limit is 99,999,999. For example, a balance of 99,999,000 plus a plan worth 1,000
        // coins gives 100,000,000, which is over the limit and blocks the payment.
        if (balance + selectedItem.virtualCoin > 9.9999999E7) {
            "总余额不得超出99999999".toast()
            return
        }

        // If the wallet has not loaded yet, the tap is ignored without any message.
        walletId?.let {
            // The chosen strategy replaces mPayStrategy here. onDestroy releases Alipay and, once
            // it has paid, WeChat.
            mPayStrategy = strategy
            if (payType == PayEnum.WECHATPAY.code) wechatStrategyUsed = true
            mPayStrategy.pay(
                PayRequest(
                    selectedItem.planId,
                    payType

                )
            )
        }
    }


}
