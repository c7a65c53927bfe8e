/*
 * Lays out up to six icon-and-text items in one row, giving each item the same width and spreading
 * the gaps so the row spans its full measured width. setItems rebuilds the children, and the
 * addView override keeps the count within six. onMeasure works out the gap and the per-item width
 * and stores them in layoutSpacing and childWidth. onLayout only reads those fields, so it relies
 * on a measure pass having run first. The configured spacing, from the XML attribute or from
 * setSpacing, is the starting gap.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import kotlin.math.max

class HorizontalAutoFitLayout2 : LinearLayout {
    class ItemData(var icon: Int, var text: String)

    private var itemClickListener: OnItemClickListener? = null
    /**
     * Configured gap in pixels; measuring never overwrites it.
     */
    private var spacing: Int = 0
    /**
     * Gap computed by the last onMeasure and used by onLayout between neighbouring items.
     */
    private var layoutSpacing: Int = 0
    /**
     * 每个子项的宽度
     */
    private var childWidth: Int = 0
    private  val maxChildCount = 6

    constructor(context: Context?) : super(context) {
        setupLayout(0)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        // With a null context, or when the attribute is not set, the spacing falls back to 0.
        val ta = context?.obtainStyledAttributes(attrs, R.styleable.i)
        val spacing = ta?.getDimensionPixelSize(R.styleable.j, 0) ?: 0
        ta?.recycle()
        setupLayout(spacing)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context?.obtainStyledAttributes(attrs, R.styleable.i)
        val spacing = ta?.getDimensionPixelSize(R.styleable.j, 0) ?: 0
        ta?.recycle()
        setupLayout(spacing)
    }

    /**
     * A null child is ignored without error while the row holds fewer than six children. Once six
     * are present, this throws, though setItems never asks for more than six.
     */
    override fun addView(child: View?) {
        // 添加子View之前检查子View的数量，确保不超过上限
        if (this.childCount < maxChildCount && child != null) {
            super.addView(child)
        } else {
            // 如果已经达到上限，抛出一个异常，用于提示开发者
            if (this.childCount >= maxChildCount) {
                throw IllegalStateException("Cannot add more than $maxChildCount views")
            }
        }
    }
    private fun addItemView(item: ItemData, count: Int, index: Int) {
        val itemView = inflate(context, R.layout.S3, null)
        val iconImageView = itemView.findViewById<ImageView>(R.id.n5)
        val textView = itemView.findViewById<TextView>(R.id.p5)
        iconImageView.setImageResource(item.icon)
        textView.text = item.text
        itemView.setDebouncedClickWithDefaults {
            itemClickListener?.onItemClick(index, item)
        }
        addView(itemView)
    }

    fun setupLayout(spacing: Int) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        this.spacing = spacing
    }

    /**
     * Each child is placed childWidth wide rather than at its measured width, centred vertically,
     * with layoutSpacing after every child but the last. With a width of 300, three children and a
     * gap of 30, childWidth is 80 and the left edges are 0, 110 and 220, so the last child ends at
     * 300.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        if (childCount == 0) return

        var currentLeft = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = childWidth
            val childHeight = child.measuredHeight
            val childTop = (height - childHeight) / 2
            child.layout(currentLeft, childTop, currentLeft + childWidth, childTop + childHeight)
            currentLeft += childWidth + (if (i < childCount - 1) layoutSpacing else 0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 获取父容器的宽度
        var parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val childCount = childCount
        if (childCount == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        var totalHeight = 0
        // 测量子元素以获取它们的大小
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            totalHeight = max(totalHeight, child.measuredHeight)
        }
        // 计算子项的总宽度
        var totalChildWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            totalChildWidth += child.measuredWidth
        }

        // 如果总宽度小于父容器宽度，则计算新的间距
        var newSpacing = spacing
        if (childCount > 1) {
            // Example: width 300, measured widths 50, 60 and 70, spacing 10. Since 20 + 180 is
            // below 300, the gap becomes (300 - 180) / 2 = 60. If the configured gaps plus the
            // widths reach the full width or more, the configured spacing is kept.
            if ((childCount - 1) * spacing + totalChildWidth < parentWidth) {
                newSpacing = (parentWidth - totalChildWidth) / (childCount - 1)
            } else if (spacing == 0) {
                newSpacing = 0
            }
        }

        // 确保间距不会是负数
        newSpacing = if (newSpacing < 0) 0 else newSpacing
        // The result is kept apart from spacing, so the next measure pass starts from the
        // configured value.
        layoutSpacing = newSpacing
        // 按新的间距计算每个子项的宽度
        if (childCount > 0) {
            // Continuing the example: (300 - 120) / 3 = 60 per item. With a single child the gap
            // is multiplied by zero, so that item takes the whole width.
            val fixedWidth = (parentWidth - newSpacing * (childCount - 1)) / childCount
            childWidth = fixedWidth
        }

        setMeasuredDimension(parentWidth, totalHeight)
    }


    fun setItems(items: Array<ItemData>?) {
        removeAllViews()
        if(items == null || items.isEmpty()) return
        val count = if (items.size > maxChildCount) maxChildCount else items.size
        for (i in 0 until count) {
            addItemView(items[i],count, i)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int, item: ItemData)
    }
    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * A value set here is the minimum spacing; onMeasure may widen the laid-out gaps.
     */
    fun setSpacing(spacing: Int) {
        this.spacing = spacing
        requestLayout()
    }
}
