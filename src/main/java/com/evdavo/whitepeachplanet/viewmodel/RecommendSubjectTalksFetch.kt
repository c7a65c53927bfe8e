/*
 * Calls the service's recommended topic list endpoint and returns the wrapped list directly; it
 * does no thread switching itself, which loadRecommendSubjectTalks supplies.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.SubjectTalkItem

suspend fun fetchRecommendSubjectTalks(): BaseGenericResponse<List<SubjectTalkItem>> {
    return API.instance.getService().getRecommendTopicList()
}
