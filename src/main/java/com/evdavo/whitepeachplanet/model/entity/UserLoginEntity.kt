/*
 * Models a login result: token, optional user and flags, with two derived status checks.
 */
package com.evdavo.whitepeachplanet.model.entity

data class UserLoginEntity(
    val token: String,
    val firstLogin: Boolean = false,
    val userInfo: User? = null,
    val needInviteCodeFlag:Int? = null,
    val loginId: String? = null,
    val phone: String? = null,
    val timeStampForSeconds: Long? = 0L,
    val completeProfileFlag: Int? = 1,  //1-完善，0-未完善
) {
    /**
     * Null or the default 1 gives false; only 0 counts as incomplete.
     */
    fun isUnComplete(): Boolean {
        return completeProfileFlag != null && completeProfileFlag == 0
    }

    fun isUnsubscribeIng(): Boolean {
        return userInfo?.state == 2
    }
}
