package com.evdavo.whitepeachplanet.model.enums

/**
 * Relation of a birth record to the user; value is the relation the server uses.
 */
enum class RelationEnums(val value: Int, val desc: String) : SingleProvider<RelationEnums> {
    SELF(0, "自己"),
    LOVER(1, "恋人"),
    COUPLE(2, "配偶"),
    PARENT(3, "父母");

    val code: Int get() = value

    fun code(): Int = value

    fun label(): String = desc

    override fun string(): String = desc

    override fun data(): RelationEnums = this

    companion object {
        val list: List<RelationEnums> get() = entries

        fun fromValue(value: Int?): RelationEnums? = entries.firstOrNull { it.value == value }

        fun fromCode(code: Int?): RelationEnums? = fromValue(code)

        fun relationOf(value: Int?): RelationEnums? = fromValue(value)
    }
}
