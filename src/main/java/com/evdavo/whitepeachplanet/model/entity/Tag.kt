/*
 * Serializable tag record with all fields mutable; isChecked defaults to false.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class Tag(
    var createTime: String,
    var id: String,
    var isSysTag: Int,
    var name: String,
    var type: Int,
    var isChecked: Boolean = false
) : Serializable
