/*
 * Lists a group's partitions for editing, with rename and delete buttons on each row that open
 * dialogs. Neither dialog changes the list itself. A valid new name goes out through
 * positionStrCallback, and a confirmed delete goes out through positionCallback. Both carry the
 * row's layout position, so the owner must update data and notify the adapter. As an
 * ItemTouchHelperAdapter, onItemMove reorders data in place, and the drag hooks enlarge a row
 * until it is released.
 */
package com.evdavo.whitepeachplanet.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterGroupPartBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.PositionStrCallback
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.TeamDetails.Partition
import com.evdavo.whitepeachplanet.utils.PicItemTouchHelperCallback.ItemTouchHelperAdapter
import java.util.Collections

/**
 * 修改分区
 */
class GroupPartAdapter(list: ArrayList<Partition>) :
    BaseQuickAdapter<Partition, BaseDataBindingHolder<AdapterGroupPartBinding>>(
        R.layout.adapter_group_part, list
    ), ItemTouchHelperAdapter {

    /**
     * Receives the layout position of a row whose delete was confirmed; when null, confirming does
     * nothing.
     */
    var positionCallback: PositionCallback? = null
    /**
     * Receives the layout position and new name once a rename passes the duplicate check; when
     * null, the rename is dropped.
     */
    var positionStrCallback: PositionStrCallback? = null

    override fun convert(
        holder: BaseDataBindingHolder<AdapterGroupPartBinding>,
        item: Partition
    ) {
        val binding = holder.dataBinding
        binding?.data = item

        // Applies the data variable to the views immediately instead of on the next frame, so a
        // recycled row shows this item at once.
        holder.dataBinding!!.executePendingBindings()

        // 编辑分区名称
        holder.dataBinding?.ivEdit?.setDebouncedClickWithDefaults {
            showRenameDialog(this, item, holder)
        }

        // 删除分区
        holder.dataBinding?.ivDelete?.setDebouncedClickWithDefaults {
            showDeleteDialog(this, holder)
        }
    }

    companion object {
        /**
         * 编辑分区
         */
        private fun showRenameDialog(adapter: GroupPartAdapter, item: Partition, holder: BaseDataBindingHolder<AdapterGroupPartBinding>) {
            DialogUtils.instance.showCreateGroupDialog(
                adapter.context,
                5,
                "添加分区",
                "请输入分区名称",
                item.name.toString(),
                "输入分区名称不能为空",
                object : DialogUtils.onCommentListener {
                    override fun onCommentSubmit(comment: String) {
                        // 验证分区名称不能重复
                        adapter.data.forEach {
                            if (it.name == comment) {
                                showToastWithDefaults("分区名不能重复")
                                return
                            }
                        }
                        // The position is read when the name is submitted rather than when the row
                        // was bound, so it reflects any drag made in between.
                        adapter.positionStrCallback?.onPositionStrSelected(holder.layoutPosition, comment)
                    }
                }
            )
        }

        /**
         * 删除分区
         */
        private fun showDeleteDialog(adapter: GroupPartAdapter, holder: BaseDataBindingHolder<AdapterGroupPartBinding>) {
            DialogUtils.instance.createConfirmDialog(
                adapter.context,
                "确定删除分区吗？",
                "删除分区后，分区内的帖子将变为无分区贴，出现在热门，最新等标签页",
                object : SuccessCallback {
                    override fun onSuccess() {
                        adapter.positionCallback?.onPositionSelected(holder.layoutPosition)
                    }
                }
            )
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Moving the item shifts the ones between, matching notifyItemMoved for any distance, e.g.
        // 0 to 3 as well as 2 to 3.
        data.add(toPosition, data.removeAt(fromPosition)) // 在数据集中移动项的位置
        notifyItemMoved(fromPosition, toPosition) // 通知 RecyclerView 项的位置已更改
    }

    override fun onItemDismiss(position: Int) {
    }

    override fun onDragClear(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.itemView?.scaleX = 1f
        viewHolder?.itemView?.scaleY = 1f
    }

    override fun onDragStart(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.itemView?.scaleX = 1.05f
        viewHolder?.itemView?.scaleY = 1.05f
    }
}
