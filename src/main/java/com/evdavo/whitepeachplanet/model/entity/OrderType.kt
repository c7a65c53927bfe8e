/*
 * Models a three-level order category tree. Top types hold optional child types, and each child
 * holds optional delivery types. Every level carries its own mutable isSelected flag, which
 * defaults to false.
 */
package com.evdavo.whitepeachplanet.model.entity

data class OrderType(
    val typeId: String,
    val typeName: String,
    val needRecordNumber: Int,
    val parentId: String,
    val level: Int,
    val isSale: Boolean,
    val childType: List<ChildType>?,
    var isSelected: Boolean = false
) {
    /**
     * Second level; its deliverType list may be null rather than empty, so callers must check
     * before iterating.
     */
    data class ChildType(
        val typeId: String,
        val typeName: String,
        val level: Int,
        val isSale: Boolean,
        val parentId: String,
        val deliverType: List<DeliverType>?,
        var isSelected: Boolean = false
    )

    /**
     * Leaf level, with no level field and no nested list.
     */
    data class DeliverType(
        val typeId: String,
        val typeName: String,
        var isSelected: Boolean = false
    )
}
