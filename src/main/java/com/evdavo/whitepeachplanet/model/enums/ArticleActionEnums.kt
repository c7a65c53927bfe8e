/*
 * Two plain constants, UPDATE and DELETE, carrying no server codes.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class ArticleActionEnums {
    UPDATE,
    DELETE
}
