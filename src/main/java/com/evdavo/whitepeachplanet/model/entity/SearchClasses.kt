/*
 * Wraps one required classify string for a search.
 */
package com.evdavo.whitepeachplanet.model.entity

data class SearchClasses(
    var classify: String
)
