/*
 * Binds each string of one mutable list to an inflated label row, one row per entry in list order.
 */
package com.evdavo.whitepeachplanet.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.databinding.LabelItemViewBinding

/**
 * The labels of LabelView, one text each.
 */
class LabelAdapter : RecyclerView.Adapter<LabelAdapter.Holder>() {
    private val labels = mutableListOf<String>()

    /**
     * Hands out the adapter's own list, not a copy; after changing it the caller must call a
     * notify method, since nothing here does.
     */
    fun getLabels(): MutableList<String> = labels

    class Holder(val binding: LabelItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LabelItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.labelTextView.text = labels[position]
    }

    override fun getItemCount() = labels.size
}
