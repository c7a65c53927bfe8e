/*
 * Reports whether the call notice succeeded and its numeric notify id.
 */
package com.evdavo.whitepeachplanet.model.entity

data class RtcNotifyResponse(
  val isSuccess: Boolean,
  val notifyId: Int
)
