/*
 * Shows the third-level goods entries as rows with a name, a tinted icon and a price line, and
 * reports a click as the adapter's fixed first and second indices plus the clicked row position.
 * Every colour and the background come from one four-entry list, and which list is used depends
 * only on whether the price is empty. Callers fill `items` directly. Nothing here calls a notify
 * method, so after changing `items` the caller must refresh the adapter itself.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.entity.OrderSettingGoodsBean
import com.evdavo.whitepeachplanet.model.enums.OrderTypeEnums

/**
 * The two indices are fixed when the adapter is built, so each instance serves one
 * first/second-level pair.
 */
class OrderSettingThirdTypeAdapter(
    val firstIndex: Int,
    val secondIndex: Int,
    var itemClickListener: Consumer<Triple<Int, Int, Int>>?,
) : RecyclerView.Adapter<OrderSettingThirdTypeAdapter.ThirdTypeVh>() {
    /**
     * Read by both binding and `getItemCount`, so any edit made by a caller needs a matching
     * notify call before the next layout.
     */
    val items: MutableList<OrderSettingGoodsBean.ThirdLevelBean> = arrayListOf()
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ThirdTypeVh, position: Int) {
        val item = items.get(position)
        holder.titleView.text = item.typeName
        // `TextUtils.isEmpty` is true for null or "", which picks the unlisted style with the
        // "未上架" label. Any other price, such as "30", shows "30钻石". Both lists share one order:
        // icon tint, title colour, price colour, background.
        val resultDot = if (TextUtils.isEmpty(item.price))
            Pair(
                listOf(
                    R.color.r,
                    R.color.r,
                    R.color.L,
                    R.drawable.b
                ), "未上架"
            )
        else Pair(
            listOf(
                R.color.p,
                R.color.p,
                R.color.p,
                R.drawable.Z3
            ), "${item.price}钻石"
        )
        val colorResults = resultDot.first
        val price = resultDot.second
        val imgColorRes: Int = colorResults[0]
        val titleColorRes: Int = colorResults[1]
        val priceColorRes: Int = colorResults[2]
        val bgRes: Int = colorResults[3]
        // The type id is trimmed first, so padded ids like " x " still match the enum values.
        holder.iconView.setImageDrawable(
            loadTintedDrawable(
                holder.itemView.context,
                resolveIconRes(item.typeId.trim()),
                imgColorRes
            )
        )
        holder.titleView.setTextColor(getColorRes(titleColorRes))
        holder.priceView.setTextColor(getColorRes(priceColorRes))
        holder.itemView.setBackground(getDrawableRes(bgRes))
        holder.priceView.setText(price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThirdTypeVh {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.d5, parent, false)
        return ThirdTypeVh(view)
    }


    /**
     * Any type that matches none of the three values falls back to the TEXT icon.
     */
    fun resolveIconRes(type: String): Int = when (type) {
        OrderTypeEnums.TEXT.value -> R.mipmap.w4
        OrderTypeEnums.VOICE.value -> R.mipmap.x4
        OrderTypeEnums.CHAT.value -> R.mipmap.v4
        else -> R.mipmap.w4
    }

    /**
     * Returns null when the resource cannot be loaded. `setImageDrawable(null)` then leaves the
     * icon empty instead of failing.
     */
    fun loadTintedDrawable(
        context: Context,
        iconRes: Int,
        tintColorRes: Int
    ): Drawable? {
        return ContextCompat.getDrawable(context, iconRes)
            ?.let { drawable ->
                DrawableCompat.wrap(drawable).apply {
                    DrawableCompat.setTint(this, getColorRes(tintColorRes))
                }
            }
    }
    override fun getItemCount(): Int = items.size

    /**
     * Declared inner so the click handler can read the outer indices and the current listener.
     */
    inner class ThirdTypeVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tq)
        val iconView: ImageView = itemView.findViewById(R.id.sq)
        val priceView: TextView = itemView.findViewById(R.id.Jd)

        init {
            // The listener is read when the click happens, not when the holder is created, so
            // replacing `itemClickListener` later also affects holders that already exist.
            itemView.setDebouncedClickWithDefaults {
                itemClickListener?.accept(Triple(firstIndex, secondIndex, this.layoutPosition))
            }
        }
    }
}
