package com.evdavo.whitepeachplanet.model.enums

/**
 * What the chart dialog was opened for: an order, a voice connection (with a send button), or
 * anything else.
 */
enum class AstrolabeDialogMode {
    ORDER,
    CONNECT,
    OTHER
}
