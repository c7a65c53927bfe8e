/*
 * Shows a bottom payment sheet with an amount taken from the fragment arguments and the wallet
 * balance loaded by the view model. newInstance puts the amount, the help flag and the help text
 * into the arguments bundle, and keeps the pay callback in a field. onCreateDialog builds the
 * window, onCreateView inflates the binding, and onViewCreated wires the views to that binding.
 * Pay needs the policy checkbox ticked, then hands the last observed balance to the callback and
 * dismisses.
 */
package com.evdavo.whitepeachplanet.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.activity.WebViewActivity
import com.evdavo.whitepeachplanet.databinding.DialogWalletBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.`fun`.decodeNewlines
import com.evdavo.whitepeachplanet.`fun`.formatDouble
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.WalletBean
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.viewmodel.MyWalletModel
import evdavo.taobaibai.base.widget.SpanTextView

/**
 * 描述：支付对话框
 *
 * */
class WalletDialogFragment : DialogFragment() {

    private lateinit var binding: DialogWalletBinding

    private val viewModel by viewModels<MyWalletModel>()

    /**
     * Null only when there are no arguments; with a bundle that lacks the key, getDouble returns
     * 0.0.
     */
    private val moneyLazy by lazy { arguments?.getDouble(KEY_MONEY) }

    private val isShowQuestHelpLazy by lazy { arguments?.getBoolean(KEY_IS_SHOW_QUEST_HELP) ?: false }

    private val questPayHelpStrLazy by lazy { arguments?.getString(KEY_QUEST_PAY_HELP_STR) ?: "" }

    /**
     * Stays null until walletLiveData first emits, and while it is null a pay tap does nothing.
     */
    private var balance: Double? = null
    private var payAction: ((dialog: WalletDialogFragment, balance: Double) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvMoney.text  = getMoney()?.formatDouble()
        binding.llHelp.setVisible(isShowQuestHelp())
        // The help row opens QuestPayHelpDialog with the help text from the arguments, passed
        // through decodeNewlines first.
        setDebouncedClickWithDefaults(binding.llHelp) {
            QuestPayHelpDialog(getQuestPayHelpStr().decodeNewlines()).show(
                childFragmentManager, ""
            )
        }
        // The request starts before the observer is attached; the result comes back through
        // walletLiveData, and each emission overwrites both the shown text and the stored balance.
        viewModel.getWalletInfo()
        viewModel.walletLiveData.observe(this){
            binding.tvBalance.text  = it.balance.formatDouble()
            setBalance(it.balance)
        }
        setDebouncedClickWithDefaults(binding.tvPay) {
            // Agreeing in the dialog only ticks the checkbox, so the user must tap pay again to go
            // on.
            if (!binding.cbAgreeOnlinePolicy.isChecked) {
                showAgreementDialog {
                    binding.cbAgreeOnlinePolicy.isChecked = true
                }
                return@setDebouncedClickWithDefaults
            }
            // For a balance of 12.5 the callback gets (this, 12.5) and the sheet closes; with no
            // balance yet it stays open.
            getBalance()?.let {
                getPayAction()?.invoke(this, it)
                dismiss()
            }
        }
        setupAgreementText(binding.tvOnlinePolicy)
    }

    fun getBalance(): Double? = balance
    fun setBalance(balance: Double?) {
        this.balance = balance
    }

    fun getMoney(): Double? = moneyLazy
    fun getPayAction(): ((dialog: WalletDialogFragment, balance: Double) -> Unit)? = payAction
    fun setPayAction(action: ((dialog: WalletDialogFragment, balance: Double) -> Unit)?) {
        payAction = action
    }

    fun isShowQuestHelp(): Boolean = isShowQuestHelpLazy
    fun getQuestPayHelpStr(): String = questPayHelpStrLazy

    /**
     * Makes the agreement title inside the text a colored link, and a tap on any link opens the
     * agreement page in WebViewActivity.
     */
    private fun setupAgreementText(textView: SpanTextView) {
        textView.setLinkClickEnabled(true)
        textView.setLinkSpan(
            "《云帆在线服务协议》",
            "agreement",
            false,
            ContextCompat.getColor(requireContext(), R.color.agreement_link)
        )
        textView.setOnTextLinkClickListener { _, _, _, _ ->
            WebViewActivity.start(
                requireContext(),
                "云帆在线服务协议",
                "https://www.app-terms.example/terms/onlineServiceAgreement.html"
            )
        }
    }

    /**
     * The same link setup is reused through contentBinder, so the agreement title is also
     * clickable inside the confirmation dialog.
     */
    private fun showAgreementDialog(onAgree: () -> Unit) {
        CommonDialog(requireActivity(), onAgree).apply {
            title = "请阅读并同意以下条款"
            content = "是否同意《云帆在线服务协议》并承诺理性对待服务内容"
            okText = "同意"
            contentBinder = {
                setupAgreementText(it)
            }
        }.show()
    }

    companion object {
        const val TAG: String = "WalletDialogFragment"
        const val KEY_MONEY = "money"
        const val KEY_IS_SHOW_QUEST_HELP = "isShowQuestHelp"
        const val KEY_QUEST_PAY_HELP_STR = "questPayHelpStr"
        /**
         * The help flag defaults to false and the help text to empty, so the help row stays hidden
         * unless a caller asks for it.
         */
        @JvmStatic
        fun newInstance(
            money: Double,
            isShowQuestHelp: Boolean = false,
            questPayHelpStr: String = "",
            payAction: (dialog: WalletDialogFragment, balance: Double) -> Unit
        ): WalletDialogFragment {
            val fragment = WalletDialogFragment()
            fragment.setPayAction(payAction)
            val args = Bundle().apply {
                putBoolean(KEY_IS_SHOW_QUEST_HELP, isShowQuestHelp)
                putString(KEY_QUEST_PAY_HELP_STR, questPayHelpStr)
                putDouble(KEY_MONEY, money)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is set here, and onViewCreated runs after this, so its binding reads never
        // see an unset lateinit.
        binding = DataBindingUtil.inflate(
            inflater,
            com.evdavo.whitepeachplanet.R.layout.dialog_wallet,
            container,
            false
        )
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), com.evdavo.whitepeachplanet.R.style.WalletDialogTheme)
        // The drawable set here becomes the visible sheet background, since the window draws
        // behind the inflated layout.
        dialog.window?.setBackgroundDrawable(
            getDrawableRes(com.evdavo.whitepeachplanet.R.drawable.bg_wallet_dialog)
        )
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Full-width dialog anchored to the bottom of the screen
        dialog.window!!.apply {
            setWindowAnimations(com.evdavo.whitepeachplanet.R.style.BottomDialogAnimation)
            // Removing the decor padding lets MATCH_PARENT reach both screen edges instead of
            // stopping at the theme's inset.
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
            // Assigning attributes back is the step that applies the width, height and gravity
            // changes to the window.
            attributes = layoutParams
        }
        return dialog
    }

}
