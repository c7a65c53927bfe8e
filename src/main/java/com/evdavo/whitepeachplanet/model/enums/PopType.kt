/*
 * Three plain constants: COPY, QUOTE and REPORT.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class PopType {
    COPY,
    QUOTE,
    REPORT
}
