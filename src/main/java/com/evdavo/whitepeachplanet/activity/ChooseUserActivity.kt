package com.evdavo.whitepeachplanet.activity

import android.view.View
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.databinding.ActivityRecycleviewBinding

/**
 * 废弃页面
 * */
@Deprecated("废弃页面")
class ChooseUserActivity : BaseActivity<ActivityRecycleviewBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.p0
    }

    /** The layout's own title bar (title) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {

    }

    /**
     * Only the title is set and its back button hidden; initData loads nothing.
     */
    override fun initView() {
        binding?.title?.tvTitle?.text = "全部用户"
        binding?.title?.llBack?.visibility = View.GONE
    }
}
