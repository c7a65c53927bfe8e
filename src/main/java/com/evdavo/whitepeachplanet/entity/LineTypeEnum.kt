package com.evdavo.whitepeachplanet.entity

import com.evdavo.whitepeachplanet.R

/**
 * Fortune lines: term is the server's key, title the label shown, colorRes the line's colour.
 */
enum class LineTypeEnum(val term: String, val title: String, val colorRes: Int) {
    FEELINGS("feelings", "感情", R.color.fortune_line_feelings),
    EMOTIONS("emotions", "情绪", R.color.fortune_line_emotions),
    BUSINESS("career", "事业", R.color.fortune_line_business),
    WEALTH("wealth", "财富", R.color.fortune_line_wealth),
    HEALTH("health", "健康", R.color.fortune_line_health);

    fun colorRes(): Int = colorRes

    companion object {
        fun fromTerm(term: String?): LineTypeEnum? = entries.firstOrNull { it.term == term }
    }
}
