/*
 * Transfer statuses with Int values and labels; fromValue never returns null.
 */
package com.evdavo.whitepeachplanet.model.enums

/**
 * Status of a group transfer invitation.
 */
enum class TeamTransferStatusEnums(val value: Int, val label: String) {
    TRANSFER_ING(0, "待处理"),
    TRANSFER_ACCEPT(1, "已接受"),
    TRANSFER_IGNORE(2, "已忽略"),
    TRANSFER_INVALIDITY(3, "已失效");

    companion object {
        /**
         * Any unknown value, e.g. 7, falls back to TRANSFER_INVALIDITY.
         */
        fun fromValue(value: Int): TeamTransferStatusEnums = entries.firstOrNull { it.value == value } ?: TRANSFER_INVALIDITY
    }
}
