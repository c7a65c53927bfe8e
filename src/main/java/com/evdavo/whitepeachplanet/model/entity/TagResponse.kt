/*
 * Response wrapper pairing a status code with a mutable list of tags.
 */
package com.evdavo.whitepeachplanet.model.entity

data class TagResponse(
    var code: Int,
    var data: MutableList<Tag>,
)
