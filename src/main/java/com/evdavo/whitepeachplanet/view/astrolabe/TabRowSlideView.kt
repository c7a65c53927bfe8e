/*
 * Draws a two-tab switch in which the recommended-reading label and the detailed-analysis label
 * each fill one half of the view. Behind each label sits a background TextView; setVisibleState
 * shows one background and hides the other, and swaps the two label colors. init adds the four
 * children, selects recommended reading, lays them out with a ConstraintSet split by a 50%
 * guideline, and binds the clicks. A click first updates the highlight and then reports the
 * clicked view's id to the listener given to setOnTextClickListener.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.ext.setVisible

class TabRowSlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        private fun createTextBackgroundLeft(context: Context): TextView =
            TextView(context).apply {
                // Every child gets a generated id, because ConstraintSet addresses views by id and
                // the click handlers report view.id.
                id = View.generateViewId()
                setBackgroundResource(R.drawable.astrolabe_tab_left_bg)
            }

        private fun createTextBackgroundRight(context: Context): TextView =
            TextView(context).apply {
                id = View.generateViewId()
                setBackgroundResource(R.drawable.astrolabe_tab_left_bg)
                // Mirror the left-side shape so it fits the right half.
                scaleX = -1f
            }

        private fun createRecommendReadText(context: Context): TextView =
            TextView(context).apply {
                id = View.generateViewId()
                text = "推荐阅读"
                textSize = 18f
                gravity = Gravity.CENTER
            }

        private fun createDetailAnalysisText(context: Context): TextView =
            TextView(context).apply {
                id = View.generateViewId()
                text = "详细解析"
                textSize = 18f
                gravity = Gravity.CENTER
            }

        /**
         * Both click handlers act on view.id, so the highlight and the reported id follow
         * whichever label was tapped.
         */
        private fun onRecommendReadClick(
            tabView: TabRowSlideView,
            view: View
        ) {
            tabView.setVisibleState(view.id)
            tabView.onTextClickListener?.invoke(view.id)
        }

        private fun onDetailAnalysisClick(
            tabView: TabRowSlideView,
            view: View
        ) {
            tabView.setVisibleState(view.id)
            tabView.onTextClickListener?.invoke(view.id)
        }
    }

    /**
     * 所有子 View 延迟初始化
     */
    private val textBackgroundLeftLazy = lazy {
        createTextBackgroundLeft(context)
    }
    val textBackgroundLeft: TextView by textBackgroundLeftLazy

    private val textBackgroundRightLazy = lazy {
        createTextBackgroundRight(context)
    }
    val textBackgroundRight: TextView by textBackgroundRightLazy

    private val recommendReadTextLazy = lazy {
        createRecommendReadText(context)
    }
    val recommendReadText: TextView by recommendReadTextLazy

    private val detailAnalysisTextLazy = lazy {
        createDetailAnalysisText(context)
    }
    val detailAnalysisText: TextView by detailAnalysisTextLazy

    /**
     * 点击事件回调，返回被点击的 TextView ID
     */
    private var onTextClickListener: ((clickedId: Int) -> Unit)? = null

    /**
     * The lazy views are declared above init because init reads them. setVisibleState only needs
     * the views to exist, so it can run before applyConstraints.
     */
    init {
        // Set parent layout properties
        setBackgroundResource(R.drawable.spf_tabrow_stoke)

        // Add child views
        addView(textBackgroundLeft)
        addView(textBackgroundRight)
        addView(recommendReadText)
        addView(detailAnalysisText)

        // 默认显示推荐阅读
        setVisibleState(recommendReadText.id)

        // Apply constraints
        applyConstraints()

        // Bind click events
        bindClickListeners()
    }

    /**
     * 应用约束配置
     */
    fun applyConstraints() {
        // clone copies the children's current layout into the set, and applyTo writes the result
        // back, so each connect must name an id already held by a child or by the guideline.
        ConstraintSet().run {
            clone(this@TabRowSlideView)

            // The guideline at 0.5 splits the width. On a 300dp-wide view it sits at 150dp, so
            // with the 4dp margins the left background spans 4dp to 146dp and the right one 154dp
            // to 296dp, each inset 4dp top and bottom.
            val guidelineId = View.generateViewId()

            // Guideline for left/right split
            create(guidelineId, ConstraintSet.VERTICAL_GUIDELINE)
            setGuidelinePercent(guidelineId, 0.5f)

            // Left background
            connect(textBackgroundLeft.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 4f.dpToPixelsApp())
            connect(textBackgroundLeft.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 4f.dpToPixelsApp())
            connect(textBackgroundLeft.id, ConstraintSet.END, guidelineId, ConstraintSet.START, 4f.dpToPixelsApp())
            connect(textBackgroundLeft.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 4f.dpToPixelsApp())
            // MATCH_CONSTRAINT on both axes makes each background stretch across the space between
            // its four connections.
            constrainWidth(textBackgroundLeft.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(textBackgroundLeft.id, ConstraintSet.MATCH_CONSTRAINT)

            // Right background
            connect(textBackgroundRight.id, ConstraintSet.START, guidelineId, ConstraintSet.END, 4f.dpToPixelsApp())
            connect(textBackgroundRight.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 4f.dpToPixelsApp())
            connect(textBackgroundRight.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 4f.dpToPixelsApp())
            connect(textBackgroundRight.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 4f.dpToPixelsApp())
            constrainWidth(textBackgroundRight.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(textBackgroundRight.id, ConstraintSet.MATCH_CONSTRAINT)

            // Recommend read text
            connect(recommendReadText.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(recommendReadText.id, ConstraintSet.END, guidelineId, ConstraintSet.START)
            connect(recommendReadText.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(recommendReadText.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constrainWidth(recommendReadText.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(recommendReadText.id, ConstraintSet.WRAP_CONTENT)

            // Detail analysis text
            connect(detailAnalysisText.id, ConstraintSet.START, guidelineId, ConstraintSet.END)
            connect(detailAnalysisText.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(detailAnalysisText.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(detailAnalysisText.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constrainWidth(detailAnalysisText.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(detailAnalysisText.id, ConstraintSet.WRAP_CONTENT)

            // Apply constraints
            applyTo(this@TabRowSlideView)
        }
    }

    /**
     * 绑定点击事件监听器
     */
    fun bindClickListeners() {
        // Each handler goes through the companion function with this view, so both tabs share the
        // same order: select first, then notify.
        recommendReadText.setDebouncedClick {
            onRecommendReadClick(this, it)
        }

        detailAnalysisText.setDebouncedClick {
            onDetailAnalysisClick(this, it)
        }
    }

    /**
     * 清除点击事件监听器
     */
    fun clearListeners() {
        // After this, taps do nothing until bindClickListeners and setOnTextClickListener are
        // called again.
        recommendReadText.setOnClickListener(null)
        detailAnalysisText.setOnClickListener(null)
        onTextClickListener = null
    }

    /**
     * 设置点击回调监听器
     */
    fun setOnTextClickListener(onTextClick: (clickedId: Int) -> Unit) {
        // The listener receives the tapped label's generated id, so callers should compare it with
        // recommendReadText.id or detailAnalysisText.id, never with a fixed number.
        onTextClickListener = onTextClick
    }

    /** Back to the default highlight, recommended reading. */
    fun reset() = setVisibleState(recommendReadText.id)

    /**
     * An id that matches neither label falls through the when and leaves the highlight unchanged.
     * Unlike a click, this never calls onTextClickListener, so reset and programmatic selection
     * stay silent.
     */
    fun setVisibleState(clickedId: Int) {
        when (clickedId) {
            recommendReadText.id -> {
                textBackgroundLeft.setVisible(true)
                textBackgroundRight.setVisible(false)
                recommendReadText.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                detailAnalysisText.setTextColor(ContextCompat.getColor(context, R.color.color_5D5D5D))
            }

            detailAnalysisText.id -> {
                textBackgroundLeft.setVisible(false)
                textBackgroundRight.setVisible(true)
                recommendReadText.setTextColor(ContextCompat.getColor(context, R.color.color_5D5D5D))
                detailAnalysisText.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            }
        }
    }

}
