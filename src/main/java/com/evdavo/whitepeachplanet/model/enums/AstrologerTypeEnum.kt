/*
 * Two plain constants, PERSON and APPOINTMENT, with no attached codes.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class AstrologerTypeEnum {
    PERSON,
    APPOINTMENT
}
