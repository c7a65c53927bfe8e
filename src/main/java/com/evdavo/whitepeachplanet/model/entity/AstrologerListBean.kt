/*
 * Holds one page of astrologer records, with paging counters around them. Each Record keeps
 * nullable fields and derives Boolean flags and display strings from them.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.ext.joinOrDash

/**
 * Paging fields stay null when absent, while total falls back to 0.
 */
data class AstrologerListBean(
    var current: Int? = null,
    var records: List<Record>? = null,
    var size: Int? = null,
    var total: Int = 0
) {
    data class Record(
        var acceptOrderFlag: Int? = null,
        var astrologerStatus: Int? = null,
        var astrologerType: Int? = null,
        var avatar: String? = null,
        var countLast: String? = null,
        var createTime: String? = null,
        var lastServeTime: String? = null,
        var favorableCount: Int? = null,
        var favorableRate: Int? = null,
        var id: Long? = null,
        var keys: List<Any>? = null,
        var nickname: String? = null,
        var hxUsername: String? = null,
        var orderCount: Int? = null,
        var orderCount30: Int? = null,
        var orderCount7: Int? = null,
        var state: Int? = null,
        var customTags: List<String>? = null,
        var introduction: String? = null,
        var sysTags: List<String>? = null,
        var onlineFlag: Int? = null,
        var workYears: Int? = null,
        var consultantHours: Int? = null,//接单小时数
        val caseNumber: Int? = null,           //做命数
        var isOfficial: Int? = null,
        var skilledTools: List<HomeNo>? = null,
        var style: List<HomeNo>? = null,
        var skilledConstellations: List<String>? = null,
        var minPrice: Number? = null,
    ) {
        /**
         * The Kotlin property isOfficial and this function would clash on the JVM, so the function
         * is renamed there. Only the code 2 counts as official; null or any other value gives
         * false.
         */
        @JvmName("isOfficialFlag")
        fun isOfficial() = isOfficial == 2

        /**
         * For example, 12 gives "12+个", and null gives "-个".
         */
        fun caseNumberStr() = caseNumber?.let { "$it+个" } ?: "-个"
        fun consultantHoursStr() = consultantHours?.let { "$it+小时" } ?: "-小时"
        /**
         * Custom tags come before system tags, duplicates are kept, and a null list adds nothing.
         */
        fun getTotalTags(): List<String> {
            return customTags.orEmpty() + sysTags.orEmpty()
        }

        /**
         * Each tool is reduced to its name before joinOrDash builds the text.
         */
        fun skilledToolsStr(): String {
            return joinOrDash(skilledTools) { it.name }
        }

        fun styleStr(): String {
            return joinOrDash(style) { it.name }
        }

        fun skilledConstellationsStr(): String {
            return joinOrDash(skilledConstellations) { it }
        }

        /**
         * Only the flag value 1 means accepting orders; null gives false.
         */
        fun isAcceptOrder() = acceptOrderFlag == 1

        fun isOnline() = onlineFlag == 1
    }

    /**
     * Unlike Record, both fields are required.
     */
    data class HomeNo(
        var id: String,
        var name: String,
    )
}
