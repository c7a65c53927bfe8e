/*
 * Builds a swipeable pager of star-reading pages. A ViewPager2 is created in code, wrapped in an
 * AstrolabeViewPager2Container, and added as this layout's child. bindData stores the star list,
 * builds a fragment adapter whose page count comes from that list, and registers a page listener
 * that forwards events to the OnPageChangeCallback that was set. Each page's fragment is built on
 * demand from the StarBean at its position. reset tears this down, after which bindData and
 * setOnPageSelectedCallBack must be called again.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.fragment.AstrolabeReadAnalysisFragment
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.view.AstrolabeViewPager2Container
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import unnamed.ViewPagerLazyInitAdapter2

/**
 *    desc   : 星盘viewPage2滑动
 */


class StarChartViewPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private fun createViewPager2Container(context: Context): AstrolabeViewPager2Container =
            AstrolabeViewPager2Container(context).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            }

        private fun createViewPager(context: Context): ViewPager2 =
            ViewPager2(context).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            }

        /**
         * It lives in the companion, so it takes the view explicitly and reads its private
         * starBeans when the page is created. Because of getOrNull, a position past the list gives
         * a fragment whose arguments are all null instead of throwing. Phases are sorted with
         * AstrologyViewUtil.phaseComparator, and at most the first three features are passed.
         */
        private fun createFragment(
            startChartViewPageView: StarChartViewPageView,
            position: Int
        ): Fragment {
            val data = startChartViewPageView.starBeans?.getOrNull(position)
            return AstrolabeReadAnalysisFragment.newInstance(
                position = position,
                name = data?.name,
                signName = data?.signName,
                house = data?.house,
                score = data?.astrolabeScore?.score?.toInt(),
                phases = data?.filterBenMingPhase
                    ?.sortedWith(AstrologyViewUtil.phaseComparator())
                    ?.toTypedArray(),
                features = data?.astrolabeScore?.features?.take(3)
                    ?.toTypedArray()
            )
        }
    }

    /**
     * 延迟初始化：包裹 ViewPager2 的容器
     */
    private val viewPager2ContainerLazy = lazy {
        createViewPager2Container(context)
    }

    /**
     * The lazy delegates are declared above init because Kotlin runs initializers and init blocks
     * in source order, and init reads these views.
     */
    val viewPager2Container: AstrolabeViewPager2Container by viewPager2ContainerLazy

    /**
     * 延迟初始化：ViewPager2 实例
     */
    private val viewPagerLazy = lazy {
        createViewPager(context)
    }

    val viewPager: ViewPager2 by viewPagerLazy

    /**
     * It starts empty, reset sets it to null, and bindData may also leave it null; every read
     * treats null as zero pages.
     */
    private var starBeans: List<AstrolabeResponse.StarBean>? = emptyList()

    private var viewPagerCallback: ViewPager2.OnPageChangeCallback? = null

    private var pageSelectedCallback: OnPageChangeCallback? = null

    /**
     * The pager is added to the container before findViewPager is called, and the container is
     * added to this layout last.
     */
    init {
        // 组装视图层级
        viewPager2Container.addView(viewPager)
        viewPager2Container.findViewPager()
        this.addView(viewPager2Container)
    }

    var viewPageCurrentPage: Int
        get() = viewPager.currentItem
        set(value) {
            viewPager.currentItem = value
        }

    /**
     * Looks up the current page's star name in constellationMap and returns that entry's title.
     * The result is empty when there is no bean at the current item, the bean has no name, or the
     * map has no entry for it.
     */
    val viewPageCurrentTitle: String
        get() {
            val titles = AstrologyViewUtil.constellationMap()
            val name = starBeans?.getOrNull(viewPager.currentItem)?.name
            return name?.let { titles[it] }?.title() ?: ""
        }

    val viewPageSize: Int
        get() = starBeans?.size ?: 0

    /**
     * The listener must be unregistered before its reference is dropped, because once the
     * reference is null it can no longer be removed. Afterwards viewPageSize is 0 and
     * viewPageCurrentTitle is empty.
     */
    fun reset() {
        viewPagerCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        viewPagerCallback = null
        pageSelectedCallback = null
        viewPager.adapter = null
        starBeans = null
    }

    /**
     * 注册 ViewPager2 页面变化回调，将页面事件转发给 pageSelectedCallback。
     * 先取消已注册的回调，避免重复注册。
     */
    fun registerPageListener() {
        viewPagerCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        // Only scroll-state and selection events are forwarded. pageSelectedCallback is read when
        // each event fires, so it may be set before or after this call.
        viewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                pageSelectedCallback?.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageSelectedCallback?.onPageSelected(position)
            }
        }.also {
            viewPager.registerOnPageChangeCallback(it)
        }
    }

    fun setupAdapter(fm: FragmentManager, lifecycle: Lifecycle) {
        // Keeps one page alive on each side of the current one. itemCount is captured here, so a
        // new list takes effect only when the adapter is rebuilt; three beans give three pages.
        viewPager.offscreenPageLimit = 1
        viewPager.isUserInputEnabled = true
        viewPager.adapter = ViewPagerLazyInitAdapter2(
            itemCount = starBeans?.size ?: 0,
            fragmentManager = fm,
            lifeCycle = lifecycle,
            createFragment = {
                createFragment(this, it)
            }
        )
    }

    fun bindData(
        fm: FragmentManager,
        lifecycle: Lifecycle,
        starBeans: List<AstrolabeResponse.StarBean>? = null
    ) {
        // This assignment must come before setupAdapter, which reads the list size for the page
        // count.
        this.starBeans = starBeans
        setupAdapter(fm, lifecycle)
        registerPageListener()
    }

    fun setOnPageSelectedCallBack(onPageChangeCallback: OnPageChangeCallback?) {
        this.pageSelectedCallback = onPageChangeCallback
    }

    /**
     * Both methods have empty defaults, so an implementer overrides only the events it needs.
     */
    interface OnPageChangeCallback {
        fun onPageSelected(position: Int) {}

        fun onPageScrollStateChanged(state: Int) {}

    }

}
