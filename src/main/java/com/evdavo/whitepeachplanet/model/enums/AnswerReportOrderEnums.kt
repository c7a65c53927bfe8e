package com.evdavo.whitepeachplanet.model.enums

/**
 * Order type sent with a pay-result query.
 */
enum class AnswerReportOrderEnums(val type: Int) {
    ORDER_ANSWER_TYPE(1),
    ORDER_REPORT_TYPE(2);

    val code: Int get() = type
}
