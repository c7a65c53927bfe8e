package com.evdavo.whitepeachplanet.entity

/**
 * Fortune lines; term is the name the server gives each line.
 */
enum class LineTypeEnum(val term: String) {
    FEELINGS("feelings"),
    EMOTIONS("emotions"),
    BUSINESS("career"),
    WEALTH("wealth"),
    HEALTH("health");

    companion object {
        fun fromTerm(term: String?): LineTypeEnum? = entries.firstOrNull { it.term == term }
    }
}
