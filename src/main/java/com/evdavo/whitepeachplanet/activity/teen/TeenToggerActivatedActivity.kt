/*
 * Entry screen for teen mode that lays itself out from LoginUtils.isTeen() and sends each button
 * into TeenPwdActivity with a mode. When teen mode is off, only the acknowledge button and hint
 * show, and they lead into the set flow. When it is on, close and modify-password buttons show
 * instead. Modify starts in TYPE_VERIFY so the current password is checked before a new one is
 * requested.
 */
package com.evdavo.whitepeachplanet.activity.teen

import android.content.Context
import android.content.Intent
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityTeenNotActivatedBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.TeenViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import kotlin.jvm.JvmStatic

/**
 * @Description:  未开启(已开启)青少年模式入口
 */
class TeenToggerActivatedActivity : BaseViewModelActivity<ActivityTeenNotActivatedBinding, TeenViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TeenToggerActivatedActivity::class.java))
        }
    }

    override fun getLayoutBackground(): Int = R.color.S0
    override fun getLayoutResId(): Int = R.layout.t0

    override fun initData() {
    }

    override fun initView() {
        // Visibility is decided once, when the view is built. Listeners are bound to all three
        // buttons whatever their visibility.
        binding?.let {
            if (LoginUtils.isTeen()){
                it.tvCloseTeen.setVisible(true)
                it.tvModifyPwd.setVisible(true)
                it.tvKnow.setVisible(false)
                it.tvTeenTitle.text = "青少年模式已开启"
                it.llHint.setVisible(false)
            }else{
                it.tvCloseTeen.setVisible(false)
                it.tvModifyPwd.setVisible(false)
                it.tvKnow.setVisible(true)
                it.tvTeenTitle.text = "青少年模式未开启"
                it.llHint.setVisible(true)
            }
            it.tvKnow.setDebouncedClickWithDefaults {
                // Empty data marks the first entry of the set flow.
                TeenPwdActivity.start(this, TeenPwdActivity.TYPE_SET, "")
            }

            it.tvCloseTeen.setDebouncedClickWithDefaults {
                TeenPwdActivity.start(this, TeenPwdActivity.TYPE_CLOSE, "")
            }

            it.tvModifyPwd.setDebouncedClickWithDefaults {
                // TYPE_VERIFY rather than TYPE_MODIFY, so the old password is confirmed first.
                TeenPwdActivity.start(this, TeenPwdActivity.TYPE_VERIFY, "")
            }
        }
    }
}
