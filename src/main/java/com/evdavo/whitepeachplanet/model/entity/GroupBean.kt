/*
 * Wraps the list of Group entries carried as a response payload.
 */
package com.evdavo.whitepeachplanet.model.entity

data class GroupBean (
    var content: List<Group>
)
