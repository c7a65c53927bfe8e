/*
 * Lists records below a leading add row and lets the user pick one of them, or up to two when
 * multipleChoice is set. Each record row shows a name, a gender icon, a trimmed date and a
 * relation. It also shows a birthplace name that is resolved asynchronously from the province data
 * held by MyApplication. Row taps go to toggleSingleSelect or toggleMultiSelect. These keep each
 * item's isSelect flag and selectedItems in step, refresh rows and pass the new selection count to
 * selectionCallback.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.AddressCallback
import com.evdavo.whitepeachplanet.`fun`.observeProvinces
import com.evdavo.whitepeachplanet.`fun`.resolvePlaceAddress
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.utils.DateUtils

class RefereeListAdapter(val multipleChoice: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The record at index i is shown at adapter position i + 1, because position 0 is the add row.
     */
    var items = mutableListOf<DocumentEntityItem>()
    private val addViewType = 1
    private val itemViewType = 2
    /**
     * Picks in selection order. It stays in step with isSelect only through the toggle methods;
     * flags set elsewhere are not reflected here.
     */
    val selectedItems = mutableListOf<DocumentEntityItem>()
    var addClickListener: Runnable? = null
    /**
     * Receives selectedItems.size after each accepted toggle, for example 2 after a second pick in
     * multi-choice mode.
     */
    var selectionCallback: Consumer<Int>? = null
    // Edit or delete asked for on a record (RefereeSelectDialog2).
    var editAction: ((com.evdavo.whitepeachplanet.model.enums.DocumentEditEnums, DocumentEntityItem) -> Unit)? = null

    override fun getItemCount(): Int {
        // The extra cell is the add row, so an empty list still shows one row.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            addViewType
        } else {
            itemViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RefereeListItemVh) {
            val item = items[position - 1]
            holder.avatarView.setImageResource(if (item.isSelect) R.mipmap.m7 else R.mipmap.t7)
            holder.nameView.text = item.name
            holder.sexIcon.setImageResource(
                if (item.sex == GenderEnums.MALE.code) R.mipmap.l3 else R.mipmap.r4
            )
            // Cleared first so a recycled holder drops the previous record's date when birth or
            // its date is null.
            holder.deleteView.text = ""
            item.birth?.date?.let {
                holder.deleteView.text = DateUtils.trimToDate(it)
            }
            holder.relationView.text = item.obtainRelation()
            holder.birthView.text = ""
            // The tag records which item this holder shows. Address results can arrive after the
            // holder is rebound, and the identity checks below drop a result meant for another
            // item.
            holder.birthView.tag = item
            item.birthPlace?.let { place ->
                MyApplication.instance.provinces.let {
                    // If provinces are not loaded yet, resolution waits for observeProvinces;
                    // otherwise it uses the loaded list at once.
                    if (it.isNullOrEmpty()) {
                        observeProvinces { provinces ->
                            resolvePlaceAddress(
                                provinces,
                                place,
                                object : AddressCallback {
                                    override fun onAddressesLoaded(addressMap: HashMap<Int, String>) {
                                        // Only the entry under key 0 of the resolved map is
                                        // displayed.
                                        if (holder.birthView.tag === item) holder.birthView.text = addressMap[0]
                                    }
                                }
                            )
                        }
                    } else {
                        resolvePlaceAddress(
                            MyApplication.instance.provinces!!,
                            place,
                            object : AddressCallback {
                                override fun onAddressesLoaded(addressMap: HashMap<Int, String>) {
                                    if (holder.birthView.tag === item) holder.birthView.text = addressMap[0]
                                }
                            }
                        )
                    }
                }
            }
            // Visible only on the last record row, where position equals items.size. With 3
            // records on positions 1 to 3, only position 3 shows it.
            holder.placeView.visibility = if (position != items.size) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == addViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.H1, parent, false)
            return AddRefereeVh(view)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.A5, parent, false)
        return RefereeListItemVh(view)
    }

    fun toggleSingleSelect(
        bean: DocumentEntityItem,
        position: Int,
        lastIndex: Int
    ) {
        // 如果已经选中了与当前相同的再次触发则抛弃
        if (selectedItems.size == lastIndex && bean.isSelect) {
            return
        }
        // Clearing every flag also unselects the record picked before, so at most bean stays
        // selected.
        items.forEach { it.isSelect = false }
        bean.isSelect = !bean.isSelect
        if (bean.isSelect) {
            selectedItems.clear()
            selectedItems.add(bean)
        } else {
            selectedItems.remove(bean)
        }
        // A full refresh is used because the row selected before can be anywhere in the list.
        notifyDataSetChanged()
        selectionCallback?.accept(selectedItems.size)
    }

    fun toggleMultiSelect(
        bean: DocumentEntityItem,
        position: Int,
        lastIndex: Int
    ) {
        // lastIndex is the cap. With a cap of 2 and two records picked, tapping a third record
        // only shows a toast with the count, while tapping a picked record still unselects it.
        if (selectedItems.size == lastIndex && !bean.isSelect) {
            showToastWithDefaults("已经选择了${selectedItems.size}位咨询人啦")
            return
        }
        bean.isSelect = !bean.isSelect
        if (bean.isSelect) {
            selectedItems.add(bean)
        } else {
            selectedItems.remove(bean)
        }
        // In multi-choice mode only the tapped row changes. position is the adapter position, so
        // it counts the add row.
        notifyItemChanged(position)
        selectionCallback?.accept(selectedItems.size)
    }

    inner class AddRefereeVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setDebouncedClickWithDefaults {
                addClickListener?.run()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class RefereeListItemVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.Rg)
        val nameView: TextView = itemView.findViewById(R.id.Gc)
        val sexIcon: ImageView = itemView.findViewById(R.id.Wg)
        val birthView: TextView = itemView.findViewById(R.id.g)
        val relationView: TextView = itemView.findViewById(R.id.ah)
        val deleteView: TextView = itemView.findViewById(R.id.b0)
        val placeView: TextView = itemView.findViewById(R.id.Uc)

        init {
            itemView.setDebouncedClickWithDefaults {
                // Subtract one for the add row. layoutPosition itself is still passed on for the
                // row refresh.
                val item = items[layoutPosition - 1]
                if (multipleChoice) {
                    // The caps passed are two records in multi-choice mode and one in
                    // single-choice mode.
                    toggleMultiSelect(item, layoutPosition, 2)
                } else {
                    toggleSingleSelect(item, layoutPosition, 1)
                }
            }
        }
    }

}
