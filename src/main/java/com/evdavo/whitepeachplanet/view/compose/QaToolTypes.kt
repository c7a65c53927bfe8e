package com.evdavo.whitepeachplanet.view.compose

import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums

/**
 * The tool whose name is typeName, or null when no tool has that name.
 */
fun findToolType(typeName: String?): QaToolTypeEnums? = QaToolTypeEnums.entries.firstOrNull { it.typeName == typeName }

// Other forms callers use for findToolType.
@JvmName("findToolTypeOf")
fun String?.findToolType(): QaToolTypeEnums? = findToolType(this)

/** The named tool; a single chart when the name is unknown. */
fun String?.toToolType(): QaToolTypeEnums = findToolType(this) ?: QaToolTypeEnums.TOOL_SINGLE_ASTROLABE

fun String?.toQaToolTypeEnum(): QaToolTypeEnums? = findToolType(this)

fun toolTypeOf(typeName: String?): QaToolTypeEnums? = findToolType(typeName)

fun getToolType(typeName: String?): QaToolTypeEnums? = findToolType(typeName)

fun findTypeByName(typeName: String?): QaToolTypeEnums? = findToolType(typeName)
