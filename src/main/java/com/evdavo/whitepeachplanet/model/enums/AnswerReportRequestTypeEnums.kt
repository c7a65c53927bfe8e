package com.evdavo.whitepeachplanet.model.enums

/**
 * Dictionary code of the texts of the question and report pages.
 */
enum class AnswerReportRequestTypeEnums(val type: String) {
    ANSWER_CONTENT("answer"),
    REPORT_CONTENT("report");

    val value: String get() = type
}
