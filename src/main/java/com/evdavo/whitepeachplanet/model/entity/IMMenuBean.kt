/*
 * Describes one extension menu entry: its icon resource, label text and the action it triggers.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Entries start enabled and visible unless the caller passes false.
 */
data class IMMenuBean(
    val iconRes: Int,
    val descText: String,
    val action: IMMenuActionEnum,
    val isEnable: Boolean = true,
    val isVisible: Boolean = true,
)
