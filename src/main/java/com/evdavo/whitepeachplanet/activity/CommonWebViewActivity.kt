package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityCommonWebviewBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.viewmodel.CommonWebViewViewMode

class CommonWebViewActivity : BaseViewModelActivity<ActivityCommonWebviewBinding, CommonWebViewViewMode>() {

    override fun getLayoutResId(): Int = R.layout.s

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {
    }

    override fun initView() {

        // 1. 从 Intent 中获取 URL
        val url = intent.getStringExtra("linkURL")

        binding?.title?.tvTitle?.text = "网页"

        // The page requires the "linkURL" extra. Starting it without one throws here.
        binding?.ccwView?.loadPage(url!!)

        // 2. 设置返回按钮点击事件
        binding?.title?.imgLeft?.setDebouncedClickWithDefaults {
            finish() // 关闭当前页面
        }
    }
}
