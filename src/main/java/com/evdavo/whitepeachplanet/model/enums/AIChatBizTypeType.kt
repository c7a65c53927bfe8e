package com.evdavo.whitepeachplanet.model.enums

/**
 * Business type of an AI chat message (bizType).
 */
enum class AIChatBizTypeType(val code: Int) {
    DOCUMENT(1),
    FORTUNE(2),
    STAR_CHART(3)
}
