/*
 * Wraps the province fetch as a callable object, so callers write block() to get the response, or
 * null, while the request runs on Dispatchers.IO.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.Province
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentLocationBlock {

    suspend operator fun invoke(): BaseGenericResponse<List<Province>>? {
        return withContext(Dispatchers.IO) {
            ApiRepository.fetchProvinces()
        }
    }

}
