/*
 * Lists picked images for a refund as rows, and ends the list with an add tile that starts as a
 * blank ImageItem. getItemViewType tells the two apart by an empty path at the last index, and
 * onCreateViewHolder inflates a layout for each. Taps go to itemClickListener: onAddClick from the
 * tile, and onImageClick or onDeleteClick with the row's position. The caller edits images and
 * notifies the adapter.
 */
package com.evdavo.whitepeachplanet.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.utils.loadRoundedMipmapImage
import com.ypx.imagepicker.bean.ImageItem

class RefundAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Marks the add tile. It must differ from imageType so that onCreateViewHolder picks the right
     * layout.
     */
    private var addViewType = 0
    var itemClickListener: ItemClickListener? = null
    /**
     * Starts with one ImageItem that has no path, and this item shows as the add tile. Callers
     * that insert images must keep it last, or the tile turns into an image row.
     */
    val images = ArrayList<ImageItem>().also {
        it.add(ImageItem())
    }
    val maxCount = 9
    private val imageType = 1

    inner class RefundViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val imageIv: ImageView = view.findViewById(R.id.xd)
        val deleteIv: ImageView = view.findViewById(R.id.A0)
        init {
            imageIv.setDebouncedClickWithDefaults {
                // The position indexes images directly, and the count of images includes the
                // trailing placeholder.
                itemClickListener?.onImageClick( layoutPosition)
            }
            deleteIv.setDebouncedClickWithDefaults {
                itemClickListener?.onDeleteClick(layoutPosition)
            }
        }
    }
    inner class AddViewHolder(view: View):RecyclerView.ViewHolder(view) {
        init {
            view.setDebouncedClickWithDefaults {
                itemClickListener?.onAddClick()
            }
        }
    }

    override fun getItemCount(): Int {
       return images.size
    }

    /**
     * Example: images = [a, b, blank] gives types 1, 1, 0. A blank path anywhere before the end
     * still gets imageType.
     */
    override fun getItemViewType(position: Int): Int {
        // A row is the add tile only if its path is empty and it is the last element, so the
        // placeholder must stay at the end.
        return if (TextUtils.isEmpty(images[position].path) && position == images.size - 1) {
            addViewType
        } else {
            imageType
        }
    }

    /**
     * Add-tile holders get no binding. Only image rows load their path as a rounded image.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = images[position]
        if (holder is RefundViewHolder) {
            loadRoundedMipmapImage(holder.imageIv.context, item.path, holder.imageIv)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == addViewType) {
            val v  = LayoutInflater.from(parent.context).inflate(R.layout.E5,parent,false)
            AddViewHolder(v)
        }else {
            val v  = LayoutInflater.from(parent.context).inflate(R.layout.D5,parent,false)
            RefundViewHolder(v)
        }
    }
    interface ItemClickListener {
        fun onAddClick()
        fun onDeleteClick(position: Int)
        fun onImageClick(position: Int)
    }
}
