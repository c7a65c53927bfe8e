/*
 * Renders Markdown into a RecyclerView through a MarkwonAdapter, which uses its own layout for
 * table blocks. Every render call hands over the whole text and rebinds all rows. The container
 * intercepts every touch, so the list and its rows never receive one. onMeasure reports height
 * changes through onLineChange and, once a message is marked finished, keeps the width at no less
 * than 200dp.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsF
import io.noties.markwon.Markwon
import io.noties.markwon.recycler.MarkwonAdapter
import io.noties.markwon.recycler.table.TableEntry
import org.commonmark.ext.gfm.tables.TableBlock

@SuppressLint("ClickableViewAccessibility")
class MarkDownRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var recyclerView: RecyclerView
    var mkAdapter: MarkwonAdapter? = null

    //高度变化监听
    var onLineChange: (() -> Unit)? = null

    //上次测量的高度
    var lastHeight = 0

    //消息是否是完整的
    var isFinish = false

    /**
     * Lazy because it needs context; it is converted from dp once and then reused.
     */
    val dp200 by lazy {
        200f.dpToPixelsF(context)
    }

    init {
        orientation = VERTICAL
        recyclerView = RecyclerView(context)
        addView(recyclerView)
        // Non-table blocks use the default row layout, and TableBlock nodes use the table entry's
        // layouts.
        mkAdapter = MarkwonAdapter.builder(R.layout.r, R.id.y1)
            .include(TableBlock::class.java, TableEntry.create { builder ->
                builder.tableLayout(
                    R.layout.s,
                    R.id.Z1
                ).textLayoutIsRoot(
                    R.layout.B0
                )
            })
            .build()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mkAdapter
        recyclerView.itemAnimator = null
    }

    @SuppressLint("SetTextI18n")
    fun createFooter(): TextView {
        // Returns a new, hidden view that isn't added here; the caller must attach it and make it
        // visible.
        return TextView(context).apply {
            textSize = 11f
            gravity = Gravity.END
            setTextColor(context.getColor(R.color.P))
            text = "由青禾ai生成"
            visibility = GONE
        }
    }

    /**
     * 渲染并展示文本
     */
    @SuppressLint("NotifyDataSetChanged")
    fun renderMarkdown(markDown: Markwon, text: String) {
        mkAdapter?.setMarkdown(markDown, text)
        // The full rebind follows from the text being re-parsed as a whole on each call, with no
        // diffing.
        mkAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun renderMarkdownFinish(markDown: Markwon, text: String,isChatFinish:Boolean = false) {
        // Set before rebinding so that the next measure applies the minimum width; renderMarkdown
        // leaves the flag unchanged.
        isFinish = isChatFinish
        mkAdapter?.setMarkdown(markDown, text)
        mkAdapter?.notifyDataSetChanged()
    }

    /**
     * Always true, so all touches go to this view's onTouchEvent instead of the RecyclerView.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (lastHeight != measuredHeight) {
            lastHeight = measuredHeight
            onLineChange?.invoke()
        }
        // For example, at density 2 dp200 is 400px, so a finished message measured at 250px wide
        // is widened to 400px while keeping its height.
        if (isFinish && measuredWidth < dp200) setMeasuredDimension(
            dp200.toInt(),
            measuredHeight
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
