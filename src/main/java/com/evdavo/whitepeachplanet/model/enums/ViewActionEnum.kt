/*
 * Twelve plain constants with no fields, compared by identity.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class ViewActionEnum {
    BEN_MIN,
    BEN_MIN2,
    DOUBLE_MODE,
    ZU_HE,
    ZU_CI,
    SHI_KONG,
    SHI_CI,
    MA_PAN1,
    MA_CI1,
    MA_PAN2,
    MA_CI2,
    PARAMS
}
