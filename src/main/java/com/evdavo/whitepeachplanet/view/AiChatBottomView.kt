/*
 * A chat input bar that inflates its own layout, caps the text at 4000 characters, and animates
 * the input field between a compact size of at most four lines and a near full-screen editing
 * mode. Tapping the expand icon flips inputExpandLive, and its observer runs toggleInputExpand.
 * That method saves paddings, picks start and end heights, and drives a 200 ms ValueAnimator whose
 * frames are applied by applyExpandFrame. The IChatBottomListener set from outside supplies the
 * spacing values and receives expand, layout-change and send callbacks.
 */
package com.evdavo.whitepeachplanet.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.databinding.ViewAiChatBottomBinding
import com.evdavo.whitepeachplanet.ext.clearText
import com.evdavo.whitepeachplanet.ext.dp
import com.evdavo.whitepeachplanet.ext.screenHeight
import com.evdavo.whitepeachplanet.ext.setThrottledClick
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.model.entity.aichat.CapsuleBean

import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils

class AiChatBottomView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Root container whose bottom padding is animated and reset. It is assigned from outside, and
     * while it is null every padding step on it is skipped.
     */
    var clRoot: ViewGroup? = null
    /**
     * Set through setSendState. While it is true, onSendClick returns without sending.
     */
    var msgSending: Boolean = false
    private var chatBottomListener: IChatBottomListener? = null
    /**
     * Line count last seen by updateExpandVisibility. On collapse it decides the target height.
     */
    private var lastLineCount = 1
    /**
     * Paddings captured at the start of an expand and written back at the start of the next
     * collapse.
     */
    private var bottomLinePadding = Rect()
    private var inputPadding = Rect()
    private val maxLines = 4
    /**
     * Current expand mode. Null means it has never been toggled and counts as collapsed.
     */
    var inputExpandLive = SingleLiveEvent<Boolean>()
    /**
     * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout. It is
     * declared above init, so it already exists when init runs.
     */
    val mBinding: ViewAiChatBottomBinding =
        ViewAiChatBottomBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initViews()
        observeInputExpand()
    }

    private fun initViews() {
        val binding = mBinding
        binding.installLengthFilter()
        bindListeners(binding)
    }

    /**
     * Appends the filter to the existing array, so filters installed earlier stay active.
     */
    fun ViewAiChatBottomBinding.installLengthFilter() {
        val maxLen = 4000
        val toastFilter = object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Room left once the replaced range is removed. Example: with 3990 characters and
                // nothing selected, keep is 10, and a 25-character paste is cut to its first 10
                // characters and a toast is shown.
                val keep = maxLen - (dest.length - (dend - dstart))
                if (keep <= 0) {
                    showToast("上限4000字，你也可以分段发送")
                    // An empty result rejects the insertion. The null at the end accepts the
                    // source unchanged.
                    return ""
                }
                if (source.length > keep) {
                    showToast("上限4000字，你也可以分段发送")
                    return source.subSequence(0, keep)
                }
                return null
            }
        }
        etChatInput.filters = etChatInput.filters + toastFilter
    }

    private fun bindListeners(binding: ViewAiChatBottomBinding) {
        binding.etChatInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit so the expand icon follows the current line count.
                binding.updateExpandVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.ivInputExpand.setThrottledClick { v ->
            toggleExpandLive(v)
        }
        binding.ivChatSend.setThrottledClick { v ->
            onSendClick(binding, v)
        }
    }

    private fun observeInputExpand() {
        // The observer is bound to the top activity's lifecycle. If there is no activity, changes
        // to inputExpandLive never reach toggleInputExpand.
        val activity = Utils.getTopFragmentActivity()
        if (activity != null) {
            inputExpandLive.observe(activity) { expandMode ->
                toggleInputExpand(expandMode)
            }
        }
    }

    private fun toggleInputExpand(expandMode: Boolean) {
        chatBottomListener?.onExpandChanged(expandMode)
        val binding = mBinding
        binding.ivInputExpand.setImageResource(if (expandMode) R.mipmap.ic_input_collapse else R.mipmap.ic_input_expand)
        // The listener's getMaxHeight value serves as the bottom spacing of clRoot in collapsed
        // mode. It is 0 when no listener is set.
        val minBottomSpacing = chatBottomListener?.getMaxHeight() ?: 0
        val startHeight: Int
        val endHeight: Int
        if (expandMode) {
            // Unlimited lines let the field fill the computed height. Focus is dropped here and
            // requested again when the animation ends.
            binding.etChatInput.setMaxLines(Int.MAX_VALUE)
            binding.etChatInput.clearFocus()
            startHeight = binding.etChatInput.height
            endHeight = computeMaxInputHeight(binding)
            binding.etChatInput.gravity = Gravity.START or Gravity.TOP
            // Paddings must be saved before setSendButtonPadding overwrites the input padding and
            // the line container's side and top padding is cleared.
            bottomLinePadding.left = binding.llBottomLine.paddingLeft
            bottomLinePadding.right = binding.llBottomLine.paddingRight
            bottomLinePadding.top = binding.llBottomLine.paddingTop
            bottomLinePadding.bottom = binding.llBottomLine.paddingBottom
            inputPadding.left = binding.etChatInput.paddingLeft
            inputPadding.right = binding.etChatInput.paddingRight
            inputPadding.top = binding.etChatInput.paddingTop
            inputPadding.bottom = binding.etChatInput.paddingBottom
            setSendButtonPadding()
            binding.llBottomLine.setPadding(0, 0, 0, binding.llBottomLine.paddingBottom)
        } else {
            // 收起输入框, 还原输入框
            binding.llBottomLine?.setPadding(
                bottomLinePadding.left,
                bottomLinePadding.top, bottomLinePadding.right, bottomLinePadding.bottom
            )
            binding.etChatInput?.setPadding(
                inputPadding.left,
                inputPadding.top, inputPadding.right, inputPadding.bottom
            )
            // Undoes the margin that setSendButtonPadding set (spacing + 9dp) during expand. A
            // margin of 0 is left as it is.
            val params = binding.ivChatSend.layoutParams as ViewGroup.MarginLayoutParams
            if (params.bottomMargin != 0) {
                params.bottomMargin = 9.dp
                binding.ivChatSend.layoutParams = params
            }
            // 重新计算初始高度和目标高度
            startHeight = computeMaxInputHeight(binding)
            // Collapse target is lineHeight × min(lastLineCount, 4) plus the padding restored
            // above. Example: lineHeight 50 with padding 10+10 gives 220 for 6 lines and 120 for 2
            // lines.
            if (lastLineCount > maxLines) {
                // 已经超过最大显示行数限制，则收起到限制高度
                endHeight = binding.etChatInput.lineHeight * maxLines +
                        binding.etChatInput.paddingTop + binding.etChatInput.paddingBottom
            } else {
                endHeight = binding.etChatInput.lineHeight * lastLineCount +
                        binding.etChatInput.paddingTop + binding.etChatInput.paddingBottom
            }
        }
        LogUtils.log("AiChatBottomView.initData-startHeight:" + startHeight + " -endHeight:" + endHeight + " ")
        // Runs from 0 to 1. Each frame interpolates height, padding and capsule alpha by this
        // fraction.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 200L
        //全屏 的底部间距，
        val startBottom = if (expandMode) minBottomSpacing else 0
        // Expanding moves clRoot's bottom padding from the spacing down to 0. Collapsing moves it
        // back up.
        val endBottom = if (expandMode) 0 else minBottomSpacing
        if (expandMode) {
            // Shown at the start so the capsule can fade out during the expand.
            binding.viewCapsule?.visibility = View.VISIBLE
        }
        animator.addUpdateListener { animation ->
            applyExpandFrame(startHeight, endHeight, binding, startBottom, endBottom, expandMode, animation)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // After any animation the capsule stays visible only in collapsed mode.
                binding.viewCapsule?.setVisible(!expandMode)
                // 全屏时输入框占满上下空间; 收起时输入框高度自适应
                if (expandMode) {
                    // Expanded: the field uses the whole height and takes focus. Collapsed: the
                    // field returns to four lines and wrap_content, and the expand icon appears
                    // from 3 lines.
                    clRoot?.setPadding(0, 0, 0, 0)
                    binding.etChatInput.requestFocus()
                } else {
                    binding.etChatInput.setMaxLines(maxLines)
                    binding.etChatInput.gravity = Gravity.CENTER_VERTICAL
                    val lp = binding.etChatInput.layoutParams
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.etChatInput.layoutParams = lp
                    binding.ivInputExpand.setVisible(binding.etChatInput.lineCount >= 3)
                    clRoot?.setPadding(0, 0, 0, minBottomSpacing)
                }
                binding.ivChatSend.setVisible(true)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The send button is hidden during an expand and shown again at the end of every
                // animation.
                if (expandMode) binding.ivChatSend.setVisible(false)
            }
        })
        animator.start()
    }

    private fun applyExpandFrame(
        startHeight: Int, endHeight: Int, binding: ViewAiChatBottomBinding,
        startBottom: Int, endBottom: Int,
        expandMode: Boolean, animation: ValueAnimator
    ) {
        val f = animation.animatedValue as Float
        val inputView: View = binding.etChatInput
        val lp = inputView.layoutParams
        // Linear interpolation. Example: start 120, end 1800, f 0.5 gives 960.
        lp.height = (startHeight + (endHeight - startHeight) * f).toInt()
        inputView.layoutParams = lp
        val targetBottomPadding = (startBottom + (endBottom - startBottom) * f).toInt()
        clRoot?.setPadding(0, 0, 0, targetBottomPadding)

        val capsule = binding.viewCapsule
        if (capsule != null) {
            // 胶囊：展开时在前 80% 内淡出，之后隐藏
            // 收起时透明度随进度增加，进度达到 20% 后显示
            val alpha: Float
            // While expanding, alpha = 1 − f/0.8. For example, f 0.4 gives 0.5, and from 0.8 on
            // the capsule is hidden.
            if (expandMode) {
                if (f >= 0.8f) {
                    capsule.setVisible(false)
                    alpha = 0f
                } else {
                    val capsuleAlpha = f / 0.8f
                    alpha = 1 - capsuleAlpha
                }
            } else {
                // While collapsing, alpha equals f, so at the 0.2 threshold the capsule appears
                // already at 20% opacity.
                if (f >= 0.2f) {
                    capsule.setVisible(true)
                }
                alpha = f
            }
            capsule.alpha = alpha
        }
    }

    /**
     * Null or false becomes true and true becomes false. The observer then runs the animation.
     */
    private fun toggleExpandLive(it: View) {
        val currentExpand = inputExpandLive.value
        inputExpandLive.value = currentExpand == null || !currentExpand
    }

    /**
     * While a send is in progress, taps are ignored. Otherwise the full text is handed to the
     * listener, the field is cleared, and an expanded field is collapsed.
     */
    private fun onSendClick(binding: ViewAiChatBottomBinding, it: View) {
        if (msgSending) {
            return
        }
        if (binding.etChatInput.text != null) {
            chatBottomListener?.onMessageSent(binding.etChatInput.text.toString())
            binding.etChatInput.setText("")
            val expandLive = inputExpandLive
            if (expandLive.value == true) {
                expandLive.value = false
            }
        }
        clearInput()
    }

    fun clearInput() {
        mBinding.etChatInput?.clearText()
    }

    /**
     * Screen height minus the listener's getMinHeight, the tips view height and 10dp. Example:
     * 2400 − 200 − 60 − 30 (10dp at 3x density) = 2110. If the tips view has not been laid out
     * yet, its height counts as 0.
     */
    private fun computeMaxInputHeight(binding: ViewAiChatBottomBinding): Int {
        val minBottomSpacing = chatBottomListener?.getMinHeight() ?: 0
        return screenHeight() -
                minBottomSpacing - binding.tvTips.height - 10.dp
    }

    // 根据当前行数更新‘全屏’按钮显示
    private fun ViewAiChatBottomBinding.updateExpandVisibility() {
        // Acts only when the line count changes. It notifies onLayoutChanged every time, but
        // leaves the expand icon alone while expanded mode is on.
        val newLineCount = etChatInput.lineCount
        if (newLineCount != lastLineCount) {
            lastLineCount = newLineCount
            chatBottomListener?.onLayoutChanged(true)
            if (inputExpandLive.value == true) {
                return
            }
            ivInputExpand.setVisible(newLineCount >= 3)
        }
    }

    /**
     * Used when expanding. It lifts the send button and pads the input so its text stays clear of
     * the bottom spacing the listener reports.
     */
    fun setSendButtonPadding() {
        val binding = mBinding
        val params = binding.ivChatSend.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = (chatBottomListener?.getMaxHeight() ?: 0) + 9.dp
        LogUtils.log("AiChatBottomView.setSendButtonPadding:" + chatBottomListener?.getMaxHeight() + "  " + params.bottomMargin)
        binding.ivChatSend.layoutParams = params
        val bottomPadding = chatBottomListener?.getMaxHeight() ?: 0
        binding.etChatInput.setPadding(
            28.dp, 40.dp,
            66.dp, 10.dp + bottomPadding
        )
    }

    /**
     * Until this is called, callbacks are skipped and the spacing values fall back to 0.
     */
    fun setIChatBottomListener(iChatBottomListener: IChatBottomListener) {
        chatBottomListener = iChatBottomListener
    }

    /**
     * Also gates onSendClick through msgSending, besides swapping the send icon.
     */
    fun setSendState(isSend: Boolean) {
        msgSending = isSend
        if (isSend) {
            mBinding.ivChatSend.setImageResource(com.evdavo.whitepeachplanet.R.mipmap.ic_chat_sending)
        } else {
            mBinding.ivChatSend.setImageResource(com.evdavo.whitepeachplanet.R.mipmap.ic_chat_send)
        }
    }

    /**
     * Forwards the list to the capsule view, which is shown only while collapsed.
     */
    fun setCapsules(capsules: List<CapsuleBean>) {
        mBinding.viewCapsule.setData(capsules)
    }
}
