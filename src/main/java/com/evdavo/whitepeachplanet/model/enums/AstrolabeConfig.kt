package com.evdavo.whitepeachplanet.model.enums

import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import java.io.Serializable

/**
 * Every property has a default, so the no-argument constructor gives an empty config with only
 * analysisVisible true.
 */
data class AstrolabeConfig(
    var orderId: String? = null,
    var recordIds: List<DocumentEntityItem> = emptyList(),
    var panEnumList: List<AstrolabePanEnum> = emptyList(),
    var ceilingHeight: Int = 0,
    var recommendVisible: Boolean = false,
    var tipVisible: Boolean = false,
    var analysisVisible: Boolean = true,
) : Serializable
