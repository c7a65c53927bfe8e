/*
 * Fetches one article's detail by content id and returns the service's response wrapper as it is,
 * with no unwrapping or error handling.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils

/**
 * 获取文章内容，青少年模式下使用对应接口
 */
internal suspend fun ArticleViewModel.getArticle(contentId: String): BaseGenericResponse<ArticleResponse.Article> {
    // Teen mode calls the youth detail endpoint and any other state calls the regular one, with
    // the same id and result type.
    return if (LoginUtils.isTeen()) {
        API.service.getYouthContentDetail(contentId)
    } else {
        API.service.getContentDetail(contentId)
    }
}
