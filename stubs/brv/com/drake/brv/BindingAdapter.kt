// Stand-in for BRV's BindingAdapter (com.drake.brv, JitPack-only, not served): a RecyclerView
// adapter whose item layouts are picked per model class, bound through onBind and onClick blocks.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout chooser per model class; the view type is the layout id it returns. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onChecked: ((Int, Boolean, Boolean) -> Unit)? = null
    private var _data: MutableList<Any?>? = null

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /**
     * This stub sets a plain click listener with no throttle; BRV's onClick ignores clicks that
     * come too soon after the last one by default.
     */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    /**
     * This stub only stores the block and keeps no checked state, so the block is never called; in
     * BRV it runs when an item's checked state changes.
     */
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    /** The list shown; a list that is not an ArrayList is copied so [mutable] can change it. */
    var models: List<Any?>?
        get() = _data
        @Suppress("NotifyDataSetChanged")
        set(value) {
            _data = toMutable(value)
            notifyDataSetChanged()
        }

    val modelCount: Int get() = _data?.size ?: 0

    val mutable: MutableList<Any?>
        get() = _data ?: ArrayList<Any?>().also { _data = it }

    val mutableModels: MutableList<Any?> get() = mutable

    /** Inserts at [index] (-1 appends); without animation the whole list is refreshed. */
    @Suppress("NotifyDataSetChanged")
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val at = if (index in 0..list.size) index else list.size
        list.addAll(at, models)
        if (animation) notifyItemRangeInserted(at, models.size) else notifyDataSetChanged()
    }

    /** Replaces the list and dispatches only the differences (items compared with equals). */
    fun setDifferModels(newModels: List<Any?>?) {
        val old = ArrayList(_data ?: emptyList())
        val new = toMutable(newModels)
        val newList: List<Any?> = new ?: emptyList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == newList[newItemPosition]
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == newList[newItemPosition]
        })
        _data = new
        result.dispatchUpdatesTo(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = _data!![position] as M

    override fun getItemCount(): Int = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = _data!![position]
        val type = model?.javaClass
        val block = typePool.entries.firstOrNull { it.key == type }?.value
            ?: typePool.entries.firstOrNull { type != null && it.key.isAssignableFrom(type) }?.value
            ?: throw NoSuchElementException("No item type added for ${type?.name}")
        return block(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = _data!![position]
        onBind?.invoke(holder)
    }

    private fun toMutable(list: List<Any?>?): MutableList<Any?>? = when (list) {
        null -> null
        is java.util.ArrayList<*> -> @Suppress("UNCHECKED_CAST") (list as MutableList<Any?>)
        else -> ArrayList(list)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var _data: Any? = null

        init {
            for ((id, block) in clickListeners) {
                val view: View? = if (itemView.id == id) itemView else itemView.findViewById(id)
                view?.setOnClickListener { block(this, id) }
            }
        }

        val modelPosition: Int get() = layoutPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        @Suppress("UNCHECKED_CAST")
        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id) as V
    }
}
