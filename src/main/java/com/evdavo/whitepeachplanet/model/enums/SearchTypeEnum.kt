/*
 * Two plain constants, ORDINARY and LONG_ARTICLE, with no codes.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class SearchTypeEnum {
    ORDINARY,
    LONG_ARTICLE
}
