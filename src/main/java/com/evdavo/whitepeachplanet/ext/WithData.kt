/*
 * BooleanExt with flag false that carries a value of type T.
 */
package com.evdavo.whitepeachplanet.ext

class WithData<T>(val data: T) : BooleanExt<T>(false)
