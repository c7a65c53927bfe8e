/*
 * Shows a wallet top-up payment dialog anchored to the bottom of the screen. newInstance puts only
 * the wallet id into the arguments bundle and sets the plan and success callback straight on the
 * fields. onCreateDialog builds the window, onCreateView inflates the data-binding layout, and
 * onViewCreated wires the views. Tapping a visible WeChat or Alipay row passes the matching
 * PayEnum to onPayAction. When the view model's rechargeLiveData emits, the dialog shows a toast,
 * dismisses itself and hands the formatted balance to onRechargeSuccess.
 */
package com.evdavo.whitepeachplanet.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.RechargeRulesAdapter
import com.evdavo.whitepeachplanet.databinding.DialogWalletRechargeBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.formatDouble
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.WalletBean
import com.evdavo.whitepeachplanet.pay.PayEnum
import com.evdavo.whitepeachplanet.viewmodel.MyWalletModel
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil

class WalletRechargeDialogFragment : DialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(walletId: Long, rechangePlan: WalletBean.RechargePlan,
                        payAction: (payReturn: String) -> Unit
        ): WalletRechargeDialogFragment {
            val fragment = WalletRechargeDialogFragment()
            fragment.onRechargeSuccess = payAction
            fragment.rechargePlan = rechangePlan
            val bundle = Bundle()
            // The key "walletId" must match the one read back in onViewCreated.
            bundle.putLong("walletId", walletId)
            fragment.arguments = bundle
            return fragment
        }

    }

    var rulesAdapter: RechargeRulesAdapter? = null
    var walletId: Long? = null
    var rechargePlan: WalletBean.RechargePlan? = null

    /**
     * 钱包充值成功后触发
     */
    var onRechargeSuccess : ((payReturn: String) -> Unit)? = null

    /**
     * 钱包充值前触发
     */
    var onPayAction: ((payEnum: PayEnum) -> Unit)? = null

    /**
     * Assigned in onCreateView, which runs before onViewCreated, so the binding is ready there;
     * reading it earlier throws.
     */
    lateinit var binding: DialogWalletRechargeBinding

    /**
     * Scoped to this fragment by viewModels(), so it lasts as long as the dialog fragment does.
     */
    val viewModel: MyWalletModel by viewModels()

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getLong returns 0 when arguments exist but lack the key, so walletId becomes null only
        // when arguments itself is null.
        walletId = arguments?.getLong("walletId")
        // dismiss runs before the callback, so the caller receives the balance after the dialog
        // has started closing.
        viewModel.rechargeLiveData.observe(this) {
            showToastWithDefaults("充值成功")
            dismiss()
            onRechargeSuccess?.invoke(it.balance.formatDouble())
        }

        // Each row shows unless its stored flag is false; with nothing stored, both rows default
        // to visible.
        binding.rlWxPay.setVisible(SharedPreferencesUtil.getDefault().getBoolean("WX_PAY_SHOW", true))
        binding.rlZfbPay.setVisible(SharedPreferencesUtil.getDefault().getBoolean("ALI_PAY_SHOW", true))

        binding.rlWxPay.setDebouncedClickWithDefaults {
            if (walletId != null) {
                onPayAction?.invoke( PayEnum.WECHATPAY)
            }
        }
        binding.rlZfbPay.setDebouncedClickWithDefaults {
            if (walletId != null) {
                onPayAction?.invoke(PayEnum.ALIPAY)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because DialogFragment adds the returned root to the dialog
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_wallet_recharge, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // requestFeature has to run before the dialog's content view is set, which DialogFragment
        // does after this method returns.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(getDrawableRes(evdavo.taobaibai.base.R.drawable.dialog_window_background))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.apply {
            setWindowAnimations(R.style.bottom_dialog_animation)
            decorView.setPadding(0, 0, 0, 0)
            // attributes is changed and then assigned back, and the assignment is what makes the
            // window apply the full-width, bottom-gravity layout.
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            attributes = lp
        }

        return dialog
    }

}
