/*
 * Displays a test-only error screen built from intent extras, and on back sends the user onward
 * instead of closing it. EXTRA_IS_HX_ERROR chooses both the tip text and the back route:
 * onLoginElsewhere when it is true, LoginSplashActivity.start otherwise. A missing message shows
 * as empty text.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityAppErrorBinding
import com.evdavo.whitepeachplanet.`fun`.onLoginElsewhere
import evdavo.taobaibai.base.basemvvm.BaseActivity

class AppErrorActivity : BaseActivity<ActivityAppErrorBinding>() {
    val errorMsg: String by lazy {
        intent.getStringExtra(EXTRA_ERROR_MSG) ?: ""
    }

    val isHxError: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_HX_ERROR, false)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_app_error
    }

    override fun initView() {
        if (binding != null) {
            titleBar?.apply {
                title = "错误(仅测试)"
                setLeftOnclickListener {
                    onBackPressed()
                }
            }
            binding?.tvTips?.text = if (isHxError) "发生了环信异常,返回即可重新启动" else "发生了崩溃异常,返回即可重新启动"
            binding?.tvMsg?.text = errorMsg
        }
    }

    override fun initData() {
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (isHxError) {
            onLoginElsewhere(toContext(this), "", true)
        } else {
            LoginSplashActivity.start(toContext(this), true)
        }

    }

    companion object {
        const val EXTRA_ERROR_MSG = "ERROR_MSG"
        const val EXTRA_IS_HX_ERROR = "IS_HX_ERROR"
    }
}
