/*
 * Enumerates three source kinds, each carrying a distinct integer code in data.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class SourceTypeEnum(val data: Int) {
    SOURCE_ORDER(1),
    SOURCE_MAIN(2),
    SOURCE_PLATFORM_ENTRY(3),
}
