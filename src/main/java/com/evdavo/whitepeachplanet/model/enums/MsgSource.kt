/*
 * Three plain constants, ORIGIN, HISTORY and LOCAL, carrying no data.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class MsgSource {
    ORIGIN,
    HISTORY,
    LOCAL
}
