/*
 * Hosts a horizontal RecyclerView of CommunityStar items, each row showing an icon loaded with
 * Glide and the star's name. setItems creates the adapter on its first call; later calls swap the
 * adapter's list and refresh every row. Tapping a row opens GroupActivity for that item's teamId
 * through a debounced click handler.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.CommunityStar

class CustomRecyclerViewStar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val recyclerView: RecyclerView
    /**
     * Null until the first setItems call; it is public, so outside code can read or replace it.
     */
    var adapter: ImageTextAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.Y4, this, true)
        recyclerView = findViewById(R.id.ye)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setItems(items: List<CommunityStar>) {
        // Only the first call creates and attaches the adapter; later calls reuse it.
        if (adapter == null){
            adapter = ImageTextAdapter(context, items)
            recyclerView.adapter = adapter
        }
        adapter?.items = items
        // Rebinds every row, because no difference between the old and new lists is computed.
        adapter?.notifyDataSetChanged()
    }

    class ImageTextAdapter(
        val context: Context, var items: List<CommunityStar>
    ) : RecyclerView.Adapter<ImageTextAdapter.ImageTextViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageTextViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.b4, parent, false)
            return ImageTextViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ImageTextViewHolder, position: Int) {
            val item = items[position]
            // An icon that fails to load is replaced by the R.mipmap.x2 image.
            Glide.with(context).load(item.starIcon)
                .error(R.mipmap.x2)
                .into(holder.imageView)
            holder.textView.text = item.starName

            // The handler is set again on every bind, so the position and teamId it captures
            // always belong to the item now bound to this holder.
            holder.itemView.setDebouncedClickWithDefaults {
                Log.i(Constants.appName, "position  $position")
                // Uses the context given to the adapter, which is the host view's context.
                GroupActivity.start(context, item.teamId)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Looks up both child views once per inflated row, so binding does not search the view
         * tree again.
         */
        class ImageTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView
            val textView: TextView

            init {
                imageView = itemView.findViewById(R.id.o5)
                textView = itemView.findViewById(R.id.p5)
            }
        }
    }
}
