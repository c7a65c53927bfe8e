package com.evdavo.whitepeachplanet.utils

/**
 * This is a package-level constant; no unit is fixed by this file.
 */
const val MAX_SIZE = 1000
