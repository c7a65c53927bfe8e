/*
 * Shows a long-press popup for an AI chat message with report and copy options, and dims the
 * screen behind it. For question messages the report option is hidden and the copy option gets
 * 12dp rounded corners. Both show overrides first add a translucent overlay to the top activity's
 * decor view, fading it in over 200 ms. Every dismissal goes through the dismiss listener, which
 * fades the overlay out and then calls cancelCall. Because option taps call callBck before
 * dismissing, callBck always runs before cancelCall.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.evdavo.biz.R
import com.evdavo.biz.databinding.PopAiMultiBinding
import com.evdavo.whitepeachplanet.ext.dp2px
import com.evdavo.whitepeachplanet.ext.singleClick
import com.evdavo.whitepeachplanet.ext.visible
import com.evdavo.whitepeachplanet.model.enums.AIChatMsgTypeEnums
import com.evdavo.whitepeachplanet.model.enums.PopType
import evdavo.taobaibai.net.utils.Utils

/**
 * 长按选项pop
 */
class AiChatMultiplePop(context: Context,
                        chatMsgType: AIChatMsgTypeEnums,
                        val cancelCall: () -> Unit,
                        val callBck: (type: PopType) -> Unit)
    : PopupWindow(context, null, R.style.PopStyle) {

    //binding
    var binding: PopAiMultiBinding

    //dim视图
    private var dimView: View? = null

    init {
        //初始化DataBinding
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_ai_multi, null, false)
        // The inflated layout root becomes the popup content, so taps on it that no option child
        // consumes reach onRootClick.
        contentView = binding.root
        isTouchable = true
        isOutsideTouchable = true
        binding.run {
            //区分问答
            if (chatMsgType == AIChatMsgTypeEnums.QUESTION) {
                cltReport.visible(false)
                //圆角
                cltCopy.shapeDrawableBuilder.setRadius(12.dp2px().toFloat()).intoBackground()
            }
            //举报
            cltReport.singleClick { onReportClick(it) }
            //复制
            cltCopy.singleClick { onCopyClick(it) }
        }
        //root
        binding.root.singleClick { onRootClick(it) }
        //消失回调
        setOnDismissListener { onDismiss() }
    }

    /**
     * 点击消失
     */
    private fun onRootClick(view: View) {
        // Dismissing here triggers the dismiss listener, which removes the dim and calls
        // cancelCall.
        dismiss()
    }

    /**
     * 消失时移除dim背景
     */
    private fun onDismiss() {
        removeMaskView()
        cancelCall()
    }

    /**
     * 举报
     */
    private fun onReportClick(view: View) {
        callBck(PopType.REPORT)
        // Calls dismiss after callBck, so the caller receives REPORT before cancelCall runs.
        this.dismiss()
    }

    /**
     * 复制
     */
    private fun onCopyClick(view: View) {
        callBck(PopType.COPY)
        this.dismiss()
    }

    /**
     * 从decor移除dim视图
     */
    private fun removeFromDecor( decor: ViewGroup, dim: View) {
        decor.removeView(dim)
    }

    /**
     * 添加dim背景
     */
    fun addMaskView() {

        // Prevents a second overlay when the popup is shown again before the current dim is
        // removed.
        if (dimView != null) return

        // With no top activity, no overlay is added and dimView stays null, so removeMaskView does
        // nothing.
        val topActivity = Utils.getTopActivity() as? Activity ?: return
        val decor = topActivity.window.decorView as ViewGroup

        val dim = View(topActivity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.parseColor("#33000000"))
            alpha = 0f
        }

        dim.animate()
            .alpha(1f)
            .setDuration(200)
            .start()
        // Stored so removeMaskView can find this overlay later.
        dimView = dim
        decor.addView(dim)
    }

    /**
     * 移除dim背景
     */
    fun removeMaskView() {

        dimView?.let { dim ->
            val topActivity = Utils.getTopActivity() as? Activity ?: return
            val decor = topActivity.window.decorView as ViewGroup
            dim.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction {
                    // Removal waits until the fade-out ends, so the overlay stays in the decor
                    // view for 200 ms.
                    removeFromDecor(decor, dim)
                }
                .start()
        }
        // Cleared right away, so a new show can add a fresh overlay while the old one is still
        // fading out.
        dimView = null
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        addMaskView()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        addMaskView()
        super.showAtLocation(parent, gravity, x, y)
    }
}
