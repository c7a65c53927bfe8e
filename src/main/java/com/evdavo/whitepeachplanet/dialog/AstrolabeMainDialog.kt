/*
 * Shows an astrolabe view in a bottom dialog fragment for one or more documents. The companion
 * show builds the dialog through createDialog, which packs the record list as JSON, an optional
 * order id and a display mode into arguments; lazy properties read them back on first use.
 * initView sets the title from the records, wires the switch icon and send button outside ORDER
 * mode, fills an AstrolabeConfig and binds it to amvView. EventBus is registered in initView and
 * unregistered in onDismiss, and while registered XPUIEvent messages toggle the dim background.
 * Callbacks arrive through the constructor, not the arguments.
 */
package com.evdavo.whitepeachplanet.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.DialogAstrolabeMainBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.XPUIEvent
import com.evdavo.whitepeachplanet.model.enums.AstrolabeConfig
import com.evdavo.whitepeachplanet.model.enums.AstrolabeDialogMode
import com.evdavo.whitepeachplanet.view.astrolabe.CommonConvertImpl
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import com.google.gson.reflect.TypeToken
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AstrolabeMainDialog(
    val checkCallBack: ((AstrolabeMainDialog) -> Unit)?={},
    val submitCallBack: (() -> Unit)?={}
) : BaseDialogFragment<DialogAstrolabeMainBinding>() {

    // Parses the JSON that createDialog stored under KEY_BUNDLE_DATA; being lazy, the parse
    // happens on first access, so arguments must already be set by then.
    val recordIds: List<DocumentEntityItem> by lazy {
        GsonUtils.fromJson(
            arguments?.getString(KEY_BUNDLE_DATA),
            object : TypeToken<List<DocumentEntityItem>>() {}.type
        )
    }

    val orderId by lazy {
        arguments?.getString(KEY_ORDER_ID)
    }

    // On API 33 and above the typed getSerializable overload is used; older versions use the
    // deprecated one with a safe cast. Missing arguments, a null value or a wrong type all fall
    // back to ORDER, so show(dialogMode = null) ends up in ORDER mode.
    val dialogMode: AstrolabeDialogMode by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(KEY_DIALOG_MODE, AstrolabeDialogMode::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(KEY_DIALOG_MODE) as? AstrolabeDialogMode
            }
        } ?: AstrolabeDialogMode.ORDER
    }
    val SharedPreferences: IShare by lazy { SharedPreferencesUtil.getInstance() }
    private val viewModel by viewModels<AstrolabeViewModel>()

    // Filled by applyConfig and then handed to amvView.bind in initView.
    private var astrolabeConfig = AstrolabeConfig()

    override fun getLayoutId() = R.layout.dialog_astrolabe_main

    // The height is a fixed 650 dp, converted to whole pixels for the current context.
    override fun getDialogHeight(): Int {
        return 650.dpToPixelsI(requireContext())
    }

    override fun initView() {
        // 注册 EventBus
        EventBus.getDefault().register(this)
        binding.apply {
            // Exactly two records give "A + B " with a trailing space, so names "Li" and "Wang"
            // become "Li + Wang ". Any other count shows only the first record's name.
            tvAstrolabeTitle.text = if (recordIds.size==2){
                recordIds[0].name +" + "+ recordIds[1].name+" "
            }else{
                recordIds[0].name
            }
            // The send button is visible only in CONNECT mode. The switch icon and its click
            // handlers below apply to every mode except ORDER, so OTHER mode gets the switch
            // without the send button.
            btnSend.setVisible(dialogMode == AstrolabeDialogMode.CONNECT)
            // The array order is start, top, end, bottom. Only the end slot changes: it shows the
            // switch icon in CONNECT and OTHER modes and is cleared in ORDER mode.
            val drawables = tvAstrolabeTitle.compoundDrawablesRelative
            if(dialogMode!= AstrolabeDialogMode.ORDER){
                tvAstrolabeTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0],drawables[1], ContextCompat.getDrawable(tvAstrolabeTitle.context, R.mipmap.ic_astrolabe_title_switch),drawables[3])
                tvAstrolabeTitle.setDebouncedClickWithDefaults {
                    // Passes this dialog to the caller, who can close it and start a new
                    // selection.
                    checkCallBack?.invoke(this@AstrolabeMainDialog)
                }
                btnSend.setDebouncedClickWithDefaults {
                    // submitCallBack runs before close(), so the caller acts while the dialog is
                    // still open.
                    submitCallBack?.invoke()
                    close()
                }
            }else{
                tvAstrolabeTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0],drawables[1], null,drawables[3])
            }
            imgColse.setDebouncedClickWithDefaults {
                close()
            }
            // Must run before bind, because bind receives the config object that applyConfig
            // fills.
            applyConfig()
            amvView.bind(childFragmentManager, viewLifecycleOwner.lifecycle, astrolabeConfig)
        }
    }
    private fun applyConfig(){
        astrolabeConfig.orderId = orderId
        astrolabeConfig.recordIds = recordIds
        // Exactly one record uses firstPanEnums; any other count uses secondPanEnums.
        astrolabeConfig.panEnumList = if (recordIds.size == 1) viewModel.firstPanEnums else viewModel.secondPanEnums
        astrolabeConfig.tipVisible = true
        // Tips are always shown and the analysis section is always hidden in this dialog.
        astrolabeConfig.analysisVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.amvView.release()
    }

    // Besides releasing the view, this resets the CommonConvertImpl instance. It also unregisters
    // from EventBus, pairing the registration made in initView.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.amvView.release()
        CommonConvertImpl.resetInstance()
        // 取消注册 EventBus
        EventBus.getDefault().unregister(this)
    }

    // 监听 EventBus 事件
    @Subscribe
    fun updateUIEvent(event: XPUIEvent) {
        // Only ShowOrDismissDimEvent has an effect here, showing or hiding vBg; CardDataEvent is
        // received but ignored.
        when (event) {
            is XPUIEvent.ShowOrDismissDimEvent -> {
                binding.vBg.visibility = if (event.isShow) View.VISIBLE else View.GONE
            }
            is XPUIEvent.CardDataEvent -> {
            }
        }
    }

    companion object {
        const val TAG = "AstrolabeMainDialog"
        /**
         * These keys link createDialog's Bundle entries to the lazy readers above.
         */
        const val KEY_BUNDLE_DATA = "BUNDLE_DATA"
        const val KEY_ORDER_ID = "orderId"
        const val KEY_DIALOG_MODE = "dialog_mode"
        const val KEY_DOCUMENT_COUNT = "document_count"
        fun show(
            fm: FragmentManager,
            orderId: String? = null,
            recordIds: List<DocumentEntityItem>,
            dialogMode: AstrolabeDialogMode? = AstrolabeDialogMode.ORDER,
            checkCallBack: ((AstrolabeMainDialog) -> Unit)? = {},
            submitCallBack: (() -> Unit)? = {}
        ) {
            createDialog(orderId, recordIds, dialogMode, checkCallBack, submitCallBack).show(fm, TAG)
        }

        private fun createDialog(
            orderId: String?,
            recordIds: List<DocumentEntityItem>,
            dialogMode: AstrolabeDialogMode?,
            checkCallBack: ((AstrolabeMainDialog) -> Unit)? = {},
            submitCallBack: (() -> Unit)? = {}
        ): AstrolabeMainDialog {
            return AstrolabeMainDialog(checkCallBack, submitCallBack).apply {
                arguments = Bundle().apply {
                    putString(KEY_BUNDLE_DATA, GsonUtils.toJson(recordIds))
                    // The order id is stored only when it is non-null, so orderId reads null when
                    // none was given. dialogMode is stored even when it is null.
                    orderId?.let { putString(KEY_ORDER_ID, orderId)
                    }
                    putSerializable(KEY_DIALOG_MODE, dialogMode)
                }
            }
        }
    }

}
