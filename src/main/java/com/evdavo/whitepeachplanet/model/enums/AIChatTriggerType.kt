package com.evdavo.whitepeachplanet.model.enums

/**
 * Where an AI chat was started from.
 */
enum class AIChatTriggerType(val type: Int) {
    AI_INPUT(1),
    BOTTOM(2)
}
