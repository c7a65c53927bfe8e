/*
 * Runs the team-application request from ApplyTeamFetch on Dispatchers.IO and returns its response
 * to the suspended caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApplyTeamDispatch(private val map: HashMap<String, Any>) {
    suspend fun run(): BaseGenericResponse<String> = withContext(Dispatchers.IO) {
        ApplyTeamFetch(map).run()
    }
}
