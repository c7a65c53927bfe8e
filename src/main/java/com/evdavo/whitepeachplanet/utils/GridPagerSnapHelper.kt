/*
 * Snaps a RecyclerView to whole rows of items, so a fling moves the target at most one row forward
 * or back and a settled list lines up on a row's first item. spanCount is read from the layout
 * manager on attach and again on every target lookup, and it is what turns positions into rows.
 * findTargetSnapPosition picks the first position of the target row; calculateDistanceToFinalSnap
 * then measures, per scrollable axis, how far that row's first view lies from the padded start
 * edge, using OrientationHelpers cached per layout manager.
 */
package com.evdavo.whitepeachplanet.utils

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 支持网格（多列）布局的分页吸附辅助类
 *
 * 在 [PagerSnapHelper] 基础上增加对 [GridLayoutManager] 的支持，
 * 根据滚动速度方向计算最终吸附位置，使网格切换时以"整行"为单位吸附。
 *
 * 核心逻辑：
 * - 通过 [spanCount] 将 position 换算为行号（position / spanCount）
 * - 水平/垂直方向上按行递增/递减实现翻页效果
 * - 静止时吸附到当前行的第一个位置
 *
 * @see PagerSnapHelper
 * @see GridLayoutManager
 */
class GridPagerSnapHelper : PagerSnapHelper() {
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null
    private var spanCount: Int = 1

    /**
     * 计算吸附目标需要的偏移距离
     *
     * 根据当前视图的实际位置与其对齐的目标位置的差值，
     * 计算需要从当前位置滚动的像素距离。
     *
     * @param targetView 目标对齐视图
     * @param helper OrientationHelper 方向助手
     * @param layoutManager RecyclerView 的布局管理器
     * @return 需要滚动的像素距离
     */
    fun calculateDistanceToSnap(
        targetView: View,
        helper: OrientationHelper,
        layoutManager: RecyclerView.LayoutManager
    ): Int {
        val viewStart = helper.getDecoratedStart(targetView)
        val targetViewPosition = layoutManager.getPosition(targetView)
        // A view without an adapter position needs no scroll.
        if (targetViewPosition == RecyclerView.NO_POSITION) return 0

        // Integer division rounds down to the row's first position: with spanCount 3, position 7
        // gives 6.
        val targetRowPosition = (targetViewPosition / spanCount) * spanCount
        val targetRowView = layoutManager.findViewByPosition(targetRowPosition)

        // When that first view is laid out, its decorated start is aligned with the padded start;
        // when it isn't, the target view's centre is aligned with the container's centre instead.
        return if (targetRowView != null) {
            val targetRowStart = helper.getDecoratedStart(targetRowView)
            targetRowStart - helper.startAfterPadding
        } else {
            val viewMidPoint = viewStart + helper.getDecoratedMeasurement(targetView) / 2
            val containerMidPoint = helper.startAfterPadding + helper.totalSpace / 2
            viewMidPoint - containerMidPoint
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        if (recyclerView == null) return
        val lm = recyclerView.layoutManager
        // GridLayoutManager is checked before LinearLayoutManager because it is a subclass of it;
        // any other manager keeps the previous spanCount.
        spanCount = when (lm) {
            is GridLayoutManager -> lm.spanCount
            is LinearLayoutManager -> 1
            else -> spanCount
        }
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = intArrayOf(0, 0)
        // Each axis is measured only when the manager can scroll along it; the other entry stays
        // 0.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = calculateDistanceToSnap(targetView, getHorizontalHelper(layoutManager), layoutManager)
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = calculateDistanceToSnap(targetView, getVerticalHelper(layoutManager), layoutManager)
        }
        return out
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) return -1
        // Returning -1 means no target, as for an empty adapter or when no snap view is found.
        val snapView = findSnapView(layoutManager) ?: return -1
        val snapPosition = layoutManager.getPosition(snapView)
        if (snapPosition == RecyclerView.NO_POSITION) return -1

        spanCount = when (layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            is LinearLayoutManager -> 1
            else -> spanCount
        }
        // Keeps the divisions and modulo below from using a zero or negative span count.
        if (spanCount <= 0) spanCount = 1

        val currentRow = snapPosition / spanCount

        val horizontal = layoutManager.canScrollHorizontally()
        val vertical = layoutManager.canScrollVertically()
        // Horizontal scrolling takes precedence; the sign of that axis's velocity moves one row,
        // so with spanCount 3, snap position 7 (row 2) and velocityX > 0, the target row is 3.
        var targetRow = when {
            horizontal -> if (velocityX > 0) currentRow + 1 else if (velocityX < 0) currentRow - 1 else currentRow
            vertical -> if (velocityY > 0) currentRow + 1 else if (velocityY < 0) currentRow - 1 else currentRow
            else -> currentRow
        }

        if (velocityX == 0 && velocityY == 0) {
            if (snapPosition % spanCount != 0) {
                targetRow = currentRow
            }
        }

        // Clamps to the first and last rows: with 10 items and spanCount 3 the last row is 9 / 3 =
        // 3, so row 3 returns position 9.
        targetRow = targetRow.coerceIn(0, if (itemCount == 0) 0 else (itemCount - 1) / spanCount)
        return targetRow * spanCount
    }

    fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // A cached helper is reused only while it belongs to the same layout manager instance;
        // otherwise a new one replaces it.
        return if (horizontalHelper == null || horizontalHelper!!.layoutManager !== layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            horizontalHelper!!
        } else {
            horizontalHelper!!
        }
    }

    fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // Same caching rule as the horizontal helper.
        return if (verticalHelper == null || verticalHelper!!.layoutManager !== layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            verticalHelper!!
        } else {
            verticalHelper!!
        }
    }
}
