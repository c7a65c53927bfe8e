/*
 * Two plain constants, one for edit and one for delete, with no codes.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class DocumentEditEnums {
    TYPE_BY_EDIT,
    TYPE_BY_DELETE
}
