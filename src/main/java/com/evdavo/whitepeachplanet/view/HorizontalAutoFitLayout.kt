/*
 * Shows up to five items in one horizontal row, each inflated from a layout resource with an icon
 * and a text, and reports taps to a registered listener. setItems clears the row and hands each
 * item to addItemView, which fills in the views, gives each one a layout weight of 1 and attaches
 * a click handler. The listener is read only when a tap happens, so it can be set before or after
 * the items.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults

class HorizontalAutoFitLayout : LinearLayout {
    class ItemData(var icon: Int, var text: String)

    private var itemClickListener: OnItemClickListener? = null

    constructor(context: Context?) : super(context) {
        setupLayout()
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupLayout()
    }

    private fun addItemView(item: ItemData,count:Int, index: Int) {
        // Inflated without attaching to this layout, so the layout params below can be set before
        // addView adds it.
        val itemView = LayoutInflater.from(context).inflate(R.layout.S3, this, false)
        val iconImageView = itemView.findViewById<ImageView>(R.id.n5)
        val textView = itemView.findViewById<TextView>(R.id.p5)

        iconImageView.setImageResource(item.icon)
        textView.text = item.text

        // 设置LayoutParams，均分宽度
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
        // 添加间距（如果需要）
        if (index == 1) {
            // Only the second item (index 1) gets 18 dp margins on both sides, which sets it apart
            // from its neighbours.
            val smallSpacing = 18.dpToPixelsI(context)
            val largeSpacing =18.dpToPixelsI(context)
            params.setMargins(smallSpacing, 0, largeSpacing, 0)
        }

        itemView.layoutParams = params

        itemView.layoutParams = params
        itemView.setDebouncedClickWithDefaults {
            itemClickListener?.onItemClick(index, item)
        }
        addView(itemView)
    }

    fun setupLayout() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setItems(items: Array<ItemData>?) {
        removeAllViews()
        if(items == null || items.isEmpty()) return
        // With seven items, for example, only the first five are shown.
        val count = if (items.size > 5) 5 else items.size
        for (i in 0 until count) {
            addItemView(items[i],count, i)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int, item: ItemData)
    }
    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }
}
