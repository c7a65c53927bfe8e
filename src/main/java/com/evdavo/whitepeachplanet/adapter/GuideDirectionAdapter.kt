/*
 * Lists the child types held in childTypes, showing each name with selected or normal styling
 * taken from its isSelected flag. A tapped row's position is reported through selectListener. The
 * adapter never changes childTypes or isSelected itself, so the caller must fill the list, update
 * the flags and call a notify method.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.entity.OrderType

class GuideDirectionAdapter : RecyclerView.Adapter<GuideDirectionAdapter.GuideDirectionViewHolder>() {
    /**
     * Filled by the caller. getItemCount and onBindViewHolder read it directly, so changes appear
     * only after a notify call.
     */
    val childTypes: MutableList<OrderType.ChildType> = ArrayList()
    var selectListener: Consumer<Int>? = null // 选择的回调接口


    inner class GuideDirectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.tv_type_name)
        val selectedIcon: ImageView = itemView.findViewById(R.id.iv_selected)

        /**
         * The click listener is set once per holder and reads layoutPosition when tapped, so it
         * stays correct after the holder is rebound to another row.
         */
        init {
            itemView.setDebouncedClickWithDefaults {
                // 通知选择的位置状态
                selectListener?.accept(layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideDirectionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_guide_direction, parent, false)
        return GuideDirectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: GuideDirectionViewHolder, position: Int) {
        val childType = childTypes[position]
        holder.nameText.text = childType.typeName

        // 设置选中状态
        if (childType.isSelected) {
            holder.itemView.background = getDrawableRes(R.drawable.bg_guide_direction_selected)
            holder.selectedIcon.isVisible = true
        } else {
            holder.itemView.background = getDrawableRes(R.drawable.bg_guide_direction_normal)
            holder.selectedIcon.isVisible = false
        }
    }

    override fun getItemCount(): Int {
        return childTypes.size
    }
}
