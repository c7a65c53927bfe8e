/*
 * Data record whose fields all have defaults, so it can be built without arguments.
 */
package com.evdavo.whitepeachplanet.model.entity

data class PaySuccessBean(val id: String="", val describe: String="",  var imgUrl: String="", val type: Int = 0,var node: List<PaySuccessNodeBean> = emptyList())
