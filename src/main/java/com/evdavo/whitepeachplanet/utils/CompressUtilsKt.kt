/*
 * Declares the top-level constant maxSize, fixed at 1000.
 */
package com.evdavo.whitepeachplanet.utils

const val maxSize = 1000
