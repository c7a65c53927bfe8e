/*
 * Mutable profile request body whose properties all start null, so any field left unset stays
 * null.
 */
package com.evdavo.whitepeachplanet.model.entity

open class IntroductionRequest {
    var audio: Audio? = null
    var avatar: String? = null
    var customTags: List<String>? = null

    //用户简介
    var introduction: String? = null

    //是否开启个性化推荐
    var personalizedRecommendationSwitch: Int? = null
    var sysTags: List<String>? = null
    var userId: String? = null
}
