/*
 * Holds a content type record whose id and type fields all default to empty strings.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ContentDefaultBean(val id: String="", val typeId: String="", val typeName: String="")
