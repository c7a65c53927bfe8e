/*
 * Holds a payment result's error code and message, both nullable and null by default.
 */
package com.evdavo.whitepeachplanet.model.entity

data class OrderPayBean(
    var errorCode:Int?=null,
    var msg:String?=null,
)
