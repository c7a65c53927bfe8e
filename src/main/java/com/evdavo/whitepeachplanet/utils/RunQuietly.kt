/*
 * Runs the given suspend block directly, without catching its exceptions.
 */
package com.evdavo.whitepeachplanet.utils

internal suspend fun runQuietly(block: suspend () -> Unit) {
    block()
}
