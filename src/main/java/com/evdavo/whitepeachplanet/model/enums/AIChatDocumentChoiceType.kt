package com.evdavo.whitepeachplanet.model.enums

/**
 * How many records the AI chat lets the user pick: one, two, or one or two.
 */
enum class AIChatDocumentChoiceType {
    SINGLE,
    DOUBLE,
    SINGLE_DOUBLE
}
