/*
 * Shows saved search terms as rows that can be tapped, each shortened to fit, with a delete icon
 * shown only in edit mode. A tap on the text passes the full stored term to the content listener.
 * A tap on the delete icon removes the term from shared-preference storage and from the in-memory
 * list, then redraws. It reports through the clear listener once the list becomes empty. The
 * caller replaces the list and the edit mode together through updateData, which rebinds every row.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil

class SearchHistoryAdapter(
    context: Context, contactsList: MutableList<String>,
    callback: OnItemContentClickListener,
    gonecallback: OnItemClearClickListener, recycleView: RecyclerView? = null
) : RecyclerView.Adapter<SearchHistoryAdapter.SlideViewHolder>() {
    var viewHolder: SlideViewHolder? = null
    /**
     * When true, each bound row shows its delete icon and loses its right padding; it is only read
     * during binding, so change it through updateData so that visible rows are redrawn.
     */
    private var editMode = false

    private val context: Context
    private var history: MutableList<String>
    private val contentClickListener: OnItemContentClickListener
    private val clearClickListener: OnItemClearClickListener

    /**
     * Built on first use, which in this adapter is the first delete tap.
     */
    private val shareUtil by lazy { provideShare() }
    private val recyclerView: RecyclerView?
    val logTag = "SearchActivity_TAG"
    private var tempList = mutableListOf<String>()

    /** 删除按钮点击事件（使用默认防抖时间） */
    private fun onDeleteClicked(position: Int, view: View) {
        // A position that is no longer in the list returns early. The term is removed from storage
        // by value before it is removed from the list by index.
        val itemToRemove = history.getOrNull(position) ?: return
        shareUtil.removeSearchHistory(itemToRemove)
        history.removeAt(position)
        // A full rebind rather than a single-item removal, so every visible row is bound again and
        // its click lambdas capture its current position.
        notifyDataSetChanged()

        // Fires only when the deleted term was the last one, always passing true.
        if (history.size == 0) {
            clearClickListener.onClearClick(true)
        }
    }

    /** 内容点击事件（使用默认防抖时间，避免快速连点跳转两次）*/
    private fun onContentClicked(position: Int, view: View) {
        // Hands over the full stored term, not the shortened text shown in the row.
        contentClickListener.onContentClick(history[position])
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(slideViewHolder: SlideViewHolder, position: Int) {
        Log.i(logTag, "SearchHistoryAdapter  " + history[position])
        // Terms longer than maxDisplayLength (8) are cut to maxDisplayLength - 1 characters plus
        // an ellipsis: a 10-character term shows its first 7 characters and then "...", while an
        // 8-character term is shown whole.
        val itemData = if (history[position].length > maxDisplayLength) {
            // 截取前7个字符 + 省略号
            history[position].subSequence(0, maxDisplayLength - 1).toString() + "..."
        } else {
            history[position]
        }
        slideViewHolder.contentView.text = itemData

        // 1. 配置删除按钮可见性
        if (editMode) {
            // In edit mode the right padding is 0 so the text sits next to the delete icon;
            // otherwise both sides get 10dp.
            slideViewHolder.deleteView.visibility = View.VISIBLE
            slideViewHolder.contentView.setPadding(
                dpToPx(10f, context).toInt(), dpToPx(3f, context).toInt(),
                0, dpToPx(3f, context).toInt()
            )
        } else {
            slideViewHolder.deleteView.visibility = View.GONE
            // 密度转化工具类
            slideViewHolder.contentView.setPadding(
                dpToPx(10f, context).toInt(), dpToPx(3f, context).toInt(),
                dpToPx(10f, context).toInt(), dpToPx(3f, context).toInt()
            )
        }

        // 2. 给删除按钮设置防抖点击
        slideViewHolder.deleteView?.setDebouncedClickWithDefaults { view ->
            onDeleteClicked(position, view)
        }

        // 3. 给内容区域设置防抖点击
        slideViewHolder.contentView.setDebouncedClickWithDefaults { view ->
            onContentClicked(position, view)
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SlideViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_search_history, viewGroup, false)
        return SlideViewHolder(view)
    }

    override fun getItemCount(): Int {
        return history.size
    }

    /** 外部刷新数据 */
    fun updateData(dataList: MutableList<String>, editMode: Boolean) {
        // Keeps the caller's list object itself, so deletions made through onDeleteClicked also
        // remove entries from that caller's list.
        history = dataList
        this.editMode = editMode
        notifyDataSetChanged()
    }

    /** 内容点击监听 */
    interface OnItemContentClickListener {
        fun onContentClick(content: String)
    }

    /** 清空/删除按钮点击监听 */
    interface OnItemClearClickListener {
        fun onClearClick(clear: Boolean)
    }

    inner class SlideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentView: TextView = itemView.findViewById(R.id.tv_content)
        var deleteView: ImageView = itemView.findViewById(R.id.iv_delete_item)
    }

    init {
        this.context = context
        // 访问应用文件目录路径（结果未使用）
        context.filesDir.absolutePath
        this.history = contactsList
        this.contentClickListener = callback
        this.clearClickListener = gonecallback
        this.recyclerView = recycleView
    }

    companion object {
        /**
         * Limit in characters used by onBindViewHolder to decide when a term is shortened.
         */
        private const val maxDisplayLength = 8
        private fun provideShare(): IShare {
            return SharedPreferencesUtil.getInstance()
        }
    }
}
