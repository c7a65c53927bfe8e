/*
 * Shows five message categories (service, reply, at, like, system) as a tab strip with a
 * per-category indicator. It highlights the chosen tab and reports taps to its owner. The init
 * block inflates the layout, fills list with the five tab background views in that order and wires
 * the click handlers, so list positions 0 to 4 are the indices selectTab uses. A tap or
 * performTabClick highlights through selectTab and then calls clickCallBack with the
 * MessageViewEnum type. bindCounts and hideRedPoint update the indicator views per category.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.WidgetMessageCountBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.MessageBean
import com.evdavo.whitepeachplanet.model.enums.MessageViewEnum

@StabilityInferred(parameters = 0)
class MessageCountView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    var mBinding: WidgetMessageCountBinding
    /**
     * The order matters: a view's position in this list is the tab index that selectTab compares
     * against.
     */
    var list = mutableListOf<View>()
    /**
     * Because this is lateinit, a tab tap or performTabClick before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickCallBack: (Int) -> Unit //0.服务通知 1.回复通知 2.艾特通知 3.赞通知 4.系统通知
    /**
     * 初始化
     */
    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_message_count, this, true
        )
        list.run {
            add(mBinding.viewServiceBg)
            add(mBinding.viewReplyBg)
            add(mBinding.viewAtBg)
            add(mBinding.viewLikeBg)
            add(mBinding.viewNoticeBg)
        }
        setupClickListeners()
    }

    /**
     * 切换选中
     */
    fun selectTab(select: Int) { //服务:0 回复通知:1 艾特通知:2 赞通知:3 系统通知:4
        // A tab keeps a background only if its index equals select, using the first, middle or
        // last image by position. Every other tab's background is cleared. A select outside 0 to 4
        // matches no branch, so all backgrounds stay unchanged. Example: select 2 gives list[2]
        // the middle image and clears positions 0, 1, 3 and 4.
        for (i in list.indices) {
            when (select) {
                0 -> { //服务
                    if (i == select) {
                        list[i].setBackgroundResource(R.mipmap.bg_message_tab_first)
                    } else {
                        list[i].setBackground(null)
                    }
                }

                1, 2, 3 -> { //回复 艾特 赞
                    if (i == select) {
                        list[i].setBackgroundResource(R.mipmap.bg_message_tab_middle)
                    } else {
                        list[i].setBackground(null)
                    }
                }

                4 -> { //系统
                    if (i == select) {
                        list[i].setBackgroundResource(R.mipmap.bg_message_tab_last)
                    } else {
                        list[i].setBackground(null)
                    }
                }
            }
        }
    }

    /**
     * 隐藏红点
     */
    fun hideRedPoint(type: Int) {
        // Passing 0 to setRedPointVisibility hides the indicator. A type that matches no
        // MessageViewEnum entry does nothing.
        when (type) {
            MessageViewEnum.SERVICE.type -> setRedPointVisibility(mBinding.viewMessageServiceNew, 0)
            MessageViewEnum.REPLY.type -> setRedPointVisibility(mBinding.viewMessageReplyNew, 0)
            MessageViewEnum.AT.type -> setRedPointVisibility(mBinding.viewMessageAtNew, 0)
            MessageViewEnum.LIKE.type -> setRedPointVisibility(mBinding.viewMessageLikeNew, 0)
            MessageViewEnum.NOTICE.type -> setRedPointVisibility(mBinding.viewMessageNoticeNew, 0)
        }
    }

    /**
     * 更新数量显示
     */
    @SuppressLint("SetTextI18n")
    private fun setCountText(view: View, text: AppCompatTextView, count: Int) {
        // The tag keeps the exact count even when the text is capped at 99+.
        text.tag = count // 使用tag存储原始数字
        // view is hidden whenever text is shown. A negative count matches no branch and leaves
        // both visibilities as they were. Example: 150 shows "99+", 7 shows "7", and 0 hides both.
        when {
            count == 0 -> {
                view.visibility = View.GONE
                text.visibility = View.GONE
            }

            count in 1..99 -> {
                view.visibility = View.GONE
                text.visibility = View.VISIBLE
                text.text = count.toString()
            }

            count > 99 -> {
                view.visibility = View.GONE
                text.visibility = View.VISIBLE
                text.text = "99+"
            }
        }
    }

    /**
     * 控制新消息提示显示
     */
    fun setRedPointVisibility(redPointView: View, visibility: Int) {
        // Only positive values show the view; 0 and negatives hide it. So passing View.VISIBLE,
        // which is 0, hides it.
        redPointView.visibility = if (visibility > 0) View.VISIBLE else View.GONE
    }

    /**
     * 设置数据
     */
    fun bindCounts(bean: MessageBean) {
        mBinding.apply {
            // The service indicator takes the result of orderMsgCount(), while each of the others
            // takes a single count field from bean.
            viewMessageServiceNew.setNum(bean.orderMsgCount())
            viewMessageReplyNew.setNum(bean.replyCount)
            viewMessageAtNew.setNum(bean.atCount)
            viewMessageLikeNew.setNum(bean.likesCount)
            viewMessageNoticeNew.setNum(bean.systemCount)
        }
    }

    /**
     * 初始化点击事件
     */
    private fun setupClickListeners() {
        // Each handler highlights by list position first and then reports the MessageViewEnum
        // type, so the owner sees the new selection already drawn.
        mBinding.viewLayoutService.setDebouncedClickWithDefaults {
            selectTab(0)
            clickCallBack(MessageViewEnum.SERVICE.type)
        }

        mBinding.viewLayoutReply.setDebouncedClickWithDefaults {
            selectTab(1)
            clickCallBack(MessageViewEnum.REPLY.type)
        }

        mBinding.viewLayoutAt.setDebouncedClickWithDefaults {
            selectTab(2)
            clickCallBack(MessageViewEnum.AT.type)
        }

        mBinding.viewLayoutLike.setDebouncedClickWithDefaults {
            selectTab(3)
            clickCallBack(MessageViewEnum.LIKE.type)
        }

        mBinding.viewLayoutNotice.setDebouncedClickWithDefaults {
            selectTab(4)
            clickCallBack(MessageViewEnum.NOTICE.type)
        }
    }

    /**
     * 执行Tab点击
     * @param tab Tab类型
     */
    fun performTabClick(tab: Int) {
        val targetTab = MessageViewEnum.SERVICE.type
        when (tab) {
            // performClick runs the handler attached in setupClickListeners, so selection and
            // clickCallBack happen just as they do for a real tap.
            targetTab -> mBinding.viewLayoutService.performClick()
            MessageViewEnum.REPLY.type -> mBinding.viewLayoutReply.performClick()
            MessageViewEnum.AT.type -> mBinding.viewLayoutAt.performClick()
            MessageViewEnum.LIKE.type -> mBinding.viewLayoutLike.performClick()
            MessageViewEnum.NOTICE.type -> mBinding.viewLayoutNotice.performClick()
            else -> mBinding.viewLayoutService.performClick() // 默认点击服务通知
        }
    }

}
