/*
 * Stacks a bold, single-line title above a UserTagView inside a ConstraintLayout, so the layout is
 * as wide as its content. The constructor builds the text view first because the tag view's layout
 * params need its generated id. bindTag passes the role and source type to the tag view, along
 * with a click callback that posts work to this view's message queue, and then sets the title.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setTextStyle
import com.evdavo.whitepeachplanet.model.entity.AstrolabeRole
import com.evdavo.whitepeachplanet.view.compose.UserTagView

/**
 * 文本宽度包裹
 */
class AutoWidthTextTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** 4dp对应的像素值 */
    val dp4 by lazy { 4.dpToPixelsI(context) }

    /** 文本内容标签视图 */
    var textView: AppCompatTextView? = null

    /** 用户标签视图 */
    var userTagView: UserTagView? = null

    init {
        // 创建文本视图
        textView = createTextView()
        // 创建用户标签视图并添加到布局，约束到文本视图
        userTagView = UserTagView(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // textView was assigned just above, so this block runs; the tag view is pinned to
                // the text's start edge and sits just below its bottom.
                textView?.let { tv ->
                    startToStart = tv.id
                    topToBottom = tv.id
                }
            })
        }
    }

    /**
     * 创建文本视图
     */
    private fun createTextView(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            // A generated id is required because ConstraintLayout constraints refer to views by
            // id.
            setId(View.generateViewId())
            setTextColor(ContextCompat.getColor(context, R.color.r))
            setTextStyle(Typeface.BOLD)
            setMaxLines(1)
            // With one line and END ellipsis, a long title is cut off with a trailing ellipsis
            // instead of wrapping.
            setEllipsize(TextUtils.TruncateAt.END)
            setTextSize(15f)
            // TextView has no addView, so inside apply this call goes to the enclosing
            // ConstraintLayout and adds the text view to it.
            addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                startToStart = LayoutParams.PARENT_ID
            })
        }
    }

    /**
     * 绑定文本与角色标签
     * @param title 文本内容
     * @param leftRole 角色对象
     * @param sourceType 传给用户标签视图的附加参数
     */
    fun bindTag(title: String, leftRole: AstrolabeRole?, sourceType: String?) {

        userTagView?.bindRole(
            leftRole, sourceType
        ) {
            onTagClicked(it)
        }

        this.textView?.text = title
    }

    /**
     * 用户标签视图的回调
     * @param index 回调传入的值
     */
    private fun onTagClicked(index: Int) {
        // post runs onPosted on a later pass of the UI thread, after the tag view's callback has
        // returned.
        post { onPosted() }
    }

    private fun onPosted() {}
}
