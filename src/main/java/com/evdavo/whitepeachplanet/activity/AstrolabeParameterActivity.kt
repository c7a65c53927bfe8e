/*
 * Shows the parameter screen for a single chart and lets the user switch between a classical
 * fragment and a modern fragment. Each intent extra is read lazily, on first use. initView hands
 * one shared bundle holding the serialized chart bean to both fragments and asks the view model
 * for data once. The right button flips isClassical and calls refreshUi, which updates the title,
 * then the button label, then the fragment in the container.
 */
package com.evdavo.whitepeachplanet.activity

import android.os.Build
import android.os.Bundle
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolabeParameterBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.fragment.AstrolabeParameterClassicalFragment
import com.evdavo.whitepeachplanet.fragment.AstrolabeParameterModernFragment
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import evdavo.taobaibai.base.basemvvm.BaseActivity

class AstrolabeParameterActivity : BaseActivity<ActivityAstrolabeParameterBinding>() {


    override fun getLayoutResId(): Int {
        return R.layout.activity_astrolabe_parameter
    }

    companion object {
        const val KEY_PAN_CODE = "code"
        const val KEY_IS_CLASSICAL = "isClassical"
        const val KEY_ASTROLABE_BEAN = "astrolabeBean"
        fun createClassicalFragment(): AstrolabeParameterClassicalFragment = AstrolabeParameterClassicalFragment()
        fun createModernFragment(): AstrolabeParameterModernFragment = AstrolabeParameterModernFragment()
    }

    private val viewModel: AstrolabeViewModel by viewModels()

    /**
     * Each fragment is built once, so every toggle swaps the same two instances instead of
     * creating new ones.
     */
    private val classicalFragment by lazy {
        createClassicalFragment()
    }

    private val modernFragment by lazy {
        createModernFragment()
    }

    private val astrolabeBean: AstrolabeResponse.AstrolabeBean? by lazy {
        readAstrolabeBeanFromIntent(this)
    }

    private val isClassicalLazy by lazy {
        readIsClassicalFromIntent(this)
    }

    private val panEnum by lazy {
        readPanEnumFromIntent(this)
    }

    private val recordId by lazy {
        readRecordIdFromIntent(this)
    }

    private val orderId by lazy {
        readOrderIdFromIntent(this)
    }

    /**
     * Starts as true, but initView overwrites it from the intent before refreshUi reads it, so the
     * intent value wins.
     */
    private var isClassical = true

    /**
     * Runs once from initView and again on each toggle, so all three views always match the
     * current isClassical.
     */
    private fun refreshUi() {
        updateTitle()
        updateModeButton()
        showFragment()
    }

    override fun initData() {

    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        isClassical = isClassicalLazy
        val bundle = Bundle()
        // If the bean is missing, the bundle stays empty and both fragments still get it as their
        // arguments.
        astrolabeBean?.let { bundle.putSerializable(KEY_ASTROLABE_BEAN, it) }
        classicalFragment.arguments = bundle
        // Both fragments share the same Bundle object.
        modernFragment.arguments = bundle
        refreshUi()
        // Natal charts are requested as they are; any other chart is requested as the sky chart
        val requestPan = if (panEnum.isNatal()) panEnum else AstrolabePanEnum.TIAN_XIANG
        // The classical flag comes from the intent value, not the toggled one, and this request
        // runs once per initView, so switching modes reuses the same data.
        viewModel.singleAstrolabeData(requestPan, recordId, isClassicalLazy, orderId)
        binding?.rightBtn1?.setDebouncedClickWithDefaults {
            isClassical = !isClassical
            refreshUi()
        }
        binding?.llBack?.setDebouncedClickWithDefaults {
            finish()
        }
    }

    private fun updateModeButton() {
        // The label names the mode a tap will switch to, which is the opposite of the one showing.
        binding?.tvRight?.text = if (isClassical) "现代" else "古典"
    }

    private fun updateTitle() {
        // Only natal charts and TIAN_XIANG get a title. For any other pan the result is null and
        // the title text is left as it is, even though the request is still sent as TIAN_XIANG.
        val title = when {
            panEnum.isNatal() && isClassical -> "本命-古典参数"
            panEnum.isNatal() && !isClassical -> "本命-现代参数"
            panEnum == AstrolabePanEnum.TIAN_XIANG && isClassical -> "天象-古典参数"
            panEnum == AstrolabePanEnum.TIAN_XIANG && !isClassical -> "天象-现代参数"
            else -> null
        }
        title?.let { binding?.tvTitle?.text = it }
    }

    private fun showFragment() {
        // replace removes whatever fragment is in fl_container and adds the target, so only one
        // mode is attached at a time.
        val target = if (isClassical) classicalFragment else modernFragment
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, target)
            .commit()
    }


    private fun readAstrolabeBeanFromIntent(activity: AstrolabeParameterActivity): AstrolabeResponse.AstrolabeBean? {
        val intent = activity.intent
        // API 33 and later use the typed overload. Older versions use the untyped call with a safe
        // cast, so an extra of the wrong type becomes null.
        return if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra(
                KEY_ASTROLABE_BEAN,
                AstrolabeResponse.AstrolabeBean::class.java
            )
        } else {
            intent?.getSerializableExtra(KEY_ASTROLABE_BEAN) as? AstrolabeResponse.AstrolabeBean
        }
    }

    private fun readPanEnumFromIntent(activity: AstrolabeParameterActivity): AstrolabePanEnum {
        val intent = activity.intent
        val value = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra(KEY_PAN_CODE, AstrolabePanEnum::class.java)
        } else {
            intent?.getSerializableExtra(KEY_PAN_CODE) as? AstrolabePanEnum
        }
        // A missing or mistyped pan extra falls back to BEN_MING.
        return value ?: AstrolabePanEnum.BEN_MING
    }

    private fun readIsClassicalFromIntent(activity: AstrolabeParameterActivity): Boolean {
        // If the extra is absent the default is false, so the screen opens in modern mode.
        return activity.intent.getBooleanExtra(KEY_IS_CLASSICAL, false)
    }

    private fun readOrderIdFromIntent(activity: AstrolabeParameterActivity): String? {
        // Reads the literal key "orderId", not a companion constant, and may return null.
        return activity.intent.getStringExtra("orderId")
    }

    private fun readRecordIdFromIntent(activity: AstrolabeParameterActivity): String {
        // A missing record id is sent as "-1".
        return activity.intent.getStringExtra("recordId") ?: "-1"
    }
}
