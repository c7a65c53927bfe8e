/*
 * Adds an Int extension that wraps the receiver in a LoadingState along with flags, an item count
 * and a background color.
 */
@file:JvmName("ContentStateKt")

package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.commonres.R

/**
 *  description: 扩展函数
 */


fun Int.toVeil(
    isRecycler: Boolean = false, itemSize: Int = 0, isEnable: Boolean = false, backGroundColor:
    Int = R.color.colorIdTwo
): LoadingState {

    // Arguments go by position, so this order (enabled flag before recycler flag) must match the
    // LoadingState constructor.
    return LoadingState(this, isEnable, isRecycler, itemSize, backGroundColor)
}
