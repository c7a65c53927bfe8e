/*
 * Connection category holding an id, name and tool type codes, defaulting to zero or empty.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class ConnectionCategory(
    val categoryId: Long = 0L,
    val categoryName: String = "",
    val toolsTypeList: List<Int> = emptyList(),
)
