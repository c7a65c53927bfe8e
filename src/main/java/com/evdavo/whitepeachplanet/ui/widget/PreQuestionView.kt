/*
 * Shows prologue questions in a layout chosen by how much text there is: short sets flow with a
 * FlexboxLayoutManager, and longer ones go into a three-row horizontal staggered grid.
 * setQuestions picks the layout manager, rebuilds the BRV adapter and stores the click callback
 * that the adapter reads when an item is tapped.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.PrologueQuestionEntity
import com.google.android.flexbox.FlexboxLayoutManager

class PreQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var onItemClick: ((PrologueQuestionEntity) -> Unit)? = null
    init {
        itemAnimator = null
    }
    fun setQuestions(
        questions: List<PrologueQuestionEntity>?,
        onItemClick: ((PrologueQuestionEntity) -> Unit)?
    ) {
        // Flexbox is used only when the total length is at most 50, the longest question is at
        // most 30 and there are at most 3 questions. For example, three 20-character questions
        // total 60, so they go to the grid. A null list counts as zeros and picks flexbox.
        val setContent = (questions?.sumOf { it.question?.length ?: 0 } ?: 0) <= 50

        val setMaxMonoSpaceContent = (questions?.maxOfOrNull { it.question?.length ?: 0 } ?: 0) <= 30

        val setQuestionCount = (questions?.count() ?: 0) <= 3
        val isMonoStringEss = setContent && setMaxMonoSpaceContent && setQuestionCount

        layoutManager = if (isMonoStringEss) {
            FlexboxLayoutManager(context)
        } else {
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
        }
        setup {
            setupAdapter(this)
        }
        bindingAdapter.models = questions

        this.onItemClick = onItemClick
    }

    private fun setupAdapter(adapter: BindingAdapter) {
        adapter.addType<PrologueQuestionEntity>(R.layout.X)

        adapter.onBind {
            getModel<PrologueQuestionEntity>().run {
                findView<TextView>(R.id.f3).text = question
            }
        }
        adapter.onClick(R.id.F) { position ->
            onItemClick?.invoke(getModel())
        }
    }
}
