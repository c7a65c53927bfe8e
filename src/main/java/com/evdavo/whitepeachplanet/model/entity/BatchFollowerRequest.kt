/*
 * Holds a list of user IDs, kept as strings, sent together as one request.
 */
package com.evdavo.whitepeachplanet.model.entity

data class BatchFollowerRequest(
    val userIds : List<String>
)
