/*
 * A vertical block showing tappable reply strings in a non-scrolling list, above a hint line that
 * embeds the number of replies. setReplies stores the tap callback, rebuilds the list adapter and
 * sets its models. submitInspirations maps entities to their texts, translates a tapped text back
 * into the entity's type, and then fires onLineChange.
 */
package com.evdavo.whitepeachplanet.ui.widget

import com.evdavo.whitepeachplanet.model.entity.AiChatPaa

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdavo.biz.R

class InspirationReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * setReplies stores this before its null check, so even a null list replaces the callback.
     */
    private var onItemClick: ((String) -> Unit)? = null

    //上面显示的列表选项
    var recyclerView: RecyclerView? = null

    //下面显示的描述文字
    var textView: TextView? = null

    init {
        orientation = VERTICAL
        val list = RecyclerView(context)
        recyclerView = list
        addView(list)
        val text = TextView(context)
        text.setTextColor(ContextCompat.getColor(context, R.color.E))
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        textView = text
        addView(text)
    }

    var onLineChange: (() -> Unit)? = null

    /** Shows each reply's text in this view's own rows (itemLayout is not read); a tap reports that reply's type. */
    fun submitInspirations(replies: List<AiChatPaa>, itemLayout: Int, onClick: (Int) -> Unit) {
        // The reverse lookup matches by text, so duplicate texts resolve to the first reply's
        // type, and a text with no match calls nothing.
        setReplies(replies.map { it.text }) { text -> replies.firstOrNull { it.text == text }?.let { onClick(it.type) } }
        onLineChange?.invoke()
    }

    fun setReplies(data: List<String>?, onItemClick: ((String) -> Unit)?) {
        this.onItemClick = onItemClick
        // Null data leaves both the list and the hint as they were.
        data ?: return
        recyclerView?.let { list ->
            list.itemAnimator = null
            // Each call sets up a fresh adapter with the row type.
            list.linear(scrollEnabled = false).setup {
                createInspirationReply()
            }
            list.bindingAdapter.models = data
        }
        // The hint text includes data.size, so it tracks the number of items shown.
        textView?.text = "如你想要对以上${data.size}点有更深入的了解,请点击对应的条目"
    }

    private fun BindingAdapter.createInspirationReply() {
        addType<String>(R.layout.S)
        onBind {
            findView<TextView>(R.id.f3).text = getModel<String>()
        }
        onClick(R.id.E) {
            // Reads onItemClick at tap time, so a later setReplies callback takes effect for
            // existing rows.
            onItemClick?.invoke(getModel<String>())
        }
    }
}
