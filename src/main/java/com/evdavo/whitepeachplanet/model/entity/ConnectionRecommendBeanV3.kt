/*
 * Holds one zone's id, name and its AstrologerVoiceInfo list as immutable values.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ConnectionRecommendBeanV3(
    val astrologerVoiceInfos: List<AstrologerVoiceInfo>,
    val zoneId: Long,
    val zoneName: String
)
