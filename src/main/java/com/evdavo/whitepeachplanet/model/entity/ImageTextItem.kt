/*
 * Pairs an integer image resource id with a text label.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ImageTextItem(val imageResId: Int, val text: String)
