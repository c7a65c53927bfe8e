/*
 * Suspending request for all stars through API.instance.service.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API

internal suspend fun queryAllStar() =
    API.instance.service.getAllStar()
