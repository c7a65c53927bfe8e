/*
 * Runs the delete request on the IO dispatcher and hands the server's generic response back to the
 * suspended caller.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteDispatchBlock(private val state: DocumentViewModel) {
    suspend operator fun invoke(): BaseGenericResponse<Any> {
        return withContext(Dispatchers.IO) {
            DeleteRequestBlock(state).invoke()
        }
    }
}
