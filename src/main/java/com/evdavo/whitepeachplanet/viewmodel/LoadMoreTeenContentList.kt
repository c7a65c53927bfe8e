/*
 * Fetches a further page of public youth long-form articles. It makes the same service call as
 * loadTeenContentList, so the LongTextRequest passed in decides which page comes back.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest

suspend fun loadMoreTeenContentList(mLongTextBean: LongTextRequest): BaseGenericResponse<BasePageData<ArticleResponse.Article>> {
    return API.getService().getYouthPublicLongContentList(mLongTextBean)
}
