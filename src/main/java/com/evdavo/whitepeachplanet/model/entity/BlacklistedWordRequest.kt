/*
 * Wraps one nullable sensitive word string, which is empty unless set.
 */
package com.evdavo.whitepeachplanet.model.entity

data class BlacklistedWordRequest(var sensitiveWord: String? = "")
