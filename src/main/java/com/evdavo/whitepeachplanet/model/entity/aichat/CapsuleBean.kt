/*
 * Capsule record whose four fields are all required, with no defaults.
 */
package com.evdavo.whitepeachplanet.model.entity.aichat

data class CapsuleBean(
    val capsuleTitle: String,
    val capsuleType: Int,
    val id: Int,
    val sortNo: Int
)
