/*
 * Suspending request for the user's stars; getMyStarLaunch runs it on IO.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API

internal suspend fun queryMyStar() =
    API.instance.service.getMyStar()
