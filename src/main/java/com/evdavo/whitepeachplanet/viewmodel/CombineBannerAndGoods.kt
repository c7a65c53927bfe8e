/*
 * Pairs the data payloads of a banner response and a goods response, in that order, without
 * looking at either response's success flag or code.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem

private fun combineBannerAndGoods(
    bannerResponse: BaseGenericResponse<List<CommunityBanner>>,
    goodsResponse: BaseGenericResponse<List<QuestionToolEntityItem>>
): Pair<List<CommunityBanner>?, List<QuestionToolEntityItem>?> {
    // Either side of the pair may be null.
    return Pair(bannerResponse.data, goodsResponse.data)
}
