/*
 * Shows a list of DocumentEntityItem rows, each with its name, a gender icon, a birth date and a
 * birthplace address, and reports taps on a row's select view through clickListener. The caller
 * fills items directly. onBindViewHolder resets the text fields, then fills them from the item. It
 * resolves the address from the application's province list through a callback that writes into
 * the bound holder.
 */
package com.evdavo.whitepeachplanet.adapter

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
import com.evdavo.whitepeachplanet.`fun`.AddressCallback
import com.evdavo.whitepeachplanet.`fun`.resolvePlaceAddress
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.utils.DateUtils

class RefereeListSelectAdapter : RecyclerView.Adapter<RefereeListSelectAdapter.ListItemVh>(){

    /**
     * Receives the tapped row's position. While it is null, taps do nothing.
     */
    var clickListener: Consumer<Int>?=null

    /**
     * Read by onBindViewHolder and getItemCount. Nothing here notifies the adapter, so a caller
     * that edits this list must do so.
     */
    val items: MutableList<DocumentEntityItem> = mutableListOf()

    inner class ListItemVh(view: View) : RecyclerView.ViewHolder(view) {
        val nameTv : TextView = view.findViewById(R.id.Gc)
        val sexIv : ImageView = view.findViewById(R.id.Wg)
        val addressTv : TextView = view.findViewById(R.id.g)
        val birthTv : TextView = view.findViewById(R.id.b0)
        private val selectTv : TextView = view.findViewById(R.id.ll)
    init {
        selectTv.setDebouncedClickWithDefaults  {
            // layoutPosition is read at tap time, so it gives the row's current place, not the
            // place it had when the holder was created.
            clickListener?.accept(layoutPosition)
        }
    }
}

    override fun onBindViewHolder(holder: ListItemVh, position: Int) {
        val item = items[position]
        holder.nameTv.text = item.name
        // Any sex value that does not equal GenderEnums.MALE.value gets the second icon.
        holder.sexIv.setImageResource(if (item.sex == GenderEnums.MALE.value) R.mipmap.l3 else R.mipmap.r4)
        // The birth text is cleared, then filled only when both birth and its date are non-null.
        holder.birthTv.text = ""
        // Holders are recycled, so without this reset a row without a birthPlace would show the
        // address of the row bound before it.
        holder.addressTv.text = ""
        item.birth?.date?.let {
            holder.birthTv.text = DateUtils.trimToDate(it)
        }
        item.birthPlace?.let {
            // The address is resolved only once the application's province list is loaded;
            // otherwise addressTv stays empty.
            MyApplication.instance.provinces?.let { list ->
                resolvePlaceAddress(list, it,object: AddressCallback {
                    override fun onAddressesLoaded(addressMap: HashMap<Int, String>) {
                        // Only the entry under key 0 is shown. A missing key gives null, which
                        // leaves the text empty.
                        holder.addressTv.text = addressMap[0]
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemVh {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val v  = LayoutInflater.from(parent.context).inflate(R.layout.B5,parent,false)
        return ListItemVh(v)
    }

    override fun getItemCount(): Int = items.size
}
