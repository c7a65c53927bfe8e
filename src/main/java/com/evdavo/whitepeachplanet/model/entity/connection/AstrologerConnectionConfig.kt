/*
 * Read-only settings record with a default for every field, so it can be built with no arguments;
 * numbers default to zero and strings to empty.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class AstrologerConnectionConfig (
    val id: Long = 0,
    val astrologerUserId: Long = 0,
    val perMinutePriceOpenFlag: Int = 0,
    val perMinutePrice: Int = 0,
    val fixedPriceOpenFlag: Int = 0,
    val fixedPrice: Int = 0,
    val fixedDuration: Int = 0,
    val welcomingSpeech: String = "",
    val starType: Int = 0,
    val hePanType: Int = 0,
    val starDiceType: Int = 0,
    val luckyCardType: Int = 0,
    val roomTitle: String = "",
    val allowedViewerFlag: Int = 1,
    val categoryDelFlag: Int = 0
)
