/*
 * Shows a block of text in a BaseViewDialog built with the given container and height, and reports
 * when it closes. setContentText fills the text and returns the dialog for chaining. The close
 * view calls hide, and the override invokes onDismissListener after the base hide. The visible
 * height starts at 250dp in pixels and follows onOffsetChanged.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.view.ViewGroup

import com.evdavo.biz.R
import com.evdavo.biz.databinding.DialogFortuneDetailBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults

/**
 * 神签详情弹窗 -- 显示一段神签内容文本
 *
 * 功能特性:
 * - 支持关闭操作
 * - 关闭时触发 onDismissListener 回调
 */
class FortuneDetailDialog (container: ViewGroup, containerHeight: Int,val onDismissListener: (() -> Unit)? = null)
    : BaseViewDialog<DialogFortuneDetailBinding>(container, containerHeight) {

    // 内容高度（像素），默认250dp转换为像素
    private var contentHeight = 250.dpToPixelsI(context)

    /**
     * 重写hide方法，在关闭弹窗时触发回调
     */
    override fun hide() {
        super.hide()
        // Runs on every hide call, not only from the close view, once super.hide() has returned.
        onDismissListener?.invoke()
    }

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
        binding.ivFortuneClose.setDebouncedClickWithDefaults {
            hide()
        }
        binding.tvContent.setLineSpacing(25f, 1f)
    }

    /**
     * 获取布局资源ID
     * @return 神签详情弹窗布局ID
     */
    override fun getLayoutId(): Int = R.layout.x

    /**
     * 更新内容高度
     * @param offset 新的高度（像素）
     */
    override fun onOffsetChanged(offset: Int) {
        contentHeight = offset
    }

    fun setContentText(text: String?): FortuneDetailDialog {
        binding.tvContent.text = text
        return this
    }

}
