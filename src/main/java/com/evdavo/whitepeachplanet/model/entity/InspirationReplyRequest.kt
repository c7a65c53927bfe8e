/*
 * Pairs content with an optional user profile; every field, nested ones included, may be null.
 */
package com.evdavo.whitepeachplanet.model.entity

data class InspirationReplyRequest(
    val content: String?,
    val userProfile: UserProfile?
) {
    data class UserProfile(
        val basicInfo: String?,
        val userId: Long?,
        val userName: String?
    )
}
