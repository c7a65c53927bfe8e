/*
 * Fetches the recommended image for a star-chart key via API.service and returns the response
 * unchanged; exceptions propagate uncaught.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeRecommendImage
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

suspend fun AstrolabeViewModel.loadAstrolabeRecommendImage(key: String): BaseGenericResponse<AstrolabeRecommendImage> {
    return API.service.getRecommendImageByStarChart(key)
}
