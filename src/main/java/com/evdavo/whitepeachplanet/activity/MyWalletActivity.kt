/*
 * Shows the user's wallet balance and a grid of recharge plans, and starts a payment for the
 * chosen plan. Wallet data comes from the view model's walletLiveData, which fills the balance
 * text and the plan list, with the first plan by sort order preselected. Tapping recharge first
 * requires the agreement checkbox (or confirmation in a dialog), then opens a recharge dialog
 * whose chosen pay method selects and runs one of two lazily built payment strategies. A
 * successful payment re-fetches the wallet and closes the dialog, a failed one shows a hint
 * dialog, and onDestroy releases the strategies that were created.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.evdavo.umeng.UmengClient
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.RechargeRulesAdapter
import com.evdavo.whitepeachplanet.databinding.ActivityMyWalletBinding
import com.evdavo.whitepeachplanet.databinding.LayoutRechargeOtherBinding
import com.evdavo.whitepeachplanet.dialog.RechargeOtherAmountDialog
import com.evdavo.whitepeachplanet.dialog.WalletRechargeDialogFragment
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.formatDouble
import com.evdavo.whitepeachplanet.model.entity.PayRequest
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.model.entity.WalletBean
import com.evdavo.whitepeachplanet.pay.IPaymentStrategy
import com.evdavo.whitepeachplanet.pay.PayEnum
import com.evdavo.whitepeachplanet.pay.PayStrategyFactory
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.ui.dialog.CommonHintDialog
import com.evdavo.whitepeachplanet.viewmodel.MyWalletModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.widget.SpanTextView

/**
 * 我的钱包
 */
class MyWalletActivity : BaseViewModelActivity<ActivityMyWalletBinding, MyWalletModel>() {
    companion object {
        const val LOG_TAG = "MyWalletActivity"
    }

    /**
     * Stays null until the first wallet result arrives; showRechargeDialog opens nothing while it
     * is null.
     */
    var walletId: Long? = null
    /**
     * Last balance from walletLiveData, used by showRechargeDialog to check the total against the
     * 99999999 limit.
     */
    var balance: Double = 0.0
    var rechargeDialog: WalletRechargeDialogFragment? = null
    /**
     * Starts empty; its data is replaced by each walletLiveData result and it also carries the
     * "other amount" footer.
     */
    private val rulesAdapter by lazy { RechargeRulesAdapter(arrayListOf()) }
    val agreementTitle by lazy { getString(R.string.o3) }

    // 支付策略
    private lateinit var mPayStrategy: IPaymentStrategy
    private val alipayStrategy by lazy {
        PayStrategyFactory.createStrategy(this, currentViewModel, PayEnum.ALIPAY)
    }
    private val wechatStrategy by lazy {
        PayStrategyFactory.createStrategy(this, currentViewModel, PayEnum.WECHATPAY)
    }
    /**
     * Set only when a WeChat payment starts, so onDestroy can skip wechatStrategy without reading
     * the lazy property, which would build the strategy just to destroy it.
     */
    private var wechatStrategyUsed = false
    /**
     * Built once on first failure and reused for every later failed payment; its callback does
     * nothing.
     */
    private val hintDialog by lazy {
        CommonHintDialog(this@MyWalletActivity) {
        }.apply {
            title = "充值异常"
            content = ("抱歉充值出现异常,您可以尝试重新启动APP并再次查看您的钱包余额,若仍未到账请联系客服为您进行处理")
        }
    }

    override fun getLayoutResId(): Int = R.layout.e0

    /**
     * The fetch is requested before the observers are attached; the observers still receive the
     * result because they are bound to this lifecycle.
     */
    override fun initData() {
        currentViewModel.getWalletInfo()

        currentViewModel.walletLiveData.observe(this) {
            binding?.let { binding ->
                balance = it.balance
                binding.tvMoney.text = it.balance.formatDouble()
                walletId = it.walletId
                // Plans are sorted ascending by sort and the first one is checked, so a fresh list
                // always has a default selection when it is non-empty.
                val sortList = it.planList.sortedBy { plan -> plan.sort }
                if (sortList.isNotEmpty()) {
                    sortList[0].isChecked = true
                }
                rulesAdapter.setList(sortList)
            }
        }
        // A recharge result only updates the balance text; balance and the plan list are left as
        // they are.
        currentViewModel.rechargeLiveData.observe(this) {
            binding?.tvMoney?.text = it.balance.formatDouble()
        }
        // 初始化时可以根据某种条件选择支付方式，这里示例使用支付宝支付
        mPayStrategy = alipayStrategy
        // 监听支付 实现观察者模式
        observeLiveData(mPayStrategy.getPayStatus()) { isPaySuccess ->
            if (isPaySuccess) {
                showToastWithDefaults("支付成功")
                UmengClient.onEvent(this, "pay_success")
                currentViewModel.getWalletInfo()
                rechargeDialog?.dismiss()
            } else {
                UmengClient.onEvent(this, "pay_fail")
                hintDialog.show()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        titleBar?.apply {
            setTitle("我的钱包")
            setRightImageResource(R.mipmap.Ab)
            setRightOnclickListener {
                startActivity(Intent(this@MyWalletActivity, MyWalletHistoryActivity::class.java))
            }
        }
        binding?.apply {
            recycleview.layoutManager = GridLayoutManager(this@MyWalletActivity, 3)
            val footerBinding = LayoutRechargeOtherBinding.inflate(layoutInflater, recycleview, false)
            rulesAdapter.addFooterView(footerBinding.root)
            rulesAdapter.footerViewAsFlow = true
            recycleview.adapter = rulesAdapter
            // Tapping the checked plan unchecks it and leaves no plan selected; tapping another
            // plan clears every plan, checks the tapped one and refreshes the whole grid.
            rulesAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as WalletBean.RechargePlan
                if (item.isChecked) {
                    item.isChecked = false
                    adapter.notifyItemChanged(position)
                } else {
                    adapter.data.forEach {
                        (it as WalletBean.RechargePlan).isChecked = false
                    }
                    item.isChecked = true
                    adapter.notifyDataSetChanged()
                }
            }
            // Choosing a custom amount clears every plan selection, so the recharge button then
            // reports that no plan is chosen. The custom dialog handles its own payment and
            // re-fetches the wallet when it finishes.
            footerBinding.flRoot.setDebouncedClickWithDefaults {
                Log.d(LOG_TAG, "onViewCreated: Other amount 展示充值其它数额弹窗")
                rulesAdapter.data.forEach {
                    it.isChecked = false
                }
                rulesAdapter.notifyDataSetChanged()
                RechargeOtherAmountDialog().run {
                    show(supportFragmentManager, "RechargeOtherAmountDialog")
                    onPayDoneListener = {
                        currentViewModel.getWalletInfo()
                    }
                }
            }
        }
        binding?.apply {
            tvCustomerService.setDebouncedClickWithDefaults {
                CustomerServiceActivity.start(this@MyWalletActivity, SourceTypeEnum.SOURCE_MAIN.data)
            }
            // Without the agreement checked, the recharge dialog opens only after the user
            // confirms the agreement dialog, which also ticks the checkbox.
            tvRecharge.setDebouncedClickWithDefaults {
                if (!cbSelect.isChecked) {
                    showAgreementDialog {
                        cbSelect.isChecked = true
                        showRechargeDialog(this@apply)
                    }
                } else {
                    showRechargeDialog(this@apply)
                }
            }
            text2.setDebouncedClickWithDefaults {
                // 钻石充值协议
                WebViewActivity.start(this@MyWalletActivity, "钻石充值协议", "https://www.app-site.example/terms/RechargeAgreement.html")
            }
            tvRechargeHelp.setDebouncedClickWithDefaults {
                // 充值帮助
                val chargeHelpName = "充值帮助"
                val chargeHelpLink = "https://www.app-site.example/terms/RechargeSupport.html"
                WebViewActivity.start(this@MyWalletActivity, chargeHelpName, chargeHelpLink)
            }

        }
    }

    /**
     * The flag check means a WeChat strategy that was never used is never created here.
     */
    override fun onDestroy() {
        super.onDestroy()
        alipayStrategy.onDestroy()
        if (wechatStrategyUsed) {
            wechatStrategy.onDestroy()
        }
    }

    /**
     * Only the first checked plan is used, and the method returns after it whether or not a dialog
     * opened. For example, a balance of 99999990 and a plan of 20 coins gives 100000010, which
     * exceeds the limit, so only a toast is shown. With no checked plan the loop ends and the user
     * is asked to choose one.
     */
    private fun showRechargeDialog(binding: ActivityMyWalletBinding) {
        for (plan in rulesAdapter.data) {
            if (plan.isChecked) {
                if (balance + plan.virtualCoin > 99999999) {
                    showToastWithDefaults("总余额不得超出99999999")
                } else {
                    walletId?.let {
                        // The dialog callback writes the remaining balance string straight into
                        // the balance text.
                        rechargeDialog = WalletRechargeDialogFragment.newInstance(it, plan) { remainBalance ->
                            binding.tvMoney.text = remainBalance
                        }
                        rechargeDialog?.onPayAction = {
                            // mPayStrategy is reassigned to the chosen method before paying, and
                            // onDestroy releases every strategy that was used.
                            when (it) {
                                PayEnum.ALIPAY -> {
                                    mPayStrategy = alipayStrategy
                                    mPayStrategy.pay(PayRequest(plan.planId, PayEnum.ALIPAY.type))
                                }

                                PayEnum.WECHATPAY -> {
                                    mPayStrategy = wechatStrategy
                                    wechatStrategyUsed = true
                                    mPayStrategy.pay(PayRequest(plan.planId, PayEnum.WECHATPAY.type))
                                }
                            }
                        }
                        rechargeDialog?.show(supportFragmentManager, "WalletRechargeDialogFragment")
                    }
                }
                return
            }
        }
        showToastWithDefaults("请选择充值方案")
    }

    /**
     * The link is tagged "agreement", and the click listener compares the clicked tag with that
     * string, so both must match for the agreement page to open.
     */
    private fun setupAgreementText(view: SpanTextView) {
        view.apply {
            setTextLinkEnabled(true)
            val color = ContextCompat.getColor(this@MyWalletActivity, com.evdavo.biz.R.color.f)
            addLinkText(agreementTitle, "agreement", false, color)
            setOnTextLinkClickListener { _, _, _, text ->
                if (text == "agreement") {
                    // 钻石充值协议
                    WebViewActivity.start(this@MyWalletActivity, "钻石充值协议", "https://www.app-site.example/terms/RechargeAgreement.html")
                }
            }
        }
    }

    /**
     * The dialog content ends with the agreement title, and contentBinder turns that text into the
     * coloured link in setupAgreementText.
     */
    private fun showAgreementDialog(onConfirm: () -> Unit) {
        CommonDialog(this@MyWalletActivity, onConfirm).run {
            title = "充值协议提示"
            content = "为保障你的合法权益,请阅读并同意\n$agreementTitle"
            contentBinder = { setupAgreementText(it) }
            show()
        }
    }
}
