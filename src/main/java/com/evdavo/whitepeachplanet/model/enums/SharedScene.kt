/*
 * A single constant, URL, with no fields.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class SharedScene {
    URL
}
