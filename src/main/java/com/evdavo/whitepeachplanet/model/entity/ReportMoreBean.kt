/*
 * Holds one report entry's type, parent, purchase flag, price, titles and image strings as
 * immutable values. Every field has a default, so it can be built with no arguments, and
 * Serializable lets the whole object pass through Java serialization.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class ReportMoreBean(
    val typeId: String = "",
    val typeName: String = "",
    val isBought: Boolean = false,
    val parentId: String = "",
    val goodsType: Int = 0,
    val subReportTitle: String = "",
    val reportDetailImg: String = "",
    val price: Int = 0,
    val reportImg: String = "",
    val parentTypeName: String = ""
): Serializable
