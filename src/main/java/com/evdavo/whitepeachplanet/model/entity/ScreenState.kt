/*
 * Two screen states, visible or not, so when checks can be exhaustive.
 */
package com.evdavo.whitepeachplanet.model.entity

sealed class ScreenState {
  data object ScreenVisible : ScreenState()    // 屏幕可见状态
  data object ScreenInVisible : ScreenState()
}
