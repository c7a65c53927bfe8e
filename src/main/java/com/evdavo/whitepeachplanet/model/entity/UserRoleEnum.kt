/*
 * Two serializable roles, each pairing a string value with a Chinese label, plus helpers that test
 * against one constant.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

enum class UserRoleEnum(
    var data: String,
    val desc: String
) : Serializable {
    Astrologer("Astrologer", "咨询师"),
    Customer("Customer", "用户");

    fun isAstrologer() = this == Astrologer

    fun isCustomer() = this == Customer

}
