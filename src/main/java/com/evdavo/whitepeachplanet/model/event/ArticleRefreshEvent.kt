/*
 * Mutable event holding a content flag and a fresh flag that defaults to false.
 */
package com.evdavo.whitepeachplanet.model.event

data class ArticleRefreshEvent(
    var contentFlag: Int,
    var isFresh: Boolean = false
)
