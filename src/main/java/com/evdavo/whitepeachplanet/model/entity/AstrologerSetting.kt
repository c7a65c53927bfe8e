/*
 * Holds an astrologer's profile settings, with every field defaulting to an empty list, empty
 * string, zero or null so partial data still builds. Style and SkilledTools report their name as
 * title through IRecommendListener, so they can be used wherever that interface is consumed. Three
 * helpers turn the style, tool and constellation lists into display text joined by "、", falling
 * back to "-" when a list is empty.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.model.entity.recommend.IRecommendListener

data class AstrologerSetting(
    val style: List<Style> = arrayListOf(),
    val skilledTools: List<SkilledTools> = arrayListOf(),
    val skilledField: List<SkilledField> = arrayListOf(),
    val skilledConstellations: List<String> = arrayListOf(),
    val declarationReview: DeclarationReview? = null,
    val declaration: String = "",
    /**
     * 是否是官方认证占星师
     */
    val isOfficial: Int = 0,
    /**
     * 占星年数
     */
    val workYears: Int = 0,
    /**
     * 累计咨询时长(小时)
     */
    val consultantHours: Int = 0,
    /**
     * 累计案例数
     */
    val caseNumber: Int = 0,
    /**
     * 从业背景
     */
    val background: String = ""
) {
    data class Style(
        override val id: Long,
        val appId: Long,
        val name: String,
        val type: Int
    ) : IRecommendListener {
        /**
         * Builds a Style from just an id and a name, setting appId and type to 0.
         */
        constructor(id: Long, name: String) : this(id, 0, name, 0)

        override val title: String get() = name
    }

    data class SkilledTools(
        override val id: Long,
        val name: String
    ) : IRecommendListener {
        override val title: String get() = name
    }

    data class SkilledField(
        val id: Long,
        val appId: Long,
        val name: String,
        val img: String,
        val describe: String
    )

    data class DeclarationReview(
        //审核状态
        val status: Int,
        //审核内容
        val content: String
    )

    /**
     * Joins tool names in list order: tools named A, B, C give "A、B、C", and a single tool gives
     * just its name.
     */
    fun getToolsStr(): String {
        if (skilledTools.isNullOrEmpty()) return "-"
        return StringBuilder().apply {
            skilledTools.forEachIndexed { index, item ->
                append(item.name)
                // Skipping the separator on the last index keeps the text from ending in "、".
                if (index != skilledTools.size - 1) append("、")
            }
        }.toString()
    }

    fun getStyleStr(): String {
        if (style.isNullOrEmpty()) return "-"
        return StringBuilder().apply {
            style.forEachIndexed { index, item ->
                append(item.name)
                if (index != style.size - 1) append("、")
            }
        }.toString()
    }

    fun getConstellationsStr(): String {
        if (skilledConstellations.isNullOrEmpty()) return "-"
        return StringBuilder().apply {
            skilledConstellations.forEachIndexed { index, item ->
                append(item)
                if (index != skilledConstellations.size - 1) append("、")
            }
        }.toString()
    }
}
