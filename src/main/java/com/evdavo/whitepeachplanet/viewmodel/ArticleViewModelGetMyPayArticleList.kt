/*
 * Fetches one page of paid articles for the logged-in user, taking only the page number and
 * filling in the user id and page size itself.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.utils.LoginUtils

/**
 * 获取当前用户的付费文章列表，每页 10 条
 */
internal suspend fun ArticleViewModel.getMyPayArticleList(page: Int): BaseGenericResponse<BasePageData<ArticleResponse.Article>> {
    // The user id is read when the call is made, and the page size is fixed at 10, so each page
    // holds at most 10 articles.
    return API.service.getMyPayArticleList(
        LoginUtils.getUserId(),
        page,
        10
    )
}
