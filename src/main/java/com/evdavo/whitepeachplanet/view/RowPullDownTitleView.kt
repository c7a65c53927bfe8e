/*
 * Builds a tab header in code: a row with an optional leading button, a horizontally scrolling
 * strip of text tabs and an arrow, then a thin divider, then a dimmed panel holding a three-column
 * grid. setTabData fills the label lists, rebuilds the tabs and installs the grid adapter. Picking
 * a tab or a grid cell goes through selectedTabIndex, whose setter notifies onTabSelectedListener,
 * redraws the tabs and moves the grid's single active mark. The arrow and a tap on the dimmed area
 * both flip the expanded flag that shows or hides the panel.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsAppInt
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.`fun`.getScreenHeight

class RowPullDownTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Tab labels, replaced wholesale by setTabData; rebuildTabs makes one tab view per entry.
     */
    private var items: MutableList<String> = mutableListOf()
    /**
     * Grid cells in display order; selectTab indexes this list with a tab index, so positions in
     * both lists are treated as the same choice.
     */
    private var gradItems: MutableList<GradItemBean> = mutableListOf()

    private val firstBtnLayout: LinearLayout
    private val tabScrollView: HorizontalScrollView
    private val tabContainer: LinearLayout
    private val arrowView: ImageView
    private val divider: View
    private val gridView: android.widget.GridView
    private val gridContainer: LinearLayout

    var onFirstBtnClickListener: (() -> Unit)? = null

    /**
     * Only toggleGrid changes this flag, and it decides both the arrow image and the panel
     * visibility.
     */
    private var expanded = false
    /**
     * Assigned by setupGridAdapter, so it has no value until setTabData has run once.
     */
    private lateinit var gridAdapter: BaseAdapter

    // 1. 定义数据类
    data class GradItemBean(
        private val name: String, private var isSelect: Boolean
    ) {
        // 2. 实现 Getter 和 Setter
        val label: String
            get() = name

        val isActive: Boolean
            get() = isSelect

        /**
         * Changes the item in place; the grid shows it only after notifyDataSetChanged, which
         * selectTab calls.
         */
        fun setSelected(selected: Boolean) {
            isSelect = selected
        }
    }

    /**
     * Starts at 0 and is not reset by setTabData. Every assignment, even of the current value,
     * runs selectTab, so setTabData must have run first and the value must be below
     * gradItems.size; with 6 grid cells, 0 to 5 work.
     */
    var selectedTabIndex = 0
        set(value) {
            field = value
            selectTab(value)
        }

    var onTabSelectedListener: ((Int) -> Unit)? = null

    /**
     * Detaches the adapter and item listener from the grid view; the grid stays empty until
     * setTabData runs setupGridAdapter again.
     */
    fun clearGrid() {
        gridView.setAdapter(null as ListAdapter?)
        gridView.setOnItemClickListener(null)
    }

    /**
     * An empty argument makes the grid mirror the tab labels, so tabs [A, B] give cells A and B;
     * otherwise the given list is used, even if its length differs from the tabs. Every cell
     * starts unselected.
     */
    fun buildGradItems(data: List<String> = emptyList()) {
        gradItems.clear()
        if (data.isEmpty()) {
            items.forEach {
                gradItems.add(GradItemBean(it, false))
            }
        } else {
            data.forEach {
                gradItems.add(GradItemBean(it, false))
            }
        }

        val firstItem = gradItems.getOrNull(0)
        val selectStr = items.getOrNull(0) ?: ""
        val item = GradItemBean(selectStr, true)
    }

    /**
     * Posted so it runs after layout, when divider.y is known. The panel height becomes the screen
     * height minus the divider's y inside this view, e.g. 2000 px and 132 give 1868 px.
     */
    private fun scheduleHeightAdjust() {
        divider.post {
            val containerHeight = getScreenHeight(context) - divider.y
            val params = gridContainer.layoutParams
            params.height = containerHeight.toInt()
            gridContainer.layoutParams = params
        }
    }

    init {
        orientation = VERTICAL

        firstBtnLayout = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // The leading button only forwards its click and starts hidden until
            // setFirstBtnVisible(true).
            setDebouncedClick { onFirstBtnClickListener?.invoke() }
            visibility = GONE
        }
        firstBtnLayout.addView(TextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setPadding(16.dpToPixelsAppInt(), 0.dpToPixelsAppInt(), 16.dpToPixelsAppInt(), 0.dpToPixelsAppInt())
            text = "合盘"
        })
        firstBtnLayout.addView(TextView(context).apply {
            layoutParams = LayoutParams(1.dpToPixelsAppInt(), 10.dpToPixelsAppInt())
            setBackgroundColor(ContextCompat.getColor(context, R.color.h0))
        })

        // 1. 横向 Tab 容器
        tabScrollView = HorizontalScrollView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setPadding(16.dpToPixelsAppInt(), 0.dpToPixelsAppInt(), 0.dpToPixelsAppInt(), 0.dpToPixelsAppInt())
            setFillViewport(true)
            isHorizontalScrollBarEnabled = false
        }

        tabContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            orientation = HORIZONTAL
        }
        tabScrollView.addView(tabContainer)

        // 2. 下拉箭头
        arrowView = ImageView(context).apply {
            layoutParams = LayoutParams(21.dpToPixelsAppInt(), 21.dpToPixelsAppInt()).apply {
                gravity = Gravity.CENTER_VERTICAL
                setMargins(0.dpToPixelsAppInt(), 0.dpToPixelsAppInt(), 16.dpToPixelsAppInt(), 0.dpToPixelsAppInt())
            }
            setImageResource(R.mipmap.i7)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setDebouncedClick { toggleGrid() }
        }

        // 3. Tab 区域（固定高度 44dp）
        val tabRow = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 44.dpToPixelsAppInt())
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(firstBtnLayout)
            // Zero width with weight 1 gives the tab strip whatever width the leading button and
            // the arrow leave.
            addView(tabScrollView, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply { weight = 1f })
            addView(arrowView)
            setBackgroundResource(R.color.S0)
        }

        // 4. 分隔线
        divider = View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1.dpToPixelsAppInt())
            setBackgroundColor(ContextCompat.getColor(context, R.color.r0))
        }

        // 5. GridView 展开面板
        gridView = android.widget.GridView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            numColumns = 3
            selector = ColorDrawable(ContextCompat.getColor(context, R.color.R0))
            verticalSpacing = 8.dpToPixelsAppInt()
            horizontalSpacing = 8.dpToPixelsAppInt()
            setPadding(16.dpToPixelsAppInt(), 14.dpToPixelsAppInt(), 16.dpToPixelsAppInt(), 14.dpToPixelsAppInt())
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the two bottom corners are rounded, by 8 raw pixels.
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 8f, 8f, 8f, 8f)
                setColor(ContextCompat.getColor(context, R.color.S0))
            }
        }

        // 6. GridContainer（半透明遮罩 + GridView）
        gridContainer = LinearLayout(context).apply {
            orientation = VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(gridView)
            visibility = GONE
            setBackgroundColor(Color.parseColor("#80000000"))
            // A tap on the dimmed area around the grid closes the panel through the same toggle
            // the arrow uses.
            setDebouncedClick { toggleGrid() }
        }

        addView(tabRow)
        addView(divider)
        addView(gridContainer)
        scheduleHeightAdjust()
    }

    private fun setupGridAdapter() {
        gridAdapter = object : BaseAdapter() {
            override fun getCount(): Int = gradItems.size
            override fun getItem(position: Int): Any = gradItems[position]
            override fun getItemId(position: Int): Long = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val item = gradItems[position]
                // A recycled cell is cast back to TextView. Text, background and colour are set on
                // every call, so a reused cell never keeps the previous item's look.
                val view = if (convertView == null) {
                    TextView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 31.dpToPixelsAppInt()
                        )
                        gravity = Gravity.CENTER
                        textSize = 14f
                    }
                } else {
                    convertView as TextView
                }

                view.text = item.label
                if (item.isActive) {
                    view.background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = 6.dpToPixelsAppInt().toFloat()
                        setColor(ContextCompat.getColor(context, R.color.N0))
                    }
                    view.setTextColor(ContextCompat.getColor(context, R.color.p))
                } else {
                    view.background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = 6.dpToPixelsAppInt().toFloat()
                        setColor(ContextCompat.getColor(context, R.color.r0))
                    }
                    view.setTextColor(ContextCompat.getColor(context, R.color.L))
                }
                return view
            }
        }
        gridView.adapter = gridAdapter

        // The grid position is used directly as the tab index, then the panel closes.
        gridView.setOnItemClickListener { _, _, position, _ ->
            selectedTabIndex = position
            toggleGrid()
        }
    }

    /**
     * Order matters: the labels come first, then the grid cells that may copy them, then the tab
     * views and arrow, and the adapter last. selectedTabIndex keeps its old value, so the tab at
     * that position is highlighted in the new list.
     */
    fun setTabData(items: List<String>, gridList: List<String> = emptyList()) {
        this.items.clear()
        this.items.addAll(items)
        buildGradItems(gridList)
        rebuildTabs()
        updateArrowVisibility()
        setupGridAdapter()
    }

    fun setFirstBtnVisible(isVisible: Boolean) {
        firstBtnLayout.setVisible(isVisible)
    }

    /**
     * 当 Tab 数量 > 5 时显示箭头。
     */
    private fun updateArrowVisibility() {
        // For example, 5 tabs hide the arrow and 6 show it. Only the arrow can open the panel.
        arrowView.visibility = if (items.size > 5) View.VISIBLE else View.GONE
    }

    private fun toggleGrid() {
        expanded = !expanded
        if (expanded) {
            arrowView.setImageResource(R.mipmap.k7)
            gridContainer.setVisible(true)
        } else {
            arrowView.setImageResource(R.mipmap.i7)
            gridContainer.setVisible(false)
        }
    }

    private fun selectTab(index: Int) {
        // The listener runs first, then the tab strip is rebuilt with the new highlight, then the
        // grid's active cell moves and the grid redraws.
        onTabSelectedListener?.invoke(index)
        rebuildTabs()
        gradItems.forEach { it.setSelected(false) }
        gradItems[index].setSelected(true)
        gridAdapter.notifyDataSetChanged()
    }

    /** 重建 Tab 行视图（文字 + 底部指示条） */
    private fun rebuildTabs() {
        // Every tab view is discarded and made again, so each click handler holds its current
        // index and only the entry at selectedTabIndex gets the highlight.
        tabContainer.removeAllViews()

        val divider = 16.dpToPixelsAppInt()
        val lineWidth = 16.dpToPixelsAppInt()
        val lineHeight = 3.dpToPixelsAppInt()
        val barcornerRadius = 3.dpToPixelsAppInt().toFloat()


        items.forEachIndexed { index, text ->
            val textView = TextView(context).apply {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                this.text = text
                setTextColor(ContextCompat.getColor(context, R.color.L))
                textSize = 14f
            }

            val lineView = View(context).apply {
                layoutParams = LayoutParams(lineWidth, lineHeight)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = barcornerRadius
                    setColor(ContextCompat.getColor(context, R.color.p))
                }
                visibility = INVISIBLE
            }

            val tabItem = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                // The first tab has no left padding because the scroll view already pads 16 dp on
                // the left.
                setPadding(if (index == 0) 0 else divider, 12.dpToPixelsAppInt(), divider, 9.dpToPixelsAppInt())
                addView(textView)
                addView(lineView)
                setDebouncedClick { selectedTabIndex = index }
            }
            tabContainer.addView(tabItem)

            if (selectedTabIndex == index) {
                lineView.visibility = VISIBLE
                textView.setTextColor(ContextCompat.getColor(context, R.color.s))
                textView.setTypeface(null, Typeface.BOLD)
                // 滚动到可见区域
                tabItem.post {
                    val scrollX = tabItem.left - (tabScrollView.width - tabItem.width) / 2
                    tabScrollView.smoothScrollTo(scrollX.coerceAtLeast(0), 0)
                }
            } else {
                // INVISIBLE rather than GONE keeps every tab the same height.
                lineView.visibility = INVISIBLE
                textView.setTextColor(ContextCompat.getColor(context, R.color.L))
                textView.setTypeface(null, Typeface.NORMAL)
            }
        }
    }
}
