/*
 * Shows and edits the astrolabe display setting for one chart kind, which initView reads from the
 * launching intent and initData then loads through the view model. The loaded bean feeds a new
 * list adapter. Save rebuilds a bean from the loaded fields plus the current category, type and
 * user id. Reset, after a confirm dialog, sends a request keyed by the loaded id. Either success
 * shows a toast, then sets RESULT_OK and finishes after 50 ms.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.AstrolabeSettingAdapter
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolabeSettingBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel

class AstrolabeSettingActivity :
    BaseViewModelActivity<ActivityAstrolabeSettingBinding, AstrolabeViewModel>() {

    var pan: AstrolabePanEnum? = null
    var isClassical: Boolean? = null
    var isDouble: Boolean? = null

    var bean: AstrolabeSettingResponse.AstrolabeSettingBean? = null
    var id: Long? = null

    override fun getLayoutResId(): Int = R.layout.activity_astrolabe_setting

    /** The layout's own title bar (title, back, 重置) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {
        // This needs initView to have run first, because pan!! throws while pan is still null;
        // null flags are passed as false.
        viewModel.getSetting(pan!!, isClassical == true, isDouble == true)
        viewModel.astrolabeSetting.observe(this) {
            bean = it
            id = it?.id
            // Each emission builds a fresh adapter over a copy of the category list, and bean!!
            // throws if the emitted setting is null.
            binding?.recyclerView?.adapter =
                AstrolabeSettingAdapter(Constants.astroCategories.toCollection(ArrayList()), bean!!)
        }
        viewModel.resetDone.observe(this) {
            showToastWithDefaults("保存成功")
            // A no-argument Handler posts to the current thread's looper, so the result and finish
            // run 50 ms after the toast is shown.
            Handler().postDelayed({
                setResult(RESULT_OK)
                finish()
            }, 50)
        }
        viewModel.saveDone.observe(this) {
            showToastWithDefaults("保存成功")
            Handler().postDelayed({
                setResult(RESULT_OK)
                finish()
            }, 50)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // A missing or non-enum "code" extra falls back to BEN_MING, so pan is non-null from here
        // on.
        pan = intent.getSerializableExtra("code") as? AstrolabePanEnum ?: AstrolabePanEnum.BEN_MING
        isClassical = intent.getBooleanExtra("isClassical", false)
        isDouble = intent.getBooleanExtra("isDouble", false)
        pan?.let {
            binding?.title?.tvTitle?.text = it.getTitle(isClassical ?: false, isDouble ?: false)
        }
        binding?.title?.tvRight?.visibility = View.VISIBLE
        binding?.title?.tvRight?.text = "重置"
        binding?.title?.tvRight?.setDebouncedClickWithDefaults {
            DialogUtils.instance.showSuccessDialog(
                getActivityContext(this),
                object : SuccessCallback {
                    override fun onSuccess() {
                        uploadSetting()
                    }
                }
            )
        }
        binding?.tvSave?.setDebouncedClickWithDefaults {
            buildAndSubmitBean()
        }
        binding?.title?.llBack?.setDebouncedClickWithDefaults { finish() }
    }

    fun getAstrolabeCategory(): String {
        // An empty string is returned only while pan is null.
        return pan?.getCategory(isDouble == true) ?: ""
    }

    fun uploadSetting() {
        val params = hashMapOf<String, Any>()
        // When no setting has loaded yet, the reset is sent with id -1.
        params["id"] = id ?: -1L
        params["astrolabeCategory"] = getAstrolabeCategory()
        // A null or false isClassical is sent as "Modern", the same rule that buildAndSubmitBean
        // uses.
        params["astrolabeType"] = if (isClassical == true) "Classical" else "Modern"
        val requestBody = BaseViewModel.createRequestBody(params)
        viewModel.resetSetting(requestBody)
    }

    fun buildAndSubmitBean() {
        // Nothing is saved until a setting has loaded. Every !! throws if any loaded field is
        // null.
        if (bean == null) return
        val newBean = AstrolabeSettingResponse.AstrolabeSettingBean(
            astrolabeCategory = getAstrolabeCategory(),
            astrolabeType = if (isClassical == true) "Classical" else "Modern",
            fourAxis = bean?.fourAxis!!,
            houseType = bean?.houseType!!,
            phase = bean?.phase!!,
            planets = bean?.planets!!,
            userId = LoginUtils.userId.toLong(),
            virtualNodes = bean?.virtualNodes!!
        )
        // The outcome returns through saveDone, which initData observes, so a successful save both
        // toasts and closes the screen.
        viewModel.saveSetting(newBean)
    }
}
