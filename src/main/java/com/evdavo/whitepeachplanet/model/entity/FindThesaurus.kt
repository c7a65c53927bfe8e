/*
 * Pairs an update timestamp with a nullable list of word-name strings.
 */
package com.evdavo.whitepeachplanet.model.entity

data class FindThesaurus(
    var updateTimestamp: Long,
    var wordNames: List<String>?,
)
