/*
 * Mutable record for a hot class entry, keyed by a team ID.
 */
package com.evdavo.whitepeachplanet.model.entity

data class CommunityHotClass(
        var teamId: String,
        var name: String,
        var headImage: String,
        var introduction: String
)
