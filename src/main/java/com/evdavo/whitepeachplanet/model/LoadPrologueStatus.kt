/*
 * Runs fetchPrologueStatus on Dispatchers.Default and returns its response; checkPrologue uses
 * this as its request block.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPrologueStatus(): BaseGenericResponse<Boolean> {
    return withContext(Dispatchers.Default) {
        fetchPrologueStatus()
    }
}
