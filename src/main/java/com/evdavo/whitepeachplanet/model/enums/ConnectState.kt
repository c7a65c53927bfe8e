/*
 * Two plain constants, USER and UP, carrying no data.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class ConnectState {
    USER,
    UP
}
