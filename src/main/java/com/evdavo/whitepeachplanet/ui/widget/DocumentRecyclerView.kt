/*
 * Shows a list of DataItem entries, each with a highlighted relation heading and a SelectGroup of
 * its records, and collects one choice per item. setData stores the WrapMsg, replaces the adapter
 * models with its dataExt and starts a fresh selectedMap. Each bind restores that row's choice
 * and, while the message is unfinished, records new ones. Once the count of non-empty choices
 * equals the size of dataExt, a DocumentSelectedEvent is posted on the default EventBus.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.DataItem
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.model.event.DocumentSelectedEvent
import org.greenrobot.eventbus.EventBus

class DocumentRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0

) : RecyclerView(context, attrs, defStyleAttr) {
    val strQuestion by lazy { context.getString(R.string.G0) }
    val strColor by lazy { ContextCompat.getColor(context, R.color.s) }
    var question: WrapMsg? = null
    /**
     * Keyed by model position. Empty strings stay in the map but do not count as answers.
     */
    var selectedMap: MutableMap<Int, String> = HashMap()

    init {
        layoutManager = BottomScrollLinearManager(context)
        itemAnimator = null

        setup {
            addType<DataItem>(R.layout.z0)
            onBind {
                val item = getModel<DataItem>()
                findView<AppCompatTextView>(R.id.x3).apply {
                    text = formatQuestion(item.relation)
                }
                val records = item.records
                val selectGroupLayout: SelectGroup = findView(R.id.K1)
                // Rows are recycled, so without clearing, a reused row would keep the previous
                // item's option views under the new ones.
                selectGroupLayout.removeAllViews()
                // The restored choice is read by model position from this view's selectedMap, where
                // new choices are written, falling back to the question's own map.
                selectGroupLayout.addItemViews(records, selectedMap[modelPosition] ?: question?.selectedMap?.get(modelPosition))
                val current = question
                // With no message, or a finished one, choices are neither recorded nor posted.
                if (current == null || current.isUserActionFinish) {
                    selectGroupLayout.selectedChangeListener = null
                } else {
                    selectGroupLayout.selectedChangeListener = {
                        selectedMap[modelPosition] = it
                        val curSelected = selectedMap.values.filter { it.isNotEmpty() }
                        val size = curSelected.size
                        // 所有题目都已作答时才发送事件
                        if (question?.dataExt?.size == size) {
                            // The message is read again at click time because setData may have
                            // replaced it, or it may have finished, since the row was bound.
                            val latest = question
                            if (latest != null && latest.isUserActionFinish.not()) {
                                EventBus.getDefault()
                                    .post(
                                        DocumentSelectedEvent(
                                            latest,
                                            selectedMap,
                                            curSelected
                                        )
                                    )
                            }
                        }
                    }
                }

            }
        }
    }

    private fun formatQuestion(s: String): SpannableString {
        val str = String.format(strQuestion, s)
        val colorSpan = ForegroundColorSpan(strColor)
        val spanStr = SpannableString(str)
        // The highlight assumes the argument starts at index 2 of the formatted text; for s =
        // "abc", characters 2 to 4 are colored.
        spanStr.setSpan(colorSpan, 2, s.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr
    }

    fun setData(wrapMsg: WrapMsg) {
        question = wrapMsg
        // A null dataExt shows an empty list.
        bindingAdapter.models = wrapMsg.dataExt ?: ArrayList()
        // The passed map stays with any event already posted; this view gets a new map so old
        // answers are neither restored nor counted.
        selectedMap = HashMap()
    }
}
