/*
 * Restricts drag-and-drop reordering in a RecyclerView to up and down moves and keeps the dragged
 * row inside the list's padded area. Each drag event goes to a
 * PicItemTouchHelperCallback.ItemTouchHelperAdapter: moves go to onItemMove, the start of a
 * non-idle action goes to onDragStart, and the end of a drag goes to onDragClear. Swiping is
 * switched off.
 */
package com.evdavo.whitepeachplanet.utils

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 *
 *
 * 重写ItemTouchHelper.Callback的几个方法即可,那么什么时候调用这几个方法呢？废话了，肯定是拖动时调用。
 */

class PartTouchHelperCallback (mAdapter: PicItemTouchHelperCallback.ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {
    /**
     * The adapter is public and mutable, so the receiver of later drag callbacks can be swapped
     * after construction.
     */
    var adapter = mAdapter
    init {
        adapter = mAdapter
    }

    // 制定拖拽时的类型勾选，现在只打开上下两个方向
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only UP and DOWN are set, so a row can't be dragged sideways, and a swipeFlags value of
        // 0 allows no swipe direction.
        val dragFlags = 0 or ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    // 是否打开拖拽
    override fun isLongPressDragEnabled(): Boolean {
        return super.isLongPressDragEnabled()
    }

    // 是否打开滑动
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    /**
     * Clamps the vertical offset before drawing, so the row stays between minY and maxY, the
     * list's inner edges after padding. Example: paddingTop 16, item top 40 and dY -30 give
     * currentY 10, which is below 16, so mDy becomes 16 - 40 = -24 and the row stops flush with
     * the top padding. dX passes through unchanged.
     */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val minY: Int = recyclerView.paddingTop
        val maxY: Int = recyclerView.height - recyclerView.paddingBottom
        var currentY: Int = viewHolder.itemView.top + dY.toInt()
        var currentBottom: Int = viewHolder.itemView.bottom + dY.toInt()
        var mDy = dY
        // handle boundaries, cancelling y movement
        if (currentY < minY) {
            mDy = (minY - viewHolder.itemView.top).toFloat()
        } else if (currentBottom > maxY) {
            // The bottom edge works the same way: the offset is cut so that the row's bottom lands
            // exactly on maxY.
            mDy = (maxY - viewHolder.itemView.bottom).toFloat()
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, mDy, actionState, isCurrentlyActive)
    }

    // 回调拖拽动作
    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper that the move was applied, so the adapter must
        // really reorder its data in onItemMove.
        adapter.onItemMove(source.adapterPosition, target.adapterPosition)
        return true
    }

    // 回调拖拽动作
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // This callback also fires with ACTION_STATE_IDLE when a drag ends. That case is skipped,
        // so onDragStart is called only when a drag or swipe begins.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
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
        // onDragClear is skipped while the RecyclerView is computing a layout, because notifying
        // adapter changes is not allowed then. In that case the adapter gets no end-of-drag
        // notice.
        if (!recyclerView.isComputingLayout()) {
            adapter.onDragClear(viewHolder)
        }
        super.clearView(recyclerView, viewHolder)
    }
}
