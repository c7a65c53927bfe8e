/*
 * Handles drag reordering for a picture grid and declares ItemTouchHelperAdapter, the interface
 * that both this class and PartTouchHelperCallback call into. Drags can go in all four directions,
 * and swiping is off. Three public fields tune the behaviour at runtime: itemCount and frozen
 * decide whether the last position is locked, and dragEnabled turns off long-press dragging.
 */
package com.evdavo.whitepeachplanet.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 *
 *
 * 重写ItemTouchHelper.Callback的几个方法即可,那么什么时候调用这几个方法呢？废话了，肯定是拖动时调用。
 */
class PicItemTouchHelperCallback (mAdapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {
    private val adapter = mAdapter
    /**
     * The owner must keep this equal to the adapter's item count, because nothing in this class
     * updates it.
     */
    var itemCount =0
    var frozen=false
    var dragEnabled =true


    // 制定拖拽时的类型勾选，现在为四个方向全部打开；未冻结时最后一项不可拖拽
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = 0 or ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT
        val swipeFlags = 0
        // Example: with itemCount 5 and frozen false, position 4 gets movement flags of 0 and
        // can't be picked up. With frozen true, every position gets dragFlags.
        val checkPosition =
            if (viewHolder.adapterPosition==itemCount-1
                &&
                !frozen
            )
                0
            else {
                dragFlags
            }

        return makeMovementFlags(checkPosition, swipeFlags)
    }

    // 是否打开拖拽
    override fun isLongPressDragEnabled(): Boolean {
        // Both conditions must hold, so setting dragEnabled to false blocks long-press drags even
        // though the base class allows them.
        return dragEnabled && super.isLongPressDragEnabled()
    }

    // 是否打开滑动
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    // 回调拖拽动作
    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onItemMove(source.adapterPosition, target.adapterPosition)
        return true
    }

    // 回调拖拽动作
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The idle state that ends a drag is skipped, so onDragStart is called only when an action
        // begins.
        if (actionState !=   ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onDragStart(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    // 回调滑动动作
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.adapterPosition)
    }

    /**
     * 拖拽结束时通知适配器
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The adapter isn't told that the drag ended if a layout pass is running at that moment.
        if (!recyclerView.isComputingLayout()) {
            adapter.onDragClear(viewHolder)
        }
        super.clearView(recyclerView, viewHolder)
    }

    /**
     * onItemMove receives adapter positions as they are when the move happens, and onDragStart and
     * onDragClear receive the holder at the start and end of a drag.
     */
    interface ItemTouchHelperAdapter {
        fun onItemMove(fromPosition: Int, toPosition: Int)
        fun onItemDismiss(position: Int)
        fun onDragClear(viewHolder: RecyclerView.ViewHolder?)
        fun onDragStart(viewHolder: RecyclerView.ViewHolder?)

    }

}
