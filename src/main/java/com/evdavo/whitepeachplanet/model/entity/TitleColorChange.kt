/*
 * Wraps one string that can be reassigned after creation, since it is a var.
 */
package com.evdavo.whitepeachplanet.model.entity

data class TitleColorChange(var strChange :String)
