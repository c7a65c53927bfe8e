/*
 * Three plain constants, with ordinals from TEXT 0 to RECORD_CREATE 2.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class AIMsgContentType {
    TEXT,
    IMAGE,
    RECORD_CREATE
}
