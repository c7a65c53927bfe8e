/*
 * Covariant base with a flag, so Otherwise (true, BooleanExt<Nothing>) fits wherever any
 * BooleanExt<T> is expected.
 */
package com.evdavo.whitepeachplanet.ext

sealed class BooleanExt<out T>(@PublishedApi internal val flag: Boolean)
