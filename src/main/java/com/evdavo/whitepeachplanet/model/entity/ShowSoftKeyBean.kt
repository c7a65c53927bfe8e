/*
 * Wraps a single isShow flag; as a var, holders can change it in place.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ShowSoftKeyBean(var isShow: Boolean)
