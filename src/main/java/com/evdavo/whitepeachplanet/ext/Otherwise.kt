/*
 * Singleton BooleanExt with flag true, carrying no data (type Nothing).
 */
package com.evdavo.whitepeachplanet.ext

object Otherwise : BooleanExt<Nothing>(true)
