package com.evdavo.whitepeachplanet.model.enums

/**
 * Status of a group transfer invitation.
 */
enum class TeamTransferStatusEnums(val value: Int) {
    TRANSFER_ING(0),
    TRANSFER_ACCEPT(1),
    TRANSFER_IGNORE(2),
    TRANSFER_INVALIDITY(3);

    companion object {
        fun fromValue(value: Int): TeamTransferStatusEnums = entries.firstOrNull { it.value == value } ?: TRANSFER_INVALIDITY
    }
}
