/*
 * Pairs an itemName and nullable data with a UserInfoActionEnum; resIcon defaults to zero when
 * omitted.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.model.enums.UserInfoActionEnum

data class UserInfoItemEntity(
    val resIcon: Int = 0,
    val itemName: String,
    val data: String?,
    val actionEnum: UserInfoActionEnum
)
