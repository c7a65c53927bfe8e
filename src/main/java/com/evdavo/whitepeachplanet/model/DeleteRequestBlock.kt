/*
 * Sends the currently selected ids to the repository as a string list and returns its response.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

class DeleteRequestBlock(private val state: DocumentViewModel) {
    suspend operator fun invoke(): BaseGenericResponse<Any> {
        // The ids are read when the request runs, not when this block is built.
        val targetIds = state.selectedIds
        return ApiRepository.submitStringList(targetIds)
    }
}
