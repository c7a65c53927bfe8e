/*
 * Mutable holder of title image, text and description, none optional.
 */
package com.evdavo.whitepeachplanet.model.entity

data class HotClassBean(
    var titleImg: String,
    var titleText: String,
    var titleDes: String
)
