package com.evdavo.whitepeachplanet.model.enums

/**
 * Content type of a fortune article.
 */
enum class ContentTypeEnum(private val code: Int) {
    XPCT_USER_FATE(3),
    XPCT_FATE_TAG(4),
    XPCT_FATE_NEWTAG(5);

    fun getCode(): Int = code
}
