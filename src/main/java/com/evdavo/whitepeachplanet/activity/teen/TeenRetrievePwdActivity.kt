/*
 * Shows the teen-mode password retrieval page, whose single action opens customer service tagged
 * with the main source type. It is opened from the forgot-password link in TeenPwdActivity.
 */
package com.evdavo.whitepeachplanet.activity.teen

import android.content.Context
import android.content.Intent
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.CustomerServiceActivity
import com.evdavo.whitepeachplanet.databinding.ActivityTeenRetrievePwdBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import evdavo.taobaibai.base.basemvvm.BaseActivity
import kotlin.jvm.JvmStatic

class TeenRetrievePwdActivity : BaseActivity<ActivityTeenRetrievePwdBinding>() {

    companion object {

        /**
         * Key under which start stores the caller's string. TeenPwdActivity passes an empty one.
         */
        const val EXTRA_DATA = "DATA"

        @JvmStatic
        fun start(context: Context, data: String) {
            context.startActivity(
                Intent(context, TeenRetrievePwdActivity::class.java).putExtra(EXTRA_DATA ,data)
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.v0

    override fun initData() {

    }

    override fun initView() {
        titleBar?.setTitle("找回密码")

        binding?.llArtificial?.setDebouncedClickWithDefaults {
            CustomerServiceActivity.start(this, SourceTypeEnum.SOURCE_MAIN.data)
        }
    }
}
