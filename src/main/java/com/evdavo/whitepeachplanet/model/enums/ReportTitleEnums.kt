package com.evdavo.whitepeachplanet.model.enums

/**
 * Report audiences: typeName is the goods type name, title the page title.
 */
enum class ReportTitleEnums(val typeName: String, val title: String) {
    TITLE_ME_TYPE("我", "个人报告"),
    TITLE_TA_TYPE("TA", "TA的报告"),
    TITLE_WE_TYPE("我们", "双人报告");

    companion object {
        fun all(): List<ReportTitleEnums> = entries
    }
}
