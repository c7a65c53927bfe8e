package com.evdavo.whitepeachplanet.model.entity

/**
 * desc   : 页面的加载状态
 */
class LoadingState(
    var resId: Int,
    val isEnable: Boolean,
    val isRecycler: Boolean,
    val itemSize: Int,
    val backGroundColor : Int
)
