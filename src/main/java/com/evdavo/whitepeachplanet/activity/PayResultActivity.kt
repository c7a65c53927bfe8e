/*
 * Shows a title, result text and description taken from an UploadStateBean passed in the intent.
 * start stores the bean under a private key, and uploadState reads it back, falling back to
 * publishSuccess when the extra is missing or is not an UploadStateBean.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.bean.entity.UploadStateBean
import com.evdavo.whitepeachplanet.databinding.ActivityPayResultBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults

/**
 * 描述：支付结果展示页
 */
class PayResultActivity : BaseActivity<ActivityPayResultBinding>() {

    /**
     * Lazy, so the intent is read when initView first touches it.
     */
    val uploadState by lazy {
        (intent.getSerializableExtra(EXTRA_UPLOAD_STATE_BEAN) as? UploadStateBean)
            ?: UploadStateBean.publishSuccess
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_pay_result
    }

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initView() {
        binding?.let {
            it.title.tvTitle.text = uploadState.title
            it.tvResult.text = uploadState.text
            it.tvDesc.text = uploadState.subText
        }
        binding?.title?.llBack?.setDebouncedClickWithDefaults {
            finish()
        }
    }

    /**
     * Everything shown comes from the intent in initView, so nothing is loaded here.
     */
    override fun initData() {

    }

    companion object {
        private const val EXTRA_UPLOAD_STATE_BEAN: String = "UploadStateBean"

        @JvmStatic
        fun start(context: Context, data: UploadStateBean) {
            Intent(context, PayResultActivity::class.java).also {
                it.putExtra(EXTRA_UPLOAD_STATE_BEAN, data)
                context.startActivity(it)
            }
        }
    }
}
