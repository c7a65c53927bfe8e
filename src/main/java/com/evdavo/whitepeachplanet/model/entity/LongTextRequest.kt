/*
 * Request parameters current and size, plus nullable title, userId and contentType defaulting to
 * null.
 */
package com.evdavo.whitepeachplanet.model.entity

data class LongTextRequest (val current:Int, val size: Int, val title: String?, val userId: Long ? =null,val contentType: Int? =null)
