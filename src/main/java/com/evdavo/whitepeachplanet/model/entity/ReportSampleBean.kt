/*
 * Immutable title and content pair for a sample report, both empty by default.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ReportSampleBean(
    val sampleReportContent: String = "",
    val sampleReportTitle: String = ""
)
