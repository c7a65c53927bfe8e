package com.evdavo.whitepeachplanet.model.enums

/**
 * Dictionary item ids of the texts shown on the question and report pages.
 */
enum class AnswerReportContentEnums(val typeId: String) {
    NOTICE_ON_QUESTIONS("1"),
    QA_PURCHASE_NOTES("2"),
    DEFAULT_EXAMPLE_FOR_QUESTIONS("3"),
    RP_PURCHASE_NOTES("4"),
    PROMOTIONAL_IMAGE("5");

    val value: String get() = typeId
}
