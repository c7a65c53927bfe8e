/*
 * Returns a fixed gender for a document whose relation is parent, or null when the choice stays
 * open. It counts the parents among the created documents; only when there is exactly one does it
 * pick a gender, taken from that parent.
 */
package com.evdavo.whitepeachplanet.utils.checker

import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.model.enums.RelationEnums

internal class GenderCheck : IRuleChecker<DocumentRequest, GenderEnums?> {
    override fun check(
        values: DocumentRequest?,
        created: List<DocumentRequest>,
    ): GenderEnums? {
        /**
         * 传入为<code>非父母</code>关系
         *
         * ->父母性别选项其中之一 未定
         */
        val relation = values?.relation
        if (RelationEnums.relationOf(relation) != RelationEnums.PARENT) return null
        /**
         * 传入为<code>父母关系</code>
         *
         * ->已建档父母数量不为一个 未定
         *
         * ->已建档有一个父母 按其性别确定
         */
        val parentCount = created.count {
            RelationEnums.relationOf(it.relation) == RelationEnums.PARENT
        }
        // For example, one existing female parent gives FEMALE; a male parent or one with no
        // gender gives MALE, while zero or two parents give null.
        return if (parentCount == 1) {
            val requestParent = created.firstOrNull {
                RelationEnums.relationOf(it.relation) == RelationEnums.PARENT
            }
            val isFemale = requestParent?.genderEnums?.isFemale() ?: false
            if (isFemale) GenderEnums.FEMALE
            else GenderEnums.MALE
        } else null
    }
}
