/*
 * Runs fetchRecommendSubjectTalks on the IO dispatcher so the network call stays off the caller's
 * thread, then resumes in the caller's context with the response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.SubjectTalkItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadRecommendSubjectTalks(): BaseGenericResponse<List<SubjectTalkItem>> {
    return withContext(Dispatchers.IO) {
        fetchRecommendSubjectTalks()
    }
}
