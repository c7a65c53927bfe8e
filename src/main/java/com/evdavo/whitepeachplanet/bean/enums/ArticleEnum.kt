/*
 * Declares ArticleEnum as an empty class with no members or companion object.
 */
package com.evdavo.whitepeachplanet.bean.enums

class ArticleEnum
