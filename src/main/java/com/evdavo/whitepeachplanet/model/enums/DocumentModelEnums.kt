/*
 * ALL is the only entry, so canChooseRelation is always true and isOnlySelf always false.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class DocumentModelEnums {
    ALL;

    fun canChooseRelation(): Boolean = this == ALL

    fun isOnlySelf(): Boolean = this != ALL
}
