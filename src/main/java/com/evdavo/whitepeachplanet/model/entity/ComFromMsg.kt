/*
 * Holds one mutable string naming where a message came from.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ComFromMsg(var strFrom: String)
