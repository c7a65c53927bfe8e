/*
 * Pairs a string type id with its name, with data-class value equality.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ThirdType(
    val typeId:String,
    val typeName:String,

)
