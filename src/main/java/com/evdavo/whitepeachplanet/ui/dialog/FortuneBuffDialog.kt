/*
 * Shows a FateTag's name, content and icon in a BaseViewDialog built with the given container and
 * height. bindTag fills the views, starts an asynchronous Coil load for the icon and shows the
 * dialog at once, so the icon may appear after the dialog does. The visible height starts at 250dp
 * in pixels and is replaced by each onOffsetChanged value, and the close view calls hide.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.view.ViewGroup

import coil.Coil
import coil.request.ImageRequest

import com.evdavo.biz.R
import com.evdavo.biz.databinding.DialogFortuneBuffBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.FateTag

/**
 * 神签弹窗 -- 显示一条 FateTag 的名称、内容和图标
 *
 * 功能特性:
 * - 使用 Coil 加载图标
 * - 支持关闭操作
 * - 绑定数据后自动显示弹窗
 */
class FortuneBuffDialog (container: ViewGroup, containerHeight: Int)
    : BaseViewDialog<DialogFortuneBuffBinding>(container, containerHeight){

    // 内容高度（像素），默认250dp转换为像素
    private var contentHeight = 250.dpToPixelsI(context)

    /**
     * 获取弹窗可见高度
     * @return 当前内容高度（像素）
     */
    override fun getVisibleHeight(): Int = contentHeight

    /**
     * 初始化视图
     * 设置关闭按钮点击事件
     */
    override fun initView() {
        // 关闭图标点击监听 - 点击后关闭弹窗
        binding.ivBuffClose.setDebouncedClickWithDefaults {
            hide()
        }
    }

    /**
     * 获取布局资源ID
     * @return 神签弹窗布局ID
     */
    override fun getLayoutId(): Int = R.layout.w

    /**
     * 更新内容高度
     * @param offset 新的高度（像素）
     */
    override fun onOffsetChanged(offset: Int) {
        contentHeight = offset
    }

    fun bindTag(model: FateTag){
        binding.tvBuff.text = model.tagName
        binding.tvContent.text = model.tagContent
        // Adds 25 pixels of extra spacing to each line with a multiplier of 1, and this is
        // reapplied on every bind.
        binding.tvContent.setLineSpacing(25f, 1f)
        val ivItemTips = binding.ivItemTips
        Coil.imageLoader(ivItemTips.context)
            .enqueue(ImageRequest.Builder(ivItemTips.context).data(model.tagIcon).target(ivItemTips).build())
        // 显示弹窗
        show()
    }

}
