/*
 * Pairs a tool type with its supportRedPont flag.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums

data class ConnectToolData(
    val type: QaToolTypeEnums,
    val supportRedPont: Boolean
)
