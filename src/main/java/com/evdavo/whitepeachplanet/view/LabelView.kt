/*
 * A collapsible row of text labels: a horizontal RecyclerView and a title showing the label count,
 * switched by an arrow. setLabelData replaces the adapter's labels and updates the count. Each
 * arrow click swaps which of the two is visible and reports the new state through itemClick, where
 * true means the list was opened.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ViewLabelBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults

class LabelView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewLabelBinding
    private val adapter: LabelAdapter

    /**
     * Called with true when the list opens and false when it collapses. When null, no one is
     * notified.
     */
    private var itemClickListener: ((Boolean) -> Unit)? = null

    var itemClick: ((Boolean) -> Unit)?
        get() = itemClickListener
        set(value) {
            itemClickListener = value
        }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_label,
            this,
            true
        )

        // Default size for this view: the parent's full width and a height wrapped to its content.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.labelRecyclerView.apply {
            // Lengthens the fading edge by 20 px beyond its current value.
            this.setFadingEdgeLength(horizontalFadingEdgeLength + 20)
            this.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
            )
            this.addItemDecoration(LabelDecor())
        }
        adapter = LabelAdapter()
        binding.labelRecyclerView.adapter = adapter

        binding.arrowImg.setDebouncedClickWithDefaults { _ ->
            if (binding.arrowImg.isChecked) {
                binding.labelListLayout.visibility = View.GONE
                binding.labelTitleTextView.visibility = View.VISIBLE

                itemClickListener?.invoke(false)
            } else {
                binding.labelListLayout.visibility = View.VISIBLE
                binding.labelRecyclerView.scrollToPosition(0)
                binding.labelTitleTextView.visibility = View.GONE

                itemClickListener?.invoke(true)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun setLabelData(labels: List<String>) {
        // Clears and refills the adapter's list in place, then redraws all rows. An empty input
        // leaves no labels and a count of 0.
        adapter.getLabels().clear()

        adapter.getLabels().addAll(labels)

        adapter.notifyDataSetChanged()

        binding.labelTitleTextView.text = "标签(${labels.size})"
    }
}
