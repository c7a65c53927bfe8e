/*
 * Fetches the follower id list for userId from the common service.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API

suspend fun fetchFollowList(userId: String) =
    API.commonServices.getFollowerIdList(userId)
