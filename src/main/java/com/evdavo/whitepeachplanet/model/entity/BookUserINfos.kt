/*
 * Groups an integer image value with four mutable string fields.
 */
package com.evdavo.whitepeachplanet.model.entity

data class BookUserINfos(
    var imgTile: Int,
    var name: String,
    var describe: String,
    var time: String,
    var nums: String
)
