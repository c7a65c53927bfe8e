/*
 * Wraps any payload with a mutable checked flag, which defaults to false.
 */
package com.evdavo.whitepeachplanet.model.entity

data class CommonCheckBean<T>(var checked: Boolean = false, var data: T) {
}
