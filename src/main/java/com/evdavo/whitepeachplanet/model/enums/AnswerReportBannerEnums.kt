package com.evdavo.whitepeachplanet.model.enums

/**
 * Banner list type of the question and report pages.
 */
enum class AnswerReportBannerEnums(val type: Int) {
    BANNER_ANSWER_TYPE(1),
    BANNER_REPORT_TYPE(2);

    val value: Int get() = type
}
