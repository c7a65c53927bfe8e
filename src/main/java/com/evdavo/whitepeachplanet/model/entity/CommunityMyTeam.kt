/*
 * Mutable team record with the same four fields as CommunityHotClass.
 */
package com.evdavo.whitepeachplanet.model.entity

data class CommunityMyTeam(
        var teamId: String,
        var name: String,
        var headImage: String,
        var introduction: String
) {
    /**
     * Replaces the data class default string; the label it prints reads CommunityMyClass.
     */
    override fun toString(): String {
        return "CommunityMyClass(teamId='$teamId', name='$name', headImage='$headImage', introduction='$introduction')"
    }
}
