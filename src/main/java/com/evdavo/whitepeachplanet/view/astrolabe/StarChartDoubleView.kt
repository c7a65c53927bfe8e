/*
 * Shows a two-page astrolabe panel, with a tab row on top and a ViewPager2 below it. Page 0 is the
 * recommend-read fragment and page 1 is the HPJD info fragment, and both are built from the phases
 * passed to bind. Construction only builds and constrains the views; the pager gets an adapter
 * only when bind calls setupPager, so no pages appear until bind runs. selectedTab is the shared
 * state: tab clicks write it and move the pager, page changes write it and repaint the tab
 * highlight, and each setupPager opens on it. reset drops the tab listeners and stored phases but
 * keeps selectedTab.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.ConstraintSet.WRAP_CONTENT
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp
import com.evdavo.whitepeachplanet.fragment.AstrolabeDoubleRecommendReadFragment
import com.evdavo.whitepeachplanet.fragment.HPJDInfoFragment
import com.evdavo.whitepeachplanet.model.entity.HPJDPhase
import com.evdavo.whitepeachplanet.view.AstrolabeViewPager2Container
import unnamed.ViewPagerLazyInitAdapter2

class StarChartDoubleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var selectedPage = 0

    private var phases: List<HPJDPhase>? = null

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private lateinit var pagerAdapter: FragmentStateAdapter

    private val fragments = HashMap<Int, Fragment>()
    /**
     * This starts at 1, so the first bind opens on the detail page.
     */
    private var selectedTab = 1

    private val linerLayoutLazy = lazy { createLinearLayout(context) }
    val linerLayout: LinearLayout
        get() = linerLayoutLazy.value

    private val tabRowSlideViewLazy = lazy { createTabRowSlideView(context) }
    val tabRowSlideView: TabRowSlideView
        get() = tabRowSlideViewLazy.value

    private val viewPager2ContainerLazy = lazy { createViewPager2Container(context) }
    val viewPager2Container: AstrolabeViewPager2Container
        get() = viewPager2ContainerLazy.value

    private val flFragmentLazy = lazy { createViewPager(context) }
    val flFragment: ViewPager2
        get() = flFragmentLazy.value

    init {
        setBackgroundResource(R.drawable.bg_star_chart_double)
        linerLayout .addView(tabRowSlideView)
        addView(linerLayout)

        viewPager2Container.addView(flFragment)
        // This is called after flFragment is added, so the pager is already its child when it
        // runs.
        viewPager2Container.findViewPager()

        addView(viewPager2Container)

        layoutChildren()
    }
    private fun createViewPager(context: Context): ViewPager2 {
        return ViewPager2(context).apply {
            id = generateViewId()
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }
    private fun createLinearLayout(context: Context): LinearLayout {
        return LinearLayout(context).apply {
            id = generateViewId()
            setBackgroundResource(R.color.star_chart_tab_bar_bg)
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The 20dp bottom padding leaves a gap between the tabs and the pager container, which
            // starts at this layout's bottom.
            setPadding(16f.dpToPixelsApp(),0,16f.dpToPixelsApp(),20f.dpToPixelsApp())
        }
    }
    private fun createTabRowSlideView(context: Context): TabRowSlideView {
        return TabRowSlideView(context).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                44f.dpToPixelsApp()
            )
        }
    }

    private fun createViewPager2Container(context: Context): AstrolabeViewPager2Container {
        return AstrolabeViewPager2Container(context).apply {
            id = generateViewId()
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }



    fun reset() {
        tabRowSlideView.clearListeners()
        fragments.clear()
        selectedPage = 0
        phases = null
    }


    private fun onTabClicked(textId: Int) {
        // Any id other than the recommend-read text maps to page 1. Setting currentItem then lets
        // the page callback update the highlight.
        selectedTab = if (textId == tabRowSlideView.recommendReadText.id) {
            0
        } else {
            1
        }
        flFragment.currentItem = selectedTab
    }


    private fun layoutChildren() {
        ConstraintSet().apply {
            clone(this)

            // Layout linerLayout.
            connect(linerLayout.id, TOP, PARENT_ID, TOP, 0f.dpToPixelsApp())
            connect(linerLayout.id, START, PARENT_ID, START, 0f.dpToPixelsApp())
            connect(linerLayout.id, END, PARENT_ID, END, 0f.dpToPixelsApp())
            constrainWidth(linerLayout.id, MATCH_CONSTRAINT)
            constrainHeight(linerLayout.id, WRAP_CONTENT)

            // Layout viewPager2Container.
            connect(viewPager2Container.id, TOP, linerLayout.id, BOTTOM, 0f.dpToPixelsApp())
            connect(viewPager2Container.id, START, PARENT_ID, START, 0f.dpToPixelsApp())
            connect(viewPager2Container.id, END, PARENT_ID, END, 0f.dpToPixelsApp())
            connect(viewPager2Container.id, BOTTOM, PARENT_ID, BOTTOM, 0f.dpToPixelsApp())
            constrainWidth(viewPager2Container.id, MATCH_CONSTRAINT)
            constrainHeight(viewPager2Container.id, MATCH_CONSTRAINT)



            applyTo(this@StarChartDoubleView)
        }
    }

    private fun setupPager(fragmentManager: FragmentManager, lifecycle: Lifecycle) {
        // The highlight is set here from selectedTab because setCurrentItem below runs before the
        // callback is registered, so the callback cannot update it for that first page.
        tabRowSlideView.setVisibleState(
            if (selectedTab == 0) {
                tabRowSlideView.recommendReadText
            } else {
                tabRowSlideView.detailAnalysisText
            }.id
        )
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(
            AstrolabeDoubleRecommendReadFragment.newInstance(phases)
        )
        fragmentList.add(
            HPJDInfoFragment.newInstance(phases)
        )
        // The page count comes from the list. An index outside the list yields a new
        // recommend-read fragment rather than throwing.
        pagerAdapter = ViewPagerLazyInitAdapter2(
            fragmentList.size,
            fragmentManager,
            lifecycle,
        ) { fragmentList.getOrElse(it) { AstrolabeDoubleRecommendReadFragment() } }
        flFragment.adapter = pagerAdapter
        // This reopens the tab that was selected before this bind, e.g. page 0 if recommend-read
        // was the last page shown.
        flFragment.setCurrentItem(selectedTab)

        // This removes the callback from an earlier bind, so repeated binds do not stack listeners
        // that each repaint the tabs.
        pageChangeCallback?.let { flFragment.unregisterOnPageChangeCallback(it) }
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position is clamped to the list's range, which is 0..1 for two pages, so a
                // position of 3 would still map to 1.
                selectedTab = position.coerceIn(0, fragmentList.size - 1)
                tabRowSlideView.setVisibleState(
                    if (selectedTab == 0) {
                        tabRowSlideView.recommendReadText
                    } else {
                        tabRowSlideView.detailAnalysisText
                    }.id
                )

            }
        }
        flFragment.registerOnPageChangeCallback(pageChangeCallback)
        this.pageChangeCallback = pageChangeCallback
        // The click listener is attached again on every bind, including after reset has called
        // clearListeners.
        tabRowSlideView.setOnTextClickListener { onTabClicked(it) }
    }

    /**
     * Stores [phases] and rebuilds the recommend-read and detail pages with them.
     */
    fun bind(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,

        phases: List<HPJDPhase>?,
    ) {
        // Phases are stored first because setupPager reads them to build both fragments.
        this.phases = phases
        setupPager(fragmentManager, lifecycle)
    }
}
