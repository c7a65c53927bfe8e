/*
 * Requests banners from CommonServices, passing the type value of the BANNER_ANSWER_TYPE entry,
 * and returns the response without inspecting its success flag or code.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonServices
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import com.evdavo.whitepeachplanet.model.enums.AnswerReportBannerEnums

private suspend fun fetchBanners(): BaseGenericResponse<List<CommunityBanner>> =
    API.instance.getService<CommonServices>().getAnswerReportBanners(AnswerReportBannerEnums.BANNER_ANSWER_TYPE.type)
