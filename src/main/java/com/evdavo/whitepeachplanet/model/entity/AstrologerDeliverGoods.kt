/*
 * Describes a goods entry together with its child deliverables, every field defaulted so an
 * instance can be built empty; the helper methods derive views only from the child list, one
 * turning each child into a DeliverType, the other joining their type names.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AstrologerDeliverGoods(
    val firstTypeId: String = "",
    val secondTypeId: String = "",
    val secondTypeName: String = "",
    val thirdTypeId: String = "",
    val goodsName: String = "",
    val price: Int = 0,
    val child: List<Deliver> = arrayListOf()
) {
    data class Deliver(
        val id: String = "",
        val firstTypeId: String = "",
        val secondTypeId: String = "",
        val secondTypeName: String = "",
        val thirdTypeId: String = "",
        val goodsName: String = "",
        val deliverTypeName: String = "",
        val price: Int = 0,
        val key: String = ""
    )

    /**
     * 交付清单列表
     */
    fun getDeliverTypeList(): List<DeliverType> {
        val list = arrayListOf<DeliverType>()
        child.forEach {
            // One entry per child, in child order, with duplicates kept.
            list.add(DeliverType(it.id, it.deliverTypeName))
        }
        return list
    }

    /**
     * 交付清单类型名称，格式为(A/B/C)
     */
    fun getDeliverTypeNameListToString(): String {
        // With no children the result is an empty string rather than "()".
        if (child.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        sb.append("(")
        child.forEachIndexed { index, deliver ->
            sb.append(deliver.deliverTypeName)
            // Separators go only between names, so children A, B, C give (A/B/C) and a single
            // child A gives (A).
            if (index != child.size - 1) {
                sb.append("/")
            }
        }
        sb.append(")")
        return sb.toString()
    }
}
