/*
 * Two plain constants, LEFT and RIGHT, carrying no data.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class SeatType {
    LEFT,
    RIGHT
}
