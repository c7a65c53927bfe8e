/*
 * Wraps a single immutable incrementalOutput flag.
 */
package com.evdavo.whitepeachplanet.model.entity

data class Parameters(
    val incrementalOutput: Boolean
)
