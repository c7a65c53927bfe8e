/*
 * Fortune request inputs; id, name and birth may be null.
 */
package com.evdavo.whitepeachplanet.model.entity

data class FortuneRequest(
    val id: String?, val name: String?,val birth:Birth?, val hasRecord: Boolean, val isSelf: Boolean
)
