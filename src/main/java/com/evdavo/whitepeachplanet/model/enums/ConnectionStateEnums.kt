/*
 * Two plain constants, START then END, with no fields.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class ConnectionStateEnums {
    START,
    END
}
