/*
 * Keeps a Compose snapshot list near maxLength by dropping its oldest items when an add would
 * overflow. Reads and state handling go straight to the wrapped list. Each trim and add runs in
 * one mutable snapshot, so observers see a single change.
 */
package com.evdavo.whitepeachplanet.utils

import android.util.Log
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.StateObject
import java.util.RandomAccess

class FIFOSnapshotStateList<T>(val maxLength: Int = 100, private val list: SnapshotStateList<T> = SnapshotStateList()) :
    StateObject by list,
    RandomAccess,
    MutableList<T> by list
        {

    override fun add(element: T): Boolean {
        val newSize = list.size + 1
        var indexEnd: Int? = null
        if (list.size != 0 && newSize > maxLength) {
            // Drops only the overflow: with maxLength 100 and 100 items, newSize 101 removes index
            // 0 alone.
            indexEnd = (newSize - maxLength).coerceAtMost(list.size)
        }
        // 开启一个快照
        return Snapshot.withMutableSnapshot {
            // 构造数据
            if (indexEnd != null) {
                list.removeRange(0, indexEnd)
            }
            list.add(element)
        }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val newSize = list.size + elements.size
        var indexEnd: Int? = null
        if (list.size != 0 && newSize > maxLength) {
            // Drops the oldest third whatever the overflow: 90 items plus 20 new ones removes 30,
            // leaving 80.
            val num = list.size / 3
            indexEnd = num
            Log.e("addAll", "removeRange $num")
        }
        // 开启一个快照
        return Snapshot.withMutableSnapshot {
            // 构造数据
            if (indexEnd != null) {
                list.removeRange(0, indexEnd)
            }
            list.addAll(elements)
        }
    }
}
