/*
 * Loads public youth long-form articles as a paged response. Its service call is identical to
 * loadMoreTeenContentList's, so only the request's contents separate a first load from a later
 * page.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest

suspend fun loadTeenContentList(mLongTextBean: LongTextRequest): BaseGenericResponse<BasePageData<ArticleResponse.Article>> {
     return API.getService().getYouthPublicLongContentList(mLongTextBean)
}
