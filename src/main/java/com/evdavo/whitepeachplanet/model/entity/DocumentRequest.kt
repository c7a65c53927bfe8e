/*
 * Holds a person's profile record: name, sex, relation, birth data and places. Computed properties
 * turn the raw Int codes for sex and relation into GenderEnums and RelationEnums values. The
 * companion gives the default form rows.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.model.enums.DocumentActionEnum
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.model.enums.RelationEnums

import java.io.Serializable

/**
 * Every field is a var with a default, so an empty instance can be built and filled in field by
 * field.
 */
open class DocumentRequest(
    var birth: Birth? = null,
    var birthPlace: Place? = null,
    var dst: Boolean = false,
    var groupId: Int = 14,
    var name: String = "",
    var relation: Int? = null,
    var residencePlace: Place? = null,
    var sex: Int? = null,
    var id: String? = null,
    var taFlag: Boolean? = null,
    var createTime: String = "",
) : Serializable {
    /**
     * This is null when sex is null or when fromValue finds no matching code.
     */
    val gender: String?
        get() = sex?.run { GenderEnums.fromValue(this)?.desc }

    val genderEnums: GenderEnums?
        get() = sex?.run { GenderEnums.fromValue(this) }

    /**
     * The nullable relation code goes straight to fromValue, with no null check first.
     */
    val relationEnums: RelationEnums?
        get() = RelationEnums.fromValue(relation)

    /**
     * This compares the raw code only, so no enum lookup is needed.
     */
    val isSelf: Boolean
        get() = relation == RelationEnums.SELF.value

    fun obtainRelation(): String {
        if (relation == null) return ""
        // first throws NoSuchElementException when the code matches no entry in
        // RelationEnums.list.
        return RelationEnums.list.first { it.value == relation }.desc
    }

    companion object {
        /**
         * There are five rows in a fixed order: name, gender, birth time, birth place and current
         * place. All instances share this one list.
         */
        val defaultInfo: List<DocumentItem> = mutableListOf(
            DocumentItem(
                "姓名",
                DocumentActionEnum.NAME,

                ),
            DocumentItem(
                "性别",
                DocumentActionEnum.GENDER,

                ),
            DocumentItem(
                "出生时间",
                DocumentActionEnum.BORN_DATE,

                ),
            DocumentItem(
                "出生地点",
                DocumentActionEnum.BORD_PLACE,

                ),
            DocumentItem(
                "现居地点",
                DocumentActionEnum.NOW_PLACE,

                ),
        )
    }
}
