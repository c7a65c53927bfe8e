/*
 * Builds the list of relation options a document may still choose, starting from all RelationEnums
 * values and dropping the ones the created documents already use up. SELF and COUPLE are removed
 * once any document has them. PARENT is removed when two parents exist, or when one exists with
 * the same sex as the request.
 */
package com.evdavo.whitepeachplanet.utils.checker

import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.enums.RelationEnums

/**
 * 最多有两个父母，且一男一女
 * 已存在<code>自己</code>关系档案则<code>自己</code>不可选
 * 已存在<code>配偶</code>关系档案则<code>配偶</code>不可选
 * 已存在两个<code>父母</code>关系则不可新增<code>父母</code>
 */

internal class RelationCheck : IRuleChecker<DocumentRequest, List<RelationEnums>> {

    override fun check(values: DocumentRequest?, created: List<DocumentRequest>): List<RelationEnums> {
        /*
         * 已存在自己的档案=>关系为<code>自己</code>不可选
         */
        val alreadySelf = created.any {
            it.isSelf
        }
        val options = enumValues<RelationEnums>().toMutableList()
        if (alreadySelf) options.removeIf { it == RelationEnums.SELF }

        /*
         * 已存在配偶的档案=>关系为<code>配偶</code>不可选
         */
        val alreadyCouple = created.any {
            it.relationEnums == RelationEnums.COUPLE
        }
        if (alreadyCouple) options.removeIf { it == RelationEnums.COUPLE }

        /*
         * 已存在两个父母的档案=>关系为<code>父母</code>不可选
         */
        val alreadyParents = created.count {
            it.relationEnums == RelationEnums.PARENT
        }
        // Returning here skips the single-parent sex comparison, since PARENT is already gone.
        if (alreadyParents == 2) {
            options.removeIf { it == RelationEnums.PARENT }
            return options
        }

        /*
         * 已存在一个父母的档案且与当前性别相同=>关系为<code>父母</code>不可选
         */
        if (alreadyParents == 1) {
            val requestGender = values?.genderEnums
            val existParent = created.firstOrNull {
                it.relationEnums == RelationEnums.PARENT
            }
            val existGender = existParent?.sex


            // For example, an existing parent whose sex equals the request's sexValue removes
            // PARENT; a differing sex keeps it, so the second parent must be the other gender.
            if (requestGender?.sexValue() == existGender) options.removeIf { it == RelationEnums.PARENT }
        }
        return options
    }
}
