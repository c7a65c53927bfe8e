/*
 * Pairs a GuideActionEnum action with a LoginGuide model; as a data class, its equality compares
 * both values.
 */
package com.evdavo.whitepeachplanet.model.event

import com.evdavo.whitepeachplanet.model.entity.LoginGuide
import com.evdavo.whitepeachplanet.model.enums.GuideActionEnum

data class GuideEvent(
    val action: GuideActionEnum,
    val model: LoginGuide
)
