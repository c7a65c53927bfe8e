/*
 * Pairs gender values with labels. code, code() and sexValue return value; label and string return
 * desc; data returns the entry itself.
 */
package com.evdavo.whitepeachplanet.model.enums

/**
 * value is the sex the server uses: 1 male, 0 female.
 */
enum class GenderEnums(val value: Int, val desc: String) : SingleProvider<GenderEnums> {
    MALE(1, "男"),
    FEMALE(0, "女");

    val code: Int get() = value

    val label: String get() = desc

    fun code(): Int = value

    fun sexValue(): Int = value

    fun isFemale(): Boolean = this == FEMALE

    override fun string(): String = desc

    override fun data(): GenderEnums = this

    companion object {
        /**
         * Null or any other number, e.g. 2, returns null.
         */
        fun fromValue(value: Int?): GenderEnums? = entries.firstOrNull { it.value == value }
    }
}
