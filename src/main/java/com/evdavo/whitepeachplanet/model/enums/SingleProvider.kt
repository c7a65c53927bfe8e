/*
 * Lets an implementer supply both a string form and a value of T.
 */
package com.evdavo.whitepeachplanet.model.enums

interface SingleProvider<T> {
    fun string(): String
    fun data(): T
}
