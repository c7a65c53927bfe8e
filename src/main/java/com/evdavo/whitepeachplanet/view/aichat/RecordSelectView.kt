/*
 * Shows a message's records as a vertical list of rows, each inflated from a data-binding layout.
 * setRecordList clears the view and adds one row per record. createItemView fills each row and
 * wires its select button. Tapping that button posts a SelectDocumentEvent on the default EventBus
 * the first time an item is picked, then marks the item and restyles the button. Selection is
 * stored on each DocumentEntityItem, so rebuilt rows keep their state.
 */
package com.evdavo.whitepeachplanet.view.aichat

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ItemAiRecordSelectBinding
import com.evdavo.whitepeachplanet.ext.dpToPx
import com.evdavo.whitepeachplanet.ext.setOnSingleClickListener
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.aichat.MainAIWrapMsg
import com.evdavo.whitepeachplanet.model.event.AlChatEvent
import com.hjq.shape.view.ShapeTextView
import org.greenrobot.eventbus.EventBus

class RecordSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Posts the event only when the item was not already selected. The flag is set after that
     * check, so later taps just reapply the selected style. A null id is sent as an empty string
     * inside a one-element list.
     */
    private fun onSelectClicked(
        item: DocumentEntityItem, data: MainAIWrapMsg, selectView: RecordSelectView,
        binding: ItemAiRecordSelectBinding, v: View
    ) {
        if (!item.isSelect) {
            EventBus.getDefault().post(
                AlChatEvent.SelectDocumentEvent(
                    listOf(item.id ?: ""), data.question
                )
            )
        }
        item.isSelect = true
        selectView.updateSelectState(
            true, binding.tvSelect
        )
    }

    /**
     * Selected state uses a light fill, a 1 dp stroke and main-colour text. Unselected state uses
     * a main-colour fill and sets no stroke.
     */
    fun updateSelectState(isSelect: Boolean, tvSelect: ShapeTextView) {
        if (isSelect) {
            tvSelect.shapeDrawableBuilder.setSolidColor(context.getColor(R.color.record_select_bg))
                .setStrokeColor(context.getColor(R.color.record_select_main))
                .setStrokeSize(dpToPx(1)).intoBackground()
            tvSelect.text = "已选"
            tvSelect.setTextColor(context.getColor(R.color.record_select_main))
        } else {
            tvSelect.shapeDrawableBuilder.setSolidColor(context.getColor(R.color.record_select_main)).intoBackground()
            tvSelect.text = "选Ta"
            tvSelect.setTextColor(context.getColor(R.color.record_select_text))
        }
    }

    /**
     * Inflates with attachToRoot false, so the caller adds the row with its own layout params.
     */
    fun createItemView(mainAIWrapMsg: MainAIWrapMsg, item: DocumentEntityItem): View {
        val binding: ItemAiRecordSelectBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_ai_record_select, this, false
        )

        binding.apply {
            ivSex.setImageResource(R.mipmap.ic_record_sex)
            tvRecordName.text = item.name
            // Through the string template, a null birth or date shows as the text "null".
            tvBirthDate.text = "出生时间:${item.birth?.date}"
            tvBirthPlace.text = "出生地:${item.birthPlace?.place}"
            tvRelation.text = item.relationEnums?.label()
            // The button shows only when the message allows choosing a record.
            tvSelect.visibility = if (mainAIWrapMsg.isChoiceDocument) VISIBLE else GONE
            updateSelectState(item.isSelect, tvSelect)
            tvSelect.setOnSingleClickListener {
                onSelectClicked(item, mainAIWrapMsg, this@RecordSelectView, binding, it)
            }
        }

        return binding.root
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        Log.e("RecordSelectView", "onFinishInflate")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.e("RecordSelectView", "onFinishInflate")
    }

    fun setRecordList(mainAIWrapMsg: MainAIWrapMsg) {
        // Clearing first means each call replaces the rows rather than appending. A null dataExt
        // or records list leaves the view empty.
        removeAllViews()
        mainAIWrapMsg.dataExt?.records?.forEach {
            // Every row is 266 dp wide and as tall as its content.
            addView(
                createItemView(mainAIWrapMsg, it),
                LayoutParams(dpToPx(266), LayoutParams.WRAP_CONTENT)
            )
        }
    }

}
