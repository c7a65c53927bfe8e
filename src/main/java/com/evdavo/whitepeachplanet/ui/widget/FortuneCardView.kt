/*
 * Shows a fortune card: a text body, a start and end date, and a grid of tag items, with a
 * position indicator that switches between two animated line states. Inflation in init wires the
 * tag list and the indicator before any data arrives, so later calls only push content through the
 * shared binding. setData fills the text and dates, while submitList feeds the tags separately.
 * Clicks on the body text, on the more button and on tags are only forwarded through the nullable
 * lambdas, so callers must assign them to get any effect.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ViewFortuneCardBinding
import com.evdavo.whitepeachplanet.ext.parseDateParts
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.model.entity.FateTag
import com.evdavo.whitepeachplanet.model.entity.FortuneEntity

@Suppress("unused")
class FortuneCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr),
    View.OnTouchListener {
    var moreClick: (() -> Unit)? = null
    var buffItemClick: ((FateTag) -> Unit)? = null
    var onChangePosition: ((Int) -> Unit)? = null

    /**
     * Makes only the first setData call reset the card to the first line state, so later data
     * refreshes keep the state the indicator chose.
     */
    var firstLoad = true

    var mBinding: ViewFortuneCardBinding? = null

    init {
        // Inflates with attachToRoot true, so the layout becomes this view's child; every other
        // member reads the views through this binding and does nothing while it is null.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_fortune_card, this, true)
        mBinding?.let { setupRecycler(it) }
        setOnTouchListener(this)
    }

    fun setupRecycler(binding: ViewFortuneCardBinding) {
        // Clearing the item animator means diffed updates from submitList apply without item
        // change animations.
        binding.rvFortuneCard.itemAnimator = null
        binding.rvFortuneCard.layoutManager =
            FlexboxLayoutManagerCustom(context, 2)
        binding.rvFortuneCard.setup {
            setupAdapter(this)
        }
        // Indicator position 0 selects the first line state and any other position selects the
        // second, and only then is the outer onChangePosition callback notified.
        mBinding?.viewIndicator?.onChangePosition = {
            if (it == 0) showFirstLine() else showSecondLine()
            onChangePosition?.invoke(it)
        }
    }

    fun setupAdapter(adapter: BindingAdapter) {
        adapter.run {
            addType<FateTag>(R.layout.item_fortune_tag)
            onBind {
                val model = getModel<FateTag>()
                bindItem(this, model)
            }
        }
    }

    /**
     * The click handler is set again on every bind, so a recycled holder always reports the model
     * it currently shows.
     */
    fun bindItem(
        holder: BindingAdapter.BindingViewHolder,
        model: FateTag
    ) {
        holder.findView<AppCompatTextView>(R.id.tv_tag_name).text = model.tagName
        holder.itemView.setDebouncedClickWithDefaults {
            buffItemClick?.invoke(model)
        }
        val target = holder.findView<AppCompatImageView>(R.id.iv_tag_icon)
        // Loads the icon asynchronously through Coil into the recycled image view.
        target.load(model.tagIcon)
    }

    fun submitList(dataList: List<FateTag>) {
        // Diffs the new list against the current models; nothing happens if the binding or the
        // adapter is missing.
        mBinding?.rvFortuneCard?.bindingAdapter?.setDifferModels(dataList)
    }

    // Consumes every touch on the card itself
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    fun setData(fortuneEntity: FortuneEntity?) {
        val binding = mBinding
        if (binding != null && fortuneEntity != null) {
            setContent(fortuneEntity.fateAIContent)
            // A date is written only when it is present and parses; otherwise the previous text
            // stays. The second and third parts are joined by a dot, so parts 3 and 9 give "3.9".
            fortuneEntity.startDate?.let { parseDateParts(it) }?.let { dateTriple ->
                binding.tvTodayYear.text = dateTriple.first.toString()
                binding.tvMonthDay.text = "${dateTriple.second}.${dateTriple.third}"
            }
            fortuneEntity.endDate?.let { parseDateParts(it) }?.let { dateTriple ->
                binding.tvTodayYear2.text = dateTriple.first.toString()
                binding.tvMonthDay2.text = "${dateTriple.second}.${dateTriple.third}"
            }
            if (firstLoad) {
                showFirstLine()
                firstLoad = false
            }
            // The listener is set again on each call, which replaces the previous one rather than
            // adding a second.
            mBinding?.tvCardMore?.setDebouncedClickWithDefaults {
                moreClick?.invoke()
            }
        }
    }

    /**
     * Hides the first line, shows the second line and the group, then plays the second animation;
     * showFirstLine is the exact reverse with the group hidden.
     */
    fun showSecondLine() {
        mBinding?.run {
            lottieShortLine.setVisible(false)
            lottieShortLine2.setVisible(true)
            group.setVisible(true)
            lottieShortLine2?.playAnimation()
        }
    }

    fun showFirstLine() {
        mBinding?.run {
            lottieShortLine.setVisible(true)
            lottieShortLine2.setVisible(false)
            group.setVisible(false)
            lottieShortLine?.playAnimation()
        }
    }

    fun setOnMoreClick(function: () -> Unit) {
        moreClick = function
    }

    fun setBuffClick(function: (FateTag) -> Unit) {
        buffItemClick = function
    }

    fun setContent(content: String?) {
        // A null content leaves the old text and its click listener in place.
        if (content == null) return
        mBinding?.tvContent?.let {
            it.text = content
            // Tapping the body text fires the same moreClick callback as the more button.
            it.setDebouncedClickWithDefaults {
                moreClick?.invoke()
            }
        }
    }

    fun placeholder() {
    }

    fun setEmpty(empty: Boolean?) {
        // A null flag counts as not empty, so the content group is shown.
        val isEmpty = empty ?: false
        mBinding?.apply {
            groupContent.visibility = if (!isEmpty) View.VISIBLE else View.GONE
            groupEmpty.visibility = if (!isEmpty) View.GONE else View.VISIBLE
        }
    }

    fun setTextArray(vararg text: String) {
        mBinding?.viewIndicator?.setTextArray(*text)
    }

    fun setIndicatorVisible(visibility: Int) {
        mBinding?.viewIndicator?.visibility = visibility
    }
}
