/*
 * Runs the message-count request on the IO dispatcher and returns its response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMessageCount() = withContext(Dispatchers.IO) {
    return@withContext fetchMessageCount()
}
