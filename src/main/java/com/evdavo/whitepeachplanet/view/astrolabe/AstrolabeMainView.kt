/*
 * Builds a tab row over a ViewPager2 in code and keeps the two in step. bind must run before
 * anything that reads the config. It drops the previous pager adapter, callback and tab listener,
 * sets up the tabs from the config, then creates one fragment page per pan entry. Choosing a tab
 * moves the pager, and a page change updates tabIndex, the tab row and the outside listener.
 * release also forgets the outside listeners.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.fragment.AstrologyPageViewFragment
import com.evdavo.whitepeachplanet.model.enums.AstrolabeConfig
import com.evdavo.whitepeachplanet.view.RowPullDownTitleView
import unnamed.ViewPagerLazyInitAdapter2

class AstrolabeMainView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var tabView: RowPullDownTitleView
    private lateinit var viewPager: ViewPager2
    private lateinit var astrolabeConfig: AstrolabeConfig
    /**
     * Starting and current page, shared by both sides: bindTabs picks it from the record count,
     * bindPager opens on it, and onPageSelected rewrites it, clamped to the page range.
     */
    private var tabIndex = 0
    /**
     * Read only when the tab row's first button is clicked, so replacing it later needs no
     * rebinding.
     */
    private var onFirstBtnClickListener: (() -> Unit)? = null
    private var onViewPageChangeListener: ((Int) -> Unit)? = null

    private var pagerAdapter: FragmentStateAdapter? = null
    /**
     * Kept so the same callback can be unregistered on rebind or unbind; without it each bind
     * would stack another one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        tabView = RowPullDownTitleView(context).apply {
            id = View.generateViewId()
            layoutParams =
                ViewGroup.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
        }

        // Its top is tied to the tab row's bottom, so tabView's id must already be generated when
        // this runs.
        viewPager = ViewPager2(context).apply {
            id = View.generateViewId()
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                    topToBottom = tabView.id
                    topMargin = 44f.dpToPixelsApp()
                }
            isNestedScrollingEnabled = false
        }
        // Added before the tab row, so the tab row is drawn above the pager wherever they overlap.
        addView(viewPager)
        addView(tabView)

        // ConstraintSet.clone reads the current children, so this runs only after both views are
        // added.
        layoutTabView()
        bindFirstButton()
    }

    /**
     * Leaves the outside click and page listeners in place; release clears those as well.
     */
    fun unbindListeners() {
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        viewPager.adapter = null
        tabView.onTabSelectedListener = null
        tabView.clearGrid()
    }

    fun release() {
        unbindListeners()
        onFirstBtnClickListener = null
        onViewPageChangeListener = null
    }

    private fun layoutTabView() {
        val set = ConstraintSet()
        set.clone(this)
        with(set) {
            // 约束到父布局的左、上、右
            connect(tabView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(tabView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(tabView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            // 尺寸约束
            constrainWidth(tabView.id, ConstraintSet.MATCH_CONSTRAINT)
            // With start and end pinned to the parent, MATCH_CONSTRAINT makes the row as wide as
            // this layout.
            constrainHeight(tabView.id, ConstraintSet.WRAP_CONTENT)

            applyTo(this@AstrolabeMainView)  // 关键：重新应用到整个布局
        }
    }


    private fun bindTabs() {
        // Exactly two records open on tab 0; any other count, including none, opens on tab 1.
        tabIndex = if (astrolabeConfig.recordList.size == 2) {
            0
        } else {
            1
        }

        // Titles and subtitles come from the same panEnums list, so index i of each belongs to
        // page i.
        tabView.setTabData(
            astrolabeConfig.panEnums.map { it.tabInfo.title },
            astrolabeConfig.panEnums.map { it.tabInfo.subTitle },
        )
        tabView.selectedTabIndex = tabIndex
        // The currentItem setter scrolls smoothly to the chosen page and then fires onPageSelected
        // below.
        tabView.onTabSelectedListener = { viewPager.currentItem = it }
    }

    private fun bindFirstButton() {
        tabView.onFirstBtnClickListener = {
            onFirstBtnClickListener?.invoke()
        }
    }

    private fun bindPager(fragmentManager: FragmentManager, lifecycle: Lifecycle) {
        // A new adapter is made on every bind; each page fragment gets its position and the whole
        // config.
        val f = unnamed.ViewPagerLazyInitAdapter2(
            itemCount = astrolabeConfig.panEnums.size,
            fragmentManager = fragmentManager,
            lifeCycle = lifecycle,
            createFragment = {
                AstrologyPageViewFragment.newInstance(
                    it, astrolabeConfig
                )
            },
        )
        pagerAdapter = f
        viewPager.adapter = f
        // Set after the adapter, so the first page shown is tabIndex rather than 0 (without
        // animation: a pager not laid out yet cannot scroll smoothly).
        viewPager.setCurrentItem(tabIndex, false)

        // 防呆：防止重复注册滑动监听
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        val cb = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The outside listener gets the raw position, before it is clamped.
                onViewPageChangeListener?.invoke(position)
                // Clamps to the last page index; for example, with three pans a position of 3
                // becomes 2.
                tabIndex = position.coerceIn(0, astrolabeConfig.panEnums.size - 1)
                // Writes only on a change, so a page change started from the tab row doesn't set
                // the same tab again.
                if (tabView.selectedTabIndex != tabIndex) {
                    tabView.selectedTabIndex = tabIndex
                }
            }
        }
        viewPager.registerOnPageChangeCallback(cb)
        pageChangeCallback = cb
    }

    /**
     * Setting it scrolls like a tab click, and through onPageSelected it moves the tab row too.
     */
    var currentPage: Int
        get() = viewPager.currentItem
        set(value) {
            viewPager.currentItem = value
        }

    /**
     * 绑定星盘配置，初始化标签和页面
     */
    fun bind(
        fragmentManager: FragmentManager, lifecycle: Lifecycle, astrolabeConfig: AstrolabeConfig
    ) {
        // Clearing first keeps repeated bind calls from leaving the old callback or adapter
        // attached.
        unbindListeners()
        this.astrolabeConfig = astrolabeConfig
        // bindTabs must run before bindPager, which opens the pager at the tabIndex set here.
        bindTabs()
        bindPager(fragmentManager, lifecycle)
    }

    /**
     * 设置第一个按钮是否可见
     */
    fun setFirstBtnVisible(isVisible: Boolean) {
        tabView.setFirstBtnVisible(isVisible)
    }

    fun setOnFirstBtnClickListener(onFirstBtnClickListener: (() -> Unit)?) {
        this.onFirstBtnClickListener = onFirstBtnClickListener
    }

    fun setOnViewPageChangeListener(onViewPageChangeListener: (Int) -> Unit) {
        this.onViewPageChangeListener = onViewPageChangeListener
    }

    /**
     * 设置标签视图是否可见
     */
    fun setTabVisible(visible: Boolean) {
        // Hiding the row also removes the pager's 44dp gap and turns off swiping, so pages then
        // change only from code such as currentPage.
        tabView.setVisible(visible)
        (viewPager.layoutParams as LayoutParams).topMargin = if (visible) 44f.dpToPixelsApp() else 0
        // 根据是否可见来设置用户交互
        viewPager.isUserInputEnabled = visible

    }

}
