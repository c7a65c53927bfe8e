/*
 * A custom ConstraintLayout that builds a star-chart card panel in code and fills it from a list
 * of star entries. The panel has a bold title, a 300dp carousel of cards, a row of page dots under
 * it, and an empty-state view. Construction adds the children to cardPage, constrains them, then
 * adds cardPage to the root and pins it to the top. setStarData stores the list, toggles the empty
 * view and calls initCardView, which drops the old adapters and listener before wiring new ones.
 * When the carousel's page changes, the listener moves the selected dot and passes the index to
 * the callback set by setOnPageSelectedCallBack.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.ConstraintSet.WRAP_CONTENT
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.AstrolabeCardAdapter
import com.evdavo.whitepeachplanet.adapter.PagerPointAdapter
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.view.cardrecycleview.AutoPlayRecyclerView
import com.evdavo.whitepeachplanet.view.cardrecycleview.CarouselLayoutManager
import com.evdavo.whitepeachplanet.view.cardrecycleview.CenterSnapHelper
import com.evdavo.whitepeachplanet.view.cardrecycleview.ScrollHelper
import com.evdavo.whitepeachplanet.view.cardrecycleview.ViewPagerLayoutManager

class StarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 页面选择监听
     */
    private var onPageSelected: ((Int) -> Unit)? = null

    /**
     * 卡片分页监听
     */
    private var pageChangeListener: ViewPagerLayoutManager.OnPageChangeListener? = null

    /**
     * 星图卡片吸附工具
     */
    private val centerSnapHelper by lazy {
        // Created lazily and attached to the carousel on every initCardView call; release()
        // detaches it.
        CenterSnapHelper()
    }

    /**
     * 星图卡片排布
     */
    private val layoutManager by lazy {
        // Created once from 150dp converted to pixels and reused on every rebuild, so
        // clearCardAdapters must remove its page listener before a new one is set.
        CarouselLayoutManager(context, dpToPixelsApp(150f))
    }

    /**
     * 星图数据
     */
    private var starData: List<AstrolabeResponse.StarBean>? = listOf()

    /**
     * 星图实际内容布局
     */
    val cardPage by lazy {
        ConstraintLayout(context).apply {
            // Each child gets a generated id because the ConstraintSet calls below refer to views
            // only by id, and views created in code have none.
            id = View.generateViewId()
            background = ContextCompat.getDrawable(this@StarChartView.context, R.drawable.o2)
        }
    }

    /**
     * 自动轮播星图卡片
     */
    private val autoPlayRecyclerView by lazy {
        AutoPlayRecyclerView(context).apply {
            id = View.generateViewId()
        }
    }

    /**
     * 自动轮播星图分页标记列表
     */
    private val recyclerViewPagerPoint by lazy {
        RecyclerView(context).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The 16dp bottom padding leaves space under the dots inside their wrap-content
            // height.
            setPadding(0, 0, 0, dpToPixelsApp(16f))
        }
    }

    //操作支持，同时交给空布局使用
    private var actionSupport: ActionSupport? = null

    /**
     * 为空时候要显示的布局
     */
    val starEmptyView by lazy {
        StarEmptyView(context).apply {
            id = View.generateViewId()
        }
    }

    /**
     * 大标题
     */
    private val titleTextView by lazy {
        TextView(context).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setPadding(0, 0, 0, dpToPixelsApp(16f))
            // The icon sits at the start of the title and is 3.5dp from the text.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.mipmap.Db),
                null,
                null,
                null
            )
            compoundDrawablePadding = dpToPixelsApp(3.5f)
            text = "星图解读"
            setTextColor(ContextCompat.getColor(context, R.color.s))
            textSize = 17f
            gravity = Gravity.CENTER
            setTypeface(null, Typeface.BOLD)
        }
    }

    /**
     * 初始化布局
     */
    init {
        // 添加子View
        addCardChildren()
        //卡片内容约束设置
        setupCardConstraints()
        // cardPage is added to the root only after its own children are added and constrained.
        // setupRootConstraints needs it to be a child already.
        addView(cardPage)
        setupRootConstraints()
    }

    /**
     * 添加卡片子View
     */
    private fun addCardChildren() {
        // All four children must be in cardPage before setupCardConstraints clones it, or their
        // ids would have no constraints to clone.
        cardPage.addView(titleTextView)
        cardPage.addView(autoPlayRecyclerView)
        cardPage.addView(recyclerViewPagerPoint)
        cardPage.addView(starEmptyView)
    }

    /**
     * 清空卡片适配器和分页监听
     */
    private fun clearCardAdapters() {
        // Runs at the start of every rebuild and in release(), so an old list's adapter and dots
        // never stay bound to the shared layout manager.
        autoPlayRecyclerView.setAdapter(null)
        layoutManager.setOnPageChangeListener(null)
        pageChangeListener = null
        recyclerViewPagerPoint.setAdapter(null)
    }

    /**
     * 设置卡片约束
     */
    private fun setupCardConstraints() {
        ConstraintSet().apply {
            clone(cardPage)
            // Title is 16.5dp below the top and 16dp from the start, and both sides wrap its
            // content.
            connect(titleTextView.id, TOP, PARENT_ID, TOP, dpToPixelsApp(16.5f))
            connect(titleTextView.id, START, PARENT_ID, START, dpToPixelsApp(16f))
            constrainWidth(titleTextView.id, WRAP_CONTENT)
            constrainHeight(titleTextView.id, WRAP_CONTENT)
            // RecyclerView
            connect(
                autoPlayRecyclerView.id,
                TOP,
                titleTextView.id,
                BOTTOM,
                dpToPixelsApp(0f)
            )
            connect(autoPlayRecyclerView.id, START, PARENT_ID, START, dpToPixelsApp(0f))
            connect(autoPlayRecyclerView.id, END, PARENT_ID, END, dpToPixelsApp(0f))
            // The carousel sits right under the title, is tied to both sides and has a fixed
            // height of 300dp.
            constrainHeight(autoPlayRecyclerView.id, dpToPixelsApp(300f))
            //卡片分页pointer
            connect(
                recyclerViewPagerPoint.id,
                TOP,
                autoPlayRecyclerView.id,
                BOTTOM,
                dpToPixelsApp(16f)
            )
            connect(recyclerViewPagerPoint.id, START, PARENT_ID, START, dpToPixelsApp(0f))
            connect(recyclerViewPagerPoint.id, END, PARENT_ID, END, dpToPixelsApp(0f))
            //补充设置
            constrainWidth(recyclerViewPagerPoint.id, WRAP_CONTENT)
            constrainHeight(recyclerViewPagerPoint.id, WRAP_CONTENT)
            // The empty view is anchored to the title's top with a 40dp margin, not to the
            // carousel, so it takes the same area whether or not the carousel is shown.
            connect(starEmptyView.id, TOP, titleTextView.id, TOP, dpToPixelsApp(40f))
            connect(starEmptyView.id, START, PARENT_ID, START, dpToPixelsApp(0f))
            connect(starEmptyView.id, END, PARENT_ID, END, dpToPixelsApp(0f))
            constrainHeight(starEmptyView.id, WRAP_CONTENT)
            // Starts hidden; setStarData shows it only for an empty list.
            setVisibility(starEmptyView.id, View.GONE)
            applyTo(cardPage)
        }
    }


    /**
     * 链接卡片和layoutManager、分页监听器
     */
    private fun initCardView() {
        // 清空之前的 Adapter 和分页监听
        clearCardAdapters()
        // 初始化 Adapter 和 LayoutManager
        starData?.let { cardItem ->
            val pagerList = ArrayList<Boolean>()
            // Builds one dot flag per card, with only the first set. For example, 3 cards give
            // [true, false, false].
            repeat(cardItem.size) {
                pagerList.add(it == 0)
            }
            recyclerViewPagerPoint.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val pagerAdapter = PagerPointAdapter(pagerList)
            recyclerViewPagerPoint.adapter = pagerAdapter
            // The carousel shares one layout manager and one snap helper across rebuilds, and the
            // snap helper is attached again each time.
            autoPlayRecyclerView.layoutManager = layoutManager
            centerSnapHelper.attachToRecyclerView(autoPlayRecyclerView)

            // Finite scrolling with at most 5 items visible at once.
            layoutManager.setInfinite(false)
            layoutManager.setMaxVisibleItemCount(5)
            pageChangeListener = object : ViewPagerLayoutManager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                @SuppressLint("NotifyDataSetChanged")
                override fun onPageSelected(position: Int) {
                    Log.i("hgy1", "页面:pos:$position")
                    // Positions past the end of the list are ignored. With 3 cards, selecting 1
                    // turns the flags into [false, true, false] and redraws every dot.
                    if (position < cardItem.size) {
                        onPageSelected?.invoke(position)
                        pagerList.forEachIndexed { index, _ ->
                            pagerList[index] = position == index
                        }
                        pagerAdapter.notifyDataSetChanged()
                    }
                }
            }
            // This listener holds the current pagerList and pagerAdapter, so a later rebuild must
            // replace it. clearCardAdapters does this.
            layoutManager.setOnPageChangeListener(pageChangeListener)
            (cardItem as? ArrayList<AstrolabeResponse.StarBean> ?: ArrayList(cardItem)).let { cardItem ->
                val astrolabeCardAdapter = AstrolabeCardAdapter(cardItem)
                // Tapping a card smooth-scrolls the carousel to that card's view.
                astrolabeCardAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                    ScrollHelper.smoothScrollToTargetView(autoPlayRecyclerView, view)
                }

                // The adapter gets an ArrayList: the same list if it already is one, otherwise a
                // copy.
                autoPlayRecyclerView.adapter = astrolabeCardAdapter
                autoPlayRecyclerView.layoutManager = layoutManager
            }

        }
    }


    /**
     * 设置页面约束
     */
    private fun setupRootConstraints() {
        ConstraintSet().apply {
            clone(this)
            // cardPage is fixed to the top, start and end of the root, with a wrap-content height.
            connect(cardPage.id, TOP, PARENT_ID, TOP, dpToPixelsApp(0f))
            connect(cardPage.id, START, PARENT_ID, START, dpToPixelsApp(0f))
            connect(cardPage.id, END, PARENT_ID, END, dpToPixelsApp(0f))
            constrainHeight(cardPage.id, WRAP_CONTENT)
            applyTo(this@StarChartView)
        }
    }

    fun setCardPageItem(position: Int) {
        // Scrolls through the shared layout manager. The page listener then updates the dots and
        // callback if the position is in range.
        ScrollHelper.smoothScrollToPosition(autoPlayRecyclerView, layoutManager, position)
    }

    fun setIsDoubleVisible(isDoublePan:Boolean){
        // True changes the title and hides the carousel and dots. False shows them again but
        // leaves the title text as it is.
        if(isDoublePan){
            titleTextView.text="星体解读"
            autoPlayRecyclerView.setVisible(false)
            recyclerViewPagerPoint.setVisible(false)
        }else{
            autoPlayRecyclerView.setVisible(true)
            recyclerViewPagerPoint.setVisible(true)
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // Clears adapters and listener, drops the page callback and detaches the snap helper. Call
        // setStarData again to rebuild the carousel after this.
        clearCardAdapters()
        onPageSelected = null
        centerSnapHelper.detach()
    }

    /**
     * 设置星图页面选中监听
     * @param onPageSelected Function1<Int, Unit>
     */
    fun setOnPageSelectedCallBack(onPageSelected: (Int) -> Unit) {
        // Only the most recent callback is kept; it gets the index of each selected page that is
        // within the list.
        this.onPageSelected = onPageSelected
    }

    fun setStarData(filterCardStar: List<AstrolabeResponse.StarBean>? = listOf()) {
        // An empty list shows the empty view. A non-empty list or null hides it. With null,
        // initCardView only clears the old adapters and binds nothing.
        starEmptyView.setVisible(filterCardStar != null && filterCardStar.size == 0)
        starData = filterCardStar
        // Every call rebuilds the dots, listener and card adapter from scratch, and the dots start
        // on the first card again.
        initCardView()
    }

    fun setSupportConfig(support: ActionSupport) {
        // The same ActionSupport is handed to the empty view, so its actions use this support
        // object.
        actionSupport = support
        starEmptyView.setSupportConfig(support)
    }
}
