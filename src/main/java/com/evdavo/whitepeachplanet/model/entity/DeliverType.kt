/*
 * Pairs a delivery type id with its display name; both default to empty.
 */
package com.evdavo.whitepeachplanet.model.entity

data class DeliverType(val typeId: String = "", val typeName: String = "")
