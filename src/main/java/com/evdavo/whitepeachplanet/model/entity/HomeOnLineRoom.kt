package com.evdavo.whitepeachplanet.model.entity

/**
 * Every field has a default, so a no-argument constructor exists. Missing values become empty
 * strings, zero, or a new empty mutable list for each instance. Open: AstrologerVoiceInfo extends
 * it.
 */
open class HomeOnLineRoom (
    val roomTitle : String = "",
    val astrologerUserId : Long = 0,
    val astrologerUserNickName : String = "",
    val astrologerUserAvatar : String = "",
    val astrologerType : Int = 0,
    val userId : Long = 0,
    val userNickName : String = "",
    val userAvatar : String = "",
    val voiceStatus : Int = 0,
    val allowedViewerFlag : Int = 0,
    val roomMembersNum : Int = 0,
    val favorableRate : Int = 0,
    val skilledField : MutableList<AstrologerSetting.SkilledField> = mutableListOf(),
    val skilledTools : MutableList<AstrologerSetting.SkilledTools> = mutableListOf(),
    val style : MutableList<AstrologerSetting.Style> = mutableListOf(),
    val categoryBackgroundImg : String = "",
    val categoryName : String = "",
    val categoryNameBgColor : String = "",
    val categoryNameColor : String = "",
    val curAnonymousStatus : Int = 0
) {
    /** allowedViewerFlag 0 is a one-on-one room; any other value lets listeners in. */
    fun isAuditIn() = allowedViewerFlag != 0

    fun roomMemberNumber() = "$roomMembersNum"

    /** voiceStatus 1: the astrologer is in a voice connection. */
    fun upOnBusy() = voiceStatus == 1

    fun userOnline() = userId != 0L
}
