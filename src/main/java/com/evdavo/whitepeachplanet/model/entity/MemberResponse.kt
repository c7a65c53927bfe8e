/*
 * Pairs a numeric code and a message with member data, all required and mutable.
 */
package com.evdavo.whitepeachplanet.model.entity

data class MemberResponse(var code:Int, var data: MemberData, var msg:String)
