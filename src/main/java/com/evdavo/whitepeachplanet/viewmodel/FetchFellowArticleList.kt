/*
 * Requests the given page of follow content for the logged-in user from the common service, ten
 * items per page.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.MainFellowRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils

suspend fun fetchFellowArticleList(page: Int) =
    API.commonServices.getFollowContentList(
        MainFellowRequest(
            current = page,
            size = 10,
            userId = LoginUtils.userId.toLong()
        )
    )
