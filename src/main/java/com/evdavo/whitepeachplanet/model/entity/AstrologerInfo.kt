/*
 * Holds one astrologer's profile, settings, pricing and order flags in a data class; nickname,
 * isAcceptOrder and isAcceptVoiceOrder are the only mutable fields.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AstrologerInfo(
    val userId: Long,
    var nickname: String,
    val avatar: String,
    val astrologerType: Int,
    val setting: AstrologerSetting,
    val favorableRate: Int,
    var isAcceptOrder: Boolean,
    var isAcceptVoiceOrder: Boolean,
    val minPrice: Int,
    val recommendGoods: List<AstrologerRecommendGoods>,
    val cover: String,
    val hxUsername: String,
    val astrologerFlag: Int,
    val astrologerVoiceFlag: Int,
    val astrologerStatus: Int,
    val followingFlag: Boolean = false
) {

    /**
     * Derived on each read, so it is true only when astrologerVoiceFlag is exactly 1; 0, 2 or any
     * other value gives false.
     */
    val isAstrologerVoiceOpen: Boolean
        get() = astrologerVoiceFlag == 1

}
